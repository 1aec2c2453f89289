/*
 * Payment form for an existing order paid through a set of listed collection channels.
 * onCreateView injects the views and posts a pay_cart request flagged with ips_bill_no_pay 1.
 * TrusteePayCallback passes a successful reply to showCollotion, which builds one radio button per
 * channel with the first one preselected. Submitting requires that list and a non-empty password.
 * It then passes a PayOrderExtraModel with the chosen channel to PayOrderActivity, and the host
 * activity finishes with result 1.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.PayOrderActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.Collotion;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class TrusteePayFragment extends BaseFragment implements View.OnClickListener {
    private Uc_accountActOrder_listModel order;
    @ViewInject(R.id.ll_trustee_radio)
    private LinearLayout radioLayout;
    @ViewInject(R.id.cet_password)
    private ClearEditText passwordEditText;
    @ViewInject(R.id.tv_forget_password)
    private TextView forgetPasswordText;
    @ViewInject(R.id.btn_submit)
    private Button submitButton;
    /**
     * Null until showCollotion receives a non-empty channel list; submitPay stops with a toast
     * while it is null.
     */
    private RadioGroup paymentGroup;
    private String payPassword;

    /**
     * With a null or empty list the layout is left empty, and paymentGroup keeps whatever value it
     * already had.
     */
    void showCollotion(PayCartActModel act) {
        radioLayout.removeAllViews();
        if (act.getCollotion() != null && act.getCollotion().size() > 0) {
            List<Collotion> collotionList = act.getCollotion();
            paymentGroup = new RadioGroup(getActivity());
            for (int i = 0; i < collotionList.size(); ++i) {
                RadioButton radioButton = new RadioButton(getActivity());
                radioButton.setText(collotionList.get(i).getName());
                radioButton.setTextColor(getResources().getColor(R.color.text_black));
                radioButton.setTextSize(14);
                // Each radio id is the channel id, or 0 when the id does not parse; the checked id
                // becomes the submitted payment.
                radioButton.setId(NumberParser.parseInt(collotionList.get(i).getId(), 0));
                paymentGroup.addView(radioButton);
                // Preselecting the first entry means getCheckedRadioButtonId returns a channel
                // even if the user never taps one.
                if (i == 0) {
                    radioButton.setChecked(true);
                }
            }
            radioLayout.addView(paymentGroup);
        }
    }

    private void init() {
        bindClickListeners();
        loadPayCart();
    }

    private void loadPayCart() {
        RequestModel model = new RequestModel();
        model.putUser();
        model.putAct("pay_cart");
        // This flag is the only difference from PayCartFragment's request, and the submitted extra
        // carries ips_bill_no_pay 1 to match.
        model.put("ips_bill_no_pay", 1);
        ModelCallBack callback = new TrusteePayCallback(this);
        RequestManager.getInstance().post(model, callback);
    }

    private void bindClickListeners() {
        submitButton.setOnClickListener(this);
        forgetPasswordText.setOnClickListener(this);
    }

    private void submitPay() {
        if (paymentGroup == null) {
            ToastUtils.show("亲！请选择支付方式!");
            return;
        }
        // setOrder must have been called before submit, because the order's name and id are read
        // here.
        if (validatePassword()) {
            Uc_accountActOrder_listModel ucAccountActOrder = order;
            PayOrderExtraModel extra = new PayOrderExtraModel();
            extra.isContinueCredit = 1;
            extra.setDeal_name(ucAccountActOrder.getDeal_name());
            extra.setOrder_id(ucAccountActOrder.getId());
            // Unlike PayCartFragment, no credit or score amount is set; only the channel and
            // password go along.
            extra.setPayment(paymentGroup.getCheckedRadioButtonId());
            extra.setPaypassword(payPassword);
            extra.setIps_bill_no_pay(1);

            Intent intent = new Intent(getActivity(), PayOrderActivity.class);
            intent.putExtra("extra_act_payorder_model", extra);
            startActivity(intent);
            getActivity().setResult(1);
            getActivity().finish();
        }
    }

    private boolean validatePassword() {
        boolean res = true;
        // The password is stored in the field so submitPay can pass it on after validation.
        payPassword = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.show("亲！支付密码不能为空!");
            res = false;
        }
        return res;
    }

    private void openSecurityInfo() {
        startActivity(new Intent(getActivity(), SecurityInformationActivity.class));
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
        View view = inflater.inflate(R.layout.frag_order_pay_tg, container, false);
        // Injection must come before init, because bindClickListeners and showCollotion use the
        // injected views.
        ViewUtils.inject(this, view);
        init();
        return view;
    }
}
