/*
 * Handles the region-config reply for ConsigneeDetailActivity. It stores the first region's
 * children as provinceList. When an existing address is being edited, it also finds that address's
 * province index by name.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.ProvinceModel;
import com.raltedex.zhongchou.model.act.Region_confActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

import java.util.List;

/**
 * Region list for the address form: the provinces are the children of the first region (the
 * country). When an existing address is edited, provinceIndex is set to its province so the city
 * picker lists that province's cities.
 */
class RegionConfigCallback extends ModelCallBack<Region_confActModel> {

    final ConsigneeDetailActivity activity;

    RegionConfigCallback(ConsigneeDetailActivity activity) {
        this.activity = activity;
    }

    public void onRegionConfLoaded(final Region_confActModel model) {
        if (ResponseChecker.checkResponse(model)) {
            return;
        }

        // All three conditions must hold, so a failed or empty reply leaves provinceList and
        // provinceIndex unchanged.
        if (model.getResponse_code() == 1 && model.getRegion_list() != null && model.getRegion_list().size() > 0) {
            List<ProvinceModel> provinces = model.getRegion_list().get(0).getChild();
            // This is assigned even when null, so a first region with no children leaves
            // provinceList null.
            activity.provinceList = provinces;
            if (provinces != null && activity.consignee != null) {
                for (int i = 0; i < provinces.size(); i++) {
                    // Names must match exactly under String.equals, with no trimming or case
                    // folding. The first match wins; with no match, provinceIndex keeps its
                    // previous value.
                    if (provinces.get(i).getName() != null && provinces.get(i).getName().equals(activity.consignee.getProvince())) {
                        activity.provinceIndex = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessModel(Region_confActModel model) {
        onRegionConfLoaded(model);
    }
}
