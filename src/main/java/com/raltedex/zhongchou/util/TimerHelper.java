/*
 * Periodic ticker: a java.util.Timer runs TickTask in the background, and TickTask posts to a
 * main-looper TickHandler.
 */
package com.raltedex.zhongchou.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;

public class TimerHelper
{

	private Timer timer = null;

	private Handler handler = new TickHandler(this, Looper.getMainLooper());

	final void sendTick(TickListener listener)
	{
		Message msg = handler.obtainMessage();
		msg.obj = listener;
		msg.what = 0;
		handler.sendMessage(msg);
	}

	private Timer resetTimer()
	{
		// A cancelled java.util.Timer cannot schedule again, so each schedule2 call cancels the
		// old timer and creates a fresh one.
		cancel();
		timer = new Timer();
		return timer;
	}

	public void cancel()
	{
		if (timer != null)
		{
			timer.cancel();
		}
		if (handler != null)
		{
			// Also drops queued ticks that have not been handled yet.
			handler.removeMessages(0);
		}
	}

	public void schedule2(long delay, long period, TickListener listener)
	{
		resetTimer().schedule(new TickTask(this, listener), delay, period);
	}

}
