/*
 * Entry page for starting a project. init binds the two option rows and the title bar, shows the
 * product name from ProjectConfig, and requests the user center data with a null argument. It then
 * posts a "project"/"check_add" check that CheckAddCallback handles. The check is posted again on
 * every restart. keyListener is a dialog key listener kept as a package-private field.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class InitiatesProjectsActivity extends BaseActivity
{
	@ViewInject(R.id.ll_initiates_top)
	private LinearLayout topLayout;
	@ViewInject(R.id.ll_initiates_bottom)
	private LinearLayout bottomLayout;
	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.tv_product_name)
	private TextView productNameText;

	private void init()
	{
		bindClickListeners();
		initTitle();
		showProductName();
		ActRequests.requestUcCenter(null);
		checkAdd();
	}

	private void bindClickListeners()
	{
		topLayout.setOnClickListener(new InitiatesItemInfoClickListener(this));
		bottomLayout.setOnClickListener(new InitiatesNoopClickListener(this));
	}

	private void initTitle()
	{
		titleView.setTitle("发起项目");
		titleView.setLeftLinearLayout(new InitiatesLeftButtonListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void showProductName()
	{
		String productName = ProjectConfig.getInstance().getReturnName();
		ViewUtils2.setText2(productNameText, productName);
	}

	/**
	 * Called from init and from onRestart, so returning to this page repeats the check with a
	 * fresh CheckAddCallback.
	 */
	final void checkAdd()
	{
		RequestModel model = new RequestModel();
		model.putUser();
		model.putActAndAct_2("project", "check_add");
		CheckAddCallback checkAddCallback = new CheckAddCallback(this);
		RequestManager.getInstance().post(model, checkAddCallback);
	}
	
	// swallows the back key
	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
	{
		
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
		{
			// Returning true marks the back key as handled for both its down and up events, so the
			// dialog does not react to it. Every other key returns false and falls through to
			// default handling.
			if(keyCode==KeyEvent.KEYCODE_BACK){
                return   true;     
            }
			return false;
		}
	};
	

	


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_initiates_projects);
		ViewUtils.inject(this);
		init();
	}
	
	/**
	 * 待检查发起项目
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		checkAdd();
	}
}
