/*
 * Receives the id of the newly selected recommended project, or null when the selection is
 * cleared.
 */
package com.raltedex.zhongchou.adapter;

public interface ItemSelectListener {
	public void onClickListener(String id);
}
