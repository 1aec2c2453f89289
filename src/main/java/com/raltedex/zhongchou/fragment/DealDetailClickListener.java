/*
 * Opens DealDetailActivity for a tapped deal, ignoring repeat taps within one second.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

import java.util.Calendar;

class DealDetailClickListener implements AdapterView.OnItemClickListener
{
    final CrowdfundingFragment fragment;
    private long lastClickTime;

    DealDetailClickListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
        this.lastClickTime = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id)
    {
        // lastClickTime starts at 0 and moves only on an accepted tap, so the first tap always
        // opens; after a tap at 0 ms, taps at 800 ms and at exactly 1000 ms are dropped and one at
        // 1200 ms opens.
        long currentTimeMillis=Calendar.getInstance().getTimeInMillis();

        // 一秒内的重复点击不处理
        if ((currentTimeMillis-lastClickTime)>1000)
        {
            lastClickTime=currentTimeMillis;
            Intent intent = new Intent(fragment.getActivity(), DealDetailActivity.class);
            // The row id, cast to int, is used as the dealList index.
            intent.putExtra("extra_id", ((Deal_listModel) fragment.dealList.get((int) id)).getId());
            fragment.getActivity().startActivity(intent);
        }
    }
}
