package com.raltedex.zhongchou.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.customview.SDImageCheckBox.SDCheckBoxListener;
import com.raltedex.zhongchou.model.ItemBanks;

/**
 * BankListAdapter2 中的checkBox监听器
 */
class BankCheckListener implements SDCheckBoxListener {
    /**
     * Holds one bank item and its list position, so a tick can update both the data and the
     * on-screen row.
     */
    private final ItemBanks data;
    private final ViewGroup parent;
    private final int index;
    final BankListAdapter2 adapter;

    BankCheckListener(BankListAdapter2 adapter, ItemBanks data, ViewGroup parent, int index) {
        this.adapter = adapter;
        this.data = data;
        this.parent = parent;
        this.index = index;

    }

    @Override
    public void onChecked(boolean isChecked) {
        // 选择之后记得跟新数据源
        data.setSelect(isChecked);
        if (isChecked) {
            // The contains checks keep the selected list free of duplicates when the same state is
            // reported twice.
            if (!adapter.selectedBanks.contains(data)) {
                adapter.selectedBanks.add(data);
            }
        }
        else {
            if (adapter.selectedBanks.contains(data)) {

                adapter.selectedBanks.remove(data);
            }
        }
        // Looks up the row by the position id set in bindItemView and rebinds it in place. If no
        // such row is found, only the data changes.
        View view = parent.findViewById(index);
        if (view != null) {
            adapter.getView(index, view, parent);
        }
    }
}
