/*
 * Timer-thread task that calls onTick, then has TimerHelper post the listener for onUiTick on the
 * main looper. A null listener does nothing.
 */
package com.raltedex.zhongchou.util;

import java.util.TimerTask;

class TickTask extends TimerTask
{
	final TimerHelper owner;
	private final TickListener listener;

	TickTask(TimerHelper timerHelper, TickListener tickListener)
	{
		this.owner = timerHelper;
		this.listener = tickListener;
	}

	@Override
	public void run()
	{
		if (this.listener != null)
		{
			this.listener.onTick();
			this.owner.sendTick(this.listener);
		}
	}
}
