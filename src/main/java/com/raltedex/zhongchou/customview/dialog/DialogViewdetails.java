/*
 * Shows the profile of one angel investor from a list model: avatar, intro text and the name in
 * two places. The caller must call show(); onCreate then sizes the window and binds the views.
 * Tapping the message row opens a DialogPrivateLetter for that investor's id and closes this
 * dialog, while the delete icon only closes it.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ViewUtils2;

public class DialogViewdetails extends Dialog implements
		android.view.View.OnClickListener {
	private Activity mActivity;
	/** 自定义圆形图片控件 **/
	private RoundImageViewTwo rivt_image;
	/** 人名 **/
	private TextView mTv_userName;
	/** 人名 **/
	private TextView mTv_userName2;
	/** 删除 **/
	private ImageView mIv_delete;
	/** 私信 **/
	private LinearLayout mLl_privateLetter;
	/** 内容 **/
	private TextView mTvContent;
	/** model数据 **/
	private InvesterActInvester_listModel mModel;
	/**
	 * Only stores the arguments; the views are looked up and filled when show() runs onCreate.
	 */
	public DialogViewdetails(Activity activity, InvesterActInvester_listModel model) {
		super(activity, R.style.MyDialog);
		this.mActivity = activity;
		mModel=model;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_angle_detail);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		setDialogAttribute();
		registr();
	}

	/**
	 * 显示Dialog属性
	 */
	private void setDialogAttribute() {
		// 得到当前窗体
		Window dialogWindow = getWindow();

		// 动画效果
		dialogWindow.setWindowAnimations(R.style.mystyle);

		// 获取当前窗体属性
		WindowManager.LayoutParams params = dialogWindow.getAttributes();

		// 窗体宽度
		params.width = (int) (DisplayUtils.getScreenWidth(mActivity) * 0.8);

		// 背景昏暗度
		params.dimAmount = 0.4f;

		// 将参数设置到dialog窗体
		dialogWindow.setAttributes(params);

		// 点击外部消失
		setCanceledOnTouchOutside(true);
	}

	private void registr() {
		rivt_image = (RoundImageViewTwo) findViewById(R.id.item_angel_investment_rivt_image);
		mTv_userName = (TextView) findViewById(R.id.item_angel_investment_tv_name);
		mTv_userName2 = (TextView) findViewById(R.id.item_angel_investment_tv_name2);
		mIv_delete = (ImageView) findViewById(R.id.iv_angle_investment_delete);
		mLl_privateLetter = (LinearLayout) findViewById(R.id.ll_angel_investment_send);
		mTvContent = (TextView) findViewById(R.id.item_angel_investment_tv_content);
		// A null model leaves the layout's own texts and image in place.
		if(mModel!=null){
			ViewUtils2.setText2(mTv_userName, mModel.getUser_name());	
			ViewUtils2.setText2(mTv_userName2, mModel.getUser_name());	
			ViewUtils2.setText2(mTvContent, mModel.getIntro());
			ViewUtils2.loadImage(rivt_image, mModel.getImage());
		}	
		mLl_privateLetter.setOnClickListener(this);
		mIv_delete.setOnClickListener(this);
	}

	/** 私信 **/
	private void clickSend() {
		// A separate dialog on mActivity, so dismissing this one right afterwards in onClick
		// leaves it showing; mModel must be non-null here.
		DialogPrivateLetter dialogSend=new DialogPrivateLetter(mActivity, mModel.getId());
		dialogSend.show();
	}

	// ########################onClick部分##############################
	@Override
	public void onClick(View view) {
		// There is no default branch; only the two views registered in registr reach this
		// listener.
		switch (view.getId()) {
		case R.id.ll_angel_investment_send:// 私信
			clickSend();
			dismiss();
			break;
		case R.id.iv_angle_investment_delete:// 删除
			dismiss();
			break;
		}
	}

}
