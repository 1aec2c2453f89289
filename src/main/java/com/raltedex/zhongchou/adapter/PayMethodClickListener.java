/*
 * Moves the single selection to the tapped payment row. For a valid position other than the
 * current selection, it flags the new item, clears the old one, updates selectedPosition and
 * redraws. Tapping the selected row does nothing.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

class PayMethodClickListener implements View.OnClickListener {
	final PayMethodAdapter owner;

	private int position = 0;

	private PayMethodViewHolder holder = null;

	public PayMethodClickListener(PayMethodAdapter adapter, int position,
			PayMethodViewHolder holder) {
		this.owner = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (owner.items != null && owner.items.size() > 0
				&& position < owner.items.size()
				&& owner.selectedPosition != position) {
			owner.items.get(position).setSelect(true);

			// -1 means there is no previous selection; e.g. moving from 0 to 2 clears item 0 and
			// flags item 2.
			if (owner.selectedPosition != -1) {
				owner.items.get(owner.selectedPosition).setSelect(false);
			}

			owner.selectedPosition = position;
			owner.notifyDataSetChanged();
		}
	}
}
