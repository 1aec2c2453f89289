/*
 * Screen that binds a phone number through a verification code. requestVerifyCode checks the
 * number and, when logged in, posts verify_phone; otherwise it opens LoginActivity. The bind
 * button checks number and code and posts verify_code with both. Invalid input is flagged by red
 * or replaced hints, a shake animation and the soft keyboard on the field at fault. Responses go
 * to callbacks given this activity.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSendValidateButton;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 绑定手机号码
 *
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.act_bind_phone_title)
    private SDSimpleTitleView titleView = null;

    @ViewInject(R.id.act_bind_phone_et_mobile)
    private ClearEditText phoneInput = null;

    @ViewInject(R.id.act_bind_phone_et_mobile_code)
    private ClearEditText codeInput = null;

    @ViewInject(R.id.act_bind_phone_btn_send_mobile_code)
    SDSendValidateButton sendCodeButton = null;

    @ViewInject(R.id.act_bind_phone_btn_bind)
    private Button bindButton = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_phone);
        ViewUtils.inject(this);
        initPhoneViews();

    }

    /**
     * 页面逻辑处理
     */

    private void initPhoneViews() {

        initPhoneTitleBar();
        bindClickListeners();
        bindSendCodeButton();
    }

    /**
     * 初始化标题栏
     */
    private void initPhoneTitleBar() {
        titleView.setTitle("\u7ed1\u5b9a\u624b\u673a\u53f7\u7801");
        titleView.setLeftLinearLayout(new BindPhoneLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);

    }

    /**
     * 发送验证码
     */
    private void bindSendCodeButton() {
        // The listener is given this activity; this class's own handler only covers the bind
        // button.
        sendCodeButton.setmListener(new BindPhoneSendValidateListener(this));
    }

    /**
     * 请求发送手机验证码，未登录时跳转登录页
     */
    private void requestPhoneVerify() {
        // Without a login no code is requested; the user is sent to LoginActivity and must tap
        // again after returning.
        if (!App.getInstance().checkLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            RequestModel requestModel = new RequestModel();

            requestModel.putAct("verify_phone");
            requestModel.putUser();
            // Trimmed number sent under mobile; the server picks the user from the fields added by
            // putUser.
            requestModel.put("mobile", phoneInput.getText().toString().trim());
            BindPhoneTickCallback tickCallback = new BindPhoneTickCallback(this);
            RequestManager.getInstance().post(requestModel, tickCallback);
        }
    }

    /**
     * 验证手机号码是否为空及长度
     */
    private boolean validatePhoneInput() {

        // Trim strips only leading and trailing whitespace, so inner spaces count toward the
        // length.
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            phoneInput.setHintTextColor(Color.RED);
            phoneInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            DisplayUtils.showSoftInput2(this, phoneInput, true);
            return false;
        } else if (phone.length() != 11) {
            // The text is cleared so the red length-error hint becomes visible in its place.
            phoneInput.setText("");
            phoneInput.setHintTextColor(Color.RED);
            phoneInput.setHint(getResources().getString(R.string.mobile_lenth_error));
            phoneInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            DisplayUtils.showSoftInput2(this, phoneInput, true);
            return false;
        }
        return true;
    }

    /**
     * 验证手机号码及验证码
     * 是否为空
     */
    private boolean validatePhoneAndCode() {

        // Same empty and 11-character checks as validatePhoneInput, with errors shown through
        // DensityUtils.showHintError.
        String phone = phoneInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {

            // A null message leaves the field's current hint as the error text, while the length
            // case supplies a string resource.
            DensityUtils.showHintError(this, phoneInput, null);
            DisplayUtils.showSoftInput2(this, phoneInput, true);
            return false;
        } else if (phone.length() != 11) {
            DensityUtils.showHintError(this, phoneInput, getResources().getString(R.string.mobile_lenth_error));
            DisplayUtils.showSoftInput2(this, phoneInput, true);
            return false;
        }

        // Checked only after the number passes, so the keyboard opens on the first bad field.
        String mobileCode = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobileCode)) {
            DensityUtils.showHintError(this, codeInput, null);
            DisplayUtils.showSoftInput2(this, codeInput, true);
            return false;
        }
        return true;
    }

    /**
     * 绑定单击事件
     */

    private void bindClickListeners() {
        bindButton.setOnClickListener(this);
    }

    /**
     * 按钮点击事件
     * @param v 当前点击的按钮
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_bind_phone_btn_bind:
                submitPhoneBinding();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定手机号码
     */
    private void submitPhoneBinding() {
        // Nothing is sent unless both number and code pass.
        if (validatePhoneAndCode()) {
            sendVerifyCode();
        }
    }

    /**
     * 将手机号码和验证码发送给服务器
     * 等待返回结果
     */
    private void sendVerifyCode() {

        // Sent without a login check, unlike requestPhoneVerify, and with the current trimmed
        // inputs.
        RequestModel requestModel = new RequestModel();
        requestModel.putAct("verify_code");
        requestModel.putUser();
        requestModel.put("mobile", phoneInput.getText().toString().trim());
        requestModel.put("mobile_code", codeInput.getText().toString().trim());

        BindPhoneResultCallback resultCallback = new BindPhoneResultCallback(this);
        RequestManager.getInstance().post(requestModel, resultCallback);
    }

    /**
     * 验证手机号码
     * 发送验证码
     */

    protected void requestVerifyCode() {

        // A failed check leaves the feedback from validatePhoneInput on screen and sends no
        // request.
        if (validatePhoneInput()) {
            requestPhoneVerify();
        }
    }
}
