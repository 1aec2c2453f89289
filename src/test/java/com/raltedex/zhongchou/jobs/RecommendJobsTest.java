/*
 * Tests the "my recommendations" list as the user centre opens it: row content, opening the right
 * detail screen for an equity or a reward deal, deleting a row, paging on pull-up and reloading
 * page one on pull-down. Rows come from the server's recommends table, which the tests read and
 * change through state(). clickRow passes the list position the refreshable ListView expects, so
 * the activity's item listener gets the row it would from a real tap.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.UcRecommendActivity;

import mapi.Fmt;
import mapi.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My recommended projects, as the user centre opens the list (no extras): the rows, opening
 * the reward or equity deal, deleting one, paging and the pull-down reload.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobsTest extends MoneyJobsSupport {

	private static void clickRow(PullToRefreshListView list, int i) {
		ListView view = list.getRefreshableView();
		// The pull-to-refresh ListView carries header views, so the adapter index is offset by the
		// header count; without the offset the click would land on the wrong item.
		int position = i + view.getHeaderViewsCount();
		view.performItemClick(row(list, i), position, view.getAdapter().getItemId(position));
	}

	@Test
	public void recommendationsShowOpenTheirDealAndOneIsDeleted() {
		loginAs("test");
		UcRecommendActivity a = open(UcRecommendActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.list);
		awaitRows(list, 2);
		View equity = row(list, 0);
		assertEquals("云帆智能仓储系统", text(equity, R.id.item_uc_recommend_tv_title));
		assertEquals("股", text(equity, R.id.item_uc_recommend_tv_state));
		assertEquals(Fmt.date(State.now() - 86400), text(equity, R.id.item_uc_recommend_tv_date));
		assertTrue(equity.findViewById(2131100479) instanceof ImageView);
		assertEquals("普", text(row(list, 1), R.id.item_uc_recommend_tv_state));
		// Two rows are fewer than a page, so a pull-up only toasts that there is no more data.
		pull(list, true);
		assertEquals("亲!没有更多数据了!", latestToast());

		clickRow(list, 0);
		// The row's deal type picks the screen: the equity row starts EquityDetailActivity with
		// deal 17, and the reward row starts DealDetailActivity with deal 5.
		assertEquals("17", started(a, EquityDetailActivity.class).getStringExtra("extra_id"));
		clickRow(list, 1);
		assertEquals("5", started(a, DealDetailActivity.class).getStringExtra("extra_id"));

		// Deleting removes recommend 3 on the server, and the list reloads to the single remaining
		// row.
		equity.findViewById(R.id.tv_delete).performClick();
		awaitRows(list, 1);
		assertEquals("删除成功", latestToast());
		assertEquals("独立音乐人专辑《远方》", text(row(list, 0), R.id.item_uc_recommend_tv_title));
		assertNull(state().byId("recommends", 3));
	}

	@Test
	public void theListPagesOnPullUpAndReloadsPageOneOnPullDown() {
		loginAs("test");
		// Ten extra recommends dated ten days back, each one second older than the last, sort
		// after the two seeded rows. That gives twelve rows: ten on page one and two on page two.
		for (int i = 0; i < 10; i++) {
			JSONObject x = new JSONObject();
			x.put("user_id", 1);
			x.put("recommend_user_id", 2);
			x.put("deal_id", 12);
			x.put("deal_name", "手机记账 App");
			x.put("deal_type", 0);
			x.put("create_time", State.now() - 10 * 86400 - i);
			state().insert("recommends", x);
		}
		UcRecommendActivity a = open(UcRecommendActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.list);
		awaitRows(list, 10);
		pull(list, true);
		awaitRows(list, 12);
		// After one row is removed, a pull-down reloads page one (10 rows) and resets paging. The
		// next pull-up then fetches page two of the 11 remaining rows, giving 11 rather than
		// appending past the old count.
		state().remove("recommends", 1);
		pull(list, false);
		awaitRows(list, 10);
		pull(list, true);
		awaitRows(list, 11);
	}
}
