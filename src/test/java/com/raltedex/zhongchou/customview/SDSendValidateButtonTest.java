/*
 * Drives the send-code button through one full countdown with a short time set. The test checks
 * that a click only reports to the listener, that startTickWork locks the button and shows the
 * seconds left, and that the button unlocks with the resend label once the countdown ends. The
 * countdown runs on real time, so the test sleeps and runs the main looper by hand until the
 * button is enabled again.
 */
package com.raltedex.zhongchou.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The send-code button: a click asks for a code; once sent, the button is locked for the
 * countdown, shows the seconds left and offers a resend at zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SDSendValidateButtonTest
{
	/**
	 * Counted by the listener, so the test can tell how often each callback fired.
	 */
	private int clicks;
	private int ticks;

	@Test
	public void countsDownThenEnablesResend() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDSendValidateButton button = new SDSendValidateButton(activity, null);
		activity.setContentView(button);
		// A two-second countdown keeps the test short and gives an exact number of expected ticks.
		button.mDisableTime = 2;
		button.setmListener(new SDSendValidateButton.SDSendValidateButtonListener()
		{
			@Override
			public void onClickSendValidateButton()
			{
				clicks++;
			}

			@Override
			public void onTick()
			{
				ticks++;
			}
		});

		assertEquals("发送验证码", button.getText().toString());
		button.performClick();
		assertEquals(1, clicks);
		// The click alone starts nothing: the caller starts the countdown once the code is sent.
		assertTrue(button.isEnabled());

		button.startTickWork();
		assertFalse(button.isEnabled());
		assertEquals("2s后重发", button.getText().toString());

		// Waits up to 5 s of wall-clock time. Each round sleeps 20 ms and then runs the looper, so
		// ticks posted by the timer are delivered.
		long end = System.currentTimeMillis() + 5000;
		while (!button.isEnabled() && System.currentTimeMillis() < end)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(button.isEnabled());
		assertEquals("重新发送", button.getText().toString());
		// One tick per second of the two-second countdown.
		assertEquals(2, ticks);

		// No tick arrives after the end of the countdown.
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ticks);
		assertEquals("重新发送", button.getText().toString());
	}
}
