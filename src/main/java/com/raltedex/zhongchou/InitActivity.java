/*
 * Startup screen. onCreate shows the init layout and starts Umeng push. It then requests the init
 * filter list with an InitFilterCallback, and the region configuration with no callback argument.
 * saveInitData copies three init values into the ProjectConfig singleton.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.os.Bundle;

import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.umeng.message.config.UmengPushConfig;

public class InitActivity extends Activity
{
	private void startPush()
	{
		UmengPushConfig.getInstance().startUmengPush();
		loadInit();
	}
	
	/**
	 * The system invest status becomes the mode, the user verify value becomes the type, and
	 * gq_name becomes the equity name.
	 */
	final void saveInitData(InitActModel model)
	{
		int sysInvestStatus = model.getSys_invest_status();
		ProjectConfig.getInstance().setMode(sysInvestStatus);
		int userInvestStatus = model.getUser_verify();
		ProjectConfig.getInstance().setType(userInvestStatus);
		String gqName = model.getGq_name();
		ProjectConfig.getInstance().setEquityName(gqName);
	}
	
	private void loadInit()
	{
		ActRequests.requestInitFilterList(new InitFilterCallback(this));
		ActRequests.requestRegionConf();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_init);
		startPush();
	}
}
