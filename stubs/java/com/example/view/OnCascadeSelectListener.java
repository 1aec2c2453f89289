/*
 * Stand-in for the drop-down tabs' (com.example.view) listener of the two-level list ViewMiddle, a library no
 * registry serves: called with the picked child's text, its group's position and its own position.
 */
package com.example.view;

public interface OnCascadeSelectListener {
	void onSelect(String text, int groupPosition, int childPosition);
}
