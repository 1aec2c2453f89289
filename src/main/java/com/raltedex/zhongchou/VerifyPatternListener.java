/*
 * Reacts to the verify grid's callbacks and keeps the try count in the activity's failCount. It
 * shares the activity's resetRunnable, hideHintRunnable, handler and countDownTimer. A new touch
 * removes any pending reset, so a delayed clear cannot wipe a pattern that is being drawn. A wrong
 * result schedules that clear two seconds later, unless the lockout starts instead.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.LockPatternView;
import com.raltedex.zhongchou.customview.LockPatternView.Cell;
import com.raltedex.zhongchou.customview.LockPatternView.DisplayMode;
import com.raltedex.zhongchou.util.ToastUtils;

import java.util.List;

/**
 * Checks the drawn pattern against the stored one before it may be changed. A match opens the
 * create screen in place of this one. A miss of at least 4 cells counts as a failed try; after 5
 * the grid is locked for 30 s with a countdown.
 */
class VerifyPatternListener implements LockPatternView.OnPatternListener {
	/**
	 * MIN_CELLS only decides whether a miss counts; a pattern of any length is still checked
	 * against the stored one first.
	 */
	static final int MIN_CELLS = 4;
	static final int MAX_FAILS = 5;
	static final long LOCKOUT_MS = 30000L;

	final VerifyLockGesturePasswordActivity activity;

	VerifyPatternListener(VerifyLockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		activity.lockPatternView.removeCallbacks(activity.resetRunnable);
	}

	@Override
	public void onPatternCleared() {
		activity.lockPatternView.removeCallbacks(activity.resetRunnable);
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {
	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {
		if (pattern == null) {
			return;
		}
		if (App.getInstance().getManager().checkPattern(pattern)) {
			activity.lockPatternView.setDisplayMode(DisplayMode.Correct);
			// The create screen is started before this one finishes, so the user goes straight
			// from verifying to drawing a new pattern, and the verify screen does not stay behind
			// it.
			activity.startActivity(new Intent(activity, CreateGesturePasswordActivity.class));
			activity.finish();
			return;
		}
		activity.lockPatternView.setDisplayMode(DisplayMode.Wrong);
		// Patterns shorter than MIN_CELLS only show a toast and do not count against the tries.
		if (pattern.size() >= MIN_CELLS) {
			activity.failCount++;
			// Example: the second counted miss gives retry = 5 - 2 = 3; the fifth gives 0, which
			// also shows the lockout toast.
			int retry = MAX_FAILS - activity.failCount;
			if (retry == 0) {
				ToastUtils.show("您已" + MAX_FAILS + "次输错密码，请" + (LOCKOUT_MS / 1000) + "秒后再试");
			}
			// A pending hint reset is cancelled so it cannot replace the error text too soon.
			activity.handler.removeCallbacks(activity.hideHintRunnable);
			activity.hintText.setText("密码错误，还可以再输入" + retry + "次");
			activity.hintText.setTextColor(Color.RED);
			activity.hintText.startAnimation(activity.shakeAnimation);
		} else {
			ToastUtils.show("输入长度不够，请重试");
		}
		// Checked after both branches, so the fifth counted miss starts the lockout instead of the
		// delayed clear.
		if (activity.failCount >= MAX_FAILS) {
			lockOut();
		} else {
			activity.lockPatternView.postDelayed(activity.resetRunnable, 2000L);
		}
	}

	/**
	 * Blocks drawing for LOCKOUT_MS, counting down in the hint; then the tries start again.
	 */
	private void lockOut() {
		// The pattern is cleared at once, because no delayed reset is posted during a lockout.
		activity.lockPatternView.clearPattern();
		activity.lockPatternView.disableInput();
		activity.countDownTimer = new CountDownTimer(LOCKOUT_MS + 1, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Example: a tick with 30001 ms left shows 30001 / 1000 - 1 = 29; a tick with 1001
				// ms left gives 0 and leaves the text unchanged.
				int seconds = (int) (millisUntilFinished / 1000) - 1;
				if (seconds > 0) {
					activity.hintText.setText(seconds + " 秒后重试");
				}
			}

			@Override
			public void onFinish() {
				activity.lockPatternView.enableInput();
				// Resetting failCount gives a full MAX_FAILS tries again; the hint is restored
				// through the handler.
				activity.failCount = 0;
				activity.handler.post(activity.hideHintRunnable);
			}
		}.start();
	}
}
