/*
 * Screen where a logged-in user binds a new email address in two server round trips. The send-code
 * button's listener receives this activity, and sendEmailCode posts the address typed earlier as
 * an email_code request under uc_settings. Submitting checks both fields and posts email_binding
 * with the address and code, and each response goes to a callback that is also given this
 * activity. Both requests are skipped when the user-center model captured at construction is null.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSendValidateButton;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 绑定邮箱
 *
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.sdtv_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.et_email)
    private ClearEditText emailInput;
    @ViewInject(R.id.et_email_code)    //邮箱验证码
    private ClearEditText emailCodeInput;
    @ViewInject(R.id.btn_send_email_code)
    SDSendValidateButton sendCodeButton;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;
    private String email;
    private String emailCode;
    /**
     * Read from the App singleton once, when the activity object is created, so a model set later
     * is not seen by this instance.
     */
    private UcCenterActModel userCenterModel = App.getInstance().getUcCenterModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_email);
        ViewUtils.inject(this);
        initEmailViews();
    }

    /**
     * 页面逻辑处理
     */

    private void initEmailViews() {

        initTitleBar();
        initSendCodeButton();
        initClickListeners();

    }

    /**
     * 点击事件
     */
    private void initClickListeners() {
        submitButton.setOnClickListener(this);
    }

    /**
     * 发送验证码按钮监听
     */

    private void initSendCodeButton() {
        sendCodeButton.setmListener(new BindEmailSendValidateListener(this));
    }

    /**
     * 验证首次邮箱输入
     *
     * @return
     */
    final boolean validateEmailInput() {

        // Stores the text in the shared email field that sendEmailCode later sends; until this or
        // validateEmailForm runs, email stays null.
        email = emailInput.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show("\u4eb2!\u8bf7\u586b\u5199\u65b0\u90ae\u7bb1!");
            return false;
        }

        return true;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        titleView.setTitle("\u7ed1\u5b9a\u90ae\u7bb1");
        titleView.setLeftLinearLayout(new BindEmailLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
    }

    /**
     * 发送邮箱验证码
     */
    final void sendEmailCode() {

        // With no user-center model no request is built and the method returns quietly.
        if (userCenterModel != null) {
            RequestModel requestModel = new RequestModel();

            // The act pair and the user fields come first, followed by the address as code_email.
            requestModel.putActAndAct_2("uc_settings", "email_code");
            requestModel.putUser();
            requestModel.put("code_email", email);

            BindEmailTickCallback tickCallback = new BindEmailTickCallback(this);
            RequestManager.getInstance().post(requestModel, tickCallback);
        }
    }

    /**
     * 验证绑定邮箱
     */
    private void submitEmailBinding() {
        if (validateEmailForm())
            bindEmail();
    }

    /**
     * 验证绑定邮箱
     *
     * @return
     */
    private boolean validateEmailForm() {
        // Rereads both inputs on every submit, so the values sent are the ones on screen at that
        // moment.
        email = emailInput.getText().toString();
        emailCode = emailCodeInput.getText().toString();

        if (TextUtils.isEmpty(email)) {
            ToastUtils.show("\u4eb2!\u8bf7\u5199\u65b0\u90ae\u7bb1!");
            return false;
        }

        if (TextUtils.isEmpty(emailCode)) {
            ToastUtils.show("\u4eb2!\u8bf7\u5199\u9a8c\u8bc1\u7801!");
            return false;
        }

        return true;
    }

    /**
     * 绑定邮箱
     */
    private void bindEmail() {
        // Same null guard as sendEmailCode: a missing model drops the request without a message.
        if (userCenterModel != null) {
            RequestModel requestModel = new RequestModel();

            requestModel.putUser();
            requestModel.putActAndAct_2("uc_settings", "email_binding");

            // The key names new_email and verify_coder are sent exactly as written.
            requestModel.put("new_email", email);
            requestModel.put("verify_coder", emailCode);

            BindEmailResultCallback resultCallback = new BindEmailResultCallback(this);

            RequestManager.getInstance().post(requestModel, resultCallback);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the submit button is routed here; the send-code button uses its own listener.
        switch (v.getId()) {
            case R.id.btn_submit:
                submitEmailBinding();
                break;

            default:
                break;
        }
    }
}
