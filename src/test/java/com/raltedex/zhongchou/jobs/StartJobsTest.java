/*
 * Drives the app under Robolectric from its launcher activity into MainActivity, then checks the
 * Home screen, the left menu, the back-to-exit behaviour and the quick search popup against the
 * server state that MapiTestSupport holds. Each test opens the app through startApp, which records
 * the MainActivity controller in started so that the @After hook can tear it down and reset the
 * static ProjectConfig. Search requests posted on the default EventBus are copied into searches by
 * onEvent, and tests compare those strings in the order they were posted. Small recursive view
 * walkers (collect, visibleTexts, findText, menuItem, listNames) find views by type or text rather
 * than by a fixed id.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.raltedex.zhongchou.InitActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.SDSimpleMenuItemViewNew;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.fragment.CrowdfundingFragment;
import com.raltedex.zhongchou.fragment.EquityCrowdfundingFragment;
import com.raltedex.zhongchou.fragment.HomeFragment;
import com.raltedex.zhongchou.model.Adv_listModel;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.SearchRequestParams;

import de.greenrobot.event.EventBus;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (InitActivity to MainActivity), the menu shell, Home and the quick
 * search popup, against the API replacement. appStart is also the README's start command: it
 * writes target/start-screen.png and target/start-screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest extends MapiTestSupport {

	/**
	 * Only MainActivity controllers are added here, and destroyActivities walks this list after
	 * each test; the InitActivity controllers are left alone.
	 */
	private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();
	/** The search events the screens post, as posted (the list screens then use up their params). */
	private final List<String> searches = new ArrayList<String>();

	/**
	 * EventBus subscriber, found by its onEvent name. Messages whose data isn't a
	 * SearchRequestParams are ignored. Null fields print as "null" through string concatenation,
	 * so zc_detail(1, 4) is recorded as "EVENT_SEARCH_EQUITY_DEAL cate 4 4 农业 key null r null".
	 */
	public void onEvent(EventMessage message) {
		if (message.getData() instanceof SearchRequestParams) {
			SearchRequestParams p = (SearchRequestParams) message.getData();
			// EventType.fromOrdinal turns the message's int type back into the enum, so the string
			// starts with the event's name instead of its number.
			searches.add(EventType.fromOrdinal(message.getType()) + " cate " + p.mCate_id + " " + p.mPosition + " " + p.name
					+ " key " + p.mKey + " r " + p.mR);
		}
	}

	@Before
	public void listen() {
		// Registering per test keeps searches limited to this test's events; it must be paired
		// with the unregister in @After, or the default bus would keep delivering to an old test
		// instance.
		EventBus.getDefault().register(this);
	}

	@After
	public void destroyActivities() {
		EventBus.getDefault().unregister(this);
		for (ActivityController<?> c : started) {
			// Runs the rest of each activity's lifecycle in the required order, so no MainActivity
			// stays resumed into the next test.
			c.pause().stop().destroy();
		}
		// ProjectConfig is static and outlives the test: back to the seed site's values
		ProjectConfig.getInstance().setMode(0);
		ProjectConfig.getInstance().setEquityName("股权众筹");
	}

	/** Runs the launcher activity, then the activity it opens, and lets the fragments settle. */
	private ActivityController<MainActivity> startApp() {
		// setup() creates, starts and resumes the launcher; idleUntil then waits until it finishes
		// itself, which happens once it has loaded its start data or given up.
		ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
		idleUntil(() -> init.get().isFinishing());
		// getNextStartedActivity removes the intent from the shadow's queue, so it can be read
		// only once.
		Intent next = shadowOf(init.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// MainActivity is built from the very intent the launcher sent, so any extras it carries
		// reach it as on a device.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
		started.add(main);
		// 300 ms of looper time lets fragment transactions and short delayed posts run before the
		// test looks at the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return main;
	}

	private static void click(View root, int id) {
		// performClick returns true only when a click listener ran, so this assertion also fails
		// on a view that has no listener; the idle then runs whatever the click posted.
		assertTrue(root.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Hidden fragments can share the main content container, so isVisible picks the one on screen;
	 * returns null when none is visible.
	 */
	private static Fragment content(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.getId() == R.id.act_main_frame_container_main_content && f.isVisible()) {
				return f;
			}
		}
		return null;
	}

	private static String nextActivity(MainActivity main, String extra) {
		// Consumes the next started activity and gives its short class name (with the leading dot)
		// plus the extra; a missing extra prints "null", as in ".LoginActivity null".
		Intent it = shadowOf(main).getNextStartedActivity();
		return it.getComponent().getShortClassName() + " " + it.getStringExtra(extra);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void appStart() throws Exception {
		// NATIVE graphics mode makes decor.draw paint real pixels, so the PNG shows the screen and
		// not a blank image.
		MainActivity main = startApp().get();

		// These two checks show that the start data reached the filter cache and the region
		// configuration, not just the screen.
		assertEquals("全部", FilterListCache.getFilterListCache().getCate_list().get(0).getName());
		assertEquals("北京", App.getInstance().getRegionConf().getRegion_list().get(0).getChild().get(0).getName());
		assertTrue(content(main) instanceof HomeFragment);
		// the images arrive from the server, the first-run tip after its delay
		for (int i = 0; i < 30; i++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		View decor = main.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		visibleTexts(decor, texts);
		assertTrue(texts.containsAll(java.util.Arrays.asList("众筹", "海洋垃圾再生背包", "更多股权众筹 >", "云帆智能仓储系统", "侧滑菜单")));

		// The bitmap takes the decor view's size, which the class-level qualifiers fix at 360x640
		// dp in xhdpi.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream does not create
		// directories, so target must already exist.
		try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// An explicit UTF-8 charset keeps the Chinese lines the same whatever the JVM's default
		// charset.
		try (PrintWriter out = new PrintWriter("target/start-screen.txt", "UTF-8")) {
			texts.forEach(out::println);
		}
	}

	@Test
	public void appStartWithServerDownStillOpensMain() {
		server.stop();
		server.useAsProxy();
		ActivityController<InitActivity> init = Robolectric.buildActivity(InitActivity.class).setup();
		idleUntil(() -> init.get().isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(init.get()).getNextStartedActivity().getComponent().getClassName());
		// Even with no server reply the launcher still moves on to MainActivity; only the init
		// model stays empty.
		assertNull(App.getInstance().getInitModel());
	}

	private static void visibleTexts(View v, List<String> out) {
		// isShown is false for a view inside any hidden ancestor, so returning here skips the
		// whole hidden subtree; texts are collected depth-first, parent before children.
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				visibleTexts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	@Test
	public void menuSwitchesContentAndBackTwiceExits() {
		// The label is set before the app starts, so it arrives with the start data and the menu's
		// equity item shows it.
		state().site().put("gq_name", "股权投资");
		ActivityController<MainActivity> controller = startApp();
		MainActivity main = controller.get();
		TextView header = main.findViewById(R.id.frag_sliding_menu_left_login_state);
		assertEquals("登录注册", header.getText().toString());
		assertNotNull(findText(menuItem(main, 3), "股权投资"));
		SDSimpleMenuItemViewNew home = menuItem(main, 1);

		// Item 0 needs a login: clicking it while logged out gives a toast and starts
		// LoginActivity, while Home stays selected and on screen.
		menuItem(main, 0).performClick();
		assertEquals("亲，先登录哦!", latestToast());
		// "x" is an extra that is never set, so this only checks the class name.
		assertEquals(".LoginActivity null", nextActivity(main, "x"));
		assertTrue(home.getSelectedState());
		assertTrue(content(main) instanceof HomeFragment);

		menuItem(main, 2).performClick();
		// Idling commits the fragment transaction that the menu click posted.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(content(main) instanceof CrowdfundingFragment);
		assertFalse(home.getSelectedState());

		loginAs("test");
		// The header text is read again only after the activity is paused and resumed, so the new
		// login shows.
		controller.pause().resume();
		assertEquals("test,欢迎您!", header.getText().toString());

		// The first back press only shows the toast; the second one calls System.exit(0), which
		// exitOn catches instead of letting it stop the JVM.
		pressBack(main);
		assertEquals("再按一次退出!", latestToast());
		assertFalse(main.isFinishing());
		assertEquals("exit 0", exitOn(() -> pressBack(main)));
		assertTrue(main.isFinishing());
	}

	/** Runs the step with System.exit trapped; gives "exit <status>", or null when it didn't exit. */
	private static String exitOn(Runnable step) {
		SecurityManager before = System.getSecurityManager();
		// checkExit throws, so the exit never happens, and its message carries the status;
		// checkPermission allows everything else, including the setSecurityManager call in
		// finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			step.run();
			// Reaching this line means the step returned without calling System.exit.
			return null;
		} catch (SecurityException e) {
			// Any SecurityException thrown by the step lands here and is returned as its message.
			return e.getMessage();
		} finally {
			// Restoring the previous manager in finally holds on every path, so the trap never
			// outlives the step.
			System.setSecurityManager(before);
		}
	}

	private static void pressBack(MainActivity main) {
		// A real key press is a down followed by an up, and the activity's back handling may act
		// on either of them.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** sys_invest_status 1 runs reward crowdfunding only: no equity block, no equity or angel items. */
	@Test
	public void rewardOnlySiteHidesEquity() {
		state().site().put("sys_invest_status", 1);
		MainActivity main = startApp().get();
		// With equity off, the equity block has no children and the products block holds only its
		// single child.
		assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_equity)).getChildCount());
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.ll_products)).getChildCount());
		assertEquals(View.GONE, menuItem(main, 3).getVisibility());
		assertEquals(View.GONE, menuItem(main, 4).getVisibility());
		assertEquals(View.VISIBLE, menuItem(main, 2).getVisibility());
	}

	@Test
	public void homeShowsInitDataAndOpensDeals() throws Exception {
		MainActivity main = startApp().get();
		View home = content(main).getView();

		// the first-run tip: "知道了" remembers it was shown
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		// findText gives null when the tip is missing, so this click would then fail with a
		// NullPointerException.
		TextView gotIt = findText(main.getWindow().getDecorView(), "知道了");
		gotIt.performClick();
		// The flag shows the click stored that the tip has been seen, and the tip's text is gone
		// from the window.
		assertTrue(App.getInstance().getShowTipsModel().isFirstHomeFragment());
		assertNull(findText(main.getWindow().getDecorView(), "侧滑菜单"));

		// an article ad opens the article screen
		ImageView ad = findAd(home);
		ad.performClick();
		// The tag is the Adv_listModel that findAd matched (type 1), and its data is the article
		// id the detail screen must receive.
		Adv_listModel adModel = (Adv_listModel) ad.getTag();
		assertEquals(".ProjectDetailWebviewActivity " + adModel.getData(), nextActivity(main, "extra_article_id"));

		// the newest reward deal and the most followed equity deal open their screens
		LinearLayout products = home.findViewById(R.id.ll_products_list);
		assertEquals("海洋垃圾再生背包", ((TextView) products.getChildAt(0).findViewById(R.id.project_listitem_tv_name)).getText().toString());
		products.getChildAt(0).performClick();
		// The first reward deal on Home has id 10, which is passed as extra_id.
		assertEquals(".DealDetailActivity 10", nextActivity(main, "extra_id"));
		products.getChildAt(0).performClick(); // a double tap opens it once
		// The first intent was already consumed by nextActivity, so a null here means the second
		// tap started nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		LinearLayout equity = home.findViewById(R.id.ll_equity_list);
		equity.getChildAt(0).performClick();
		assertEquals(".EquityDetailActivity 17", nextActivity(main, "extra_id"));

		// the category page calls App.zc_detail(type, cateId): 1 = equity, category 4
		WebView web = home.findViewById(R.id.frag_web);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/mapi/page/cates.html"));
		// The bridge is looked up under its JavaScript name and called through reflection, the way
		// the page's script would call it.
		Object bridge = shadowOf(web).getJavascriptInterface("App");
		bridge.getClass().getMethod("zc_detail", int.class, int.class).invoke(bridge, 1, 4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("EVENT_SEARCH_EQUITY_DEAL cate 4 4 农业 key null r null", searches.get(0));
		assertTrue(content(main) instanceof EquityCrowdfundingFragment);
		// Waits until the equity list has loaded a deal from category 4.
		idleUntil(() -> findText(content(main).getView(), "青禾生鲜社区店") != null);
	}

	@Test
	public void pullToRefreshReloadsHome() {
		MainActivity main = startApp().get();
		View home = content(main).getView();
		// Both edits are made under the state object's monitor, so a reader holding the same lock
		// sees them together.
		synchronized (state()) {
			state().byId("deals", "10").put("name", "海洋塑料再生背包");
			state().site().put("program_title", "众筹平台");
		}
		PullToRefreshScrollView scroll = home.findViewById(R.id.frag_home_ptrsv_all);
		// the user drags the page down and lets go
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		for (int i = 1; i <= 10; i++) {
			scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 300, 100 + 60 * i, 0));
		}
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 300, 700, 0));
		// Refreshing is already true straight after the release, before any looper time has
		// passed.
		assertTrue(scroll.isRefreshing());
		idleUntil(() -> {
			// Each poll moves the looper on by 20 ms so the reload's callbacks can run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return !scroll.isRefreshing();
		});
		TextView title = home.findViewById(R.id.view_simple_title_txt_title);
		assertEquals("众筹平台", title.getText().toString());
		LinearLayout products = home.findViewById(R.id.ll_products_list);
		assertEquals("海洋塑料再生背包", ((TextView) products.getChildAt(0).findViewById(R.id.project_listitem_tv_name)).getText().toString());
	}

	@Test
	public void quickSearchPopupSwitchesToTheList() {
		MainActivity main = startApp().get();
		View home = content(main).getView();

		click(home, R.id.view_simple_title_lin_right);
		PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		GridView grid = popup.getContentView().findViewById(R.id.gridview);
		// Clicks grid position 3, with its view taken from the adapter, which becomes cate 3 at
		// position 3 in the posted search.
		grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.isShowing());
		assertEquals("EVENT_SEARCH_DEAL cate 3 3 公益 key null r null", searches.get(0));
		assertTrue(content(main) instanceof CrowdfundingFragment);
		idleUntil(() -> findText(content(main).getView(), "乡村小学图书角") != null);
		// The menu selection follows the switch to the reward list, at index 2.
		assertTrue(menuItem(main, 2).getSelectedState());

		// the equity tab and a keyword
		click(home, R.id.view_simple_title_lin_right);
		// The second open shows the same PopupWindow instance, so the content view taken from the
		// first one is still the live one.
		View pop = popup.getContentView();
		List<View> tabs = new ArrayList<View>();
		collect(pop, SDSimpleTabView.class, tabs);
		// The second tab switches the search to equity; with no category picked, the search has
		// position 0 and a null cate.
		tabs.get(1).performClick();
		((EditText) pop.findViewById(R.id.cet_key)).setText("咖啡");
		click(pop, R.id.btn_search);
		assertEquals("EVENT_SEARCH_EQUITY_DEAL cate null 0 null key 咖啡 r null", searches.get(1));
		assertTrue(content(main) instanceof EquityCrowdfundingFragment);
		idleUntil(() -> findText(content(main).getView(), "拾光咖啡连锁") != null);

		// a quick filter: 推荐 (r=rec) lists the recommended equity deals only
		click(home, R.id.view_simple_title_lin_right);
		// btn_left posts the equity search with r = rec and no key.
		click(pop, R.id.btn_left);
		assertEquals("EVENT_SEARCH_EQUITY_DEAL cate null 0 null key null r rec", searches.get(2));
		PullToRefreshListView list = content(main).getView().findViewById(R.id.list);
		// Waits until the list holds exactly these three deals in this order.
		idleUntil(() -> listNames(list).equals(java.util.Arrays.asList("青禾生鲜社区店", "云帆智能仓储系统", "独立书店复兴计划")));
	}

	/** Home's block buttons: 更多 opens the whole list; 最新, 推荐, 预热 the list by r (new, rec, yure). */
	@Test
	public void homeBlockButtonsOpenTheLists() {
		MainActivity main = startApp().get();
		View home = content(main).getView();
		// The first five buttons lead to the reward list and the last five to the equity list; the
		// expected results below follow this order.
		int[] buttons = { R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_more_products_equity_top, R.id.btn_more_products_equity_bot,
				R.id.btn_new, R.id.btn_rec, R.id.btn_yure, R.id.btn_more_equity_top, R.id.btn_more_equity_bot };
		List<String> shown = new ArrayList<String>();
		for (int id : buttons) {
			// Each button switches the content away from Home, so menu item 1 brings Home back
			// before every click.
			menuItem(main, 1).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			click(home, id);
			PullToRefreshListView list = content(main).getView().findViewById(R.id.list);
			idleUntil(() -> !list.isRefreshing());
			// Keeps only what follows the last " r " in the newest search, which is the r value or
			// "null".
			String r = searches.get(searches.size() - 1).replaceAll(".* r ", "");
			// The first letter of the fragment's class name, C or E, tells which list the button
			// opened.
			shown.add(content(main).getClass().getSimpleName().charAt(0) + " " + r + " " + listNames(list).get(0));
		}
		assertEquals("[C new 海洋垃圾再生背包, C rec 智能空气质量手环, C yure 城市骑行折叠车, C null 海洋垃圾再生背包, C null 海洋垃圾再生背包, "
				+ "E new 拾光咖啡连锁, E rec 青禾生鲜社区店, E yure 匠心木作工作室, E null 拾光咖啡连锁, E null 拾光咖啡连锁]", shown.toString());
		// After the last button, the equity list holds all six equity deals.
		assertEquals("[拾光咖啡连锁, 青禾生鲜社区店, 云帆智能仓储系统, 匠心木作工作室, 健康轻食外卖平台, 独立书店复兴计划]",
				listNames(content(main).getView().findViewById(R.id.list)).toString());
	}

	/** The names of the deals a list shows. */
	private static List<String> listNames(View list) {
		// Items that aren't Deal_listModel, such as header rows, are skipped, so the names follow
		// the adapter's order of deals only.
		android.widget.ListView rows = ((PullToRefreshListView) list).getRefreshableView();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (rows.getAdapter().getItem(i) instanceof Deal_listModel) {
				names.add(((Deal_listModel) rows.getAdapter().getItem(i)).getName());
			}
		}
		return names;
	}

	/** The menu's items in their order (SingleSelectGroup gives them their index as id). */
	private static SDSimpleMenuItemViewNew menuItem(MainActivity main, int index) {
		List<View> items = new ArrayList<View>();
		// collect walks depth-first, so the index follows the items' order in the layout; an index
		// past the end throws.
		collect(main.findViewById(R.id.view_sliding_menu_left_frame_menu_container), SDSimpleMenuItemViewNew.class, items);
		return (SDSimpleMenuItemViewNew) items.get(index);
	}

	private static ImageView findAd(View home) {
		List<View> found = new ArrayList<View>();
		collect(home.findViewById(R.id.frag_home_spv_ads), ImageView.class, found);
		for (View v : found) {
			// Only ads whose type is 1 qualify, and the first one in layout order is returned.
			if (v.getTag() instanceof Adv_listModel && ((Adv_listModel) v.getTag()).getType() == 1) {
				return (ImageView) v;
			}
		}
		throw new AssertionError("no article ad on the pager");
	}

	private static void collect(View v, Class<? extends View> type, List<View> out) {
		// The root itself is checked before its children, so the walk is pre-order.
		if (type.isInstance(v)) {
			out.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, out);
			}
		}
	}

	private static TextView findText(View root, String text) {
		ArrayList<View> views = new ArrayList<View>();
		// The text search is case-insensitive and matches any view whose text contains the string;
		// the first match is cast to TextView.
		root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		return views.isEmpty() ? null : (TextView) views.get(0);
	}
}
