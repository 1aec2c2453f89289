/*
 * Abstract LinearLayout base for bottom navigator items. Subclasses read and change their selected
 * state through the two abstract methods and can keep it in the protected mSelected field, which
 * starts false.
 */
package com.raltedex.zhongchou.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressLint("NewApi")
public abstract class SDBottomNavigatorBaseItem extends LinearLayout
{
	public SDBottomNavigatorBaseItem(Context context)
	{
		super(context);
	}

	public SDBottomNavigatorBaseItem(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SDBottomNavigatorBaseItem(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}


    public abstract boolean getSelectedState();

	public abstract void setSelectedState(boolean selected);
	
	protected boolean mSelected = false; // 是否选中

	

}
