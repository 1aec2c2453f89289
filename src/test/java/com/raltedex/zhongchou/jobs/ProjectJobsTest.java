/*
 * Drives the user's own-project screens end to end under Robolectric against the server state
 * reached through state(). Rows inserted there are what the screens load. The same JSONObjects are
 * read back after a screen's request to see what the server changed. Each test logs in, seeds rows
 * and opens a screen with the Intent its opener really started. It then taps or types and idles
 * until a toast, a finishing activity or a row count appears. The seeded deals table holds 21
 * rows, so a draft added in a test gets id 22, which the tests pass as extra_id.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.InitiatesProjectsActivity;
import com.raltedex.zhongchou.ItemInformationActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.MainActivity;
import com.raltedex.zhongchou.ProjectOperActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.ReturnEditActivity;
import com.raltedex.zhongchou.ReturnIncreaseActivity;
import com.raltedex.zhongchou.ReturnSettingListActivity;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.UcAccountProjectListActivity;
import com.raltedex.zhongchou.Uc_account_editActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.SDSimpleMenuItemViewNew;
import com.raltedex.zhongchou.fragment.CrowdfundingFragment;
import com.raltedex.zhongchou.fragment.EquityCrowdfundingFragment;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.Project_itemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import mapi.MapiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's own reward projects: the list with its states and buttons and deleting a draft,
 * starting a project and its basic info, editing it, its rewards (add, edit, delete), submitting it
 * for review, and asking the site to launch a project. Each screen is started as its opener starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest extends MoneyJobsSupport {

	@Before
	public void bothKindsOfProjects() {
		// Runs before each test, because the config is a singleton and a mode left by another test
		// would otherwise carry over.
		ProjectConfig.getInstance().setMode(0);
	}

	/** A draft of user test (id 1) as save_project leaves it, with no rewards. */
	private JSONObject draft(String name) {
		// These values are what later asserts read back: the edit form expects "8000 30 浙江 杭州 简介
		// 详情", and cate_id 2 is the second spinner entry. With is_effect 0 and is_edit 1 the list
		// shows the row with its edit and delete buttons.
		JSONObject d = new JSONObject();
		d.put("type", 0);
		d.put("user_id", 1);
		d.put("user_name", "test");
		d.put("name", name);
		d.put("brief", "简介");
		d.put("description", "详情");
		d.put("cate_id", 2);
		d.put("province", "浙江");
		d.put("city", "杭州");
		d.put("limit_price", 8000);
		d.put("deal_days", 30);
		d.put("begin_time", mapi.State.now());
		// The end is 30 days after the begin, in seconds: 30 × 86400 = 2,592,000, matching
		// deal_days.
		d.put("end_time", mapi.State.now() + 30 * 86400);
		d.put("is_effect", 0);
		d.put("is_edit", 1);
		// The returned row is the live one, so a test can watch fields like is_delete or name
		// change after the app's requests.
		return state().insert("deals", d);
	}

	/**
	 * Adds one reward row tied to the deal's id, with an empty images array so the row has no
	 * pictures.
	 */
	private JSONObject reward(JSONObject deal, double price) {
		JSONObject i = new JSONObject();
		i.put("deal_id", deal.getIntValue("id"));
		i.put("price", price);
		i.put("description", "感谢信");
		i.put("repaid_day", 10);
		i.put("images", new JSONArray());
		return state().insert("deal_items", i);
	}

	/** The drawable resource an ImageView shows. */
	private static int badge(View row) {
		// Compares resource ids instead of bitmaps, since the shadow records which drawable
		// resource the badge image was created from.
		return shadowOf(((ImageView) row.findViewById(R.id.iv_deal_status)).getDrawable()).getCreatedFromResId();
	}

	/** The categories and regions the app loads at its start. */
	private static void startCaches() {
		// Both loads finish asynchronously, so the wait below polls until the category cache and
		// the region config are both set; screens that read them when they are created need this
		// first.
		ActRequests.requestInitFilterList(null);
		ActRequests.requestRegionConf();
		idleUntil(() -> FilterListCache.getFilterListCache() != null && App.getInstance().getRegionConf() != null);
	}

	/** Picks a picture from the album through the screen's picture popup (tapping view id). */
	private static File pickPicture(Activity a, int id, String name) throws IOException {
		// The tap must show a popup whose album button starts a pick for a result; both are
		// asserted on the way.
		click(a, id);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.view_avatar_modify_popup_btn_album).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Writes a real 8×8 PNG in the cache dir so the screen gets an actual file behind the
		// returned Uri.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Delivers the file as the pick's result; the popup being closed afterwards shows the
		// screen handled it.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		assertFalse(popup.isShowing());
		return file;
	}

	private static PullToRefreshListView myProjects() {
		UcAccountProjectListActivity a = open(UcAccountProjectListActivity.class);
		return a.findViewById(R.id.list);
	}

	@Test
	public void myProjectsShowTheirStateAndADraftIsDeletedAfterTheConfirm() {
		loginAs("test");
		JSONObject draft = draft("陶艺工作室");
		PullToRefreshListView list = myProjects();
		// Three rows: the seeded draft first, then a preheat project and a finished project from
		// the seeded data.
		awaitRows(list, 3);
		View row = row(list, 0);
		assertEquals("陶艺工作室", text(row, R.id.item_uc_account_project_tv_title));
		assertEquals("普", text(row, R.id.item_uc_account_project_tv_state));
		assertEquals(R.drawable.image_deal_status_6, badge(row));
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_is_edit).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.ll_is_success).getVisibility());
		View preheat = row(list, 1);
		assertEquals("手机记账 App", text(preheat, R.id.item_uc_account_project_tv_title));
		assertEquals(R.drawable.ic_deal_status_2, badge(preheat));
		assertEquals(View.GONE, preheat.findViewById(R.id.ll_is_edit).getVisibility());
		assertEquals(View.VISIBLE, preheat.findViewById(R.id.view_stroke).getVisibility());
		View done = row(list, 2);
		assertEquals("635", text(done, R.id.tv_person));
		// The total is shown with a yuan sign, thousands separators and two decimals.
		assertEquals("¥75,040.00", text(done, R.id.tv_total_virtual_price_format));
		assertEquals(R.drawable.image_deal_status_4, badge(done));
		assertEquals(View.VISIBLE, done.findViewById(R.id.ll_is_success).getVisibility());
		// Pulling up for more with only three projects gives no next page, which the screen
		// reports with its no-more-data toast.
		pull(list, true);
		assertEquals("亲!没有更多数据了!", latestToast());

		Activity a = (Activity) list.getContext();
		preheat.findViewById(R.id.ll_uc_account_top).performClick();
		// Tapping the top of the preheat row opens its detail screen with the deal id passed as a
		// string.
		assertEquals("12", started(a, DealDetailActivity.class).getStringExtra("extra_id"));

		// The first delete is cancelled with the negative button, so nothing is sent; only the
		// second, confirmed tap deletes.
		row.findViewById(R.id.tv_delete).performClick();
		answerDialog("确认删除吗？", DialogInterface.BUTTON_NEGATIVE);
		row.findViewById(R.id.tv_delete).performClick();
		confirm("确认删除吗？");
		awaitRows(list, 2);
		assertEquals("删除成功", latestToast());
		// The server marks the draft deleted instead of removing the row, and the list leaves it
		// out on reload.
		assertEquals(1, draft.getIntValue("is_delete"));
		assertEquals("手机记账 App", text(row(list, 0), R.id.item_uc_account_project_tv_title));
	}

	@Test
	public void startAProjectFromTheMenuAndSaveItsBasicInfo() throws IOException {
		loginAs("test");
		// Investor status is set before the menu opens the start screen, so no gate dialog is
		// expected there.
		state().find("users", "user_name", "test").put("user_investor_status", 1);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.frag_sliding_menu_starting_project).performClick();
		InitiatesProjectsActivity start = Robolectric.buildActivity(InitiatesProjectsActivity.class,
				started(main, InitiatesProjectsActivity.class)).setup().get();
		// The start screen shows a progress dialog while loading; waiting for it to close and
		// finding it is still the latest dialog proves no other dialog came up.
		idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog); // no gate dialog
		assertEquals("回报众筹", text(start.getWindow().getDecorView(), R.id.tv_product_name));
		// This first trip to the basic-info form happens before the category cache exists.
		click(start, R.id.ll_initiates_top);
		// the categories are not loaded yet (the app's start request failed): each text field, then the category
		ItemInformationActivity early = open(ItemInformationActivity.class, started(start, ItemInformationActivity.class));
		int[] fields = { R.id.et_name, R.id.et_limit_price, R.id.et_deal_days };
		String[] values = { "陶艺工作室", "8000", "30" };
		String[] refusals = { "请输入项目标题!", "请输入筹资金额!", "请输入筹集天数!", "请选择项目分类!" };
		// Four refusals against three fields: each pass submits, checks refusal i, then fills
		// field i. The last pass has no field left, so with every text filled the form still stops
		// at the missing category.
		for (int i = 0; i < refusals.length; i++) {
			click(early, R.id.tv_submit);
			assertEquals(refusals[i], latestToast());
			if (i < fields.length) {
				type(early, fields[i], values[i]);
			}
		}
		// Loading the caches and reopening the form gives a fresh screen whose spinner has
		// categories.
		startCaches();
		click(start, R.id.ll_initiates_top);
		ItemInformationActivity a = open(ItemInformationActivity.class, started(start, ItemInformationActivity.class));
		for (int i = 0; i < fields.length; i++) {
			type(a, fields[i], values[i]);
		}
		Spinner cates = a.findViewById(R.id.spinner_cate_id);
		// The first category is selected by default; selection 1, chosen below, is saved as
		// cate_id 2.
		assertEquals("科技", ((TextView) cates.getSelectedView().findViewById(R.id.tv_name)).getText().toString());
		cates.setSelection(1);
		// Idling lets the spinner's selection listener run before the submit reads it.
		shadowOf(Looper.getMainLooper()).idle();
		click(a, R.id.tv_submit);
		assertEquals("请选择省份!", latestToast());

		click(a, R.id.ll_area);
		View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		NumberPicker province = wheels.findViewById(R.id.province);
		// The province wheel is set by value, and the test then reports that scrolling stopped,
		// since setValue alone reports no scroll; the city then follows the province.
		province.setValue(3);
		((NumberPicker.OnScrollListener) province).onScrollStateChange(province, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("浙江", text(a.getWindow().getDecorView(), R.id.tv_provinces));
		assertEquals("杭州", text(a.getWindow().getDecorView(), R.id.tv_city));
		click(a, R.id.tv_submit);
		assertEquals("请选择封面!", latestToast());
		pickPicture(a, R.id.tv_image, "cover.png");
		click(a, R.id.tv_submit);
		assertEquals("请填写简要说明!", latestToast());
		type(a, R.id.et_brief, "手作陶器");
		click(a, R.id.tv_submit);
		assertEquals("请设置项目详情!", latestToast());
		// Every refusal so far was checked on the device: the deals table still holds its 21 rows.
		assertEquals(21, state().table("deals").size());

		type(a, R.id.et_descript, "一间社区陶艺工作室");
		click(a, R.id.tv_submit);
		idleUntil(a::isFinishing);
		assertEquals("保存成功", latestToast());
		// The save adds the 22nd deal, and the form hands its id straight to the reward list
		// screen.
		JSONObject deal = state().byId("deals", 22);
		assertEquals(22, started(a, ReturnSettingListActivity.class).getIntExtra("extra_id", 0));
		assertEquals("陶艺工作室", deal.getString("name"));
		assertEquals(8000, deal.getDoubleValue("limit_price"), 0.001);
		assertEquals(2, deal.getIntValue("cate_id"));
		assertEquals("浙江 杭州 手作陶器 一间社区陶艺工作室", deal.getString("province") + " " + deal.getString("city") + " "
				+ deal.getString("brief") + " " + deal.getString("description"));
		// The cover was uploaded, so the stored image is a server upload path and not the local
		// file.
		assertTrue(deal.getString("image").startsWith(MapiServer.BASE + "upload/"));
		assertEquals(0, deal.getIntValue("is_effect"));
		assertEquals(1, deal.getIntValue("user_id"));
	}

	@Test
	public void editABasicInfoFromTheListThenSaveIt() {
		loginAs("test");
		startCaches();
		JSONObject draft = draft("陶艺工作室");
		PullToRefreshListView list = myProjects();
		awaitRows(list, 3);
		row(list, 0).findViewById(R.id.tv_edit).performClick();
		Intent opened = started((Activity) list.getContext(), Uc_account_editActivity.class);
		// The edit button passes the draft's id as a string extra.
		assertEquals("22", opened.getStringExtra("extra_id"));
		Uc_account_editActivity a = open(Uc_account_editActivity.class, opened);
		View form = a.getWindow().getDecorView();
		// The form fills only after its load request returns, so the test waits until the name
		// arrives.
		idleUntil(() -> !text(form, R.id.et_name).isEmpty());
		assertEquals("8000 30 浙江 杭州 简介 详情", text(form, R.id.et_limit_price) + " " + text(form, R.id.et_deal_days) + " "
				+ text(form, R.id.tv_provinces) + " " + text(form, R.id.tv_city) + " " + text(form, R.id.et_brief) + " "
				+ text(form, R.id.et_descript));
		shadowOf(Looper.getMainLooper()).idle();
		// Position 1 matches the seeded cate_id 2; the idle lets the spinner apply a selection
		// made after loading.
		assertEquals(1, ((Spinner) a.findViewById(R.id.spinner_cate_id)).getSelectedItemPosition()); // 设计

		type(a, R.id.et_name, "陶艺工作室二期");
		// Clearing the brief shows the edit form refuses an empty brief just as the start form
		// does.
		type(a, R.id.et_brief, "");
		click(a, R.id.tv_submit);
		assertEquals("请填写简要说明!", latestToast());
		type(a, R.id.et_brief, "社区手作");
		click(a, R.id.tv_submit);
		idleUntil(a::isFinishing);
		assertEquals(22, started(a, ReturnSettingListActivity.class).getIntExtra("extra_id", 0));
		assertEquals("陶艺工作室二期", draft.getString("name"));
		assertEquals("社区手作", draft.getString("brief"));
		assertEquals(2, draft.getIntValue("cate_id"));
		// The seeded draft has no image and no cover was picked, so saving must not add one.
		assertNull(draft.get("image")); // no new cover picked
	}

	@Test
	public void addEditAndDeleteARewardOfADraft() throws IOException {
		loginAs("test");
		JSONObject draft = draft("陶艺工作室");
		ReturnSettingListActivity a = open(ReturnSettingListActivity.class, new Intent().putExtra("extra_id", 22));
		PullToRefreshListView list = a.findViewById(R.id.list);
		// The draft has no rewards, so the list loads empty and the submit button is refused.
		awaitRows(list, 0);
		click(a, R.id.tv_look);
		assertEquals("亲,请先添加回报哦!", latestToast());
		click(a, R.id.tv_addreturnsetting);
		// Adding goes through a start-for-result, so the list reloads only when that result is fed
		// back below.
		Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
		ReturnIncreaseActivity inc = open(ReturnIncreaseActivity.class, add);
		click(inc, R.id.tv_returnpreservation);
		assertEquals("请输入回报金额", latestToast());
		type(inc, R.id.et_returnmoney, "99");
		type(inc, R.id.et_returncontent, "陶杯一只");
		type(inc, R.id.et_return_day, "20");
		((RadioButton) inc.findViewById(R.id.rg_distribution).findViewById(R.id.radio0)).setChecked(true);
		((RadioButton) inc.findViewById(R.id.rg_purchase).findViewById(R.id.radio0)).setChecked(true);
		// Checking radio0 in both groups shows ll_two and keeps ll_three hidden.
		assertEquals(View.VISIBLE, inc.findViewById(R.id.ll_two).getVisibility());
		assertEquals(View.GONE, inc.findViewById(R.id.ll_three).getVisibility());
		type(inc, R.id.et_item_delivery_fee, "10");
		type(inc, R.id.et_item_limit_user, "50");
		pickPicture(inc, R.id.iv_add_image, "cup.png");
		click(inc, R.id.tv_returnpreservation);
		idleUntil(inc::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(inc).getResultCode());
		// Feeds the add screen's OK back to the list screen, which reloads.
		shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
		awaitRows(list, 1);
		View row = row(list, 0);
		// Each shown value is what was typed: price 99, 20 days, delivery fee 10, limit 50.
		assertEquals("99 陶杯一只 20 10 50", text(row, R.id.tv_item_price) + " " + text(row, R.id.tv_item_description) + " "
				+ text(row, R.id.tv_item_repaid_day) + " " + text(row, R.id.tv_item_delivery_fee) + " "
				+ text(row, R.id.tv_item_limit_user));
		// The share-fee row stays hidden for this reward.
		assertEquals(View.GONE, row.findViewById(R.id.ll_item_share_fee).getVisibility());
		// The row's picture strip holds four child views although the reward stores one image.
		assertEquals(4, ((android.view.ViewGroup) row.findViewById(R.id.ll_images)).getChildCount());
		JSONObject item = state().find("deal_items", "deal_id", 22);
		assertEquals(1, item.getJSONArray("images").size());

		row.findViewById(R.id.ll_item_change).performClick();
		Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
		// The edit screen gets the whole reward model as a Serializable extra, not just its id.
		assertEquals("陶杯一只", ((Project_itemModel) edit.getSerializableExtra("extra_model")).getDescription());
		ReturnEditActivity ed = open(ReturnEditActivity.class, edit);
		// The edit form restores the choices saved with the reward.
		assertTrue(((RadioButton) ed.findViewById(R.id.radio0)).isChecked());
		assertTrue(((RadioButton) ed.findViewById(R.id.radio2)).isChecked());
		type(ed, R.id.et_returnmoney, "129");
		((RadioButton) ed.findViewById(R.id.radio1)).setChecked(true);
		((RadioButton) ed.findViewById(R.id.radio4)).setChecked(true);
		type(ed, R.id.et_item_share_fee, "5");
		android.view.ViewGroup pictures = ed.findViewById(R.id.ll_add_image);
		// Removing the only picture is saved as an empty images array.
		pictures.getChildAt(0).findViewById(R.id.iv_delete).performClick();
		click(ed, R.id.tv_returnpreservation);
		idleUntil(ed::isFinishing);
		assertEquals(129, item.getDoubleValue("price"), 0.001);
		// After the save, delivery is off (0) and sharing is on (1) with fee 5, and the deleted
		// picture leaves 0 images.
		assertEquals("0 1 5 0", item.getIntValue("is_delivery") + " " + item.getIntValue("is_share") + " "
				+ item.getIntValue("share_fee") + " " + item.getJSONArray("images").size());
		shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
		// The reload runs asynchronously; waiting for both the refresh to end and the new price
		// avoids reading the old row.
		idleUntil(() -> !list.isRefreshing() && "129".equals(text(row(list, 0), R.id.tv_item_price)));

		row(list, 0).findViewById(R.id.tv_delete).performClick();
		confirm("确认删除吗？");
		awaitRows(list, 0);
		// Unlike a deleted project, a deleted reward's row is gone from the table.
		assertNull(state().find("deal_items", "deal_id", 22));
	}

	@Test
	public void submittingADraftLeavesItUnderReviewInTheList() {
		loginAs("test");
		JSONObject draft = draft("陶艺工作室");
		// Rewards are inserted with prices 11 down to 1, so an ascending list can't come from
		// insertion order.
		for (int price = 11; price > 0; price--) {
			reward(draft, price);
		}
		ReturnSettingListActivity a = open(ReturnSettingListActivity.class, new Intent().putExtra("extra_id", 22));
		PullToRefreshListView rewards = a.findViewById(R.id.list);
		// The first page shows 10 rewards, and pulling loads the 11th; the ends then show prices 1
		// and 11, so the rows are sorted by ascending price.
		awaitRows(rewards, 10);
		pull(rewards, true);
		awaitRows(rewards, 11);
		assertEquals("1 11", text(row(rewards, 0), R.id.tv_item_price) + " " + text(row(rewards, 10), R.id.tv_item_price));
		pull(rewards, true);
		assertEquals("亲!没有更多数据了!", latestToast());
		// With rewards present, the button refused earlier now submits the draft.
		click(a, R.id.tv_look);
		idleUntil(a::isFinishing);
		assertEquals("提交成功，请等待审核", latestToast());
		Intent next = started(a, UcAccountProjectListActivity.class);
		// The flags are exactly CLEAR_TOP and nothing else, so an existing list screen below is
		// brought back with the screens above it cleared.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
		// Submitting clears is_edit but leaves is_effect at 0, which the list shows as under
		// review.
		assertEquals(0, draft.getIntValue("is_edit"));
		assertEquals(0, draft.getIntValue("is_effect"));

		UcAccountProjectListActivity projects = open(UcAccountProjectListActivity.class, next);
		PullToRefreshListView list = projects.findViewById(R.id.list);
		awaitRows(list, 3);
		View row = row(list, 0);
		// The under-review badge shows and the edit buttons are hidden; the stroke view shows, as
		// it does for the preheat row.
		assertEquals(R.drawable.image_deal_status_5, badge(row));
		assertEquals(View.GONE, row.findViewById(R.id.ll_is_edit).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.view_stroke).getVisibility());
	}

	@Test
	public void askTheSiteToLaunchAProjectFromHome() {
		// Loads the init model, which supplies the site domain and reply email the form shows.
		ActRequests.requestInit(null);
		idleUntil(() -> App.getInstance().getInitModel() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.iv_project_oper).performClick();
		ProjectOperActivity a = open(ProjectOperActivity.class, started(main, ProjectOperActivity.class));
		View root = a.getWindow().getDecorView();
		assertEquals("http://service.example", text(root, R.id.tv_site_domain));
		assertEquals("project@service.example", text(root, R.id.tv_reply_email));
		click(a, R.id.btn_submit);
		assertEquals("请输入姓名!", latestToast());
		type(a, R.id.cet_name, "周涛");
		click(a, R.id.btn_submit);
		assertEquals("请输入手机号!", latestToast());
		type(a, R.id.cet_mobile, "12345");
		click(a, R.id.btn_submit);
		// This refusal appears only after idling, unlike the two before it, and the screen stays
		// open.
		idleUntil(() -> "请输入正确的手机号".equals(latestToast()));
		assertFalse(a.isFinishing());
		type(a, R.id.cet_mobile, "13612345678");
		type(a, R.id.cet_other, "想做一个社区菜园项目");
		click(a, R.id.btn_submit);
		idleUntil(a::isFinishing);
		assertEquals("提交成功，我们会尽快与您联系", latestToast());
		// Nobody is logged in here, so the message is stored with user_id 0.
		JSONObject m = state().table("user_messages").get(0);
		assertEquals("周涛 13612345678 想做一个社区菜园项目 0", m.getString("user_name") + " " + m.getString("tel") + " "
				+ m.getString("content") + " " + m.getIntValue("user_id"));
	}

	@Test
	public void theListsAndTheDetailScreensAskTheSiteToLaunchAProjectToo() {
		ActRequests.requestInit(null);
		idleUntil(() -> App.getInstance().getInitModel() != null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Menu entries are found by the names the config gives them, not by fixed ids.
		String[] menu = { ProjectConfig.getInstance().getReturnName(), ProjectConfig.getInstance().getEquityName() };
		Class<?>[] lists = { CrowdfundingFragment.class, EquityCrowdfundingFragment.class };
		for (int i = 0; i < menu.length; i++) {
			ArrayList<View> found = new ArrayList<View>();
			main.findViewById(R.id.view_sliding_menu_left_frame_menu_container).findViewsWithText(found, menu[i],
					View.FIND_VIEWS_WITH_TEXT);
			View item = found.get(0);
			// findViewsWithText finds the label view, so the loop climbs parents until it reaches
			// the clickable menu item.
			while (!(item instanceof SDSimpleMenuItemViewNew)) {
				item = (View) item.getParent();
			}
			item.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Only the fragment of the list just picked gets its button tapped, and started() then
			// checks that the tap opened the form.
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (lists[i].isInstance(f)) {
					f.getView().findViewById(R.id.iv_project_oper).performClick();
				}
			}
			started(main, ProjectOperActivity.class);
		}
		// Both detail screens take the deal id as a string extra.
		Activity[] details = { open(DealDetailActivity.class, new Intent().putExtra("extra_id", "10")),
				open(EquityDetailActivity.class, new Intent().putExtra("extra_id", "17")) };
		for (Activity detail : details) {
			// Each detail screen has the same button, and each must start the same form.
			click(detail, R.id.iv_project_oper);
			started(detail, ProjectOperActivity.class);
		}
	}
}
