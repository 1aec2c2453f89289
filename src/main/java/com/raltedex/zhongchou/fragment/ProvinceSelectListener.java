/*
 * Handles a click in a province list for AngelInvestmentFragment: it reads the clicked view's tag,
 * stores that entry's province in the fragment's location field, calls showCategoryPopup and then
 * reloads.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.model.InvesterActCity_listModel;
import com.raltedex.zhongchou.util.OnItemClickListener;

class ProvinceSelectListener implements OnItemClickListener {
	final AngelInvestmentFragment owner;

	ProvinceSelectListener(AngelInvestmentFragment aiFragment) {
		this.owner = aiFragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		Object obj = view.getTag();
		// A tag of any other type, or none, makes the click do nothing.
		if (obj instanceof InvesterActCity_listModel) {
			InvesterActCity_listModel clModel = (InvesterActCity_listModel) obj;
			// Set before reload so the reload uses the chosen province.
			owner.location = clModel.getProvince();
			owner.showCategoryPopup();
			owner.reload();
		}
	}
}
