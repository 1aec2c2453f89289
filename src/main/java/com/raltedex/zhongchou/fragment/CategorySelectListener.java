/*
 * Turns a pick in the two-level category dropdown into the fragment's category filter and tab
 * title.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.CateListAll;
import com.raltedex.zhongchou.model.Cate_ListModel;

import java.util.List;

class CategorySelectListener implements com.example.view.OnCascadeSelectListener
{
    final CrowdfundingFragment fragment;

    CategorySelectListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * position indexes the group in cate_list_all and showPosition the child inside it; nothing
     * changes when filterData is null, the list is empty, or the group is null or childless.
     */
    @Override
    public void onSelect(String showText, int position, int showPosition)
    {
        if (fragment.filterData != null)
        {
            List<CateListAll> cateListAll = fragment.filterData.getCate_list_all();
            if (cateListAll != null && cateListAll.size() > 0)
            {
                CateListAll result = cateListAll.get(position);
                if(result != null)
                {
                    // For child 0 the tab shows the group's name instead of the child text, while
                    // mCate_id still takes child 0's id: picking group 2, child 0 titles the tab
                    // with group 2's name.
                    if(showPosition == 0)
                    {
                        showText = result.getName();
                    }
                    List<Cate_ListModel> categories = result.getChild();
                    if (categories != null && categories.size() > 0)
                    {
                        Cate_ListModel category = categories.get(showPosition);
                        if(category != null)
                        {
                            fragment.searchParams.mCate_id = category.getId();
                            fragment.updateTab(fragment.categoryView, showText);
                        }
                    }

                }

            }
        }
    }
}
