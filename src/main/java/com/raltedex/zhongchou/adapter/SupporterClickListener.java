/*
 * Click handler for a support tier row. It first sends logged-out users to login and users without
 * a mobile number to phone binding. It then checks the adapter's project status fields before
 * acting on the tier: type 1 tiers open a contribution dialog, and other tiers go to payment,
 * either directly or through the account check when payFlag is 1.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.BindPhoneActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.dialog.DialogContribution;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.util.ToastUtils;

class SupporterClickListener implements View.OnClickListener {
    final SupporterAdapter owner;
    private final Deal_item_listModel deal;

    SupporterClickListener(SupporterAdapter owner, Deal_item_listModel deal) {
        this.owner = owner;
        this.deal = deal;
    }

    @Override
    public void onClick(View v) {
        // Not logged in: open the login screen and stop.
        if (!App.getInstance().checkLogin()) {
            owner.activity.startActivity(new Intent(owner.activity,
                    LoginActivity.class));
            return;
        }
        // A null or empty mobile number sends the user to phone binding instead of continuing.
        if (App.getInstance().getUcCenterModel().getMobile() == null
                || App.getInstance().getUcCenterModel().getMobile().equals("")) {
            ToastUtils.show("亲！请绑定手机号码哟！");
            owner.activity.startActivity(new Intent(owner.activity,
                    BindPhoneActivity.class));
        } else if ((owner.projectStatus == 3 || (owner.projectStatus == 1 && owner.startFlag != 0))) {
            if (deal.getType() == 1) {
                DialogContribution dialog = new DialogContribution(owner.activity,
                        deal);
                dialog.show();
            } else {
                // payFlag 1 fetches the user center first via checkAccountAndPay. Any other value
                // opens the pay cart at once.
                if (owner.payFlag == 1) {
                    owner.checkAccountAndPay(deal);
                } else {
                    owner.startPayCart(deal);
                }
            }

        } else {
            ToastUtils.show("亲！只有开始且未结束的项目才能支持！");
        }
    }
}
