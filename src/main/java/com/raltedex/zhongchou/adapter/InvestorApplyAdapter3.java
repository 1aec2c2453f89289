/*
 * Renders rows of investor applications and drives their approve and refuse actions. bindItemView
 * fills each row from its model and sets which of the status text and the two buttons are visible.
 * The approve button opens a confirm dialog built by showApproveDialog, and the refuse button goes
 * to ApplyItemClickListener. The dialog buttons are handled by separate listener classes that
 * receive this adapter and the row model. approveInvestor and refuseInvestor post the same
 * investor_examine request and differ only in the status value and the callback class.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Apply_list_investor_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class InvestorApplyAdapter3 extends BaseListAdapter<Apply_list_investor_listModel> {


    DataUpdateListener listener;
    /**
     * Image source passed to ViewUtils2.loadImage for every row; it is null until setLabel is
     * called.
     */
    private String label;

    public InvestorApplyAdapter3(List<Apply_list_investor_listModel> list, Activity activity, DataUpdateListener dataUpdateListener) {
        super(list, activity);
        this.listener = dataUpdateListener;
    }

    /**
     * Posts act uc_account_investor with act_2 investor_examine, adding the user fields through
     * putUser. The row id is sent with status 1 and type 2; refuseInvestor sends status 0 instead.
     * ApplyPassRequestCallback handles the reply.
     */
    protected void approveInvestor(Apply_list_investor_listModel model) {
        RequestModel requestModel = new RequestModel();
        requestModel.putActAndAct_2("uc_account_investor", "investor_examine");
        requestModel.putUser();
        requestModel.put("id", model.getId());
        requestModel.put("status", Integer.valueOf(1));
        requestModel.put("type", Integer.valueOf(2));
        ApplyPassRequestCallback applypassrequestcallback = new ApplyPassRequestCallback(this);
        RequestManager.getInstance().post(requestModel, applypassrequestcallback);
    }

    @Override
    public View bindItemView(int i, View view, ViewGroup parent, Apply_list_investor_listModel model) {
        // Reuses the recycled view when one is given, otherwise inflates the row layout without a
        // parent.
        if (view == null) {
            view = inflater.inflate(R.layout.item_uc_account_applylist_three,
                    null);
        }
        ImageView iv_apply_list_image = (ImageView) ViewUtils3.findView(view, R.id.iv_apply_list_image);
        TextView tv_apply_list_id = (TextView) ViewUtils3.findView(view, R.id.tv_apply_list_id);
        TextView tv_apply_list_user_name = (TextView) ViewUtils3.findView(view, R.id.tv_apply_list_user_name);
        TextView tv_apply_list_format_money = (TextView) ViewUtils3.findView(view, R.id.tv_apply_list_format_money);
        TextView tv_apply_list_format_create_time = (TextView) ViewUtils3
                .findView(view, R.id.tv_apply_list_format_create_time);
        TextView tv_apply_list_investor_money_status_info = (TextView) ViewUtils3
                .findView(view, R.id.tv_apply_list_investor_money_status_info);
        // The status text and both buttons are hidden at the start of every bind, because a
        // recycled view may still show them from an earlier row. The checks below turn them back
        // on.
        tv_apply_list_investor_money_status_info.setVisibility(View.GONE);
        TextView tv_apply_list_status_ok = (TextView) ViewUtils3.findView(view, R.id.tv_apply_list_status_ok);
        tv_apply_list_status_ok.setVisibility(View.GONE);
        TextView tv_apply_list_status_cancle = (TextView) ViewUtils3.findView(view, R.id.tv_apply_list_status_cancle);
        tv_apply_list_status_cancle.setVisibility(View.GONE);
        if (model != null) {
            // Every row loads the same label image rather than one from its own model.
            ViewUtils2.loadImage(iv_apply_list_image, getLabel());
            ViewUtils2.setText2(tv_apply_list_id, model.getId());
            ViewUtils2.setText2(tv_apply_list_user_name, model.getUser_name());
            ViewUtils2.setText2(tv_apply_list_format_money, model.getFormat_money());
            ViewUtils2.setText2(tv_apply_list_format_create_time, model.getFormat_create_time());
            ViewUtils2.setText2(tv_apply_list_investor_money_status_info, model.getInvestor_money_status_info());
        }
        // Status 0 or 1 shows the status text. For example, status 2 with is_view_button 0 leaves
        // the text and both buttons hidden.
        if (model.getStatus() == 1 || model.getStatus() == 0) {
            tv_apply_list_investor_money_status_info.setVisibility(View.VISIBLE);
        }
        // When is_view_button is 1, the two buttons replace the status text, even for status 0 or
        // 1.
        if (model.getIs_view_button() == 1) {
            tv_apply_list_status_ok.setVisibility(View.VISIBLE);
            tv_apply_list_status_cancle.setVisibility(View.VISIBLE);
            tv_apply_list_investor_money_status_info.setVisibility(View.GONE);
        }
        // New listeners are attached on every bind so that a recycled row's buttons act on the
        // model now shown, not the earlier one.
        tv_apply_list_status_ok.setOnClickListener(new ApproveClickListener(this,
                model));
        tv_apply_list_status_cancle.setOnClickListener(new ApplyItemClickListener(this, model));
        return view;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Only rows bound after this call use the new label; views already on screen change when they
     * are next rebound.
     */
    public void setLabel(String s) {
        label = s;
    }

    /**
     * Sends the same request as approveInvestor but with status 0, and ApplyRequestCallback
     * handles the reply.
     */
    protected void refuseInvestor(Apply_list_investor_listModel model) {
        RequestModel requestModel = new RequestModel();
        requestModel.putActAndAct_2("uc_account_investor", "investor_examine");
        requestModel.putUser();
        requestModel.put("id", model.getId());
        requestModel.put("status", Integer.valueOf(0));
        requestModel.put("type", Integer.valueOf(2));
        ApplyRequestCallback callback = new ApplyRequestCallback(this);
        RequestManager.getInstance().post(requestModel, callback);
    }

    /**
     * Builds a confirm dialog and shows it at once. The question text is followed by a null second
     * argument, the confirm and dismiss listeners, and the two button labels. Only
     * ApplyPassConfirmListener receives the row model.
     */
    protected void showApproveDialog(Apply_list_investor_listModel model) {
        DialogUtils.buildConfirmDialog("是否要通过该跟投？", null,
                new ApplyPassConfirmListener(this, model), new ApplyPassDismissListener(this), "确定", "取消").show();
    }

    /**
     * Refusal counterpart of showApproveDialog. bindItemView wires the refuse button to
     * ApplyItemClickListener rather than straight to this method.
     */
    protected void showRefuseDialog(Apply_list_investor_listModel model) {
        DialogUtils.buildConfirmDialog("是否要拒绝该跟投？", null,
                new ApplyRejectConfirmListener(this, model), new ApplyDialogDismissListener(this), "确定", "取消").show();
    }

}
