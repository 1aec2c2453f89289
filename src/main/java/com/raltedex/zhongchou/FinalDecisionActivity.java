/*
 * Shows the outcome of an investor review, chosen by the int extra "extra_investor_status".
 * Statuses 1, 2 and 3 each set a message that includes the service phone from the cached init
 * data, plus a countdown text. When the extra is present, a FinalDecisionTimerTask is scheduled on
 * a java.util.Timer and tick counts secondsLeft down to zero. At zero, stopTimer jumps on. The
 * jump link triggers the same jump at once, and onDestroy cancels the timer and pending messages.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.cache.InitActCache;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class FinalDecisionActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.act_final_decision_title)
	private SDSimpleTitleView titleView = null;
	@ViewInject(R.id.act_final_decision_tv_title)
	private TextView titleText = null;
	@ViewInject(R.id.act_final_decision_tv_seconds)
	private TextView secondsText = null;
	@ViewInject(R.id.act_final_decision_tv_jump)
	private TextView jumpText = null;

	/**
	 * Starts at 4. startCountdown shows 4, then four calls to tick show 3, 2, 1 and 0, and the
	 * call that reaches 0 runs stopTimer.
	 */
	private int secondsLeft = 4;
	private Timer timer = null;
	private TimerTask timerTask = null;
	/**
	 * Keeps startCountdown from scheduling a second task. stopTimer sets it back to true.
	 */
	private boolean notStarted = true;
	/**
	 * Stays 0 when the extra is missing, since it is only read when the extra is present.
	 */
	private int investorStatus;
	private String countdownSuffix;
	
	
	private void init()
	{
		initTitle();
		readStatus();
		bindClicks();
	}

	private void readStatus()
	{
		Intent intent = getIntent();
		 // Without the extra no timer is created, so there is neither a countdown nor an automatic
		 // jump, and onDestroy's null check on the timer applies.
		 if(intent.hasExtra("extra_investor_status"))
		 {
			// kf_phone from this cached model is read for all three statuses.
			InitActModel model = InitActCache.getInitCache();
			 investorStatus = intent.getIntExtra("extra_investor_status", 0);
			 switch( investorStatus )
			 {
			 case 1:
				 titleText.setText("恭喜您审核通过了，如有疑问请拨打" + model.getKf_phone() + "询问，" );
				 countdownSuffix = "秒后将自动跳转，  如果没有自动跳转 ";
				 break;
			 case 2:
				 titleText.setText("很遗憾，审核未通过，如有疑问请拨打" + model.getKf_phone() + "询问，");
				 countdownSuffix = "秒后将自动跳转到审核页面，  如果没有自动跳转 ";
				 break;
			 case 3:
				 titleText.setText("系统将在1-3个工作日审核通过，如有疑问请拨打" + model.getKf_phone() + "询问，");
				 countdownSuffix = "秒后将自动跳转，  如果没有自动跳转 ";
				 break;
			 }
			 // The timer must exist before startCountdown schedules on it.
			 createTimer();
			 startCountdown();
		 }
	}

	private void initTitle()
	{
		titleView.setTitle("审核结果");
		titleView.setLeftLinearLayout(new FinalDecisionLeftButtonListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}
	
	private void bindClicks()
	{
		jumpText.setOnClickListener(this);
	}
	
	/**
	 * Cancels the task and drops a queued tick first so no tick fires after the jump. Status 2 opens
	 * ApplyEntrepreneurActivity, any other posts the finish event; both close this page.
	 */
	private void jumpNext()
	{
		if (timerTask != null)
		{
			timerTask.cancel();
			timerTask = null;
		}
		// A tick already queued would otherwise reach stopTimer after this page has gone.
		tickHandler.removeMessages(0);
		
		if (investorStatus == 2)
		{
			Intent intent = new Intent(this, ApplyEntrepreneurActivity.class);
			startActivity(intent);
			finish();
		}
		else
		{
			EventBus.getDefault().post(new EventMessage(null,EventType.EVENT_FINALDECISIONACTIVITY_FINSH.ordinal()));
			finish();
		}
	}
	
	private void createTimer()
	{
		timer = new Timer();
	}
	
	private void createTimerTask()
	{
		timerTask = new FinalDecisionTimerTask(this);
	}
	
	/**
	 * Built on the main looper, so the messages it handles run on the UI thread. jumpNext and
	 * onDestroy clear its messages with what 0.
	 */
	Handler tickHandler = new FinalDecisionHandler(this,Looper.getMainLooper());
	
	final void tick()
	{
		secondsLeft--;
		secondsText.setText(secondsLeft + countdownSuffix);
		if (secondsLeft <= 0)
		{
			stopTimer();
		}
	}

	public void startCountdown()
	{
		if (notStarted)
		{
			notStarted = false;
			
			secondsText.setText(secondsLeft + countdownSuffix);
			createTimerTask();
			// The first run is due immediately, then one every 1000 ms, on the timer's own thread.
			timer.schedule(timerTask, 0, 1000);
		}
	}

	public void stopTimer()
	{
		timerTask.cancel();
		timerTask = null;
		// Forces the shown value to 0 before jumping on.
		secondsLeft = 0;
		secondsText.setText(secondsLeft + countdownSuffix);
		notStarted = true;
		
		jumpNext();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.act_final_decision_tv_jump:
			jumpNext();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_final_decision);
		ViewUtils.inject(this);
		init();
	}

	/**
	 * Stops the countdown when the page goes, so a left page neither jumps nor posts the finish
	 * event.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The timer is null when the activity started without the status extra.
		if (timer != null)
		{
			timer.cancel();
		}
		tickHandler.removeMessages(0);
	}
	
}
