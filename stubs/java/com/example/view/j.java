/*
 * Stand-in for the drop-down tabs' (com.example.view) ViewRight listener under the obfuscated name some callers
 * use: a(value, text) is OnValueSelectListener's onSelect, to which ViewRight reports.
 */
package com.example.view;

public interface j extends OnValueSelectListener {
	void a(String value, String text);

	@Override
	default void onSelect(String value, String text) {
		a(value, text);
	}
}
