/*
 * Shows a countdown in a TextView by scheduling a CountdownTick on a TimerHelper every second. The
 * static helpers split milliseconds into days, hours, minutes and seconds.
 */
package com.raltedex.zhongchou.util;

import android.widget.TextView;

public class Countdown
{

	public static long toDays(long ms)
	{
		return ms / millisPerDay();
	}

	public static long millisPerDay()
	{
		return 24 * millisPerHour();
	}

	public static long hoursOfDay(long ms)
	{
		// Takes the remainder after whole days and divides it into hours: 90061000 ms is 1 day, 1
		// hour, 1 minute and 1 second.
		return ms % millisPerDay() / millisPerHour();
	}

	public static long millisPerHour()
	{
		return 60 * millisPerMinute();
	}

	public static long minutesOfHour(long ms)
	{
		return ms % millisPerHour() / millisPerMinute();
	}

	public static long millisPerMinute()
	{
		return 60 * millisPerSecond();
	}

	public static long secondsOfMinute(long ms)
	{
		return ms % millisPerMinute() / millisPerSecond();
	}

	public static long millisPerSecond()
	{
		return 1000;
	}

	private TimerHelper timer = new TimerHelper();

	public void stop()
	{
		timer.cancel();
	}

	public void start(TextView view, long durationInSeconds, LifecycleCallback callback)
	{
		// Stopping first cancels any earlier countdown, so it no longer drives the view.
		this.stop();
		timer.schedule2(0, 1000, new CountdownTick(this, durationInSeconds, callback, view));
	}

}
