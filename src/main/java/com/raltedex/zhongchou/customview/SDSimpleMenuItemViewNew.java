package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;

/**
 * An entry of the sliding menu: an icon and a title. The selected state shows the selected icon,
 * the blue title and a light background.
 */
public class SDSimpleMenuItemViewNew extends SDBottomNavigatorBaseItem
{

	private ImageView mIvTitle = null;
	private TextView mTxtTitle = null;

	private int mImageTitleNormalId = 0;
	private int mImageTitleSelectId = 0;

	private int mTextColorNormal = Color.parseColor("#333333");
	private int mTextColorSelect = Color.parseColor("#1e88e5");

	public SDSimpleMenuItemViewNew(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_simple_menu_item_new, this, true);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) (15 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		mIvTitle = (ImageView) findViewById(R.id.view_simple_menu_item_new_iv_title);
		mTxtTitle = (TextView) findViewById(R.id.view_simple_menu_item_new_txt_title);
		setSelectedState(false);
	}

	public void setTitleText(String text)
	{
		mTxtTitle.setText(text);
	}

	public void setmImageTitleNormalId(int resId)
	{
		mImageTitleNormalId = resId;
		setSelectedState(mSelected);
	}

	public void setmImageTitleSelectId(int resId)
	{
		mImageTitleSelectId = resId;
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
		int image = selected ? mImageTitleSelectId : mImageTitleNormalId;
		if (image != 0)
		{
			mIvTitle.setImageResource(image);
		}
		mTxtTitle.setTextColor(selected ? mTextColorSelect : mTextColorNormal);
		setBackgroundColor(selected ? Color.parseColor("#e3f2fd") : Color.TRANSPARENT);
	}

}
