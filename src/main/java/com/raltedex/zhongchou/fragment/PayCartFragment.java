/*
 * Payment form for an existing order that splits the amount between account balance, reward score
 * and an online payment method. onCreateView injects the views and posts a pay_cart request;
 * PayCartCallback then calls setupScore and showPayCart to fill the balance, score and payment
 * controls. BalanceCheckListener, ScoreCheckListener and ScoreTextWatcher reach into the
 * package-private fields to keep the inputs and scoreMoney consistent. On submit the score is
 * rounded and the inputs are checked. A PayOrderExtraModel is then handed to PayOrderActivity, and
 * the host activity finishes with result 1.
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
import com.raltedex.zhongchou.model.PayMentModel;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class PayCartFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-private so that BalanceCheckListener can fill, clear, enable and disable it.
     */
    @ViewInject(R.id.et_credit)
    AutomaticEditText creditEditText;
    @ViewInject(R.id.et_score)
    EditText scoreEditText;
    @ViewInject(R.id.tv_score_trade_number)
    TextView scoreTradeNumberText;
    private Uc_accountActOrder_listModel order;
    private String payableText;
    /**
     * Order total minus credit already paid; it is also the cap handed to creditEditText together
     * with balance.
     */
    double payableAmount;
    double balance;
    /**
     * Available score from the pay_cart reply; ScoreTextWatcher caps any typed score at this
     * value.
     */
    int score;
    /**
     * Money value of the typed score. Only ScoreTextWatcher writes it, and validateInput reads it.
     */
    double scoreMoney;
    /**
     * Score exchange number from the init model; adjustScoreInput derives its rounding step from
     * it.
     */
    int scoreTradeNumber;
    @ViewInject(R.id.cb_balance)
    private CheckBox balanceCheckBox;
    @ViewInject(R.id.tv_cbalance)
    private TextView creditBalanceText;
    @ViewInject(R.id.tv_score)
    private TextView scoreText;
    @ViewInject(R.id.ll_score)
    private LinearLayout scoreLayout;
    @ViewInject(R.id.cb_score)
    private CheckBox scoreCheckBox;
    @ViewInject(R.id.ll_payway)
    private LinearLayout paywayLayout;
    @ViewInject(R.id.cet_password)
    private ClearEditText passwordEditText;
    @ViewInject(R.id.tv_forget_password)
    private TextView forgetPasswordText;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;
    /**
     * Created in showPayCart only when the reply lists payment methods, so it stays null
     * otherwise.
     */
    private RadioGroup paymentGroup;
    private double creditUsed;
    private int scorePay;
    private String payPassword;

    /**
     * Shows the score section only when the init model has a positive exchange number; with no
     * init model nothing changes. The score input starts disabled in both branches. With a
     * positive score the checkbox stays usable to enable the input; otherwise the checkbox is
     * disabled too.
     */
    void setupScore(PayCartActModel model) {
        InitActModel init = App.getInstance().getInitModel();

        if (init != null) {
            if (init.getScore_trade_number() <= 0) {
                scoreLayout.setVisibility(View.GONE);
            } else {
                score = model.getScore();
                scoreTradeNumber = init.getScore_trade_number();
                scoreLayout.setVisibility(View.VISIBLE);
                ViewUtils2.setText2(scoreText, score + "");
                scoreEditText.addTextChangedListener(new ScoreTextWatcher(this));
                scoreCheckBox.setOnCheckedChangeListener(new ScoreCheckListener(this));
                if (score > 0) {
                    scoreEditText.setEnabled(false);
                } else {
                    scoreCheckBox.setEnabled(false);
                    scoreEditText.setEnabled(false);
                }
            }
        }
    }

    /**
     * Must run after setOrder, because it reads the order's total and credit. Example: total 500
     * and credit_pay 200 give payableAmount 300, which is also kept as the text "300.0" for
     * validateInput to parse.
     */
    final void showPayCart(PayCartActModel act) {
        double total = order.getTotal_price();
        double credit = order.getCredit_pay();
        payableAmount = total - credit;
        payableText = "" + (payableAmount);

        balance = act.getMoney();
        creditBalanceText.setText(act.getMoney_format());
        creditEditText.setAutomaticMoney(payableAmount, balance);
        // The listener is attached before setChecked, so checking the box goes through
        // BalanceCheckListener and enables the credit input.
        balanceCheckBox.setOnCheckedChangeListener(new BalanceCheckListener(this));
        if (balance > 0) {
            balanceCheckBox.setChecked(true);
        } else {
            balanceCheckBox.setEnabled(false);
            creditEditText.setEnabled(false);
        }

        // Clearing first stops repeated replies from stacking radio groups.
        paywayLayout.removeAllViews();
        if (act.getPayment_list().size() > 0) {
            List<PayMentModel> paymentList = act.getPayment_list();
            paymentGroup = new RadioGroup(getActivity());
            for (int i = 0; i < act.getPayment_list().size(); ++i) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setText(paymentList.get(i).getName());
                radioButton.setTextColor(getResources().getColor(R.color.text_black));
                radioButton.setTextSize(14);
                // Each radio id is the payment id, or 0 when the id does not parse. The checked id
                // is later submitted as the payment.
                radioButton.setId(NumberParser.parseInt(paymentList.get(i).getId(), 0));
                paymentGroup.addView(radioButton);
            }
            paywayLayout.addView(paymentGroup);
        }
    }

    private void init() {
        bindClickListeners();
        initEmpty();
        loadPayCart();
    }

    private void initEmpty() {
    }

    private void loadPayCart() {
        RequestModel model = new RequestModel();
        model.putUser();
        model.putAct("pay_cart");
        ModelCallBack callback = new PayCartCallback(this);
        RequestManager.getInstance().post(model, callback);
    }

    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
    }

    private void submitPay() {
        // Rounding runs before validation so that validateInput reads the adjusted score.
        adjustScoreInput();
        if (validateInput()) {
            PayOrderExtraModel extra = new PayOrderExtraModel();
            extra.isContinueCredit = 1;
            extra.setDeal_name(order.getDeal_name());
            extra.setOrder_id(order.getId());
            extra.setCredit(creditUsed);
            extra.setPay_score(scorePay);
            // -1 stands for "no payment method" when the reply offered no list.
            extra.setPayment(paymentGroup != null ? paymentGroup.getCheckedRadioButtonId() : -1);
            extra.setPaypassword(payPassword);
            extra.setIps_bill_no_pay(0);

            Intent intent = new Intent(getActivity(), PayOrderActivity.class);
            intent.putExtra("extra_act_payorder_model", extra);
            startActivity(intent);
            // Result 1 tells the host's caller that payment was started, and the form closes.
            getActivity().setResult(1);
            getActivity().finish();
        }
    }

    private void adjustScoreInput() {
        String score_word = scoreEditText.getText().toString();
        if (TextUtils.isEmpty(score_word)) {
            return;
        }

        int score = Integer.valueOf(score_word);
        if (TextUtils.isEmpty(score_word)) {
            return;
        }

        // Round the score down to a whole multiple of the exchange unit
        int base = scoreTradeNumber / 100;
        // Example: scoreTradeNumber 1000 gives base 10, so 1234 becomes 1230. With
        // scoreTradeNumber below 100, base is 0 and nothing is rounded. Rewriting the field makes
        // ScoreTextWatcher recompute scoreMoney.
        if (base > 0 && score % base != 0) {
            String adjustedScoreStr = String.valueOf(base * (score / base));

            scoreEditText.setText(adjustedScoreStr);
            scoreEditText.setSelection(adjustedScoreStr.length());
        }
    }

    private void openSecurityInfo() {
        startActivity(new Intent(getActivity(), SecurityInformationActivity.class));
    }

    /**
     * Reads the credit and score, then checks the rules in order. Credit plus scoreMoney may not
     * exceed the payable amount. A payment method must be chosen, when a list exists, if that sum
     * falls short or if nothing comes from balance or score. Finally, the password must be
     * non-empty. Example: payable 300, credit 250 and scoreMoney 60 give 310, which fails; credit
     * 300 alone needs no method.
     */
    private boolean validateInput() {
        boolean res = false;

        creditUsed = NumberParser.parseDouble(creditEditText.getText().toString().trim(), 0.0);
        scorePay = NumberParser.parseInt(scoreEditText.getText().toString().trim(), 0);
        double payTotal = creditUsed + scoreMoney;
        double payable2 = NumberParser.parseDouble(payableText, 0.0);
        passwordEditText.getText().toString();

        if (creditUsed > 0.0 || scorePay > 0) {
            if (payTotal > payable2) {
                ToastUtils.show("亲!支付金额超出支持金额!");
                return res;
            } else if (paymentGroup != null && paymentGroup.getCheckedRadioButtonId() == -1 && payTotal < payable2) {
                ToastUtils.show("亲!请选择支付方式!");
                return res;
            }
        } else if (paymentGroup != null && paymentGroup.getCheckedRadioButtonId() == -1) {
            ToastUtils.show("亲!请选择支付方式!");
            return res;
        }
        payPassword = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.show("亲!请输入支付密码!");
        } else {
            res = true;
        }
        return res;
    }

    public void setOrder(Uc_accountActOrder_listModel order) {
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitPay();
                break;
            case R.id.tv_forget_password:
                openSecurityInfo();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_order_pay, container, false);
        // Injection must come before init, because bindClickListeners and the later callbacks use
        // the injected views.
        ViewUtils.inject(this, view);
        init();
        return view;
    }
}
