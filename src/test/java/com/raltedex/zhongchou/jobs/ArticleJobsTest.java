/*
 * Drives the news screen and the article viewer through Robolectric, checking what they show
 * against the tables that state() exposes from MapiTestSupport. Each test builds MainActivity or
 * ProjectDetailWebviewActivity, then waits with idleUntil and settle for background requests to
 * finish. Only then does it compare views with rows of the articles and article_cates tables.
 * Private helpers load the start data before MainActivity is built, find the list on the page the
 * pager currently shows, and tap a home ad by the model in its tag. The viewer is exercised three
 * ways: HTML handed over in the intent, an article id it fetches itself, and a plain URL.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.Adv_listModel;

import mapi.Fmt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** News (menu item 5: article tabs and lists) and the web / article viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleJobsTest extends MapiTestSupport {

	/** Job 6: tabs per category, paged rows, the end of the list, a row opens the viewer. */
	@Test
	public void articleTabsPageThroughRowsAndOpenTheViewer() {
		MainActivity main = openArticles();
		// The title text sits inside the included simple-title view, so it is looked up within the
		// title container rather than from the activity root.
		assertEquals("新闻资讯", ((TextView) main.findViewById(R.id.frag_articlelist_stv_title).findViewById(R.id.view_simple_title_txt_title)).getText().toString());
		// There is one tab per category row in article_cates, in the order the server returns
		// them.
		assertEquals("[新闻动态, 众筹学院, 平台公告]", texts(main.findViewById(R.id.frag_articlelist_indicator)).toString());

		ViewPager pager = (ViewPager) main.findViewById(R.id.frag_articlelist_pager);
		PullToRefreshListView list = shownList(pager);
		// The first page holds 10 articles; waiting on the adapter count covers the asynchronous
		// load, and settle lets the rows lay out before child views are read.
		idleUntil(() -> rows(list).getCount() == 10);
		settle();
		// Article id 1 is expected to be the first row, so its title and its update time formatted
		// by Fmt.date are the two texts of that row.
		JSONObject newest = state().byId("articles", 1);
		// Child 1 rather than 0 is the first article row, because the list's first child is not an
		// article row.
		assertEquals("[" + newest.getString("title") + ", " + Fmt.date(newest.getLongValue("update_time")) + "]",
				texts(list.getRefreshableView().getChildAt(1)).toString());

		// With 10 of 12 articles shown, the next page adds the remaining 2.
		drag(list, false);
		idleUntil(() -> rows(list).getCount() == 12);
		// A further drag finds nothing more, so the count stays at 12 and a toast says so.
		drag(list, false);
		assertEquals("亲!没有更多数据了!", latestToast());
		assertEquals(12, rows(list).getCount());

		ListView lv = list.getRefreshableView();
		// Scrolling back to the top makes child 1 the newest article's row again before it is
		// clicked.
		lv.setSelection(0);
		settle();
		// The row's position and id are passed explicitly because performItemClick does not derive
		// them from the view.
		lv.performItemClick(lv.getChildAt(1), 1, lv.getAdapter().getItemId(1));
		Intent viewer = shadowOf(main).getNextStartedActivity();
		assertEquals(ProjectDetailWebviewActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(newest.getString("title"), viewer.getStringExtra("extra_title"));
		assertEquals(newest.getString("content"), viewer.getStringExtra("extra_html_content"));
		// The viewer is built from the captured intent, so it receives exactly the extras the list
		// put in it.
		ProjectDetailWebviewActivity page = Robolectric.buildActivity(ProjectDetailWebviewActivity.class, viewer).setup().get();
		assertEquals(newest.getString("title"), ((TextView) page.findViewById(R.id.view_simple_title_txt_title)).getText().toString());
		// The HTML content is loaded with loadDataWithBaseURL, not fetched by URL.
		assertEquals(newest.getString("content"),
				shadowOf((WebView) page.findViewById(R.id.act_projectdetailwebview_web)).getLastLoadDataWithBaseURL().data);

		// Dragging the other way reloads from the first page, cutting the list back to 10 rows.
		drag(list, true);
		idleUntil(() -> rows(list).getCount() == 10);

		settle();
		clickText(main, "平台公告");
		settle();
		PullToRefreshListView notices = shownList(pager);
		// This category has only 3 articles, so its first page is also its last.
		idleUntil(() -> rows(notices).getCount() == 3);
		settle();
		// The first row under the notice tab shows article 8.
		assertEquals(state().byId("articles", 8).getString("title"), texts(notices.getRefreshableView().getChildAt(1)).get(0));
	}

	/** Without article categories the screen stays empty: no tab strip and no pages, so no list is asked for. */
	@Test
	public void noCategoriesLeaveAnEmptyScreen() {
		// The table is cleared while holding the state's lock, so the clear cannot interleave with
		// other code that locks the same object.
		synchronized (state()) {
			state().table("article_cates").clear();
		}
		MainActivity main = openArticles();
		assertEquals(View.GONE, main.findViewById(R.id.frag_articlelist_indicator).getVisibility());
		// A pager without an adapter has no pages, so no article list is ever requested.
		assertNull(((ViewPager) main.findViewById(R.id.frag_articlelist_pager)).getAdapter());
	}

	/** Job 7: a home ad opens an article by id; progress, refresh, web history and the title's back. */
	@Test
	public void viewerShowsAnArticleFromAHomeAd() {
		MainActivity main = startMain();
		// clickAd searches the whole ad pager for the ad whose model carries this name; true means
		// it was found and its click was handled.
		assertTrue(clickAd(main.findViewById(R.id.frag_home_spv_ads), "股权众筹投资指南"));
		Intent opened = shadowOf(main).getNextStartedActivity();
		// The home ad passes only the article id, as a string, so the viewer has to fetch the
		// article itself.
		assertEquals("5", opened.getStringExtra("extra_article_id"));
		ProjectDetailWebviewActivity viewer = Robolectric.buildActivity(ProjectDetailWebviewActivity.class, opened).setup().get();
		WebView web = (WebView) viewer.findViewById(R.id.act_projectdetailwebview_web);
		ShadowWebView shadowWeb = shadowOf(web);
		// The viewer loads nothing until its article request has come back.
		idleUntil(() -> shadowWeb.getLastLoadDataWithBaseURL() != null);
		assertEquals("股权众筹投资指南", ((TextView) viewer.findViewById(R.id.view_simple_title_txt_title)).getText().toString());
		assertTrue(shadowWeb.getLastLoadDataWithBaseURL().data.contains(state().byId("articles", 5).getString("content")));
		// The loading dialog shown during the fetch has been dismissed once the content is in.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		ProgressBar progress = (ProgressBar) viewer.findViewById(R.id.act_projectdetailwebview_pb_progress);
		// The chrome client is driven directly: below 100 the bar follows the value, and at 100 it
		// is hidden.
		shadowWeb.getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, progress.getProgress());
		shadowWeb.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, progress.getVisibility());

		synchronized (state()) {
			// Changing the stored content under the lock lets the test prove that the refresh
			// fetches the article again instead of reusing the first answer.
			state().byId("articles", 5).put("content", "<p>投资有风险</p>");
		}
		clickText(viewer, "刷新");
		idleUntil(() -> shadowWeb.getLastLoadDataWithBaseURL().data.contains("<p>投资有风险</p>"));

		String link = "http://service.example/mapi/page/article.html?id=6";
		// Returning true means the viewer handles the link itself, loading it into the same web
		// view.
		assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, shadowWeb.getLastLoadedUrl());
		// With web history present, the back key steps back in the page and leaves the activity
		// open.
		shadowWeb.setCanGoBack(true);
		viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowWeb.getGoBackInvocations());
		assertFalse(viewer.isFinishing());

		// The title bar's back finishes the viewer regardless of web history and sets result code
		// 1.
		clickText(viewer, "返回");
		assertTrue(viewer.isFinishing());
		assertEquals(1, shadowOf(viewer).getResultCode());
	}

	/** An article the server does not have: its message, and a blank page. */
	@Test
	public void unknownArticleShowsTheServersMessage() {
		ProjectDetailWebviewActivity viewer = openViewer("extra_article_id", "99", "公告");
		idleUntil(() -> "文章不存在".equals(latestToast()));
		// When the server reports an unknown article, only its message is shown and nothing is
		// loaded into the web view.
		assertNull(shadowOf((WebView) viewer.findViewById(R.id.act_projectdetailwebview_web)).getLastLoadDataWithBaseURL());
	}

	/** HTML given with the intent wins over a URL; a URL alone is loaded as it is. */
	@Test
	public void htmlBeforeUrl() {
		// Both extras are set so the test can check that the HTML wins and the URL is never
		// loaded.
		Intent intent = viewerIntent("extra_html_content", "<p>平台公告</p>", "公告");
		intent.putExtra("extra_url", "http://service.example/mapi/page/article.html?id=8");
		ProjectDetailWebviewActivity viewer = Robolectric.buildActivity(ProjectDetailWebviewActivity.class, intent).setup().get();
		ShadowWebView shadowWeb = shadowOf((WebView) viewer.findViewById(R.id.act_projectdetailwebview_web));
		assertEquals("<p>平台公告</p>", shadowWeb.getLastLoadDataWithBaseURL().data);
		assertNull(shadowWeb.getLastLoadedUrl());

		// With only a URL extra, the viewer loads that URL unchanged.
		viewer = openViewer("extra_url", "http://service.example/mapi/page/article.html?id=8", "公告");
		assertEquals("http://service.example/mapi/page/article.html?id=8",
				shadowOf((WebView) viewer.findViewById(R.id.act_projectdetailwebview_web)).getLastLoadedUrl());
	}

	/** The start data as the app caches it, then the main screen (Home). */
	private MainActivity startMain() {
		// Both start requests are issued without a callback; the wait that follows ends only when
		// both results are cached, so MainActivity is built with the start data in place.
		ActRequests.requestInitFilterList(null);
		ActRequests.requestInit(null);
		idleUntil(() -> FilterListCache.getFilterListCache() != null && App.getInstance().getInitModel() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return main;
	}

	/** The main screen with menu item 5 picked. */
	private MainActivity openArticles() {
		MainActivity main = startMain();
		// The menu entry is found by its visible text.
		clickText(main, "新闻资讯");
		settle();
		return main;
	}

	private static Intent viewerIntent(String extra, String value, String title) {
		// Every viewer intent also carries a title, which the viewer puts in its title bar.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailWebviewActivity.class);
		intent.putExtra(extra, value);
		intent.putExtra("extra_title", title);
		return intent;
	}

	private static ProjectDetailWebviewActivity openViewer(String extra, String value, String title) {
		return Robolectric.buildActivity(ProjectDetailWebviewActivity.class, viewerIntent(extra, value, title)).setup().get();
	}

	/** The list of the page the pager shows. */
	private static PullToRefreshListView shownList(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The pager lays its pages side by side at multiples of its width, so the shown page
			// is the child whose left edge equals current item times width; with item 2 and a
			// width of 720 that is the child at left 1440.
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return (PullToRefreshListView) pager.getChildAt(i).findViewById(R.id.act_articlelist_ptrlv_list);
			}
		}
		// No child at that offset means the pager has not laid out the current page yet.
		throw new AssertionError("no page shown");
	}

	/** Taps the home ad with this name (each ad view carries its model as its tag). */
	private static boolean clickAd(View view, String name) {
		// An ad view is recognised by the Adv_listModel in its tag, not by its text.
		if (view.getTag() instanceof Adv_listModel && name.equals(((Adv_listModel) view.getTag()).getName())) {
			return view.performClick();
		}
		// Otherwise the search recurses depth-first, so the first matching ad in child order is
		// tapped.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickAd(((ViewGroup) view).getChildAt(i), name)) {
					return true;
				}
			}
		}
		return false;
	}
}
