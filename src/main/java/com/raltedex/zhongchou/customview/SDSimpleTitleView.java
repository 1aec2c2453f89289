package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;

/**
 * Title bar: a left button area, the title in the middle and a right button area. Each area shows
 * an image, a text or both; a null argument hides that part. Clicks on an area go to its listener.
 */
public class SDSimpleTitleView extends RelativeLayout implements View.OnClickListener
{

	public LinearLayout mLinLeft = null;
	private LinearLayout mLinRight = null;

	private ImageView mIvLeft = null;
	private ImageView mIvRight = null;

	private TextView mTxtLeft = null;
	private TextView mTxtRight = null;

	private TextView mTxtTitle = null;

	private OnLeftButtonClickListener mOnLeftButtonClickListener = null;
	private OnRightButtonClickListener mOnRightButtonClickListener = null;

	public interface OnLeftButtonClickListener
	{
		void onLeftBtnClick(View v);
	}

	public interface OnRightButtonClickListener
	{
		void onRightBtnClick(View v);
	}

	public SDSimpleTitleView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.view_simple_title, this, true);
		mLinLeft = (LinearLayout) findViewById(R.id.view_simple_title_lin_left);
		mLinRight = (LinearLayout) findViewById(R.id.view_simple_title_lin_right);
		mIvLeft = (ImageView) findViewById(R.id.view_simple_title_iv_left);
		mIvRight = (ImageView) findViewById(R.id.view_simple_title_iv_right);
		mTxtLeft = (TextView) findViewById(R.id.view_simple_title_txt_left);
		mTxtRight = (TextView) findViewById(R.id.view_simple_title_txt_right);
		mTxtTitle = (TextView) findViewById(R.id.view_simple_title_txt_title);
		// A background given in the screen's layout wins over the default title colour.
		if (getBackground() == null)
		{
			setBackgroundResource(R.color.title_color_blue);
		}
		mLinLeft.setOnClickListener(this);
		mLinRight.setOnClickListener(this);
	}

	public void setTitle(String title)
	{
		mTxtTitle.setText(title);
	}

	public void setTitle(int resId)
	{
		mTxtTitle.setText(resId);
	}

	public void setLeftButton(String text, Integer imageRes, Integer bgRes)
	{
		setButton(mLinLeft, mIvLeft, mTxtLeft, text, imageRes, bgRes);
	}

	public void setRightButton(String text, Integer imageRes, Integer bgRes)
	{
		setButton(mLinRight, mIvRight, mTxtRight, text, imageRes, bgRes);
	}

	/**
	 * Sets the right text only; the right image stays as it is.
	 */
	public void setRightText(String text, Integer bgRes)
	{
		mTxtRight.setText(text);
		mTxtRight.setVisibility(text == null ? View.GONE : View.VISIBLE);
		if (bgRes != null)
		{
			mLinRight.setBackgroundResource(bgRes);
		}
	}

	/**
	 * Sets the right image only; the right text stays as it is.
	 */
	public void setRightImage(int imageRes)
	{
		mIvRight.setImageResource(imageRes);
		mIvRight.setVisibility(View.VISIBLE);
	}

	public void setLeftLinearLayout(OnLeftButtonClickListener listener)
	{
		mOnLeftButtonClickListener = listener;
		mLinLeft.setOnClickListener(this);
	}

	/**
	 * For callers that handle the left area's click as a plain click.
	 */
	public void setLeftLinearLayout(View.OnClickListener listener)
	{
		mOnLeftButtonClickListener = null;
		mLinLeft.setOnClickListener(listener);
	}

	public void setRightLinearLayout(OnRightButtonClickListener listener)
	{
		mOnRightButtonClickListener = listener;
	}

	private void setButton(LinearLayout area, ImageView image, TextView textView, String text,
			Integer imageRes, Integer bgRes)
	{
		if (text != null)
		{
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
		else
		{
			textView.setVisibility(View.GONE);
		}
		if (imageRes != null)
		{
			image.setImageResource(imageRes);
			image.setVisibility(View.VISIBLE);
		}
		else
		{
			image.setVisibility(View.GONE);
		}
		if (bgRes != null)
		{
			area.setBackgroundResource(bgRes);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == mLinLeft)
		{
			if (mOnLeftButtonClickListener != null)
			{
				mOnLeftButtonClickListener.onLeftBtnClick(v);
			}
		}
		else if (v == mLinRight)
		{
			if (mOnRightButtonClickListener != null)
			{
				mOnRightButtonClickListener.onRightBtnClick(v);
			}
		}
	}

}
