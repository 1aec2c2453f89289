package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.raltedex.zhongchou.R;

/**
 * A tab with one text. The selected state switches the text colour and the background between
 * their normal and selected values. A background is set only once one of the two is given, so a
 * background from the layout stays until then.
 */
public class SDSimpleTabView extends SDBottomNavigatorBaseItem
{

	public TextView mTxtTabName = null;

	private int mTextColorNormal = Color.parseColor("#808080");
	private int mTextColorSelect = Color.parseColor("#1e88e5");

	private int mBackgroundImageNormal = 0;
	private int mBackgroundImageSelect = 0;

	public SDSimpleTabView(Context context)
	{
		super(context);
		init();
	}

	public SDSimpleTabView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.view_simple_tab, this, true);
		setGravity(Gravity.CENTER);
		mTxtTabName = (TextView) findViewById(R.id.view_simple_tab_txt_name);
		setSelectedState(false);
	}

	public void setTabName(String name)
	{
		mTxtTabName.setText(name);
	}

	public void setmTextColorNormal(int color)
	{
		mTextColorNormal = color;
		setSelectedState(mSelected);
	}

	public void setmTextColorSelect(int color)
	{
		mTextColorSelect = color;
		setSelectedState(mSelected);
	}

	/**
	 * @param resId a drawable or a colour resource
	 */
	public void setmBackgroundImageNormal(int resId)
	{
		mBackgroundImageNormal = resId;
		setSelectedState(mSelected);
	}

	/**
	 * @param resId a drawable or a colour resource
	 */
	public void setmBackgroundImageSelect(int resId)
	{
		mBackgroundImageSelect = resId;
		setSelectedState(mSelected);
	}

	@Override
	public boolean getSelectedState()
	{
		return mSelected;
	}

	@Override
	public void setSelectedState(boolean selected)
	{
		mSelected = selected;
		mTxtTabName.setTextColor(selected ? mTextColorSelect : mTextColorNormal);
		if (mBackgroundImageNormal != 0 || mBackgroundImageSelect != 0)
		{
			setBackgroundResource(selected ? mBackgroundImageSelect : mBackgroundImageNormal);
		}
	}

}
