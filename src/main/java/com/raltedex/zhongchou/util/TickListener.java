/*
 * onTick runs on the Timer thread, then onUiTick runs on the main looper.
 */
package com.raltedex.zhongchou.util;

public abstract interface TickListener
{
	public abstract void onTick();

	public abstract void onUiTick();
}
