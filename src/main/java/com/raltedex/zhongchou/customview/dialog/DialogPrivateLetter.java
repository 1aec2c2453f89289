/*
 * Shows a pop-up where the user writes a private message to one receiver, then posts it to the
 * send_message action. Unlike DialogSendUsermessage it does not show itself, so the caller must
 * call show(), as DialogViewdetails does; onCreate then sizes the window and binds the buttons.
 * Confirm posts the request, and its callback shows a loading dialog meanwhile and, when the
 * request is done, closes both the loading dialog and this one.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.DisplayUtils;

public class DialogPrivateLetter extends Dialog implements
		android.view.View.OnClickListener {
	private Activity mActivity;
	/** 编辑留言 **/
	private ClearEditText edMessage;
	/** 确定 **/
	private TextView tvConfirm;
	/** 取消 **/
	private TextView tvCancel;
	/** id **/
	private int mId;
	/**
	 * Only stores the arguments; the views are not created until show() runs onCreate.
	 */
	public DialogPrivateLetter(Activity activity, int id) {
		super(activity, R.style.MyDialog);
		this.mActivity = activity;
		this.mId = id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_private_letter);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		setDialogAttribute();
		findViewById();
	}

	/**
	 * 查找控件
	 */
	private void findViewById() {
		// These ids carry the send_usermessage prefix but are looked up in the
		// dialog_private_letter layout, so that layout must define them or the listener calls
		// below fail on null.
		edMessage = (ClearEditText) findViewById(R.id.dialog_send_usermessage_et_message);
		tvConfirm = (TextView) findViewById(R.id.dialog_send_usermessage_tv_confirm);
		tvCancel = (TextView) findViewById(R.id.dialog_send_usermessage_tv_cancel);
		tvConfirm.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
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


	// ########################事件处理###############################

	/** 确定按钮 **/
	private void clickConfirm() {
		requestSendMessage();//发送私信的网络请求
	
	}

	
	// ########################网络请求部分##############################

	/** 保存接口 **/
	private void requestSendMessage() {
		RequestModel model = new RequestModel();
		model.putAct("send_message");
		model.putUser();
		// mId is the int receiver id taken from the constructor.
		model.put("receiver_id", mId);//接收人id
			model.put("message", edMessage.getText().toString());	

		ModelCallBack<BaseModel> handler = new ModelCallBack<BaseModel>() {

			private Dialog dialog;

			@Override
			public void onStart() {
				dialog = DialogUtils.showLoadingDialog("");
			}

			@Override
			public void onFinish() {
				if (dialog != null) {
					dialog.dismiss();
				}
				// The message dialog closes too once the request ends, whatever ResponseChecker
				// makes of the response.
				DialogPrivateLetter.this.dismiss();
			}

			@Override
			public void onSuccessModel(BaseModel model) {
				ResponseChecker.checkResponse(model);
			}
		};
		RequestManager.getInstance().post(model, handler);
	}

	// ########################onclick部分##############################
	@Override
	public void onClick(View view) {
		// Only the confirm and cancel views are registered with this listener, so the default
		// branch does nothing.
		switch (view.getId()) {
		case R.id.dialog_send_usermessage_tv_confirm:// 确定
			clickConfirm();
			break;

		case R.id.dialog_send_usermessage_tv_cancel:// 取消
			dismiss();
			break;
		default:
			break;
		}
	}

}
