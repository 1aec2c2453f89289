/*
 * Shows a pop-up where the user types an investment amount for one project and can toggle whether
 * they invest as lead partner, then posts both to the investor_save_money action. The constructor
 * stores its arguments and then shows itself, which runs onCreate, so callers should not call show
 * again. onCreate sizes the window, binds the views and the slip-button listener, then picks the
 * title texts by mBoxid. Confirm sends the request, and its callback shows a loading dialog while
 * the request runs and closes this dialog when it finishes.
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
import com.raltedex.zhongchou.customview.SlipButton;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.DisplayUtils;

public class DialogInvestorSaveMoney extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * Read only in setDialogAttribute, to size the window from the screen width.
	 */
	private Activity mActivity;
	/** 领投按钮 **/
	private SlipButton sbSlipbtn;
	/** 确定 **/
	private TextView tvConfirm;
	/** 取消 **/
	private TextView tvCancel;
	/** 标题 **/
	private TextView tvTitle;
	/** 标题的钱 **/
	private TextView tvTitleMoney;
	/** 编辑投资金额 **/
	private ClearEditText edMoney;
	/**
	 * Project id, sent as deal_id.
	 */
	private String mId;
	/** 标题 **/
	private String mTitle;
	/** id **/
	private String mBoxid;
	/** 是否是领投人 1 为是 2 为不是 **/
	int is_partner=2;
	public DialogInvestorSaveMoney(Activity activity, String id,String boxid,String title) {
		super(activity, R.style.MyDialog);
		this.mActivity = activity;
		this.mId = id;
		this.mTitle=title;
		this.mBoxid=boxid;
		// Must stay after the field assignments, because show() triggers onCreate, which reads
		// mActivity, mBoxid and mTitle.
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_investor_save_money);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		setDialogAttribute();
		findViewById();
		// Runs after findViewById because setupView writes to tvTitle and tvTitleMoney, which are
		// null until looked up.
		setupView();
	}

	/**
	 * 查找控件
	 */
	private void findViewById() {
		tvTitle=(TextView) findViewById(R.id.dialog_investor_save_money_tv_title);
		tvTitleMoney=(TextView) findViewById(R.id.dialog_investor_save_money_tv_title_money);
		edMoney = (ClearEditText) findViewById(R.id.dialog_investor_save_money_et_money);
		tvConfirm = (TextView) findViewById(R.id.dialog_investor_save_money_tv_confirm);
		tvCancel = (TextView) findViewById(R.id.dialog_investor_save_money_tv_cancel);
		sbSlipbtn=(SlipButton) findViewById(R.id.dialog_investor_save_money_sb_slipbtn);
		sbSlipbtn.SetOnChangedListener(new SlipButton.OnChangedListener() {
			
			@Override
			public void OnChanged( boolean isChecked) {
				if (isChecked) {
					is_partner=1;
				}else {is_partner=2;}
			}
		});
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

	private void setupView() {
		// Only the two mBoxid values below change the texts; any other value leaves the layout's
		// own title and label. Calling equals on the literal keeps a null mBoxid from throwing.
		if ("append_money".equals(mBoxid)) {//追加领投的dialog
			tvTitle.setText(mTitle);
			tvTitleMoney.setText( "\"领投\"投资金额");
		}
		if ("append_one_money".equals(mBoxid)) {//追加金额的dialog
			tvTitle.setText(mTitle);
			tvTitleMoney.setText("追加投资金额");
		}
	}

	// ########################事件处理###############################

	/** 确定按钮 **/
	private void clickConfirm() {
		requestInvestorSaveMoney();//追加领投的网络请求
	
	}

	
	// ########################网络请求部分##############################

	/** 投资金额保存接口 **/
	private void requestInvestorSaveMoney() {
		RequestModel model = new RequestModel();
		model.putAct("investor_save_money");
		model.putUser();
		model.put("deal_id", mId);//项目id
			// The amount is sent exactly as typed, with no parsing or check, so an empty field
			// sends an empty string.
			model.put("money", edMoney.getText().toString());
			model.put("is_partner", is_partner);		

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
				// Closes the input dialog as well once the request ends; onSuccessModel only
				// passes the response to ResponseChecker and ignores what it returns.
				DialogInvestorSaveMoney.this.dismiss();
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
		// Clicks arrive only from the two views registered in findViewById, and the default branch
		// ignores anything else.
		switch (view.getId()) {
		case R.id.dialog_investor_save_money_tv_confirm:// 确定
			clickConfirm();
			break;

		case R.id.dialog_investor_save_money_tv_cancel:// 取消
			dismiss();
			break;
		default:
			break;
		}
	}

}
