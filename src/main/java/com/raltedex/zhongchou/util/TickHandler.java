/*
 * Handler that runs each queued tick's onUiTick on its looper, which TimerHelper sets to the main
 * looper. Every message's obj must be a TickListener.
 */
package com.raltedex.zhongchou.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class TickHandler extends Handler
{
	final TimerHelper owner;

	TickHandler(TimerHelper timerHelper, Looper looper)
	{
		super(looper);
		this.owner = timerHelper;
	}

	@Override
	public void handleMessage(Message msg)
	{
		((TickListener) msg.obj).onUiTick();
		super.handleMessage(msg);
	}
}
