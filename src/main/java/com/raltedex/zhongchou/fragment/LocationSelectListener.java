/*
 * Turns a location dropdown pick into the fragment's loc filter and tab title.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.LocationModel;

import java.util.List;

class LocationSelectListener implements com.example.view.OnCascadeSelectListener
{
    final CrowdfundingFragment fragment;

    LocationSelectListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String showText, int position, int showPosition)
    {

        if (fragment.filterData != null)
        {

            List<LocationModel> locations = fragment.filterData.getLocation_list_0();
            // For child 0 the text is replaced by the group's name from location_list_0; the shown
            // text itself becomes mLoc, so the filter value equals the tab title.
            if(showPosition == 0)
            {
                showText = locations.get(position).getName();
            }
            fragment.searchParams.mLoc = showText;
            fragment.updateTab(fragment.locationView, showText);
        }
    }
}
