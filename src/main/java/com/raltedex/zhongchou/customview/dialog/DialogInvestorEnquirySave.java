/*
 * Collects an enquiry on a deal and posts it to the investor_enquiry_save action: a valuation, an
 * investment amount, an investment reason, a help description and a partner switch. The enquiry
 * page dialog creates it for status 1. The constructor shows it, onCreate inflates the layout and
 * wires the fields, and confirm runs checkParameters before requestInvestorEnquirySave. The dialog
 * closes once the request finishes.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SlipButton;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * 继续跟进保存(增加投资预算)
 *
 */
public class DialogInvestorEnquirySave extends Dialog implements View.OnClickListener
{
    private Activity mActivity;
    private ClearEditText mProjectAppraisement, mInvestMoney;
    private EditText mInvestReason, mHelpreason;
    private TextView tvConfirm, tvCancel;
    private SlipButton sbSlipbtn;

    /**
     * Deal id received from the caller and sent as deal_id.
     */
    private String mId;

    /**
     * 滑动按钮开启时为1，关闭时为2 (the switch starts off)
     */
    int is_partner = 2;

    /**
     * show() triggers onCreate, so constructing the object is enough to display it; no field is
     * read before the layout exists.
     */
    public DialogInvestorEnquirySave(Activity context, String id)
    {
        super(context, R.style.MyDialog);
        mActivity = context;
        mId = id;

        show();
    }

    /**
     * 检测参数合法性
     *
     * @return
     */
    private boolean checkParameters()
    {
        // Stays false unless every check passes. The checks run in field order and stop at the
        // first empty one, so only that field turns red and shakes. For example, with the
        // valuation filled and the amount empty, the amount is flagged, the two reason fields are
        // not looked at, and false is returned.
        boolean result = false;
        // TextUtils.isEmpty treats a field holding only spaces as filled, so such text passes.
        if (TextUtils.isEmpty(mProjectAppraisement.getText().toString()))
        {
            mProjectAppraisement.setHintTextColor(Color.RED);
            mProjectAppraisement.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake_x));
        } else if (TextUtils.isEmpty(mInvestMoney.getText().toString()))
        {
            mInvestMoney.setHintTextColor(Color.RED);
            mInvestMoney.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake_x));
        } else if (TextUtils.isEmpty(mInvestReason.getText().toString()))
        {
            mInvestReason.setHintTextColor(Color.RED);
            mInvestReason.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake_x));
        } else if (TextUtils.isEmpty(mHelpreason.getText().toString()))
        {
            mHelpreason.setHintTextColor(Color.RED);
            mHelpreason.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.shake_x));
        } else
        {
            result = true;
        }
        return result;
    }

    /**
     * 点击确认按钮
     */
    private void clickConfirm()
    {
        // On failed validation nothing is sent and the dialog stays open for correction.
        if (checkParameters())
        {
            requestInvestorEnquirySave();
        }
    }

    /**
     * 返回控件
     */
    private void findViewById()
    {
        // Runs after setContentView in onCreate; these calls resolve to Dialog.findViewById(int).
        mProjectAppraisement = (ClearEditText) findViewById(R.id.dialog_project_enquiry_et_project_appraisement);
        mInvestMoney = (ClearEditText) findViewById(R.id.dialog_project_enquiry_et_invest_money);
        mInvestReason = (EditText) findViewById(R.id.dialog_project_enquiry_et_invest_reason);
        mHelpreason = (EditText) findViewById(R.id.dialog_project_enquiry_et_helpreason);
        tvConfirm = (TextView) findViewById(R.id.dialog_project_enquiry_tv_confirm);
        tvCancel = (TextView) findViewById(R.id.dialog_project_enquiry_tv_cancel);
        sbSlipbtn = (SlipButton) findViewById(R.id.dialog_project_enquiry_sb_slipbtn);
        // This listener is the only writer of is_partner, so the value sent is the last switch
        // state reported.
        sbSlipbtn.SetOnChangedListener(new SlipButton.OnChangedListener()
        {

            @Override
            public void OnChanged(boolean checkState)
            {
                // is_partner stays at its default of 2 (off) until the switch reports a change;
                // switch on sends 1 and off sends 2.
                if (checkState)
                {
                    is_partner = 1;
                } else
                {
                    is_partner = 2;
                }
            }
        });

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void init()
    {
        // setDialogAttribute runs first, then the widgets are looked up, then setupView.
        setDialogAttribute();
        findViewById();
        setupView();
    }

    /**
     * 保存询价信息
     */
    private void requestInvestorEnquirySave()
    {
        // With no user centre model, the click passes validation but nothing is sent and the
        // dialog stays open.
        if (App.getInstance().getUcCenterModel() != null)
        {
            RequestModel model = new RequestModel();
            model.putAct("investor_enquiry_save");
            model.putUser();
            model.put("deal_id", mId);
            // All text fields go as the raw typed strings; no number parsing happens here, so the
            // amount and valuation are sent exactly as entered.
            model.put("money", mInvestMoney.getText().toString());
            // Sent as the int 1 or 2.
            model.put("is_partner", is_partner);
            model.put("stock_value", mProjectAppraisement.getText().toString());
            model.put("investment_reason", mInvestReason.getText().toString());
            model.put("funding_to_help", mHelpreason.getText().toString());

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
                    // The return value of checkResponse is not used; every reply ends the same
                    // way, through onFinish.
                    ResponseChecker.checkResponse(model);
                }

                @Override
                public void onFinish()
                {
                    if (dialog != null)
                    {
                        dialog.dismiss();
                    }
                    // Closes the form once the request finishes, whatever the outcome.
                    DialogInvestorEnquirySave.this.dismiss();
                }
            };
            RequestManager.getInstance().post(model, callBack);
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

        // 80% of the screen width truncated to int, e.g. 720 px gives 576 px.
        layoutParams.width = (int) (DisplayUtils.getScreenWidthPx(mActivity) * 0.8); // 宽度
        layoutParams.dimAmount = 0.4f;

        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 绑定控件数据
     */
    private void setupView()
    {
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v)
    {
        // Confirm validates and posts, and cancel only dismisses without sending anything.
        switch (v.getId())
        {
            case R.id.dialog_project_enquiry_tv_confirm:
                clickConfirm();
                break;
            case R.id.dialog_project_enquiry_tv_cancel:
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
        setContentView(R.layout.dialog_project_enquiry);
        init();
    }

}
