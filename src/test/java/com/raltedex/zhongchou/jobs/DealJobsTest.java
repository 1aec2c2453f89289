/*
 * Robolectric tests that drive the reward-deal screens and check both what the views show and what
 * lands in the server tables reached through state(). The screens covered are the deal list opened
 * from the main menu, the deal detail, following, updates and comments, sharing, and the support
 * tiers. Each test reaches its screen through openList or openDetail, which first load the filter
 * lists or init data those screens read. Taps go through view-tree helpers that find visible text
 * and climb to the right row or clickable parent. Each of tapRow, support and clickShown idles the
 * main looper afterwards, so posted work has run before the next assertion.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.CommentListActivity;
import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.PayCartActivity;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.Deal_listModel;

import java.util.ArrayList;
import java.util.List;

import mapi.MapiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Reward deals: the list (menu item 2), a deal's detail, follow, updates, comments, share, tiers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DealJobsTest extends MapiTestSupport {

	/** Job 1: pages of deals, the category, state and location drop-downs reload them, a row opens its detail. */
	@Test
	public void dealListPagesFiltersAndOpensADeal() {
		MainActivity main = openList();
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.list);
		idleUntil(() -> rows(list).getCount() == 10);
		// drag with false pages on. The first page holds 10 deals and this pull adds 5, making 15.
		// The next pull finds nothing more and only shows the no-more-data toast.
		drag(list, false);
		idleUntil(() -> rows(list).getCount() == 15);
		drag(list, false);
		assertEquals("亲!没有更多数据了!", latestToast());

		// The expand-tab bar's first child holds the three filter tabs: 0 category, 1 location and
		// 2 state, as the tab texts asserted below show.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_expandtab_view)).getChildAt(0);
		tabs.getChildAt(0).performClick(); // the category: a group, then one of its children
		settle();
		// The category drop-down holds two lists side by side. Child 0 lists the groups and child
		// 1 the children of the picked group, so the group is tapped before its child.
		ViewGroup category = (ViewGroup) ((ViewGroup) dropDown()).getChildAt(0);
		tapRow(category.getChildAt(0), "科技");
		settle();
		tapRow(category.getChildAt(1), "智能硬件");
		// Picking the child closes the popup, puts the child's name on the tab and reloads the
		// list with 4 deals.
		idleUntil(() -> rows(list).getCount() == 4);
		assertEquals("智能硬件", ((TextView) tabs.getChildAt(0)).getText().toString());
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertEquals("[儿童编程学习机器人, 智能空气质量手环, 智能宠物喂食器, 城市骑行折叠车]", names(list).toString());
		tabs.getChildAt(0).performClick(); // back to all categories
		settle();
		// 全部 in both lists clears the category, and the reload fills a full first page of 10
		// again.
		tapRow(category.getChildAt(0), "全部");
		settle();
		tapRow(category.getChildAt(1), "全部");
		idleUntil(() -> rows(list).getCount() == 10);

		tabs.getChildAt(2).performClick();
		settle();
		// The state drop-down is a single list, so its content view is searched directly instead
		// of a child of it.
		tapRow(dropDown(), "筹资成功");
		idleUntil(() -> rows(list).getCount() == 4);
		assertEquals("筹资成功", ((TextView) tabs.getChildAt(2)).getText().toString());
		assertEquals("[非遗剪纸年历, 乡村小学图书角, 宜昌蜜桔礼盒, 独立音乐人专辑《远方》]", names(list).toString());

		tabs.getChildAt(1).performClick();
		settle();
		// Location works like category: a province list at child 0 and its cities at child 1,
		// where 全部 keeps the whole province.
		ViewGroup location = (ViewGroup) ((ViewGroup) dropDown()).getChildAt(0);
		tapRow(location.getChildAt(0), "云南");
		settle();
		tapRow(location.getChildAt(1), "全部");
		// The state pick 筹资成功 was not reset here. The one row left is also among the four
		// successful deals listed above.
		idleUntil(() -> rows(list).getCount() == 1);
		assertEquals("[乡村小学图书角]", names(list).toString());
		assertEquals("云南", ((TextView) tabs.getChildAt(1)).getText().toString());

		settle();
		ListView lv = list.getRefreshableView();
		// Position 1 is given in the ListView's own numbering, which includes any header views
		// ahead of the deal rows. The detail is started with the tapped deal's id as extra_id.
		lv.performItemClick(lv.getChildAt(1), 1, lv.getAdapter().getItemId(1));
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(DealDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", detail.getStringExtra("extra_id"));
	}

	/** The search popup's category and Home's key search reach the list; the key counts for one reload. */
	@Test
	public void searchEventsApplyTheirParams() {
		MainActivity main = openList();
		PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.list);
		idleUntil(() -> rows(list).getCount() == 10);
		// The title's right button opens the search popup, whose grid lists categories.
		main.findViewById(R.id.frag_crowdfunding_stv_title).findViewById(R.id.view_simple_title_lin_right).performClick();
		settle();
		tapRow(dropDown().findViewById(R.id.gridview), "公益");
		// A category picked in the popup narrows the list and sets the category tab's text, as if
		// it had been picked on the tab.
		idleUntil(() -> rows(list).getCount() == 2);
		assertEquals("[海洋垃圾再生背包, 乡村小学图书角]", names(list).toString());
		ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_expandtab_view)).getChildAt(0);
		assertEquals("公益", ((TextView) tabs.getChildAt(0)).getText().toString());

		// A key search arrives as an EventBus event of type EVENT_SEARCH_DEAL carrying the params;
		// only mKey is set.
		com.raltedex.zhongchou.model.SearchRequestParams key = new com.raltedex.zhongchou.model.SearchRequestParams();
		key.mKey = "茶";
		de.greenrobot.event.EventBus.getDefault().post(new com.common.event.EventMessage(key,
				com.raltedex.zhongchou.event.EventType.EVENT_SEARCH_DEAL.ordinal()));
		idleUntil(() -> rows(list).getCount() == 1);
		assertEquals("[有机高山茶]", names(list).toString());
		// A pull-down reload brings back a full page of 10, so the key no longer narrows the list.
		drag(list, true);
		idleUntil(() -> rows(list).getCount() == 10);
	}

	/** Job 2: what the detail shows; logged out it offers login, logged in the tiers, updates, comments. */
	@Test
	public void dealDetailShowsTheDealAndWhatAccessAllows() {
		DealDetailActivity out = openDetail("1");
		// The texts are read in the order of the ids passed. The amount raised and the target use
		// two different yuan signs, as the screen shows them.
		assertEquals("[智能空气质量手环, 筹资中, 62%, ¥31395, ￥50000, 185, 剩余20天, 网站支付]",
				texts(out, R.id.project_listitem_tv_name, R.id.listitem_project_tv_status,
						R.id.listitem_project_tv_percent, R.id.listitem_project_tv_support_amount,
						R.id.listitem_project_tv_limit_price, R.id.tv_person, R.id.listitem_project_tv_remaining_time,
						R.id.tv_istg).toString());
		// Logged out, no tier rows are added to the centre container; a tappable prompt offers the
		// login instead.
		assertEquals(0, ((ViewGroup) out.findViewById(R.id.act_dealdetail_fl_center)).getChildCount());
		clickShown(out, "亲!您未登录!点击登录!");
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

		loginAs("test");
		DealDetailActivity in = openDetail("2");
		assertFalse(texts(in.getWindow().getDecorView()).contains("亲!您未登录!点击登录!"));
		View tiers = in.findViewById(R.id.act_dealdetail_fl_center);
		// prices reads only visible price texts. Three entries therefore mean the fourth tier
		// stays hidden until 更多 is tapped. The giving tier shows its name in the price slot.
		assertEquals("[无私奉献, ￥50.00, ￥200.00]", prices(tiers).toString());
		clickShown(tiers, "更多");
		settle();
		assertEquals("[无私奉献, ￥50.00, ￥200.00, ￥500.00]", prices(tiers).toString());
		clickShown(tiers, "收起");
		settle();
		assertEquals("[无私奉献, ￥50.00, ￥200.00]", prices(tiers).toString());
	}

	/** The start and end of a deal and the reader's standing change the detail. */
	@Test
	public void detailFollowsTheDealsStatusAndTheReadersAccess() {
		DealDetailActivity preheat = openDetail("6");
		assertEquals(View.VISIBLE, preheat.findViewById(R.id.listitem_project_ll_leftdays).getVisibility());
		TextView countdown = (TextView) preheat.findViewById(R.id.listitem_project_tv_Leftdays);
		idleUntil(() -> countdown.getText().length() > 0);
		// The pattern accepts both exactly 3 days and 2 days 23 hours with any minutes and
		// seconds. The test therefore passes whether or not a second has ticked by when the text
		// is read.
		assertTrue(countdown.getText().toString().matches("2天23时\\d+分\\d+秒|3天0时0分0秒"));
		DealDetailActivity ended = openDetail("4");
		// An ended deal shows the 结束时间 label, with the end_time of deal 4 from the server table
		// formatted by mapi.Fmt.date.
		assertEquals("[结束时间, " + mapi.Fmt.date(state().byId("deals", 4).getLongValue("end_time")) + "]",
				texts(ended, R.id.tv_time, R.id.listitem_project_tv_remaining_time).toString());

		// The mobile is cleared both in the app's logged-in model and in the server's users row,
		// so the detail sees a user without a phone.
		loginAs("test").setMobile("");
		state().find("users", "user_name", "test").put("mobile", "");
		DealDetailActivity noPhone = openDetail("1");
		clickShown(noPhone, "亲!您未绑定手机，请先绑定手机!");
		assertEquals("com.raltedex.zhongchou.BindPhoneActivity", shadowOf(noPhone).getNextStartedActivity().getComponent().getClassName());
		// Without a bound phone the tiers stay out of the container, as they do when logged out;
		// openDetail then waits only for the name.
		assertEquals(0, ((ViewGroup) noPhone.findViewById(R.id.act_dealdetail_fl_center)).getChildCount());
	}

	/** Job 3: the follow button toggles the follow on the server; logged out it asks to log in. */
	@Test
	public void followTogglesAndNeedsLogin() {
		DealDetailActivity out = openDetail("1");
		out.findViewById(R.id.ll_attention).performClick();
		assertEquals("亲!先登录哦!", latestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

		loginAs("test");
		DealDetailActivity detail = openDetail("1");
		TextView label = (TextView) detail.findViewById(R.id.tv_attention);
		assertEquals("关注", label.getText().toString());
		detail.findViewById(R.id.ll_attention).performClick();
		// The label flips only once the server has answered. focused(1, 1) then looks for a
		// deal_focus row of user 1 on deal 1.
		idleUntil(() -> "取消关注".equals(label.getText().toString()));
		assertEquals("关注成功", latestToast());
		assertTrue(focused(1, 1));
		assertEquals(133, state().byId("deals", 1).getIntValue("focus_count"));

		// A second tap unfollows, and the deal_focus row is gone afterwards.
		detail.findViewById(R.id.ll_attention).performClick();
		idleUntil(() -> "关注".equals(label.getText().toString()));
		assertEquals("已取消关注", latestToast());
		assertFalse(focused(1, 1));
	}

	/** Job 4: the updates and the comment preview; the full list pages, takes a comment and a reply. */
	@Test
	public void updatesAndCommentsPostingAndReplying() {
		loginAs("test");
		DealDetailActivity detail = openDetail("1");
		TextView updateCount = (TextView) detail.findViewById(R.id.frag_dealdynamic_tv_comment_count);
		// The update count arrives after the detail has opened, so it is waited on rather than
		// read at once.
		idleUntil(() -> "(3)".equals(updateCount.getText().toString()));
		detail.findViewById(R.id.frag_dealdynamic_ll_loglistcount).performClick();
		Intent updates = shadowOf(detail).getNextStartedActivity();
		assertEquals(ProjectDetailWebviewActivity.class.getName(), updates.getComponent().getClassName());
		// The updates open in a web view at the server's deal_log page for deal id 1.
		assertEquals(MapiServer.pageUrl("deal_log", "id=1"), updates.getStringExtra("extra_url"));
		assertEquals("(13)", ((TextView) detail.findViewById(R.id.frag_dealdown_tv_comment_count)).getText().toString());
		// The detail previews 5 of the 13 comments; tapping the count opens the full list with the
		// deal id.
		assertEquals(5, ((ViewGroup) detail.findViewById(R.id.frag_dealdown_ll_item)).getChildCount());
		detail.findViewById(R.id.frag_dealdown_ll_comment_count).performClick();
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals("1", open.getStringExtra("act_comment_extra_id"));

		CommentListActivity comments = open(CommentListActivity.class, open);
		PullToRefreshListView list = (PullToRefreshListView) comments.findViewById(R.id.act_comment_list);
		// Pages of 10: a pull-up adds the last 3 (13), and a pull-down reload drops back to the
		// first 10.
		idleUntil(() -> rows(list).getCount() == 10);
		drag(list, false);
		idleUntil(() -> rows(list).getCount() == 13);
		drag(list, true);
		idleUntil(() -> rows(list).getCount() == 10);

		comments.findViewById(R.id.act_comment_tv_reply).performClick();
		assertEquals("亲，请输入评论!", latestToast());
		EditText box = (EditText) comments.findViewById(R.id.act_comment_et_reply);
		box.setText("什么时候发货？");
		comments.findViewById(R.id.act_comment_tv_reply).performClick();
		// After a send the list reloads to its first page, with the new comment in row 0.
		idleUntil(() -> rows(list).getCount() == 10 && texts(row(list, 0)).contains("什么时候发货？"));
		// The seed holds 17 comments, as the next test counts, so the first new one is stored as
		// id 18. pid 0 marks a comment that replies to no one.
		JSONObject posted = state().byId("deal_comments", 18);
		assertEquals("[1, 1, 0]", "[" + posted.get("deal_id") + ", " + posted.get("user_id") + ", " + posted.get("pid") + "]");
		// Row 0 shows no 回复, so the first visible 回复 found below belongs to another row.
		assertFalse(texts(row(list, 0)).contains("回复"));

		settle();
		clickShown(comments, "回复");
		// Tapping 回复 fills the box with a 回复<name>: prefix. The reply typed next keeps that prefix
		// and adds its body after it.
		assertEquals("回复zhangsan:", box.getText().toString());
		box.setText("回复zhangsan:收到，谢谢！");
		comments.findViewById(R.id.act_comment_tv_reply).performClick();
		idleUntil(() -> state().byId("deal_comments", 19) != null);
		assertEquals("回复zhangsan:收到，谢谢！", state().byId("deal_comments", 19).getString("content"));
		// The reply becomes id 19 with pid 2, the id of the comment whose 回复 was tapped.
		assertEquals(2, state().byId("deal_comments", 19).getIntValue("pid"));
	}

	/** The send button's own checks: a reply needs words after the prefix; logged out it asks to log in. */
	@Test
	public void sendingChecksLoginAndTheReplyBody() {
		// The list is opened directly with the deal-id extra the detail would pass.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class);
		intent.putExtra("act_comment_extra_id", "1");
		CommentListActivity out = open(CommentListActivity.class, intent);
		PullToRefreshListView list = (PullToRefreshListView) out.findViewById(R.id.act_comment_list);
		idleUntil(() -> rows(list).getCount() == 10);
		out.findViewById(R.id.act_comment_tv_reply).performClick();
		assertEquals("亲，先登录哦!", latestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

		loginAs("lisi");
		CommentListActivity in = open(CommentListActivity.class, intent);
		PullToRefreshListView rows = (PullToRefreshListView) in.findViewById(R.id.act_comment_list);
		idleUntil(() -> rows(rows).getCount() == 10);
		settle();
		// 回复 fills the box with the prefix only. Sending it with nothing after the prefix is
		// refused with a toast.
		clickShown(in, "回复");
		in.findViewById(R.id.act_comment_tv_reply).performClick();
		assertEquals("亲！请输入您对他人的评论", latestToast());
		// The table still holds its 17 seeded rows. The state's monitor is held while reading it,
		// the same lock focused() takes.
		synchronized (state()) {
			assertEquals(17, state().table("deal_comments").size());
		}
	}

	/** Job 5: the share button goes through the share service, which shares nothing and says so. */
	@Test
	public void shareReportsNotShared() {
		DealDetailActivity detail = openDetail("1");
		detail.findViewById(R.id.act_dealdetail_sd_title).findViewById(R.id.view_simple_title_lin_right).performClick();
		// The toast carries the error code and message the share service reports.
		assertEquals("分享失败[-101] 没有授权", latestToast());
	}

	/** Job 6: a tier opens the pay cart with it; the giving tier asks the amount first; ended deals refuse. */
	@Test
	public void tierOpensThePayCart() {
		loginAs("test");
		DealDetailActivity detail = openDetail("1");
		View tiers = detail.findViewById(R.id.act_dealdetail_fl_center);
		support(tiers, "￥99.00");
		Intent cart = shadowOf(detail).getNextStartedActivity();
		assertEquals(PayCartActivity.class.getName(), cart.getComponent().getClassName());
		Deal_item_listModel tier = (Deal_item_listModel) cart.getSerializableExtra("act_paycart_extra_model");
		// The cart gets the serialized tier, here id 2 at 99.00. mips_bill_no_pay is read with a
		// -1 default, so 0 means the extra was set to 0.
		assertEquals("[2, 99.00]", "[" + tier.getId() + ", " + tier.getPrice() + "]");
		assertEquals(0, cart.getIntExtra("mips_bill_no_pay", -1));

		support(tiers, "无私奉献");
		// The giving tier has no fixed price, so a dialog asks for the amount before the cart
		// opens.
		android.app.Dialog amount = ShadowDialog.getLatestDialog();
		((EditText) amount.findViewById(R.id.et_money)).setText("20");
		amount.findViewById(R.id.tv_confirm).performClick();
		tier = (Deal_item_listModel) shadowOf(detail).getNextStartedActivity().getSerializableExtra("act_paycart_extra_model");
		// Typing 20 gives the tier price 20.00 and total 20, with a delivery fee of 0.
		assertEquals("[1, 20.00, 20, 0]", "[" + tier.getId() + ", " + tier.getPrice() + ", " + tier.getTotal_price() + ", "
				+ tier.getDelivery_fee_format() + "]");

		DealDetailActivity ended = openDetail("4");
		support(ended.findViewById(R.id.act_dealdetail_fl_center), "￥88.00");
		assertEquals("亲！只有开始且未结束的项目才能支持！", latestToast());
		// The refusal starts no screen.
		assertNull(shadowOf(ended).getNextStartedActivity());
	}

	/** A tier needs a logged-in user with a mobile number. */
	@Test
	public void tierNeedsLoginAndAMobile() {
		loginAs("test");
		DealDetailActivity detail = openDetail("1");
		// The mobile is cleared only in the app's model and only after the detail opened. The
		// check is therefore made when the tier is tapped, not when the detail is built.
		App.getInstance().getUcCenterModel().setMobile("");
		support(detail.findViewById(R.id.act_dealdetail_fl_center), "￥99.00");
		assertEquals("亲！请绑定手机号码哟！", latestToast());
		assertEquals("com.raltedex.zhongchou.BindPhoneActivity", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// With no user at all, the same tap goes to the login screen instead.
		App.getInstance().clearUcCenterModel();
		support(detail.findViewById(R.id.act_dealdetail_fl_center), "￥99.00");
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Linear scan of deal_focus under the state's monitor. Any row matching both ids counts, so
	 * duplicate rows still give true, and an empty table gives false.
	 */
	private boolean focused(int userId, int dealId) {
		synchronized (state()) {
			for (JSONObject f : state().table("deal_focus")) {
				if (f.getIntValue("user_id") == userId && f.getIntValue("deal_id") == dealId) {
					return true;
				}
			}
			return false;
		}
	}

	/** The app's start has loaded the filter lists; the user picks 回报众筹 in the left menu. */
	private MainActivity openList() {
		// Loads the filter lists first and waits until the cache is set, before the main screen is
		// built.
		ActRequests.requestInitFilterList(null);
		idleUntil(() -> FilterListCache.getFilterListCache() != null);
		MainActivity main = open(MainActivity.class, null);
		settle();
		// Opens the side menu and picks item 2, the reward-deal list.
		main.toggleMenu();
		main.onItemClick(null, 2);
		settle();
		return main;
	}

	/** The detail as a list row opens it, after the app's start has loaded init. */
	private DealDetailActivity openDetail(String id) {
		// Init is requested only while the app has no init model, so later calls reuse the loaded
		// one.
		if (App.getInstance().getInitModel() == null) {
			ActRequests.requestInit(null);
			idleUntil(() -> App.getInstance().getInitModel() != null);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class);
		intent.putExtra("extra_id", id);
		DealDetailActivity detail = open(DealDetailActivity.class, intent);
		// in decides what the wait below needs. A user with a non-empty mobile also waits for the
		// comment count and at least one tier row. Otherwise only the deal name is awaited, since
		// those parts stay empty.
		boolean in = App.getInstance().getUcCenterModel() != null && !App.getInstance().getUcCenterModel().getMobile().isEmpty();
		idleUntil(() -> {
			// Settling on each poll lets work posted between checks reach the views.
			settle();
			TextView comments = (TextView) detail.findViewById(R.id.frag_dealdown_tv_comment_count);
			View tiers = detail.findViewById(R.id.frag_detail_center_ll_support_items_three);
			return detail.findViewById(R.id.project_listitem_tv_name) != null
					&& ((TextView) detail.findViewById(R.id.project_listitem_tv_name)).getText().length() > 0
					&& (!in || comments != null && comments.getText().length() > 0
							&& tiers != null && ((ViewGroup) tiers).getChildCount() > 0);
		});
		settle();
		return detail;
	}

	/** The content of the drop-down or popup shown last. */
	private static View dropDown() {
		// Reads the most recent popup, so it must be called after the wanted popup opened and
		// before any other does.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The prices of the tiers shown. */
	private static List<String> prices(View tiers) {
		List<String> out = new ArrayList<String>();
		collect(tiers, R.id.item_project_detail_supporter_tv_price, out);
		return out;
	}

	/**
	 * Depth-first walk that skips any view not VISIBLE together with its whole subtree, which is
	 * how tiers collapsed by 收起 drop out. A matching view adds its text and is not descended into.
	 */
	private static void collect(View view, int id, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() == id) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), id, out);
			}
		}
	}

	/** The row that shows the list's item at position. */
	private static View row(PullToRefreshListView list, int position) {
		ListView lv = list.getRefreshableView();
		// Maps an adapter position to a child index. Headers come first in the ListView, and
		// children start at the first visible row. Example: one header, first visible 0, position
		// 0 gives child 1.
		return lv.getChildAt(lv.getHeaderViewsCount() + position - lv.getFirstVisiblePosition());
	}

	private static List<String> names(PullToRefreshListView list) {
		List<String> names = new ArrayList<String>();
		ListView lv = list.getRefreshableView();
		// Reads the models from the adapter, skipping header and footer slots, so rows not laid
		// out on screen are included too.
		for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
			names.add(((Deal_listModel) lv.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/** Taps the row of the list (under root) that shows the text. */
	private static void tapRow(View root, String text) {
		View row = findShown(root, text);
		// Climbs to the direct child of the AdapterView, since getPositionForView and
		// performItemClick work on the row view itself.
		while (!(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		// Idles the main looper so work the click posted has run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps 支持 on the tier whose row shows the text. */
	private static void support(View tiers, String text) {
		View row = findShown(tiers, text);
		// findViewById also matches the view itself and its descendants. The climb therefore stops
		// at the first ancestor that holds a 支持 area, the tier's row when each row holds one.
		while (row.findViewById(R.id.item_project_detail_supporter_ll) == null) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.item_project_detail_supporter_ll).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> texts(Activity activity, int... ids) {
		List<String> out = new ArrayList<String>();
		for (int id : ids) {
			out.add(((TextView) activity.findViewById(id)).getText().toString());
		}
		return out;
	}

	private static void clickShown(Activity activity, String text) {
		clickShown(activity.getWindow().getDecorView(), text);
	}

	/** Taps the first shown view under root showing the text (or its nearest clickable parent). */
	private static void clickShown(View root, String text) {
		View view = findShown(root, text);
		// The matched text view is often not clickable itself, so the climb stops at the first
		// ancestor that is.
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first in child order, with the first match winning. Subtrees that are not VISIBLE are
	 * skipped, and null is returned when nothing matches.
	 */
	private static View findShown(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findShown(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
