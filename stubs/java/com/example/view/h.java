/*
 * Stand-in for the drop-down tabs' (com.example.view) ViewMiddle listener under the obfuscated name some callers
 * use: a(text, groupPosition, childPosition) is OnCascadeSelectListener's onSelect, to which ViewMiddle reports.
 */
package com.example.view;

public interface h extends OnCascadeSelectListener {
	void a(String text, int groupPosition, int childPosition);

	@Override
	default void onSelect(String text, int groupPosition, int childPosition) {
		a(text, groupPosition, childPosition);
	}
}
