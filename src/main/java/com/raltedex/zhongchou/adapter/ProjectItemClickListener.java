/*
 * Toggles a recommended-project row and keeps a single selection across the adapter. It flips the
 * tapped model and its check box and tells the select listener the new id or null. It then clears
 * the project named by the adapter's selectedId and finally records the tapped id.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.raltedex.zhongchou.model.RecommendProjectActEffective_deal_infoModel;

class ProjectItemClickListener implements View.OnClickListener {
	final RecommendProjectAdapter owner;

	private final RecommendProjectActEffective_deal_infoModel model;

	private final CheckBox checkBox;

	ProjectItemClickListener(RecommendProjectAdapter owner,
			RecommendProjectActEffective_deal_infoModel model, CheckBox checkBox) {
		this.owner = owner;
		this.model = model;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		// E.g. with selectedId "5", tapping unchecked row "7" checks it and sends "7"; project 5
		// is then cleared below and selectedId becomes "7".
		if (model.isCheck()) {
			checkBox.setChecked(false);
			model.setCheck(false);

			if (owner.selectListener != null) {
				owner.selectListener.onClickListener(null);
			}
		} else {

			checkBox.setChecked(true);
			model.setCheck(true);

			if (owner.selectListener != null) {
				owner.selectListener.onClickListener(model.getId());
			}
		}

		// The old row's model flag is always reset; its check box only when the row is shown, as a
		// row bound later takes the flag.
		if (owner.selectedId != null && !owner.selectedId.equals(model.getId())) {
			final View view2 = owner.listView.findViewWithTag( owner.selectedId);
			if (view2 != null && view2 instanceof CheckBox) {
				((CheckBox) view2).setChecked(false);
			}
			for (RecommendProjectActEffective_deal_infoModel model : owner.items2) {
				if (owner.selectedId.equals(model.getId())) {
					model.setCheck(false);
				}
			}
		}

		owner.selectedId = model.getId();
	}
}
