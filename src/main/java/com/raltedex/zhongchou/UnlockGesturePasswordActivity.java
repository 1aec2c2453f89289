/*
 * Screen for unlocking with a gesture pattern. onCreate binds the pattern view to
 * UnlockPatternListener, hooks up the forget- and change-password links, and loads a shake
 * animation. The listener and both runnables are given this activity. They can reach its
 * package-visible state: failCount, the hint text, the handler and the countdown timer. onResume
 * sends the user to GuideGesturePasswordActivity and closes this screen when no gesture password
 * is stored. onDestroy cancels any countdown that was started.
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

/**
 * 用于解锁手势密码
 * 
 */
public class UnlockGesturePasswordActivity extends
		BaseActivity {
	private TextView forget_password;
	private TextView change_password;
	LockPatternView lockPatternView;
	Animation mShakeAnim;

	// fields 定义要使用的变量
	int failCount = 0;
	TextView mText;
	/**
	 * Stays null until a countdown is created, so onDestroy cancels it only when non-null.
	 */
	CountDownTimer countDownTimer = null;
	Handler handler = new Handler();
	Runnable resetRunnable = new ResetRunnable(
			this);
	Runnable hideHintRunnable = new UnlockHideHintRunnable(
			this);

	// 手势的监听器
	protected OnPatternListener patternListener = new UnlockPatternListener(
			this);

	// 显示消息提示框
	private void showToast(CharSequence message) {
		ToastUtils.show(message);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackEnabled = false;
		// 关联布局文件
		setContentView(R.layout.gesturepassword_unlock);
		// 取得解锁试图，并绑定事件
		lockPatternView = (LockPatternView) this
				.findViewById(R.id.gesturepwd_unlock_lockview);
		lockPatternView.setOnPatternListener(patternListener);
		lockPatternView.setTactileFeedbackEnabled(true);
		// 取得提示文本
		mText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
		// 取得忘记密码和更改密码的按钮，并绑定相应的事件操作
		forget_password = (TextView) findViewById(R.id.forget_password);
		forget_password.setOnClickListener(new ForgetPasswordClickListener(this));
		change_password = (TextView) findViewById(R.id.change_password);
		change_password.setOnClickListener(new ChangePasswordClickListener(this));
		// 取得解锁的动画
		mShakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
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
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return false;
		}
		return true;
	}

	// super function 系统的方法和回调等
	@Override
	protected void onResume() {
		super.onResume();
		// The check runs on every resume, not only at creation, so a password removed while away
		// redirects on return.
		if (!App.getInstance().getManager().hasGesturePassword()) {
			startActivity(new Intent(this,
					GuideGesturePasswordActivity.class));
			finish();
		}
	}
}
