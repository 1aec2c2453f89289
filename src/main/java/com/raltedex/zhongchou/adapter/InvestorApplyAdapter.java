/*
 * Adapter for the review list of lead-investor applications. Each row shows the applicant's id,
 * user name, amount and creation time, plus either a status text or pass and reject buttons. A
 * button click flows through ApplyPassClickListener or ApplyRejectClickListener to confirmPass or
 * confirmReject, which show a confirm dialog. The dialog's confirm button then calls pass or
 * reject, which post an investor_examine request; its callback calls listener.refresh() on
 * response code 1.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.app.Dialog;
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

/**
 * 审核管理页面适配器
 */
public class InvestorApplyAdapter extends BaseListAdapter<Apply_list_investor_listModel> {
    /**
     * The pass and reject request callbacks call refresh on this listener after a successful
     * examine request, so the caller must supply a non-null listener that reloads the list.
     */
    DataUpdateListener listener;
    /**
     * Set only through setSelectedId; each bound row loads its image from this value.
     */
    private String selectedId;

    public InvestorApplyAdapter(List<Apply_list_investor_listModel> listModel, Activity activity,
                                DataUpdateListener listener) {
        super(listModel, activity);
        this.listener = listener;
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent,
                             Apply_list_investor_listModel item) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_account_applylist_two, null);
        }
        ImageView iv_apply_list_image = ViewUtils3.find(convertView, R.id.iv_apply_list_image);
        TextView tv_apply_list_id = ViewUtils3.find(convertView, R.id.tv_apply_list_id);
        TextView tv_apply_list_user_name = ViewUtils3.find(convertView, R.id.tv_apply_list_user_name);
        TextView tv_apply_list_format_money = ViewUtils3.find(convertView,
                R.id.tv_apply_list_format_money);
        TextView tv_apply_list_format_create_time = ViewUtils3.find(convertView,
                R.id.tv_apply_list_format_create_time);
        TextView tv_apply_list_investor_money_status_info = ViewUtils3.find(convertView,
                R.id.tv_apply_list_investor_money_status_info);
        // All three status views start hidden on every bind, so a recycled row shows only what the
        // current item's flags turn on below.
        tv_apply_list_investor_money_status_info.setVisibility(View.GONE);
        TextView tv_apply_list_status_ok = ViewUtils3.find(convertView, R.id.tv_apply_list_status_ok);
        tv_apply_list_status_ok.setVisibility(View.GONE);
        TextView tv_apply_list_status_cancle = ViewUtils3.find(convertView,
                R.id.tv_apply_list_status_cancle);
        tv_apply_list_status_cancle.setVisibility(View.GONE);

        if (item != null) {

            ViewUtils2.loadImage(iv_apply_list_image, getSelectedId());
            ViewUtils2.setText2(tv_apply_list_id, item.getId());
            ViewUtils2.setText2(tv_apply_list_user_name, item.getUser_name());
            ViewUtils2.setText2(tv_apply_list_format_money, item.getFormat_money());
            ViewUtils2.setText2(tv_apply_list_format_create_time, item.getFormat_create_time());

            // An is_view_button value of 2 picks the general status text; any other value picks
            // the money status text.
            if (item.getIs_view_button() == 2) {
                ViewUtils2.setText2(tv_apply_list_investor_money_status_info,
                        item.getStatus_info());
            } else {
                ViewUtils2.setText2(tv_apply_list_investor_money_status_info,
                        item.getInvestor_money_status_info());
            }

        }
        // Status 0 or 1 reveals the status text; any other status keeps it hidden.
        if (item.getStatus() == 1
                || item.getStatus() == 0) {
            tv_apply_list_investor_money_status_info.setVisibility(View.VISIBLE);
        }
        // Pending approval overrides the status rule. For example, status 0 with is_view_button 1
        // shows the pass and reject buttons and hides the text again.
        if (item.getIs_view_button() == 1) {// 待审批
            tv_apply_list_status_ok.setVisibility(View.VISIBLE);
            tv_apply_list_status_cancle.setVisibility(View.VISIBLE);
            tv_apply_list_investor_money_status_info.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on every bind, so each button acts on this row's item even after
        // the row is recycled.
        tv_apply_list_status_ok.setOnClickListener(// 通过
                new ApplyPassClickListener(this, item));
        tv_apply_list_status_cancle.setOnClickListener(// 拒绝
                new ApplyRejectClickListener(this, item));

        return convertView;
    }

    /**
     * @return the selectedId
     */
    public String getSelectedId() {
        return selectedId;
    }

    protected void confirmReject(final Apply_list_investor_listModel model) {
        // Nothing is sent until the user confirms; InvestorRejectConfirmListener then calls reject
        // with this model.
        Dialog dialog = DialogUtils.createConfirmDialog("是否要拒绝该领投？", null,
                new InvestorRejectConfirmListener(this, model),
                new InvestorRejectDismissListener(this), "确定", "取消");
        dialog.show();
    }

    /**
     * @param selectedId the selectedId to set
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Posts the examine request for the row's id with status 0 and type 1. Status 0 marks a
     * rejection, since pass sends the same request with status 1.
     */
    protected void reject(Apply_list_investor_listModel model) {
        RequestModel params = new RequestModel();
        params.putActAndAct_2("uc_account_investor", "investor_examine");
        params.putUser();
        params.put("id", model.getId());
        params.put("status", 0);
        params.put("type", 1);
        InvestorRejectRequestCallback requestHandler = new InvestorRejectRequestCallback(
                this);
        RequestManager.getInstance().post(params,
                requestHandler);
    }

    protected void confirmPass(final Apply_list_investor_listModel model) {

        // Nothing is sent until the user confirms; InvestorPassConfirmListener then calls pass
        // with this model.
        Dialog dialog = DialogUtils.createConfirmDialog("是否要通过该领投？", null,
                new InvestorPassConfirmListener(this, model),
                new InvestorPassDismissListener(this), "确定", "取消");
        dialog.show();
    }

    protected void pass(Apply_list_investor_listModel model) {
        RequestModel params = new RequestModel();
        params.putActAndAct_2("uc_account_investor", "investor_examine");
        params.putUser();
        params.put("id", model.getId());
        // Uses the same action pair and type as reject; only the status differs, 1 here versus 0
        // there.
        params.put("status", 1);
        params.put("type", 1);
        InvestorPassRequestCallback requestHandler = new InvestorPassRequestCallback(
                this);
        RequestManager.getInstance().post(params,
                requestHandler);
    }

}
