/*
 * Screen that checks the user's gesture pattern. It works like the unlock screen but has no forget
 * or change links. onCreate wires VerifyPatternListener to the pattern view and loads the shake
 * animation. The listener and the reset and hide-hint runnables are given this activity and can
 * reach its failCount, hintText, handler and countdownTimer. onResume redirects to
 * GuideGesturePasswordActivity and finishes when no gesture password is stored.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.LockPatternView;
import com.raltedex.zhongchou.customview.LockPatternView.OnPatternListener;
import com.raltedex.zhongchou.util.ToastUtils;

public class VerifyLockGesturePasswordActivity extends
		BaseActivity {
	LockPatternView lockPatternView;

	Animation shakeAnimation;
	TextView hintText;
	int failCount = 0;
	/**
	 * Null until a countdown is created; onDestroy cancels it only in that case.
	 */
	CountDownTimer countDownTimer = null;
	Handler handler = new Handler();
	Runnable resetRunnable = new VerifyResetRunnable(
			this);
	Runnable hideHintRunnable = new VerifyHideHintRunnable(
			this);

	// 手势的监听器
	protected OnPatternListener patternListener = new VerifyPatternListener(
			this);

	// 显示消息的提示框
	private void showToast(CharSequence message) {
		ToastUtils.show(message);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackEnabled = false;
		// 关联布局文件
		setContentView(R.layout.gesturepassword_verifyunlock);
		// 取得解锁试图，并绑定事件
		lockPatternView = (LockPatternView) this
				.findViewById(R.id.gesturepwd_unlock_lockview);
		lockPatternView.setOnPatternListener(patternListener);
		lockPatternView.setTactileFeedbackEnabled(true);
		// 取得提示文本
		hintText = (TextView) this.findViewById(R.id.gesturepwd_unlock_text);
		// 取得解锁的动画
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != countDownTimer) {
			countDownTimer.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 设置返回键的功能
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			return false;
		}
		return true;
	}

	// super function 系统的方法和回调等
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on each resume, not only at creation.
		if (!App.getInstance().getManager().hasGesturePassword()) {
			startActivity(new Intent(this,
					GuideGesturePasswordActivity.class));
			finish();
		}
	}
}
