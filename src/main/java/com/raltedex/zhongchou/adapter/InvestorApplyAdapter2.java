/*
 * Binds investor inquiry records to item_uc_account_applylist_one rows and runs the pass and
 * refuse flow for each. A row's pass and refuse buttons get listeners that lead to confirmApprove
 * or confirmReject, which show a confirmation dialog. submitApprove and submitReject post an
 * investor_examine request under uc_account_investor with the record id, status 1 or 0, and type
 * 0. Their results go to ExamineResultCallback or ExamineCallback, both built on this adapter, and
 * callback holds the owner's DataUpdateListener. Every row loads the same image, set through
 * setImageUrl.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Apply_list_investor_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

/**
 * 投资人询价列表的适配器,可通过或者拒绝某个询价
 */
public class InvestorApplyAdapter2 extends BaseListAdapter<Apply_list_investor_listModel> {
    /**
     * One image URL shared by all rows; it stays null until setImageUrl is called.
     */
    private String imageUrl;
    DataUpdateListener callback;

    public InvestorApplyAdapter2(List<Apply_list_investor_listModel> listModel, Activity activity, DataUpdateListener callback) {
        super(listModel, activity);
        this.callback = callback;
    }

    @Override
    public View bindItemView(int index, View contentView, ViewGroup parent, final Apply_list_investor_listModel model) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_uc_account_applylist_one, null);
        }
        ImageView iv_apply_list_image = ViewUtils3.findView(contentView, R.id.iv_apply_list_image);

        TextView tv_apply_list_id = ViewUtils3.findView(contentView, R.id.tv_apply_list_id);
        TextView tv_apply_list_user_name = ViewUtils3.findView(contentView, R.id.tv_apply_list_user_name);

        TextView tv_apply_list_stock_value = ViewUtils3.findView(contentView, R.id.tv_apply_list_stock_value);
        TextView tv_apply_list_format_money = ViewUtils3.findView(contentView, R.id.tv_apply_list_format_money);
        TextView tv_apply_list_format_create_time = ViewUtils3.findView(contentView, R.id.tv_apply_list_format_create_time);
        TextView tv_investment_reason = ViewUtils3.findView(contentView, R.id.tv_investment_reason);
        TextView tv_funding_to_help = ViewUtils3.findView(contentView, R.id.tv_funding_to_help);

        TextView tv_apply_list_investor_money_status_info = ViewUtils3.findView(contentView, R.id.tv_apply_list_investor_money_status_info);
        // The status text and both buttons are hidden on every bind so a reused row starts clean;
        // the checks below decide which come back.
        tv_apply_list_investor_money_status_info.setVisibility(View.GONE);

        TextView tv_apply_list_status_ok = ViewUtils3.findView(contentView, R.id.tv_apply_list_status_ok);
        tv_apply_list_status_ok.setVisibility(View.GONE);

        TextView tv_apply_list_status_cancle = ViewUtils3.findView(contentView, R.id.tv_apply_list_status_cancle);
        tv_apply_list_status_cancle.setVisibility(View.GONE);

        if (model != null) {

            // Loads the shared adapter image rather than a per-record one.
            ViewUtils2.loadImage(iv_apply_list_image, getImageUrl());
            ViewUtils2.setText2(tv_apply_list_id, model.getId());
            ViewUtils2.setText2(tv_apply_list_user_name, model.getUser_name());
            // The stock value gets a ￥ prefix added here, while the money and time fields use the
            // model's preformatted strings.
            ViewUtils2.setText2(tv_apply_list_stock_value, "￥" + model.getStock_value());
            ViewUtils2.setText2(tv_apply_list_format_money, model.getFormat_money());
            ViewUtils2.setText2(tv_apply_list_format_create_time, model.getFormat_create_time());
            ViewUtils2.setText2(tv_investment_reason, model.getInvestment_reason());
            ViewUtils2.setText2(tv_funding_to_help, model.getFunding_to_help());
            ViewUtils2.setText2(tv_apply_list_investor_money_status_info, model.getInvestor_money_status_info());
        }
        // status为0或1时显示状态信息
        if (model.getStatus() == 1 || model.getStatus() == 0) {
            tv_apply_list_investor_money_status_info.setVisibility(View.VISIBLE);
        }

        // is_view_button=1时显示通过和拒绝按钮,隐藏状态信息
        if (model.getIs_view_button() == 1) {
            // is_view_button 1 overrides the status rule. For example, status 1 with
            // is_view_button 1 shows both buttons and no status text, and status 2 with
            // is_view_button 0 shows none of the three.
            tv_apply_list_status_ok.setVisibility(View.VISIBLE);
            tv_apply_list_status_cancle.setVisibility(View.VISIBLE);
            tv_apply_list_investor_money_status_info.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, even while the buttons are hidden, so a reused row
        // acts on its current record.
        tv_apply_list_status_ok.setOnClickListener(new InvestorApproveClickListener(this, model));
        tv_apply_list_status_cancle.setOnClickListener(new RefuseClickListener(this, model));
        return contentView;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * ============================================用户点击拒绝后面的处理============================================
     * 
     * @param model
     */
    protected void confirmReject(final Apply_list_investor_listModel model) {
        // Asks whether to refuse this inquiry; RefuseConfirmListener and CancelClickListener2 are
        // passed along with the labels 确定 and 取消.
        Dialog dlgConfirm = DialogUtils.showConfirmDialog("是否要拒绝该询价？", null, new RefuseConfirmListener(this, model), new CancelClickListener2(this), "确定", "取消");
        dlgConfirm.show();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 提交数据表示拒绝(status=0)
     * 
     * @param model
     */
    protected void submitReject(final Apply_list_investor_listModel model) {
        // Same endpoint and fields as submitApprove; only status 0 and the result callback class
        // differ.
        RequestModel params = new RequestModel();
        params.putActAndAct_2("uc_account_investor", "investor_examine");
        params.putUser();
        params.put("id", model.getId());
        params.put("status", 0);
        params.put("type", 0);
        ExamineCallback callback = new ExamineCallback(this);
        RequestManager.getInstance().post(params, callback);
    }

    /**
     * ============================================用户点击通过后面的处理============================================
     * 
     * @param model
     */
    protected void confirmApprove(final Apply_list_investor_listModel model) {

        // The prompt shows the raw stock value and warns that the project's financing amount
        // becomes that value once the inquiry passes.
        Dialog dlgConfirm = DialogUtils.showConfirmDialog("是否要通过该询价？通过后您的项目融资金额将会变成" + model.getStock_value(), null, new ApproveConfirmListener(this, model), new NegativeClickListener(this), "确定", "取消");
        dlgConfirm.show();
    }

    protected void submitApprove(final Apply_list_investor_listModel model) {
        RequestModel params = new RequestModel();
        params.putActAndAct_2("uc_account_investor", "investor_examine");
        params.putUser();
        params.put("id", model.getId());
        // Status 1 marks approval; type 0 is sent the same as in submitReject.
        params.put("status", 1);
        params.put("type", 0);
        // Results go to ExamineResultCallback, a different class from the one the refuse request
        // uses.
        ExamineResultCallback callback = new ExamineResultCallback(this);
        RequestManager.getInstance().post(params, callback);
    }
}
