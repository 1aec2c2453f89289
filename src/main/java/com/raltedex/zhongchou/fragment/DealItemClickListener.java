/*
 * Opens the equity detail screen for a tapped deal, passing the deal's id under "extra_id". Taps
 * that arrive too soon after the last accepted one are dropped.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

import java.util.Calendar;

class DealItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Time of the last accepted tap in epoch milliseconds; starting at 0 lets the first tap
     * through, while one 800 ms after it is ignored and one 1200 ms after it opens.
     */
    private long lastClickTime;
    final EquityCrowdfundingFragment fragment;

    DealItemClickListener(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
        lastClickTime = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Ignore clicks that follow the previous one within a second
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            Intent intent = new Intent(fragment.getActivity(), EquityDetailActivity.class);
            // The row id, not the position, indexes fragment.dealList.
            intent.putExtra("extra_id", fragment.dealList.get((int) id).getId());
            fragment.getActivity().startActivity(intent);
        }
    }
}
