/*
 * Handles a tap in the bank list: the tapped entry becomes the activity's selectedBank, and if it
 * has a name, that name is shown in black in tvSelectBank and the bank popup is closed.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.model.ItemBankList;

import java.util.List;

class BankListItemClickListener implements AdapterView.OnItemClickListener {
    final AddBankCardActivity activity;
    private final List<ItemBankList> banks;

    BankListItemClickListener(AddBankCardActivity activity, List<ItemBankList> list) {
        this.activity = activity;
        this.banks = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A missing list or a position past the end of the list changes nothing.
        if (this.banks != null && position < this.banks.size()) {
            ItemBankList bank = (ItemBankList) this.banks.get(position);
            // This is stored before the name check, so a null or nameless entry is still recorded
            // as selected while the label and popup stay as they are.
            this.activity.selectedBank = bank;
            if (bank != null && bank.getName() != null) {
                this.activity.tvSelectBank.setTextColor(this.activity.getResources().getColor(android.R.color.black));
                this.activity.tvSelectBank.setText(bank.getName());
                if (this.activity.bankPopup != null) {
                    this.activity.bankPopup.dismiss();
                }
            }
        }
    }
}
