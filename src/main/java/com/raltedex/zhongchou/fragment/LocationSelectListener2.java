/*
 * Applies a picked location to the deal search by writing one name into both searchParams.mLoc and
 * the locationView tab label; nothing happens while filterData is null.
 */
package com.raltedex.zhongchou.fragment;

import com.example.view.OnCascadeSelectListener;
import com.raltedex.zhongchou.model.LocationModel;

import java.util.List;

class LocationSelectListener2 implements OnCascadeSelectListener {
    final EquityCrowdfundingFragment fragment;

    LocationSelectListener2(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String groupName, int groupPosition, int childPosition) {
        if (fragment.filterData != null) {
            List<LocationModel> list = fragment.filterData.getLocation_list_1();
            String name = groupName;
            // Child 0 takes the name of the group at groupPosition in getLocation_list_1 instead
            // of the groupName argument.
            if (childPosition == 0) {
                name = list.get(groupPosition).getName();
            }
            fragment.searchParams.mLoc = name;
            fragment.selectTab(fragment.locationView, name);
        }
    }
}
