/*
 * Shows a follow-up enquiry prompt for one deal. The caller passes a deal id and an enquiry count,
 * the constructor shows the dialog, and onCreate inflates the layout and wires the widgets.
 * Confirm posts the yes/no choice to the investor_enquiry_page action. result() then picks the
 * next step from the returned status: one of two save forms, an alert, or a confirm that leads to
 * requestDeleteLeaderInvestor. This dialog dismisses itself when each request finishes, so any
 * follow-up dialog stays over the activity on its own.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.LeadInvestorApplicationActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * 继续跟进
 *
 */
public class DialogInvestorEnquiryPage extends Dialog implements View.OnClickListener
{
    /**
     * Host activity, used to size the window and as the context of the follow-up dialogs that
     * result() opens.
     */
    private Activity mActivity;

    private RadioGroup mRgRg;
    private RadioButton mRbYes;
    private RadioButton mRbNo;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private TextView mTvCount;
    private TextView mTvCountHint;
    /**
     * Deal id sent as deal_id in both requests and passed on to the follow-up dialogs; mCount is
     * only displayed, in mTvCount and twice in the hint text.
     */
    private String mId;
    private String mCount;

    /**
     * Calling show() here runs onCreate on first display, so creating the object is enough to put
     * the dialog on screen.
     */
    public DialogInvestorEnquiryPage(Activity context, String id, String count)
    {
        super(context, R.style.MyDialog);
        mActivity = context;
        mId = id;
        mCount = count;

        show();
    }

    /**
     * 点击确认按钮
     */
    private void clickConfirm()
    {
        // No input check happens here: the request goes out even if neither radio button is
        // checked.
        requestInvestorEnquiryPage();
    }

    /**
     * 返回控件
     */
    private void findViewById()
    {
        // This no-argument method runs only after setContentView in onCreate; the one-argument
        // calls inside it resolve to Dialog.findViewById(int), which needs the layout to be set.
        mRgRg = (RadioGroup) findViewById(R.id.dialog_continue_investor_application_rg_rg);
        mRbYes = (RadioButton) findViewById(R.id.dialog_continue_investor_application_rb_yes);
        // The two buttons are given ids 1 and 0 so that getCheckedRadioButtonId in
        // requestInvestorEnquiryPage yields the enquiry value directly: 1 for yes, 0 for no.
        mRbYes.setId(1);
        mRbNo = (RadioButton) findViewById(R.id.dialog_continue_investor_application_rb_no);
        mRbNo.setId(0);
        mTvConfirm = (TextView) findViewById(R.id.dialog_continue_investor_application_tv_confirm);
        mTvCancel = (TextView) findViewById(R.id.dialog_continue_investor_application_tv_cancel);
        mTvConfirm.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        mTvCount = (TextView) findViewById(R.id.dialog_continue_investor_application_tv_count);
        mTvCountHint = (TextView) findViewById(R.id.tv_count_hint);
        // mCount is joined into the text as is, so a null count reads as "null" in the hint.
        mTvCountHint.setText("温馨提示:每个项目有" + mCount + "次的询价机会，创业者拒绝" + mCount + "次之后，您将不能在询价，只能以最终估值认筹该项目，请谨慎填写你能接受的项目估值!");
    }

    /**
     * 初始化数据
     */
    private void init()
    {
        // Window attributes come first, then widgets, then data, because setupView writes to
        // mTvCount, which findViewById assigns.
        setDialogAttribute();
        findViewById();
        setupView();
    }

    /**
     * 删除领投人
     */
    final void requestDeleteLeaderInvestor()
    {
        // Without a user centre model nothing is sent and the confirm prompt has no effect.
        if (App.getInstance().getUcCenterModel() != null)
        {
            RequestModel model = new RequestModel();
            model.putAct("delete_leader_investor");
            model.putUser();
            model.put("deal_id", mId);

            ModelCallBack<BaseModel> callBack = new ModelCallBack<BaseModel>()
            {
                private Dialog dialog;

                @Override
                public void onStart()
                {
                    dialog = DialogUtils.showProgressDialog("");
                }

                @Override
                public void onSuccessModel(BaseModel model)
                {
                    ResponseChecker.checkResponse(model);
                }

                @Override
                public void onFinish()
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                    // The enquiry dialog is dismissed here whether the delete succeeded or not.
                    DialogInvestorEnquiryPage.this.dismiss();
                }
            };
            RequestManager.getInstance().post(model, callBack);
        }
    }

    /**
     * 继续跟进
     */
    private void requestInvestorEnquiryPage()
    {
        // When no user centre model is present, the confirm click does nothing visible and the
        // dialog stays open.
        if (App.getInstance().getUcCenterModel() != null)
        {
            RequestModel model = new RequestModel();
            model.putAct("investor_enquiry_page");
            model.putUser();
            model.put("deal_id", mId);
            // Sends 1 or 0 from the ids set in findViewById; with nothing checked, RadioGroup
            // reports -1, which is sent unchanged.
            model.put("enquiry", mRgRg.getCheckedRadioButtonId());

            ModelCallBack<LeadInvestorApplicationActModel> callBack = new ModelCallBack<LeadInvestorApplicationActModel>()
            {
                private Dialog dialog;

                @Override
                public void onStart()
                {
                    dialog = DialogUtils.showProgressDialog("");
                }

                @Override
                public void onSuccessModel(LeadInvestorApplicationActModel model)
                {
                    // result() runs only when checkResponse returns false and the response code is
                    // 1; other codes get no handling beyond checkResponse.
                    if (!ResponseChecker.checkResponse(model))
                    {
                        switch (model.getResponse_code())
                        {
                            case 1:
                                result(model);
                                break;
                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onFinish()
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                    // Dismissing here, after the progress dialog, leaves any dialog opened by
                    // result() showing over the activity.
                    DialogInvestorEnquiryPage.this.dismiss();
                }
            };
            RequestManager.getInstance().post(model, callBack);
        }
    }

    /**
     * Maps the returned status to a next step. Status 1 opens the full save form, 2 and 4 open the
     * money-only form, and 3, 5 and 8 show the server's info text in an alert. Status 7 asks for
     * confirmation before deleting the lead investor, and any other status does nothing. For
     * example, status 4 with deal id "12" opens DialogInvestorEnquirymoneySave for deal "12".
     */
    final void result(LeadInvestorApplicationActModel model)
    {
        if (model.getStatus() == 1)
        {
            new DialogInvestorEnquirySave(mActivity, mId);
        } else if (model.getStatus() == 2)
        {
            new DialogInvestorEnquirymoneySave(mActivity, mId);
        } else if (model.getStatus() == 3)
        {
            CustomDialog.alert(model.getInfo(), "确定", null);
        } else if (model.getStatus() == 4)
        {
            new DialogInvestorEnquirymoneySave(mActivity, mId);

        } else if (model.getStatus() == 5)
        {
            CustomDialog.alert(model.getInfo(), "确定", null);

        } else if (model.getStatus() == 7)
        {
            CustomDialog.confirm(model.getInfo(), "确定", "取消", new CustomDialog.OnConfirmListener()
            {
                @Override
                public void onConfirmListener()
                {
                    // Runs after this dialog has already been dismissed by onFinish; the call
                    // still reads mId from this instance.
                    requestDeleteLeaderInvestor();
                }
            }, null);
        } else if (model.getStatus() == 8)
        {
            CustomDialog.alert(model.getInfo(), "确定", null);
        }
    }

    /**
     * 设置dialog样式
     */
    private void setDialogAttribute()
    {
        Window window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.mystyle); // 设置窗口弹出动画
        WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参数值

        // The width is 80% of the screen width truncated to int, e.g. 1080 px gives 864 px; the
        // window behind is dimmed by 0.4.
        layoutParams.width = (int) (DisplayUtils.getScreenWidthPx(mActivity) * 0.8); // 宽度
        layoutParams.dimAmount = 0.4f;

        window.setAttributes(layoutParams);
        // A tap outside the dialog cancels it, the same as the cancel label.
        setCanceledOnTouchOutside(true);
    }

    /**
     * 绑定控件数据
     */
    private void setupView()
    {
        mTvCount.setText(mCount);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v)
    {
        // Only the confirm and cancel labels register this listener, so the default branch is not
        // reached by them.
        switch (v.getId())
        {
            case R.id.dialog_continue_investor_application_tv_confirm:
                clickConfirm();
                break;
            case R.id.dialog_continue_investor_application_tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 创建处理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_continue_investor_application);
        init();
    }

}
