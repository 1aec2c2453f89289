/*
 * Stand-in for the drop-down tabs' (com.example.view) listener of the one-level list ViewRight, a library no
 * registry serves: called with the picked item's value and its label.
 */
package com.example.view;

public interface OnValueSelectListener {
	void onSelect(String value, String text);
}
