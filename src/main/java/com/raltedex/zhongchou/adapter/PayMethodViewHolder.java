/*
 * Holds the four views of one payment-method row so getView can reuse them through the row's tag.
 */
package com.raltedex.zhongchou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDImageCheckBox;

class PayMethodViewHolder {
	public ImageView icon = null;
	public TextView nameText = null;
	public TextView descriptionText = null;
	public SDImageCheckBox checkBox = null;
}
