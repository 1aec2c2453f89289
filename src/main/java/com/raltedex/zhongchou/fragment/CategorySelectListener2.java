/*
 * Turns a two-level category pick from a cascade selector into the deal category filter. It looks
 * up the chosen group and child in filterData's category list, stores the child's id in
 * searchParams.mCate_id and relabels categoryView through selectTab. Nothing changes if
 * filterData, the group list, the group, its child list or the child is null or empty.
 */
package com.raltedex.zhongchou.fragment;

import com.example.view.OnCascadeSelectListener;
import com.raltedex.zhongchou.model.CateListAll;
import com.raltedex.zhongchou.model.Cate_ListModel;

import java.util.List;

class CategorySelectListener2 implements OnCascadeSelectListener {
    final EquityCrowdfundingFragment fragment;

    CategorySelectListener2(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String groupName, int groupPosition, int childPosition) {
        if (fragment.filterData != null) {
            List<CateListAll> cate_list_all = fragment.filterData.getCate_list_all();
            if (cate_list_all != null && cate_list_all.size() > 0) {
                CateListAll all_model = cate_list_all.get(groupPosition);
                if (all_model != null) {
                    String toShowName = groupName;
                    // Child 0 labels the tab with the group's own name. For example, group 2 with
                    // child 0 shows the name of cate_list_all[2], but mCate_id still comes from
                    // child 0 of that group.
                    if (childPosition == 0) {
                        toShowName = all_model.getName();
                    }
                    List<Cate_ListModel> listModels = all_model.getChild();
                    if (listModels != null && listModels.size() > 0) {
                        Cate_ListModel child_model = listModels.get(childPosition);
                        if (child_model != null) {
                            fragment.searchParams.mCate_id = child_model.getId();
                            fragment.selectTab(fragment.categoryView, toShowName);
                        }
                    }
                }
            }
        }
    }
}
