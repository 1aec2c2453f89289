/*
 * Drives a registration screen whose visible inputs and required fields depend on a numeric
 * register type read from ProjectConfig. onCreate inflates the layout and injects the annotated
 * views before init runs, because every init step touches those views. A register click runs
 * checkRegisterForm, which copies all inputs into fields; only if it passes does submitRegister
 * post a "register" request built from those copies, with a RegisterUcCenterCallback. Each
 * send-code button gets a listener object holding this activity. sendMobileCode, checkEmail,
 * requestEmailCode and loginAndFinish are package-visible, so classes in this package can call
 * them. loginAndFinish stores a returned account model, posts a login event on EventBus and closes
 * the screen.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.InitActCache;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSendValidateButton;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.EmailValidator;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

/**
 * The activity is its own click listener, but initRegisterButton registers it on the register
 * button only.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.act_register_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.act_register_et_username)
    private ClearEditText userNameEditText;
    @ViewInject(R.id.act_register_et_user_pwd)
    private ClearEditText userPwdEditText;
    @ViewInject(R.id.act_register_et_user_pwd_confirm)
    private ClearEditText userPwdConfirmEditText;

    @ViewInject(R.id.act_register_et_mobile)
    private ClearEditText mobileEditText;
    @ViewInject(R.id.act_register_et_mobile_code)
    private ClearEditText mobileCodeEditText;
    /**
     * Package-visible, unlike most injected views, so classes in this package can reach it; its
     * listener is set in bindMobileCodeButton.
     */
    @ViewInject(R.id.act_register_btn_send_mobile_code)
    SDSendValidateButton sendMobileCodeButton;
    @ViewInject(R.id.act_register_btn_register)
    private Button registerButton;

    @ViewInject(R.id.et_email)
    private ClearEditText emailEditText;
    @ViewInject(R.id.et_emailCode)
    private ClearEditText emailCodeEditText;
    @ViewInject(R.id.btn_sendEmailCode)
    SDSendValidateButton sendEmailCodeButton;

    /**
     * Copies of the form values, filled by checkRegisterForm and by checkMobile or checkEmail.
     * submitRegister and the code requests send these copies, not the widgets' text, so the
     * matching check must run first.
     */
    private String userName;
    String userPwd;
    private String userPwdConfirm;
    private String mobile;
    private String mobileCode;
    private String email;
    private String emailCode;
    @ViewInject(R.id.ll_mobileArea)
    private LinearLayout mobileAreaLayout;
    @ViewInject(R.id.ll_emailArea)
    private LinearLayout emailAreaLayout;
    @ViewInject(R.id.ll_emailCodeArea)
    private LinearLayout emailCodeAreaLayout;

    /**
     * 注册方式：<br>
     * 0：邮箱
     * 1：邮箱+邮箱验证码
     * 2：手机号+手机验证码
     * 3：邮箱
     * 4：邮箱+邮箱验证码+手机号+手机验证码
     */
    private static int registerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject, which binds the @ViewInject fields from
        // it, and init dereferences those fields.
        setContentView(R.layout.act_register);
        ViewUtils.inject(this);

        init();
    }

    /**
     * initRegisterType must run before applyRegisterType, because applyRegisterType hides sections
     * according to the type it reads.
     */
    private void init() {
        initRegisterButton();

        initRegisterType();

        initTitle();

        applyRegisterType();

        bindMobileCodeButton();

        bindEmailCodeButton();
    }

    private void initRegisterButton() {
        registerButton.setOnClickListener(this);
    }

    /**
     * registerType is static, so it is shared by every instance and kept across screens. When
     * InitActCache has no init cache the value is left as it was, which is 0 before any assignment
     * and gives the email-only layout.
     */
    private void initRegisterType() {
        if (InitActCache.getInitCache() != null) {
            registerType = ProjectConfig.getInstance().getType();
        }
    }

    private void initTitle() {
        titleView.setTitle(R.string.act_register_titile);
        titleView.setLeftLinearLayout(new RegisterLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
    }

    /**
     * Type 0 and type 3 hide the mobile area and the email-code area, type 1 hides only the mobile
     * area, and type 2 hides the email area. Any other value, including 4, hides nothing and
     * leaves the layout's own visibility.
     */
    private void applyRegisterType() {
        switch (registerType) {
            case 0:
                mobileAreaLayout.setVisibility(View.GONE);
                emailCodeAreaLayout.setVisibility(View.GONE);
                break;
            case 1:
                mobileAreaLayout.setVisibility(View.GONE);
                break;
            case 2:
                emailAreaLayout.setVisibility(View.GONE);
                break;
            case 3:
                mobileAreaLayout.setVisibility(View.GONE);
                emailCodeAreaLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void bindMobileCodeButton() {
        sendMobileCodeButton.setmListener(new RegisterResendCodeListener(this));
    }

    /**
     * Posts the code request only when the mobile check passes; a failed check sends nothing.
     */
    final void sendMobileCode() {
        if (checkMobile()) {
            requestMobileCode();
        }
    }

    /**
     * Stores the input in the mobile field as a side effect. Only emptiness and length are tested:
     * "1381234567" has 10 characters and gets the length message, while any 11-character string
     * passes.
     */
    private boolean checkMobile() {
        boolean isValid = false;
        mobile = mobileEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            // The empty case passes a null message, while the length case passes a resource
            // string.
            DensityUtils.showFieldError(this, mobileEditText, null);
            DisplayUtils.showSoftInput2(this, mobileEditText, true);
        } else if (mobile.length() != 11) {
            DensityUtils.showFieldError(this, mobileEditText, getResources().getString(R.string.mobile_lenth_error));
            DisplayUtils.showSoftInput2(this, mobileEditText, true);
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Sends mobile with type 0 to the send_register_code action; the mobile field must have been
     * set by checkMobile just before.
     */
    private void requestMobileCode() {
        RequestModel model = new RequestModel();
        model.putAct("send_register_code");
        model.put("mobile", mobile);
        model.put("type", 0);
        RegisterCallback registerCallback = new RegisterCallback(this);
        RequestManager.getInstance().post(model, registerCallback);
    }

    private void bindEmailCodeButton() {
        sendEmailCodeButton.setmListener(new RegisterSendCodeListener(this));
    }

    /**
     * Unlike checkMobile, a bad format is reported by toast rather than on the field, and no
     * keyboard is shown for it. Stores the email field that requestEmailCode sends.
     */
    final boolean checkEmail() {
        boolean isValid = false;
        email = emailEditText.getText().toString();

        if (TextUtils.isEmpty(email)) {
            DensityUtils.showFieldError(this, emailEditText, null);
            DisplayUtils.showSoftInput2(this, emailEditText, true);
        } else if (!EmailValidator.isValid(email)) {
            ToastUtils.show("请输入正确的邮箱");
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Posts email with type 1 to the same send_register_code action used for the mobile code. It
     * sends whatever email the last checkEmail stored, so that check is expected to run first.
     */
    final void requestEmailCode(){
        RequestModel model = new RequestModel();
        model.putAct("send_register_code");
        model.put("email", email);
        model.put("type", 1);
        RegisterSendCodeCallback sendCodeCallback = new RegisterSendCodeCallback(this);
        RequestManager.getInstance().post(model, sendCodeCallback);
    }

    /**
     * 检测注册表单
     */
    private boolean checkRegisterForm() {
        // 初始为false，各项检查都通过后才为true
        boolean isValid = false;
        // All seven inputs are read on every call, even the hidden ones, so submitRegister always
        // sees current values.
        userName = userNameEditText.getText().toString();
        userPwd = userPwdEditText.getText().toString();
        userPwdConfirm = userPwdConfirmEditText.getText().toString();
        mobile = mobileEditText.getText().toString();
        mobileCode = mobileCodeEditText.getText().toString();
        email = emailEditText.getText().toString();
        emailCode = emailCodeEditText.getText().toString();

        // Labeled block: a failed check breaks out with isValid still false. Only the first
        // problem found is reported and the remaining checks are skipped.
        checkRegisterForm: {
            if (TextUtils.isEmpty(userName)) {
                DensityUtils.showFieldError(this, userNameEditText, null);
                DisplayUtils.showSoftInput2(this, userNameEditText, true);
                break checkRegisterForm;
            }

            if (TextUtils.isEmpty(userPwd)) {
                DensityUtils.showFieldError(this, userPwdEditText, null);
                DisplayUtils.showSoftInput2(this, userPwdEditText, true);
                break checkRegisterForm;
            }

            if (TextUtils.isEmpty(userPwdConfirm)) {
                DensityUtils.showFieldError(this, userPwdConfirmEditText, null);
                DisplayUtils.showSoftInput2(this, userPwdConfirmEditText, true);
                break checkRegisterForm;
            }

            // The two passwords are compared exactly, so a difference in case or in trailing
            // spaces counts as a mismatch.
            if (!userPwd.equals(userPwdConfirm)) {
                DensityUtils.showFieldError(this, userPwdConfirmEditText, "两次输入密码不一致");
                DisplayUtils.showSoftInput2(this, userPwdConfirmEditText, true);
                break checkRegisterForm;
            }

            // Type 0 and type 3 need an email, type 1 an email and its code, type 2 an
            // 11-character mobile and its code, and type 4 all four. Other types add no checks.
            // Email is only tested for emptiness here.
            if (registerType == 0) {
                if (TextUtils.isEmpty(email)) {
                    DensityUtils.showFieldError(this, emailEditText, null);
                    DisplayUtils.showSoftInput2(this, emailEditText, true);
                    break checkRegisterForm;
                }
            } else if (registerType == 1) {
                if (TextUtils.isEmpty(email)) {
                    DensityUtils.showFieldError(this, emailEditText, null);
                    DisplayUtils.showSoftInput2(this, emailEditText, true);
                    break checkRegisterForm;
                }
                if (TextUtils.isEmpty(emailCode)) {
                    DensityUtils.showFieldError(this, emailCodeEditText, null);
                    DisplayUtils.showSoftInput2(this, emailCodeEditText, true);
                    break checkRegisterForm;
                }
            }else if (registerType == 2) {
                if (TextUtils.isEmpty(mobile)) {
                    DensityUtils.showFieldError(this, mobileEditText, null);
                    DisplayUtils.showSoftInput2(this, mobileEditText, true);
                    break checkRegisterForm;
                } else if (mobile.length() != 11) {
                    DensityUtils.showFieldError(this, mobileEditText, getResources().getString(R.string.mobile_lenth_error));
                    DisplayUtils.showSoftInput2(this, mobileEditText, true);
                    break checkRegisterForm;
                }

                if (TextUtils.isEmpty(mobileCode)) {
                    DensityUtils.showFieldError(this, mobileCodeEditText, null);
                    DisplayUtils.showSoftInput2(this, mobileCodeEditText, true);
                    break checkRegisterForm;
                }
            }else if (registerType == 3) {
                if (TextUtils.isEmpty(email)) {
                    DensityUtils.showFieldError(this, emailEditText, null);
                    DisplayUtils.showSoftInput2(this, emailEditText, true);
                    break checkRegisterForm;
                }
            }else if (registerType == 4) {
                if (TextUtils.isEmpty(email)) {
                    DensityUtils.showFieldError(this, emailEditText, null);
                    DisplayUtils.showSoftInput2(this, emailEditText, true);
                    break checkRegisterForm;
                }
                if (TextUtils.isEmpty(emailCode)) {
                    DensityUtils.showFieldError(this, emailCodeEditText, null);
                    DisplayUtils.showSoftInput2(this, emailCodeEditText, true);
                    break checkRegisterForm;
                }

                if (TextUtils.isEmpty(mobile)) {
                    DensityUtils.showFieldError(this, mobileEditText, null);
                    DisplayUtils.showSoftInput2(this, mobileEditText, true);
                    break checkRegisterForm;
                } else if (mobile.length() != 11) {
                    DensityUtils.showFieldError(this, mobileEditText, getResources().getString(R.string.mobile_lenth_error));
                    DisplayUtils.showSoftInput2(this, mobileEditText, true);
                    break checkRegisterForm;
                }

                if (TextUtils.isEmpty(mobileCode)) {
                    DensityUtils.showFieldError(this, mobileCodeEditText, null);
                    DisplayUtils.showSoftInput2(this, mobileCodeEditText, true);
                    break checkRegisterForm;
                }
            }

            // Reached only when no check broke out of the block.
            isValid = true;
        }
        return isValid;
    }

    /**
     * Builds the request only after checkRegisterForm passes, which also fills the fields read
     * below.
     */
    private void submitRegister() {
        if (checkRegisterForm()) {
            RequestModel model = new RequestModel();
            model.putAct("register");
            model.put("user_name", userName);
            model.put("user_pwd", userPwd);
            model.put("user_pwd_confirm", userPwdConfirm);
            // Adds the same fields that checkRegisterForm required for the type; an unknown type
            // sends only the name and the two passwords.
            switch (registerType) {
                case 0:
                    model.put("email", email);
                    break;
                case 1:
                    model.put("email", email);
                    model.put("email_code", emailCode);
                    break;
                case 2:
                    model.put("mobile", mobile);
                    model.put("mobile_code", mobileCode);
                    break;
                case 3:
                    model.put("email", email);
                    break;
                case 4:
                    model.put("email", email);
                    model.put("email_code", emailCode);
                    model.put("mobile", mobile);
                    model.put("mobile_code", mobileCode);
                    break;
                default:
                    break;
            }
            RegisterUcCenterCallback ucCenterCallback = new RegisterUcCenterCallback(this);
            RequestManager.getInstance().post(model, ucCenterCallback);
        }
    }

    /**
     * The password passed in is set on the returned model before that model becomes the app-wide
     * account model. The event carries the ordinal of EVENT_LOGIN_SUCCESS as its code.
     * setResult(1) comes before finish so that the launching activity receives result code 1.
     */
    void loginAndFinish(UcCenterActModel ucCenterModel, String userPwd) {
        ucCenterModel.setUser_pwd(userPwd);
        App.getInstance().setUcCenterModel(ucCenterModel);
        EventBus.getDefault().post(new EventMessage(null, EventType.EVENT_LOGIN_SUCCESS.ordinal()));
        ActRequests.requestRecommendProjects();
        setResult(1);
        finish();
    }

    /**
     * 注册按钮点击
     */
    private void onRegisterClick() {
        submitRegister();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the register button is handled and other ids fall through.
        switch (v.getId()) {
            case R.id.act_register_btn_register: // 注册按钮点击
                onRegisterClick();
                break;
        }
    }
}
