/*
 * Lets the user request a withdrawal to a bank card chosen earlier and passed in as the
 * extra_select_bank serializable. init refreshes the user center and shows the card number, bank
 * and holder, plus the cached balance. It also wires up the withdraw button and the
 * set-pay-password link. Withdraw checks that the amount and pay password are not empty, then
 * posts uc_refund / save_refund with the card id. The link posts uc_settings and leaves the reply
 * to its callback.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.ItemBanks;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ApplyWithdrawActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null when the extra is missing, which leaves the bank and balance labels unfilled.
     */
    private ItemBanks selectedBank;
    /**
     * payPassword and money are written by validateWithdraw and read by submitWithdraw right after
     * it.
     */
    private String payPassword;
    private String money;

    @ViewInject(R.id.title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.tv_bank_card_number)
    private TextView tvBankCardNumber;
    @ViewInject(R.id.tv_bank_name)
    private TextView tvBankName;
    @ViewInject(R.id.tv_bank_real_name)
    private TextView tvBankRealName;
    @ViewInject(R.id.tv_money_can_use)
    private TextView tvMoneyCanUse;
    @ViewInject(R.id.tv_set_pay_password)
    private TextView tvSetPayPassword;
    @ViewInject(R.id.cet_money)
    private ClearEditText cetMoney;
    @ViewInject(R.id.cet_pay_password)
    private ClearEditText cetPayPassword;
    @ViewInject(R.id.btn_apply_withdraw)
    private Button btnWithdraw;

    /**
     * readSelectedBank must run before bindBankInfo, which reads selectedBank. The balance shown
     * comes from the model cached at this moment, not from the refresh started just before.
     */
    private void init() {
        requestUcCenter();
        bindClickListeners();
        readSelectedBank();
        initTitleBar();
        bindBankInfo();
    }

    /**
     * The balance shows only when a card was passed in and a user-center model is cached; money is
     * turned into text by string concatenation.
     */
    private void bindBankInfo() {
        if (selectedBank != null) {
            ViewUtils2.setText2(tvBankCardNumber, selectedBank.getBankcard());
            ViewUtils2.setText2(tvBankName, selectedBank.getBank_name());
            ViewUtils2.setText2(tvBankRealName, selectedBank.getReal_name());
            if (App.getInstance().getUcCenterModel() != null) {
                UcCenterActModel model = App.getInstance().getUcCenterModel();
                ViewUtils2.setText2(tvMoneyCanUse, model.getMoney() + "");
            }
        }
    }

    /**
     * Starts a user-center refresh with no callback.
     */
    private void requestUcCenter() {
        ActRequests.requestUcCenter(null);
    }

    private void readSelectedBank() {
        // A missing extra gives null; an extra of another Serializable type makes the cast throw
        // ClassCastException.
        selectedBank = (ItemBanks) getIntent().getSerializableExtra("extra_select_bank");
    }

    private void initTitleBar() {
        titleView.setTitle("提现申请");
        titleView.setLeftLinearLayout(new ApplyWithdrawLeftClickListener(this));
        titleView.setLeftButton(getResources().getString(R.string.backtrack),
                R.drawable.ic_header_left, null);

    }

    private void bindClickListeners() {
        btnWithdraw.setOnClickListener(this);
        tvSetPayPassword.setOnClickListener(this);
    }

    /**
     * Goes straight to the uc_settings request; the screen opened afterwards depends on
     * ApplyWithdrawSettingsCallback.
     */
    private void openPayPasswordSetting() {
        requestPayPasswordSetting();
    }

    /**
     * Posts uc_settings for the current user; ApplyWithdrawSettingsCallback receives this activity
     * and handles the reply.
     */
    private void requestPayPasswordSetting() {
        RequestModel model = new RequestModel();
        model.putUser();
        model.putAct("uc_settings");
        ApplyWithdrawSettingsCallback callback = new ApplyWithdrawSettingsCallback(this);
        RequestManager.getInstance().post(model, callback);
    }

    /**
     * The card id, pay password and amount are sent only after validation passes; the reply goes
     * to ApplyWithdrawFinishCallback.
     */
    private void submitWithdraw() {
        if (validateWithdraw()) {
            RequestModel model = new RequestModel();
            model.putUser();
            model.putActAndAct_2("uc_refund", "save_refund");
            model.put("user_bank_id", selectedBank.getId());
            model.put("paypassword", payPassword);
            model.put("money", money);
            ApplyWithdrawFinishCallback callback = new ApplyWithdrawFinishCallback(this);
            RequestManager.getInstance().post(model, callback);
        }
    }

    /**
     * Both texts are stored before any check, so the fields always hold the latest input. Only
     * emptiness is tested, amount first: with both boxes empty, only the amount toast shows. The
     * amount text is sent as typed.
     */
    private boolean validateWithdraw() {
        boolean is_ok = false;
        money = cetMoney.getText().toString();
        payPassword = cetPayPassword.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("请输入金额!");
        } else if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.show("请输入支付密码!");
        } else {
            is_ok = true;
        }
        return is_ok;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_set_pay_password:
                openPayPasswordSetting();
                break;
            case R.id.btn_apply_withdraw:
                submitWithdraw();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_withdraw);
        ViewUtils.inject(this);
        init();
    }
}
