package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.raltedex.zhongchou.util.NumberParser;

/**
 * Points to pay with: whole numbers only, held at or below the smaller of the user's points and the
 * points the order still needs (see setScoreNumber). Each change of a valid number is reported to
 * the listener.
 */
public class ScoreEditText extends EditText implements TextWatcher
{
	public interface OnScoreEditTextOnChangeListener
	{
		void onScoreEditTextChangeListener(String str);
	}

	private int mMaxScore;
	private boolean isSetMaxScore = false;
	private OnScoreEditTextOnChangeListener mOnEditextTextOnChangeListener;

	public ScoreEditText(Context context)
	{
		super(context);
		init();
	}

	public ScoreEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ScoreEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		this.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		String message = s.toString().trim();
		// Blank or non-numeric text gets no callback and no correction.
		if (TextUtils.isEmpty(message) || !TextUtils.isDigitsOnly(message))
		{
			return;
		}
		// Over the cap: the cap is written instead, and the call that setText triggers reports it.
		if (isSetMaxScore && NumberParser.parseInt(message, 0) > mMaxScore)
		{
			String max = String.valueOf(mMaxScore);
			setText(max);
			setSelection(max.length());
			return;
		}
		if (mOnEditextTextOnChangeListener != null)
		{
			mOnEditextTextOnChangeListener.onScoreEditTextChangeListener(message);
		}
	}

	/**
	 * Sets the cap without changing the current text.
	 * @param userScore the user's points
	 * @param needScore the points that would pay the rest of the order
	 */
	public void setScoreNumber(int userScore, int needScore)
	{
		this.mMaxScore = Math.min(userScore, needScore);
		this.isSetMaxScore = true;
	}

	public void setOnEditextTextOnChangeListener(OnScoreEditTextOnChangeListener listener)
	{
		this.mOnEditextTextOnChangeListener = listener;
	}
}
