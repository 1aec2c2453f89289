/*
 * Shows a large pop-up in which the user picks one of their own projects from a list, writes a
 * recommendation, and posts both to the recommend_save action along with the id given to the
 * constructor. When onCreate runs, the list is filled from RecommendProjectCache, not from a
 * network call. Tapping a row reaches the adapter's listener, which stores that row's id in
 * myProjectId; the confirm button then sends it as deal_id. Unlike the sibling dialogs, this one
 * closes after a request only when the response passes ResponseChecker and carries code 1. The
 * caller must call show().
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.ItemSelectListener;
import com.raltedex.zhongchou.adapter.RecommendProjectAdapter;
import com.raltedex.zhongchou.cache.RecommendProjectCache;
import com.raltedex.zhongchou.model.RecommendProjectActEffective_deal_infoModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.RecommendProjectActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogRecommend extends Dialog implements
		android.view.View.OnClickListener {
	private Activity mActivity;
	/** 推荐语输入框 **/
	private EditText mRecommendationReason;
	/** 我的项目listview **/
	private ListView mMyProject;
	/** 确定 **/
	private Button mConfim;
	/** 取消 **/
	private Button mCancel;
	/** 适配器 **/
	private RecommendProjectAdapter mAdapter;
	/**
	 * Filled once from the cached project list and handed to the adapter; it stays empty if the
	 * cache has nothing usable.
	 */
	private List<RecommendProjectActEffective_deal_infoModel> mListModel = new ArrayList<RecommendProjectActEffective_deal_infoModel>();
	/**
	 * Sent as id in the recommend_save request.
	 */
	private String mId;

	public DialogRecommend(Activity activity, String id) {
		super(activity, R.style.MyDialog);
		this.mActivity = activity;
		this.mId = id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_recommend);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		setDialogAttribute();
		findViewById();
		// Runs after findViewById because initAdapter binds the adapter to mMyProject.
		initDbUserRecommendProject();
	}
	/**
	 * Null until the user taps a row; confirming before that puts null as deal_id.
	 */
	String myProjectId;//用户选择的 我的项目

	/**
	 * 查找控件
	 */
	private void findViewById() {
		mMyProject = (ListView) findViewById(R.id.dialog_recommend_lv_my_project);
		mRecommendationReason = (EditText) findViewById(R.id.dialog_recommend_et_recommendation_reason);
		// Clears any text the layout gives the field.
		mRecommendationReason.setText("");
		mConfim = (Button) findViewById(R.id.dialog_recommend_btn_confim);
		mCancel = (Button) findViewById(R.id.dialog_recommend_btn_cancel);		
		mConfim.setOnClickListener(this);
		mCancel.setOnClickListener(this);
	}

	
	/**
	 * 拿到可投项目的数据
	 */
	private void initDbUserRecommendProject() {
		RecommendProjectActModel actModel = RecommendProjectCache
				.getRecommendProjectCache();
		// With no cached model nothing is built and the list stays empty.
		if (actModel != null) {
			// Codes other than 0 and 1 match no case, so no list is built.
			switch (actModel.getResponse_code()) {
			// For code 0 only the cached info text is toasted, and no list is built.
			case 0:
				ToastUtils.show(actModel.getInfo());
				break;
			case 1:
				// An empty list skips initAdapter, so mAdapter stays null and the ListView shows
				// nothing.
				if (actModel.getEffective_deal_info().size() > 0) {
					mListModel.addAll(actModel.getEffective_deal_info());
					initAdapter();
				}
				break;
			}
		}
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
		params.width = (int) (DisplayUtils.getScreenWidth(mActivity) * 0.9);

		// 窗体高度
		params.height = (int) (DisplayUtils.getScreenHeight(mActivity) * 0.9);

		// 背景昏暗度
		params.dimAmount = 0.4f;

		// 将参数设置到dialog窗体
		dialogWindow.setAttributes(params);

		// 点击外部消失
		setCanceledOnTouchOutside(true);
	}

	/**
	 * 设置view
	 */
	private void initAdapter() {
		// The adapter receives the ListView itself as well as the data and the activity.
		mAdapter = new RecommendProjectAdapter(mListModel, mActivity,
				mMyProject);
		mMyProject.setAdapter(mAdapter);
		mAdapter.setSelectListener(new ItemSelectListener() {
			
			@Override
			public void onClickListener(String myProjectId) {
				// Qualified with DialogRecommend.this because the callback parameter shadows the
				// field of the same name.
				DialogRecommend.this.myProjectId = myProjectId;
			}
		});
	}

	
	// ########################网络请求部分##############################

	/** 推荐保存接口 **/
	private void requestRecommendSaveInterface() {
		RequestModel model = new RequestModel();
		model.putAct("recommend_save");
		model.putUser();
		model.put("id", mId);
		model.put("deal_id", myProjectId);
		model.put("memo", mRecommendationReason.getText().toString());

		ModelCallBack<BaseModel> handler = new ModelCallBack<BaseModel>() {

			private Dialog dialog;

			@Override
			public void onStart() {
				dialog = DialogUtils.showLoadingDialog("");
			}

			@Override
			public void onFinish() {
				// Only the loading dialog is closed here; onSuccessModel decides whether this
				// dialog closes.
				if (dialog != null) {
					dialog.dismiss();
				}				
			}

			@Override
			public void onSuccessModel(BaseModel model) {
				// checkResponse's result is treated as an error flag, so only a passing response
				// reaches the code switch. Example: code 1 closes the dialog, while code 0 or any
				// other code leaves it open with the user's input still in place.
				boolean isError = ResponseChecker.checkResponse(model);
				if (!isError) {
					switch (model.getResponse_code()) {
					case 0:
						break;
					case 1:
						DialogRecommend.this.dismiss();
						break;
					}
				}
			}
		};
		RequestManager.getInstance().post(model, handler);
	}
	
	

	// ########################onclick部分##############################
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dialog_recommend_btn_confim:// 确定
			// Confirm goes straight to the request, with no check that a project was chosen or a
			// reason typed.
			requestRecommendSaveInterface();
			break;

		case R.id.dialog_recommend_btn_cancel:// 取消
			dismiss();
			break;
		default:
			break;
		}
	}

}
