package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;

/**
 * A settings row: icon, title, an optional badge with its own click, and a right arrow.
 */
public class SDSimpleSetItemView extends LinearLayout
{

	private ImageView mIvTitle = null;
	private TextView mTxtTitle = null;
	private TextView mTxtTitleNumber = null;
	private ImageView mIvArrowRight = null;

	public SDSimpleSetItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_simple_set_item, this, true);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		mIvTitle = (ImageView) findViewById(R.id.view_simple_set_item_iv_title);
		mTxtTitle = (TextView) findViewById(R.id.view_simple_set_item_txt_title);
		mTxtTitleNumber = (TextView) findViewById(R.id.view_simple_set_item_txt_number);
		mIvArrowRight = (ImageView) findViewById(R.id.view_simple_set_item_iv_arrow_right);
	}

	public void setTitleImage(int resId)
	{
		mIvTitle.setImageResource(resId);
	}

	public void setTitleText(String text)
	{
		mTxtTitle.setText(text);
	}

	public void setTitleImageArrowRight(int resId)
	{
		mIvArrowRight.setImageResource(resId);
	}

	/**
	 * Sets the background and keeps the row's padding, which a drawable's own padding would
	 * replace.
	 */
	public void setBackgroundImage(int resId)
	{
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getPaddingRight();
		int bottom = getPaddingBottom();
		setBackgroundResource(resId);
		setPadding(left, top, right, bottom);
	}

	/**
	 * Shows the badge beside the title with the given text, colours and padding; a click on it goes
	 * to listener instead of the row.
	 */
	public void setmTxtTitleNumber(String text, int textColor, int bgRes, int paddingLeft,
			int paddingTop, int paddingRight, int paddingBottom, View.OnClickListener listener)
	{
		mTxtTitleNumber.setText(text);
		mTxtTitleNumber.setTextColor(textColor);
		mTxtTitleNumber.setBackgroundResource(bgRes);
		mTxtTitleNumber.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		mTxtTitleNumber.setOnClickListener(listener);
		mTxtTitleNumber.setVisibility(View.VISIBLE);
	}

}
