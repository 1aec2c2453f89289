/*
 * Per-second tick for Countdown that renders the remaining time on the main thread and reports
 * state through LifecycleCallback.
 */
package com.raltedex.zhongchou.util;

import android.widget.TextView;

class CountdownTick implements TickListener
{
	final Countdown owner;
	long remainingSeconds;

	private final LifecycleCallback callback;
	private final TextView view;

	CountdownTick(Countdown owner, long remainingSeconds, LifecycleCallback callback, TextView view)
	{
		this.owner = owner;
		this.callback = callback;
		this.view = view;
		this.remainingSeconds = remainingSeconds;
	}

	@Override
	public void onTick()
	{

	}

	@Override
	public void onUiTick()
	{
		// onRelease runs at the start of every tick, before the remaining time is checked.
		if (callback != null)
		{
			callback.onRelease();
		}
		if (remainingSeconds > 0)
		{
			// Seconds are scaled to milliseconds for the Countdown helpers: 3661 shows "0天1时1分1秒".
			long day = Countdown.toDays(remainingSeconds * 1000);
			long hour = Countdown.hoursOfDay(remainingSeconds * 1000);
			long minutes = Countdown.minutesOfHour(remainingSeconds * 1000);
			long seconds = Countdown.secondsOfMinute(remainingSeconds * 1000);
			if (view != null)
			{
				view.setText(day + "天" + hour + "时" + minutes + "分" + seconds + "秒");
				remainingSeconds--;
			}
			else
			{
				owner.stop();
			}
			if (callback != null)
			{
				callback.onHide();
			}
		}
		else
		{
			// After expiry the timer keeps running, so each later tick rewrites "已过期" and calls
			// onShow again until stop is called.
			if (view != null)
			{
				view.setText("已过期");
				if (callback != null)
				{
					callback.onShow();
				}
			}
			else
			{
				owner.stop();
			}
		}
	}
}
