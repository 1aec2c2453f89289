/*
 * Shows an investor order's total and lets the user pay it from account balance, points and a
 * chosen payment channel. On view creation it injects the views, wires the submit and
 * forgot-password clicks, shows the total and posts a "pay_cart" request. PayCartCallback2 then
 * feeds the reply to setupScorePayment and bindPayCart. The listener classes in this package read
 * and write the package-private fields here directly. Submitting rounds the points entry,
 * validates amounts and password, starts PayOrderActivity with a PayOrderExtraModel, then finishes
 * the host activity with result 1; setInvestorListModel must run before the view is created.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.PayOrderActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.AutomaticEditText;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.InvestorOrderInfo;
import com.raltedex.zhongchou.model.PayMentModel;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class ContinuePayFragment
        extends BaseFragment
        implements android.view.View.OnClickListener {

    @ViewInject(R.id.tv_total_price)
    private TextView totalPriceView;
    @ViewInject(R.id.cb_balance)
    private CheckBox balanceCheckBox;
    @ViewInject(R.id.et_credit)
    AutomaticEditText creditEditText;
    @ViewInject(R.id.tv_cbalance)
    private TextView balanceTextView;
    @ViewInject(R.id.ll_score)
    private LinearLayout scoreLayout;
    @ViewInject(R.id.cb_score)
    private CheckBox scoreCheckBox;
    @ViewInject(R.id.et_score)
    EditText scoreEditText;
    @ViewInject(R.id.tv_score_trade_number)
    TextView scoreTradeNumberView;
    @ViewInject(R.id.tv_score)
    private TextView scoreView;
    @ViewInject(R.id.ll_payway)
    private LinearLayout paywayLayout;
    @ViewInject(R.id.cet_password)
    private ClearEditText passwordEditText;
    @ViewInject(R.id.tv_forget_password)
    private TextView forgetPasswordView;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;

    /**
     * Supplies the order info read for the total price, deal name and order id; set through
     * setInvestorListModel.
     */
    private InvestorListModel investorListModel;
    private String totalPrice;
    /**
     * Total price parsed as a double, 0.0 when it cannot be parsed; validateInput rejects any
     * credit-plus-points sum above it.
     */
    double maxPayable;
    double balance;
    /**
     * Points the user holds, from the pay_cart reply; ScoreTextWatcher2 caps the entry at this
     * value.
     */
    int maxScore;
    /**
     * Money value of the entered points, written by ScoreTextWatcher2 and added to the credit
     * amount in validateInput.
     */
    double scoreMoney;
    /**
     * Exchange setting from the init model, used for pricing points and, divided by 100, as the
     * rounding unit.
     */
    int scoreTradeNumber;

    /**
     * Stays null when the reply lists no payment methods; validation and submit then treat the
     * payment channel as absent (-1).
     */
    private RadioGroup paymentGroup;
    private double creditAmount;
    private int payScore;
    private String payPassword;

    /**
     * Without an init model, nothing here changes and the score row keeps its layout visibility.
     * With score_trade_number of zero or less, the row is hidden. Otherwise it is shown with the
     * field disabled until ScoreCheckedListener2 enables it; with no points, the checkbox is
     * disabled too.
     */
    void setupScorePayment(PayCartActModel act) {
        InitActModel initActModel = App.getInstance().getInitModel();
        if (initActModel != null) {
            if (initActModel.getScore_trade_number() <= 0) {
                scoreLayout.setVisibility(View.GONE);
            } else {
                maxScore = act.getScore();
                scoreTradeNumber = initActModel.getScore_trade_number();
                scoreLayout.setVisibility(View.VISIBLE);
                ViewUtils2.setText2(scoreView, String.valueOf(maxScore));
                scoreEditText.addTextChangedListener(new ScoreTextWatcher2(this));
                scoreCheckBox.setOnCheckedChangeListener(new ScoreCheckedListener2(this));
                if (maxScore > 0) {
                    scoreEditText.setEnabled(false);
                } else {
                    scoreCheckBox.setEnabled(false);
                    scoreEditText.setEnabled(false);
                }
            }
        }
    }

    /**
     * The balance listener is registered before setChecked(true), so checking the box
     * programmatically goes through CreditCheckedListener, which refills and enables the credit
     * field.
     */
    final void bindPayCart(PayCartActModel act) {
        totalPrice = investorListModel.getOrder_info().getTotal_price();
        maxPayable = NumberParser.parseDouble(totalPrice, 0.0);
        balance = act.getMoney();
        balanceTextView.setText(act.getMoney_format());
        creditEditText.setAutomaticMoney(maxPayable, balance);
        balanceCheckBox.setOnCheckedChangeListener(new CreditCheckedListener(this));
        if (balance > 0) {
            balanceCheckBox.setChecked(true);
        } else {
            balanceCheckBox.setEnabled(false);
            creditEditText.setEnabled(false);
        }
        // Clearing first means a repeated bind replaces the old radio group instead of stacking a
        // second one.
        paywayLayout.removeAllViews();
        if (act.getPayment_list().size() <= 0) {
            return;
        }
        List<PayMentModel> list = act.getPayment_list();
        paymentGroup = new RadioGroup(getActivity());

        for (int i = 0; i < act.getPayment_list().size(); i++) {
            RadioButton radioButton = new RadioButton(getActivity());
            radioButton.setText(list.get(i).getName());
            radioButton.setTextColor(getResources().getColor(R.color.text_black));
            radioButton.setTextSize(14);
            // The payment id parsed as an int, 0 when not numeric, becomes the button id;
            // submitPayment sends the checked id as the payment.
            radioButton.setId(NumberParser.parseInt(list.get(i).getId(), 0));
            paymentGroup.addView(radioButton);
        }
        paywayLayout.addView(paymentGroup);
    }

    private void initViews() {
        bindClickListeners();
        showTotalPrice();
        requestPayCart();
    }

    private void showTotalPrice() {
        InvestorOrderInfo investorOrderInfo = investorListModel.getOrder_info();
        ViewUtils2.setText2(totalPriceView, "\u00a5" + investorOrderInfo.getTotal_price());
    }

    /**
     * The reply arrives asynchronously in PayCartCallback2, so balance, score and payment fields
     * keep their defaults until then.
     */
    private void requestPayCart() {
        RequestModel requestModel = new RequestModel();
        requestModel.putUser();
        requestModel.putAct("pay_cart");

        PayCartCallback2 payCartCallback2 = new PayCartCallback2(this);
        RequestManager.getInstance().post(requestModel, payCartCallback2);
    }

    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
    }

    private void submitPayment() {
        // Rounding must come first so that validateInput parses the corrected points value.
        correctScoreInput();
        if (validateInput()) {
            InvestorOrderInfo info = investorListModel.getOrder_info();
            PayOrderExtraModel payOrderModel = new PayOrderExtraModel();
            payOrderModel.isContinueCredit=1;
            payOrderModel.setDeal_name(info.getDeal_name());
            payOrderModel.setOrder_id(info.getId());
            payOrderModel.setCredit(creditAmount);
            payOrderModel.setPay_score(payScore);
            // -1 when there is no group, and also when the group exists but nothing is checked.
            payOrderModel.setPayment(paymentGroup != null ? paymentGroup.getCheckedRadioButtonId() : -1);
            payOrderModel.setPaypassword(payPassword);
            payOrderModel.setIps_bill_no_pay(0);
            Intent intent = new Intent(getActivity(), PayOrderActivity.class);
            intent.putExtra("extra_act_payorder_model", payOrderModel);
            startActivity(intent);

            // The payment screen is already started, so the caller receives result code 1 as this
            // screen closes.
            getActivity().setResult(1);
            getActivity().finish();
        }
    }

    // Rounds the entered score down to a multiple of the trade unit
    private void correctScoreInput() {
        String s = scoreEditText.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            int i = Integer.valueOf(s);
            if (!TextUtils.isEmpty(s)) {
                // The unit is scoreTradeNumber / 100 in integer division: with 500 it is 5, and an
                // entry of 23 becomes 5 * (23 / 5) = 20. Below 100 the unit is 0 and no rounding
                // happens.
                int j = scoreTradeNumber / 100;
                if (j > 0 && i % j != 0) {
                    s = String.valueOf(j * (i / j));
                    // This setText also fires ScoreTextWatcher2, which reprices scoreMoney for the
                    // rounded value.
                    scoreEditText.setText(s);
                    scoreEditText.setSelection(s.length());
                }
            }
        }
    }

    private void openSecurityInformation() {
        startActivity(new Intent(getActivity(), SecurityInformationActivity.class));
    }

    /**
     * Stores creditAmount, payScore and payPassword for submitPayment, with unparseable entries
     * counted as 0. The total uses scoreMoney, not the raw points. Example with maxPayable 100:
     * credit 60 plus points worth 40 gives 100, so no channel is needed. Credit 60 with no points
     * and no channel checked is rejected. When nothing comes from balance or points and a group
     * exists, a channel is always required.
     */
    private boolean validateInput() {
        boolean f = false;
        creditAmount = NumberParser.parseDouble(creditEditText.getText().toString().trim(), 0.0);
        payScore = NumberParser.parseInt(scoreEditText.getText().toString().trim(), 0);
        double payTotal = creditAmount + scoreMoney;
        passwordEditText.getText().toString();
        if (creditAmount > 0 || payScore > 0) {
            if (payTotal > maxPayable) {
                ToastUtils.show("亲!支付金额超出支持金额!");
                return f;
            } else if (paymentGroup != null && paymentGroup.getCheckedRadioButtonId() == -1 && payTotal < maxPayable) {
                ToastUtils.show("亲!请选择支付方式!");
                return f;
            }
        } else if (paymentGroup != null && paymentGroup.getCheckedRadioButtonId() == -1) {
            ToastUtils.show("亲!请选择支付方式!");
            return f;
        }
        // Only reached after the amount checks pass; a blank password shows a toast and leaves the
        // result false.
        payPassword = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.show("亲!请输入支付密码!");
        } else {
            f = true;
        }

        return f;
    }

    public void setInvestorListModel(InvestorListModel investorListModel) {
        this.investorListModel = investorListModel;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitPayment();
                break;
            case R.id.tv_forget_password:
                openSecurityInformation();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_stock_continue_pay, container, false);

        // Injection must precede initViews, because the annotated view fields are null until then.
        ViewUtils.inject(this, view);

        initViews();

        return view;
    }

}
