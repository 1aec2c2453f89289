/*
 * Tests the search page and its results screen, each started with the extras the other one passes.
 * On the search page, the status and category tabs, the typed keyword and the stored history
 * together build a SearchModel handed to SearchResultActivity. The history lives in
 * SharedPreferences as a comma-terminated string: a new keyword is moved to the front, and
 * clearing it asks first. On the results screen, the model and search_type choose deals or equity
 * deals, pulls page by ten, and an empty answer toasts. nextActivity consumes each started intent,
 * so every start is checked once.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SearchActivity;
import com.raltedex.zhongchou.SearchResultActivity;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs of the search page (status and category tabs, keyword with history, clearing the history)
 * and of its results (deals / equity_deals, paging, an empty answer, a new search), each screen
 * started with the extras the other passes.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends MapiTestSupport {

	private static void saveHistory(String history) {
		// commit writes synchronously, so the activity opened right after reads this history.
		RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE).edit()
				.putString("search_history", history).commit();
	}

	private static String history() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE)
				.getString("search_history", null);
	}

	/**
	 * search_type 0 gives the deals tabs and 1 the equity tabs, as the different status labels
	 * below show.
	 */
	private static SearchActivity openSearch(int searchType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
		intent.putExtra("search_type", searchType);
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	private static List<String> tabNames(Activity a, int flowLayoutId) {
		ViewGroup group = a.findViewById(flowLayoutId);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < group.getChildCount(); i++) {
			// Reads the tab's label field directly, so the names come back in on-screen order.
			names.add(((SDSimpleTabView) group.getChildAt(i)).mTxtTabName.getText().toString());
		}
		return names;
	}

	private static View tab(Activity a, int flowLayoutId, String name) {
		ViewGroup group = a.findViewById(flowLayoutId);
		// A name that is not among the tabs gives index -1, and no view comes back.
		return group.getChildAt(tabNames(a, flowLayoutId).indexOf(name));
	}

	private static List<String> historyRows(SearchActivity a) {
		ListView list = a.findViewById(R.id.act_search_lv_auto_listview);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.auto_content)).getText().toString());
		}
		return rows;
	}

	private static Intent nextActivity(Activity a) {
		// The intent is taken off the queue, so a second call returns the next start, or null when
		// nothing else started.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void searchPagePicksTabsFiltersHistoryAndSearches() {
		saveHistory("有机茶叶,手环,");
		loadFilterList();
		SearchActivity a = openSearch(0);

		assertEquals("[全部, 筹资成功, 筹资失败, 筹资中]", tabNames(a, R.id.act_search_fl_status).toString());
		List<String> cates = tabNames(a, R.id.act_search_fl_type);
		assertEquals("全部", cates.get(0));
		assertEquals("[有机茶叶, 手环]", historyRows(a).toString());

		AutoCompleteTextView key = a.findViewById(R.id.act_search_et_key);
		key.setText("茶");
		// Typing filters the history by substring: 茶 keeps only 有机茶叶, and text matching nothing
		// hides the whole history layout.
		assertEquals("[有机茶叶]", historyRows(a).toString());
		key.setText("xyz");
		assertEquals(View.GONE, a.findViewById(R.id.act_search_ll_history_layout).getVisibility());

		tab(a, R.id.act_search_fl_status, "筹资中").performClick();
		tab(a, R.id.act_search_fl_type, cates.get(2)).performClick();
		key.setText(" 骑行 ");
		a.findViewById(R.id.act_search_ll_search).performClick();

		Intent next = nextActivity(a);
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("search_type", -1));
		SearchModel model = (SearchModel) next.getSerializableExtra("act_search_extra_searchmodel");
		// 筹资中 sits at index 3 of the status tabs, and the model carries that index as
		// status_format.
		assertEquals(3, model.getStatus_format());
		assertEquals(cates.get(2), model.getType());
		assertEquals(state().find("cates", "name", cates.get(2)).getString("id"), model.getId());
		assertEquals(" 骑行 ", model.getKey());
		// The key goes on with its spaces, but the history gets the trimmed word prepended before
		// the older entries.
		assertEquals("骑行,有机茶叶,手环,", history());
		assertTrue(a.isFinishing());

		// A blank keyword searches everything but is not saved to the history.
		SearchActivity again = openSearch(1);
		assertEquals("[全部, 融资成功, 融资失败, 融资中]", tabNames(again, R.id.act_search_fl_status).toString());
		((AutoCompleteTextView) again.findViewById(R.id.act_search_et_key)).setText("  ");
		again.findViewById(R.id.act_search_ll_search).performClick();
		next = nextActivity(again);
		assertEquals(1, next.getIntExtra("search_type", -1));
		assertEquals("  ", ((SearchModel) next.getSerializableExtra("act_search_extra_searchmodel")).getKey());
		// The blank key is passed on as typed, and the history is left unchanged.
		assertEquals("骑行,有机茶叶,手环,", history());
	}

	@Test
	public void historyRowFillsOrSearchesAndClearsAfterConfirm() {
		saveHistory("有机茶叶,手环,");
		SearchActivity a = openSearch(0);
		ListView list = a.findViewById(R.id.act_search_lv_auto_listview);
		AutoCompleteTextView key = a.findViewById(R.id.act_search_et_key);

		// The row's fill button only fills the keyword.
		list.getAdapter().getView(1, null, list).findViewById(R.id.auto_add).performClick();
		assertEquals("手环", key.getText().toString());
		assertNull(nextActivity(a));

		// Tapping the row searches it.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The fill click left 手环 in the key, which filters the rows to that entry alone, so row 0
		// is 手环. Searching it moves it to the front of the history without duplicating it.
		Intent next = nextActivity(a);
		assertEquals("手环", ((SearchModel) next.getSerializableExtra("act_search_extra_searchmodel")).getKey());
		assertEquals("手环,有机茶叶,", history());

		SearchActivity b = openSearch(0);
		b.findViewById(R.id.act_search_ll_clean).performClick();
		// Clearing first asks in a dialog; confirming removes the stored key entirely, empties the
		// list and hides the history layout.
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.content);
		assertEquals("确定清除搜索历史?", message.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertEquals("清除成功。", latestToast());
		assertNull(history());
		assertEquals(0, ((ListView) b.findViewById(R.id.act_search_lv_auto_listview)).getAdapter().getCount());
		assertEquals(View.GONE, b.findViewById(R.id.act_search_ll_history_layout).getVisibility());
	}

	@Test
	public void aLongHistoryKeepsItsNewestEntries() {
		StringBuilder stored = new StringBuilder();
		// Sixty stored keywords, k1 first. After one new search the history holds 52 entries:
		// "new" at the front, then k1 to k51, so the oldest ones at the end are dropped.
		for (int i = 1; i <= 60; i++) {
			stored.append("k").append(i).append(',');
		}
		saveHistory(stored.toString());
		SearchActivity a = openSearch(0);
		((AutoCompleteTextView) a.findViewById(R.id.act_search_et_key)).setText("new");
		a.findViewById(R.id.act_search_ll_search).performClick();
		String[] kept = history().split(",");
		assertEquals(52, kept.length);
		assertEquals("new,k1", kept[0] + "," + kept[1]);
		assertEquals("k51", kept[51]);
	}

	private static SearchResultActivity openResults(int searchType, SearchModel model) {
		// Carries the same two extras SearchActivity passes when it starts the results.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
		intent.putExtra("act_search_extra_searchmodel", model);
		intent.putExtra("search_type", searchType);
		return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
	}

	private static SearchModel searchModel(String status, String key) {
		SearchModel model = new SearchModel();
		model.setStatus(status);
		model.setKey(key);
		return model;
	}

	private static PullToRefreshListView resultList(Activity a) {
		return a.findViewById(R.id.act_searchresult_list);
	}

	/** The names on the result rows. */
	private static List<String> rowNames(Activity a) {
		ListView list = resultList(a).getRefreshableView();
		ListAdapter adapter = rows(resultList(a));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.project_listitem_tv_name)).getText().toString());
		}
		return names;
	}

	@Test
	public void resultsLoadOnOpenPageOnAndStopPastTheLastPage() {
		SearchResultActivity a = openResults(0, searchModel("全部", ""));
		awaitRows(resultList(a), 10);
		// With an empty key the key bar is hidden, and the title shows 搜索结果.
		assertEquals(View.GONE, a.findViewById(R.id.act_searchresult_ll_search).getVisibility());
		assertEquals("搜索结果", ((TextView) a.findViewById(R.id.view_simple_title_txt_title)).getText().toString());

		pull(resultList(a), true);
		awaitRows(resultList(a), 15);
		// All 15 type-0 deals match, so page two adds the last five rows.
		assertEquals(15, state().filter("deals", d -> d.getIntValue("type") == 0).size());

		// Past the last page: a toast and no request.
		pull(resultList(a), true);
		assertEquals("亲!没有更多数据了!", latestToast());
		assertFalse(resultList(a).isRefreshing());
		assertEquals(15, rows(resultList(a)).getCount());

		// Pulling down fetches page one again and replaces the rows, back to 10.
		pull(resultList(a), false);
		awaitRows(resultList(a), 10);
	}

	@Test
	public void equityResultsByStateAndKeyThenANewEquitySearch() {
		// With status null, equity_status 3 and the key 咖啡, the equity search matches one deal.
		SearchModel model = searchModel(null, "咖啡");
		model.setEquity_status(3);
		SearchResultActivity a = openResults(1, model);
		awaitRows(resultList(a), 1);
		assertEquals("[拾光咖啡连锁]", rowNames(a).toString());
		assertEquals("咖啡", ((TextView) a.findViewById(R.id.act_searchresult_tv_key)).getText().toString());

		// The title's right button starts a new SearchActivity of the same type and finishes this
		// screen.
		a.findViewById(R.id.view_simple_title_lin_right).performClick();
		Intent next = nextActivity(a);
		assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("search_type", -1));
		assertTrue(a.isFinishing());
	}

	@Test
	public void aKeyThatMatchesNothingToastsNoData() {
		// No failed deal matches 手环, so the answer is empty: a no-data toast and zero rows.
		SearchResultActivity a = openResults(0, searchModel("筹资失败", "手环"));
		idleUntil(() -> "未找到数据!".equals(latestToast()));
		assertEquals(0, rows(resultList(a)).getCount());
	}
}
