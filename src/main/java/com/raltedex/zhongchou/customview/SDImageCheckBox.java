package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.raltedex.zhongchou.R;

/**
 * A check box drawn with two images. A click toggles the state and reports it to the listener; a
 * click listener set by the caller replaces that toggling.
 */
public class SDImageCheckBox extends ImageView implements View.OnClickListener
{

	private int mIdImageNormal = R.drawable.ic_my_interest_bid_normal;
	private int mIdImageSelect = R.drawable.ic_my_interest_bid_select;

	private boolean mChecked = false;

	private SDCheckBoxListener mListener = null;

	public interface SDCheckBoxListener
	{
		void onChecked(boolean isChecked);
	}

	public SDImageCheckBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setCheckState(false);
		setOnClickListener(this);
	}

	public void setCheckState(boolean checked)
	{
		mChecked = checked;
		setImageResource(checked ? mIdImageSelect : mIdImageNormal);
	}

	public void setmIdImageNormal(int resId)
	{
		mIdImageNormal = resId;
		setCheckState(mChecked);
	}

	public void setmIdImageSelect(int resId)
	{
		mIdImageSelect = resId;
		setCheckState(mChecked);
	}

	public void setmListener(SDCheckBoxListener listener)
	{
		mListener = listener;
	}

	@Override
	public void onClick(View v)
	{
		setCheckState(!mChecked);
		if (mListener != null)
		{
			mListener.onChecked(mChecked);
		}
	}

}
