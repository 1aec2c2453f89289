package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.util.TickListener;
import com.raltedex.zhongchou.util.TimerHelper;

/**
 * The "send code" button. A click only asks the listener to send; the caller starts the countdown
 * with startTickWork once the code is on its way. During the countdown the button is disabled and
 * shows the seconds left; at zero it is enabled again and offers to resend.
 */
public class SDSendValidateButton extends TextView implements View.OnClickListener
{

	public static final String TEXT_NORMAL = "发送验证码";
	public static final String TEXT_RESEND = "重新发送";
	public static final String TEXT_TICK = "s后重发";

	/** Seconds the button stays disabled after startTickWork. */
	int mDisableTime = 60;

	private int mSecondsLeft = 0;

	private SDSendValidateButtonListener mListener = null;

	private final TimerHelper mTimer = new TimerHelper();

	public interface SDSendValidateButtonListener
	{
		void onClickSendValidateButton();

		void onTick();
	}

	public SDSendValidateButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (TextUtils.isEmpty(getText()))
		{
			setText(TEXT_NORMAL);
		}
		setOnClickListener(this);
	}

	public void setmListener(SDSendValidateButtonListener listener)
	{
		mListener = listener;
	}

	public void startTickWork()
	{
		mSecondsLeft = mDisableTime;
		setEnabled(false);
		setText(mSecondsLeft + TEXT_TICK);
		mTimer.schedule2(1000, 1000, new SendValidateTick());
	}

	/**
	 * One second of the countdown, on the main thread.
	 */
	void tick()
	{
		// A timer task already running when the timer was cancelled can still post one tick.
		if (mSecondsLeft <= 0)
		{
			return;
		}
		mSecondsLeft--;
		if (mListener != null)
		{
			mListener.onTick();
		}
		if (mSecondsLeft > 0)
		{
			setText(mSecondsLeft + TEXT_TICK);
		}
		else
		{
			stopTickWork();
		}
	}

	private void stopTickWork()
	{
		mTimer.cancel();
		mSecondsLeft = 0;
		setEnabled(true);
		setText(TEXT_RESEND);
	}

	@Override
	public void onClick(View v)
	{
		if (mListener != null)
		{
			mListener.onClickSendValidateButton();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// The screen is gone: no timer may outlive it.
		if (mSecondsLeft > 0)
		{
			stopTickWork();
		}
		super.onDetachedFromWindow();
	}

	private class SendValidateTick implements TickListener
	{
		@Override
		public void onTick()
		{
		}

		@Override
		public void onUiTick()
		{
			tick();
		}
	}

}
