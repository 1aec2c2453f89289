/*
 * A WebView that pauses itself when its window is hidden, resumes when the window is visible
 * again, and destroys itself if it is detached while hidden. The is_gone flag carries that state
 * between the visibility and detach callbacks. It also calls the DisplayFinish callback after
 * every draw.
 */
package com.raltedex.zhongchou.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class CustomWebView extends WebView 
{
	private boolean is_gone=false;
	private DisplayFinish df;
	
	public CustomWebView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public CustomWebView(Context context) 
	{
		super(context);
	}

	@SuppressLint("MissingSuperCall") 
	@Override
	protected void onDetachedFromWindow() 
	{
		// 隐藏状态下脱离窗口时销毁webview
				if (is_gone) {
					try {
						this.destroy();
					} catch (Exception e) {
					}
				}
	}  
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Runs on every draw with no null check, so setDf must be called before the view first
		// draws.
		df.After();
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) 
	{
		super.onWindowVisibilityChanged(visibility);
		
		if (visibility == GONE) 
		{
			try {
				Class<?>[] paramTypes = null;
				Method mthd = WebView.class.getMethod("onPause", paramTypes);
				Object[] play = {};
				mthd.invoke(this, play);
			} catch (Exception e) {
			}
			// pauseTimers and resumeTimers act on all WebViews in the process. Visibilities other
			// than GONE and VISIBLE leave the state unchanged.
			this.pauseTimers();
			is_gone = true;
		} else if (visibility == VISIBLE) {
			try {
				Class<?>[] paramTypes = null;
				Method mthd = WebView.class.getMethod("onResume", paramTypes);
				Object[] play = {};
				mthd.invoke(this, play);
			} catch (Exception e) {
			}
			this.resumeTimers();
			is_gone = false;
		}
	}

	public void setDf(DisplayFinish df) {
		this.df = df;
	}

	public interface DisplayFinish {
		public void After();
	}
}
