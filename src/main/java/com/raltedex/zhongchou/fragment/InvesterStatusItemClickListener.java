/*
 * Reacts to a tap on an investor status item. The tapped view's tag must be an
 * InvesterActStatusModel; its id becomes the owner's investorType before the owner's category
 * popup and reload are called, so both see the new value.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.model.InvesterActStatusModel;
import com.raltedex.zhongchou.util.OnItemClickListener;

class InvesterStatusItemClickListener implements
		OnItemClickListener
{

	final AngelInvestmentFragment owner;

	InvesterStatusItemClickListener(AngelInvestmentFragment owner)
	{
		this.owner=owner;
	}

	@Override
	public void onItemClick(View view, int position)
	{
		Object tagObject = view.getTag();
		if (tagObject != null && tagObject instanceof InvesterActStatusModel)
		{
			InvesterActStatusModel model = (InvesterActStatusModel) tagObject;

			owner.investorType = model.getId();

			owner.showCategoryPopup();
			owner.reload();
		}
	}
}
