/*
 * Checks single selection across two tab views joined in a SingleSelectGroup. Selecting one tab
 * deselects the other and swaps their text colours, and a second click on the already selected tab
 * sends no new report.
 */
package com.raltedex.zhongchou.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.raltedex.zhongchou.util.OnItemClickListener;
import com.raltedex.zhongchou.util.SingleSelectGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tabs in a SingleSelectGroup, joined as the tab screens join them: one tab is selected at a time,
 * shown in the selected colour, and a click on the selected tab reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SDSimpleTabViewTest
{
	/**
	 * Index from the latest report; -1 until the first one.
	 */
	private int lastIndex = -1;
	private int reports;

	@Test
	public void clickSelectsOneTabAtATime()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SDSimpleTabView left = new SDSimpleTabView(activity);
		SDSimpleTabView right = new SDSimpleTabView(activity);
		for (SDSimpleTabView tab : new SDSimpleTabView[] { left, right })
		{
			// Separate normal and selected colours make the selected state visible through the
			// tab's text colour.
			tab.setmTextColorNormal(Color.GRAY);
			tab.setmTextColorSelect(Color.WHITE);
		}
		SingleSelectGroup group = new SingleSelectGroup();
		group.setItems(left, right);
		group.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index)
			{
				lastIndex = index;
				reports++;
			}
		});
		// Puts the group into a known starting state with the left tab selected before any click.
		group.selectItem(0, left, true);
		assertTrue(left.getSelectedState());
		assertEquals(Color.WHITE, left.mTxtTabName.getCurrentTextColor());

		right.performClick();
		assertEquals(1, lastIndex);
		assertTrue(right.getSelectedState());
		assertFalse(left.getSelectedState());
		assertEquals(Color.WHITE, right.mTxtTabName.getCurrentTextColor());
		assertEquals(Color.GRAY, left.mTxtTabName.getCurrentTextColor());

		right.performClick();
		// Both clicks on the right tab came after the selection above, and by the rule in the
		// class comment, only the first of them counts. The second adds nothing.
		assertEquals(2, reports);
	}
}
