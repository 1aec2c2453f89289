/*
 * Asks for an investment amount and a partner switch for one deal, and posts them to the
 * investor_enquirymoney_save action. The enquiry page dialog opens it for statuses 2 and 4. The
 * constructor shows it, onCreate inflates the layout and wires the widgets, and confirm posts
 * straight away. The dialog closes when the request finishes.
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
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * 继续跟进保存(增加投資預算)
 *
 */
public class DialogInvestorEnquirymoneySave extends Dialog implements View.OnClickListener
{
    private Activity mActivity;
    private ClearEditText edMoney;
    /**
     * Deal id; the constructor's message parameter is stored here and sent as deal_id.
     */
    private String mId;
    private TextView tvConfirm, tvCancel;
    private SlipButton sbSlipbtn;

    /**
     * 滑动按钮开启时为1，关闭时为2 (the switch starts off)
     */
    int is_partner = 2;

    /**
     * show() runs onCreate on first display, which sets the layout before any widget is read.
     */
    public DialogInvestorEnquirymoneySave(Activity context, String message)
    {
        super(context, R.style.MyDialog);
        mActivity = context;
        mId = message;

        show();
    }

    /**
     * 点击确认按钮
     */
    private void clickConfirm()
    {
        // Unlike the full save form, there is no input check here, so an empty amount is sent as
        // an empty string.
        requestInvestorEnquirymoneySave();
    }

    /**
     * 返回控件
     */
    private void findViewById()
    {
        // Runs after setContentView in onCreate; these calls resolve to Dialog.findViewById(int).
        edMoney = (ClearEditText) findViewById(R.id.dialog_project_investor_et_money);
        tvConfirm = (TextView) findViewById(R.id.dialog_project_investor_tv_confirm);
        tvCancel = (TextView) findViewById(R.id.dialog_project_investor_tv_cancel);
        sbSlipbtn = (SlipButton) findViewById(R.id.dialog_project_investor_sb_slipbtn);
        sbSlipbtn.SetOnChangedListener(new SlipButton.OnChangedListener()
        {

            @Override
            public void OnChanged(boolean checkState)
            {
                // 1 while the switch is on and 2 when it is off; 2 is sent if the switch is never
                // touched.
                if (checkState)
                {
                    is_partner = 1;
                }
                else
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
        // The window is set up first, then the widgets are looked up, then setupView runs.
        setDialogAttribute();
        findViewById();
        setupView();
    }

    /**
     * 继续跟进保存
     */
    private void requestInvestorEnquirymoneySave()
    {
        // Unlike the other two requests, this one is sent without checking for a user centre
        // model.
        RequestModel model = new RequestModel();
        model.putAct("investor_enquirymoney_save");
        model.putUser();
        model.put("deal_id", mId);
        model.put("money", edMoney.getText().toString());
        // The int 1 or 2, taken from the last state the switch reported.
        model.put("is_partner", is_partner);
        // The server's message is shown; the form closes when the request ends either way.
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
                DialogInvestorEnquirymoneySave.this.dismiss();
            }
        };
        RequestManager.getInstance().post(model, callBack);
    }

    /**
     * 设置dialog样式
     */
    private void setDialogAttribute()
    {
        Window window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.mystyle); // 设置窗口弹出动画
        WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参数值

        // 80% of the screen width truncated to int, e.g. 1080 px gives 864 px; the window behind
        // is dimmed by 0.4.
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
        // Confirm posts at once, and cancel dismisses without a request.
        switch (v.getId())
        {
            case R.id.dialog_project_investor_tv_confirm:
                clickConfirm();
                break;
            case R.id.dialog_project_investor_tv_cancel:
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
        setContentView(R.layout.dialog_project_investment);
        init();
    }

}
