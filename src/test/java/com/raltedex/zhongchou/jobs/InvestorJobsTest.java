/*
 * Robolectric tests of the investor list reached from the main menu. They cover filtering by
 * investor type and province, paging, and the investor card dialog. They also cover private
 * letters and recommending one of the user's projects, each checked against the rows the server
 * stores in state(). Each test starts logged out with no cached projects, and inserts extra users
 * or deals first where it needs them. It then opens a fresh MainActivity with openInvestors, whose
 * instance the main field keeps for the list, row and tab helpers. Rows are built fresh from the
 * list's adapter, so taps reach the adapter's listeners whether or not a row is on screen.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.cache.RecommendProjectCache;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.dialog.DialogPrivateLetter;
import com.raltedex.zhongchou.customview.dialog.DialogRecommend;
import com.raltedex.zhongchou.customview.dialog.DialogViewdetails;
import com.raltedex.zhongchou.login.ActRequests;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The investor jobs: browse the investors (type and province filters, paging, the investor's
 * card), send a private letter, recommend one of my projects to an investor.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestorJobsTest extends MapiTestSupport {

	/**
	 * Set by openInvestors; list, row, names and pickTab read it, so they work only after that
	 * call.
	 */
	private MainActivity main;

	@Before
	public void loggedOut() {
		// Runs before each test, so every test starts logged out and with no projects cached from
		// an earlier login.
		App.getInstance().clearUcCenterModel();
		RecommendProjectCache.clearRecommendProjectCache();
	}

	@Test
	public void investorsFilterByTypeAndProvincePageOnAndOpenTheCard() {
		// Eight extra certified investors in one province. With the 7 seeded ones that makes 15
		// rows in all.
		for (int i = 1; i <= 8; i++) {
			JSONObject u = new JSONObject();
			u.put("user_name", "江苏投资人" + i);
			u.put("province", "江苏");
			u.put("city", "南京");
			u.put("is_investor", 1);
			u.put("user_investor_status", 1);
			u.put("is_effect", 1);
			state().insert("users", u);
		}
		openInvestors();
		assertEquals("投资人列表", ((TextView) screen().findViewById(R.id.view_simple_title_txt_title)).getText().toString());
		// The first page holds 10: the 7 seeded investors, then the first 3 added.
		assertEquals(Arrays.asList("test", "zhangsan", "lisi", "王磊", "陈静", "刘洋", "赵敏", "江苏投资人1", "江苏投资人2",
				"江苏投资人3"), names());
		pullUp();
		// The second page adds the last 5, so index 14 is the eighth added investor.
		awaitRows(list(), 15);
		assertEquals("江苏投资人8", names().get(14));
		pullUp();
		// A third pull finds nothing more: the toast shows and the count stays 15.
		assertEquals("亲!没有更多数据了!", latestToast());
		assertEquals(15, rows(list()).getCount());

		pickTab("机构投资人");
		awaitRows(list(), 2);
		assertEquals(Arrays.asList("lisi", "刘洋"), names());
		// The province pick keeps the type pick, narrowing the 2 institutional investors to 1.
		pickTab("上海");
		awaitRows(list(), 1);
		assertEquals(Arrays.asList("lisi"), names());
		View row = row(0);
		// The row shows the district in its city slot and shows the type icon.
		assertEquals("浦东新区", ((TextView) row.findViewById(R.id.tv_angel_investment_city)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_type).getVisibility());

		row.findViewById(R.id.ll_angel_investment_detail).performClick();
		Dialog card = ShadowDialog.getLatestDialog();
		assertTrue(card instanceof DialogViewdetails && card.isShowing());
		assertEquals("lisi", text(card, R.id.item_angel_investment_tv_name2));
		assertEquals("远景创投合伙人，关注企业服务与消费升级。", text(card, R.id.item_angel_investment_tv_content));
		// The card's delete icon closes the card.
		card.findViewById(R.id.iv_angle_investment_delete).performClick();
		assertFalse(card.isShowing());
	}

	@Test
	public void privateLetterToAnInvestorIsStoredAndAnEmptyOneIsRefused() {
		loginAs("test");
		openInvestors();
		// New letters are appended, so the one sent below is read back at this index.
		int seeded = state().table("messages").size();

		row(1).findViewById(R.id.ll_angel_investment_send).performClick();
		Dialog letter = ShadowDialog.getLatestDialog();
		assertTrue(letter instanceof DialogPrivateLetter);
		// An empty letter still closes the dialog, then the toast refuses it and no row is added.
		letter.findViewById(R.id.dialog_send_usermessage_tv_confirm).performClick();
		idleUntil(() -> !letter.isShowing());
		assertEquals("请输入私信内容", latestToast());
		assertEquals(seeded, state().table("messages").size());

		// From the investor's card this time.
		row(1).findViewById(R.id.ll_angel_investment_detail).performClick();
		// The card has its own send button, which opens the same letter dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_angel_investment_send).performClick();
		Dialog letter2 = ShadowDialog.getLatestDialog();
		((EditText) letter2.findViewById(R.id.dialog_send_usermessage_et_message)).setText("您好，想请您看看我的项目。");
		letter2.findViewById(R.id.dialog_send_usermessage_tv_confirm).performClick();
		idleUntil(() -> !letter2.isShowing());
		assertEquals("私信发送成功", latestToast());
		JSONObject sent = state().table("messages").get(seeded);
		// Sender 1 is the logged-in user, and receiver 2 is the investor on row 1.
		assertEquals(1, sent.getIntValue("user_id"));
		assertEquals(2, sent.getIntValue("receiver_id"));
		assertEquals("您好，想请您看看我的项目。", sent.getString("message"));
	}

	@Test
	public void recommendOneOfMyProjectsToAnInvestor() {
		for (int i = 1; i <= 12; i++) {
			// Twelve copies of deal 17 with new names. The id is removed so the insert stores them
			// as new deals.
			JSONObject more = (JSONObject) state().byId("deals", 17).clone();
			more.remove("id");
			more.put("name", "云帆仓储" + i + "号仓");
			state().insert("deals", more);
		}
		logInWithProjects("test");
		openInvestors();
		int seeded = state().table("recommends").size();

		row(2).findViewById(R.id.item_angel_investment_btn_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof DialogRecommend);
		ListView projects = dialog.findViewById(R.id.dialog_recommend_lv_my_project);
		// 15 rows: the 12 copies plus 3 more of this user's projects.
		assertEquals(15, projects.getAdapter().getCount());
		// Confirming with no project picked keeps the dialog open and only shows a toast.
		dialog.findViewById(R.id.dialog_recommend_btn_confim).performClick();
		idleUntil(() -> "请选择要推荐的项目".equals(latestToast()));
		assertTrue(dialog.isShowing());

		// The list scrolls: a pick that is out of sight is cleared when another row is picked.
		settle();
		// Row 0 is picked, then a row at the far end once scrolled there. Back at the top, row 0's
		// box must be clear, so only one pick survives the recycling of row views.
		projects.getChildAt(0).performClick();
		projects.setSelection(14);
		settle();
		projects.getChildAt(projects.getChildCount() - 1).performClick();
		projects.setSelection(0);
		settle();
		assertFalse(((CheckBox) projects.getChildAt(0).findViewById(R.id.item_my_project_cb_cb)).isChecked());
		// getView builds row 2 fresh; clicking it picks the project the saved row later shows as
		// deal 17.
		View project = projects.getAdapter().getView(2, null, projects);
		assertEquals("云帆智能仓储系统", ((TextView) project.findViewById(R.id.item_my_project_tv_name)).getText().toString());
		project.performClick();
		((EditText) dialog.findViewById(R.id.dialog_recommend_et_recommendation_reason)).setText("智能仓储，已服务两百家商户");
		dialog.findViewById(R.id.dialog_recommend_btn_confim).performClick();
		idleUntil(() -> !dialog.isShowing());
		assertEquals("推荐成功", latestToast());
		JSONObject saved = state().table("recommends").get(seeded);
		assertEquals(1, saved.getIntValue("user_id"));
		// The recommendation goes to user 3, the investor on row 2.
		assertEquals(3, saved.getIntValue("recommend_user_id"));
		assertEquals(17, saved.getIntValue("deal_id"));
		assertEquals("智能仓储，已服务两百家商户", saved.getString("memo"));
	}

	/** What the recommend button checks before the dialog opens, and a project recommended twice. */
	@Test
	public void recommendNeedsALoginOwnProjectsAnotherUserAndANewProject() {
		openInvestors();
		// Logged out, the recommend button only shows a toast and starts the login screen.
		row(2).findViewById(R.id.item_angel_investment_btn_button).performClick();
		assertEquals("亲，先登录哦!", latestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		logInWithProjects("lisi");
		// This user has no projects of their own, so the button sends them to create one on PC
		// instead.
		row(1).findViewById(R.id.item_angel_investment_btn_button).performClick();
		assertEquals("请到PC端创建项目!", latestToast());

		logInWithProjects("test");
		// Row 0 is the logged-in user, and recommending to oneself is refused before any dialog
		// opens.
		row(0).findViewById(R.id.item_angel_investment_btn_button).performClick();
		assertEquals("亲，不能给自己推荐哦!", latestToast());
		assertFalse(ShadowDialog.getLatestDialog() instanceof DialogRecommend);

		// The seed holds test's recommendation of deal 5 to zhangsan.
		row(1).findViewById(R.id.item_angel_investment_btn_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView projects = dialog.findViewById(R.id.dialog_recommend_lv_my_project);
		// The first project in the list is the one already recommended to row 1's investor, so the
		// confirm is refused and the dialog stays.
		projects.getAdapter().getView(0, null, projects).performClick();
		dialog.findViewById(R.id.dialog_recommend_btn_confim).performClick();
		idleUntil(() -> "您已向该投资人推荐过这个项目".equals(latestToast()));
		assertTrue(dialog.isShowing());
	}

	/** 普通用户 are the users not certified as investors; a row without an address hides it. */
	@Test
	public void ordinaryUsersTabAndARowWithoutAddress() {
		JSONObject u = new JSONObject();
		u.put("user_name", "新用户");
		u.put("is_investor", 1);
		// user_investor_status 0 makes this user ordinary, while is_investor is still 1.
		u.put("user_investor_status", 0);
		u.put("is_effect", 1);
		state().insert("users", u);
		openInvestors();
		pickTab("普通用户");
		awaitRows(list(), 3);
		// The 普通用户 tab lists the 2 seeded ordinary users and the new one, in that order.
		assertEquals(Arrays.asList("test", "赵敏", "新用户"), names());
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.ll_angel_investment_address).getVisibility());
		// The new user has no province or city, so the address line is hidden, and so is the type
		// icon.
		assertEquals(View.GONE, row(2).findViewById(R.id.ll_angel_investment_address).getVisibility());
		assertEquals(View.GONE, row(2).findViewById(R.id.iv_type).getVisibility());
	}

	/** A letter sent while logged out: the server answers offline and the app says so. */
	@Test
	public void letterWhileLoggedOutIsNotSent() {
		openInvestors();
		int seeded = state().table("messages").size();
		row(1).findViewById(R.id.ll_angel_investment_send).performClick();
		Dialog letter = ShadowDialog.getLatestDialog();
		((EditText) letter.findViewById(R.id.dialog_send_usermessage_et_message)).setText("你好");
		letter.findViewById(R.id.dialog_send_usermessage_tv_confirm).performClick();
		idleUntil(() -> !letter.isShowing());
		// The offline toast need not be the last one shown, so the whole toast list is searched.
		assertTrue(toasts().contains("您已经处于离线状态,请登录!"));
		assertEquals(seeded, state().table("messages").size());
	}

	/** Logged in as the login screen leaves it, with the projects it caches for recommending. */
	private void logInWithProjects(String user) {
		loginAs(user);
		// The cache is cleared so the wait below ends on this user's projects rather than a
		// previous user's.
		RecommendProjectCache.clearRecommendProjectCache();
		ActRequests.requestRecommendProjects();
		idleUntil(() -> RecommendProjectCache.getRecommendProjectCache() != null);
	}

	/** Menu item 4 of the main screen; waits for the first page. */
	private void openInvestors() {
		// Builds a fresh MainActivity on every call and replaces main with it.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		clickText(main, "天使投资人");
		// Waits until the list exists, is not refreshing and has rows, so the first page has
		// loaded.
		idleUntil(() -> list() != null && !list().isRefreshing() && rows(list()).getCount() > 0);
	}

	/** The investor screen's own views (the home screen's stay in the container too). */
	private View screen() {
		return (View) list().getParent();
	}

	private PullToRefreshListView list() {
		return main.findViewById(R.id.frag_angel_investment_ptrlv_list);
	}

	private View row(int i) {
		// Each call builds a new row view from the adapter, independent of what is laid out on
		// screen.
		return rows(list()).getView(i, null, list().getRefreshableView());
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows(list()).getCount(); i++) {
			names.add(((TextView) row(i).findViewById(R.id.item_angel_investment_tv_name)).getText().toString());
		}
		return names;
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/** Opens the 分类 popup from the title and picks the tab with this name. */
	private void pickTab(String name) {
		screen().findViewById(R.id.view_simple_title_lin_right).performClick();
		// The title button opens the 分类 popup; picking a tab closes it, as the assertion after the
		// tap checks.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		SDSimpleTabView tab = findTab((ViewGroup) popup.getContentView(), name);
		tab.performClick();
		assertFalse(popup.isShowing());
	}

	private static SDSimpleTabView findTab(ViewGroup group, String name) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Depth-first search by the tab's label text; returns null when no tab matches.
			if (child instanceof SDSimpleTabView && name.equals(((SDSimpleTabView) child).mTxtTabName.getText().toString())) {
				return (SDSimpleTabView) child;
			}
			if (child instanceof ViewGroup) {
				SDSimpleTabView found = findTab((ViewGroup) child, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Scrolls the list to its end and drags it on up, as a user pages on. */
	private void pullUp() {
		pull(list(), true);
		// Idles the main looper through 500 ms of scheduled time, so delayed work queued by the
		// pull has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
