/*
 * Lists the user's bank cards in item_lsv_withdraw_bank rows and lets them be ticked. Each bind
 * sets the checkbox from the item's select flag and attaches a BankCheckListener. That listener
 * updates the flag, adds or removes the item in the shared selectedBanks list, and rebinds the row
 * it finds by the row's position id. setEditMode shows or hides the left block of every visible
 * row through notifyDataSetChanged. getSelectedBanks hands the collected list to the caller.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.SDImageCheckBox;
import com.raltedex.zhongchou.model.ItemBanks;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行适配器(银行列表,编辑模式下可勾选银行卡)
 */
public class BankListAdapter2 extends BaseListAdapter<ItemBanks> {

    private boolean editMode = false;
    /**
     * Package-private so BankCheckListener can add and remove entries; the listener checks
     * contains first, so each item appears at most once. Nothing here clears the list, so ticks
     * survive leaving edit mode.
     */
    List<ItemBanks> selectedBanks = new ArrayList<ItemBanks>();

    public BankListAdapter2(List<ItemBanks> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public View bindItemView(final int index, View contentView, final ViewGroup parent, final ItemBanks data) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.item_lsv_withdraw_bank, null);
        }

        ImageView iv = ViewUtils3.findView(contentView, R.id.item_lsv_withdraw_bank_img_bank);
        TextView tv_bank_name = ViewUtils3.findView(contentView, R.id.item_lsv_withdraw_bank_txt_bank_name);
        TextView tv_card_number = ViewUtils3.findView(contentView, R.id.item_lsv_withdraw_bank_txt_bank_card_number);
        TextView tv_holder = ViewUtils3.findView(contentView, R.id.item_lsv_withdraw_bank_txt_bank_card_holder_real_name);
        LinearLayout lin_left = ViewUtils3.findView(contentView, R.id.item_lsv_withdraw_bank_lin_left);
        SDImageCheckBox check_state = ViewUtils3.findView(contentView, R.id.item_lsv_withdraw_bank_check_state);
        check_state.setmIdImageNormal(R.drawable.ic_my_interest_bid_normal);
        check_state.setmIdImageSelect(R.drawable.ic_my_interest_bid_select);
        if (data != null) {
            if (editMode) {
                lin_left.setVisibility(View.VISIBLE);
            }
            else {
                lin_left.setVisibility(View.GONE);
            }
            // The check state is taken from the model, not from the reused view, so scrolling does
            // not carry ticks over to other cards.
            check_state.setCheckState(data.isSelect());
            // A new listener is attached on each bind so the checkbox acts on the current item and
            // position.
            check_state.setmListener(new BankCheckListener(this, data, parent, index));
            ViewUtils2.loadImage(iv, data.getIcon());
            ViewUtils2.setText2(tv_bank_name, data.getBank_name());
            ViewUtils2.setText2(tv_card_number, data.getBankcard());
            ViewUtils2.setText2(tv_holder, data.getReal_name());

        }
        // The row's id is set to its position so the checkbox listener can look the row up in
        // parent and rebind it after a toggle.
        contentView.setId(index);
        return contentView;
    }

    public List<ItemBanks> getSelectedBanks() {
        // Returns the live list itself, so later ticks keep changing what the caller holds.
        return selectedBanks;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds the visible rows so their left block follows the new mode.
        notifyDataSetChanged();
    }
}
