/*
 * Walks the withdraw flows against the MapiTestSupport server state on a fixed 360x640dp xhdpi
 * screen. The flows are the card list with edit-mode deletion, adding a card through the bank
 * popup and the region wheels, and applying to withdraw to a card. They also cover the custody
 * tab's jumps to the gateway page and the paged withdrawal records. Each test logs in as user 1,
 * who starts with two cards, a balance of 5000, pay password 123456 and two refunds. Screens are
 * reached through openWithdraw, openApply or Robolectric and driven with the private click, popup,
 * tapBelowMiddle and row helpers. Screens fill only after their requests answer, so every wait
 * goes through idleUntil, and both the views and the stored rows are checked.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.AddBankCardActivity;
import com.raltedex.zhongchou.ApplyWithdrawActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.PresentRecordActivity;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.WithdrawActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.ItemBanks;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mapi.Fmt;
import mapi.MapiServer;
import mapi.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Bank cards, adding one, withdrawing to one, the custody withdraw and the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WithdrawJobsTest extends MapiTestSupport {

	/** Job 1: the cards listed; edit mode ticks one and deletes it (nothing ticked is refused). */
	@Test
	public void bankCardsAreListedAndTickedOnesDeleted() {
		loginAs("test");
		WithdrawActivity withdraw = openWithdraw();
		ListView list = (ListView) withdraw.findViewById(R.id.list);
		// The seeded cards appear in id order, card 1 then card 2, each row's texts being bank,
		// number and holder.
		assertEquals("[中国工商银行, 6222021001112223334, test]", texts(list.getChildAt(0)).toString());
		assertEquals("[招商银行, 6225880137654321, test]", texts(list.getChildAt(1)).toString());

		// The title's right button toggles edit mode and its label turns to the cancel text;
		// delete with nothing ticked only toasts a refusal.
		click(withdraw.findViewById(R.id.view_simple_title_lin_right));
		assertEquals("取消", text(withdraw, R.id.view_simple_title_txt_right));
		click(withdraw.findViewById(R.id.tv_delete));
		assertEquals("请选择要删除的银行卡!", latestToast());

		// Ticking row 0 and deleting removes card 1, so user 1 is left with card 2 alone and
		// cardIds(1) is [2].
		click(list.getChildAt(0).findViewById(R.id.item_lsv_withdraw_bank_check_state));
		click(withdraw.findViewById(R.id.tv_delete));
		idleUntil(() -> list.getCount() == 1);
		// After the count drops, settle lets the list rebuild its row views before their texts are
		// read.
		settle();
		assertEquals("[招商银行, 6225880137654321, test]", texts(list.getChildAt(0)).toString());
		assertEquals("[2]", cardIds(1).toString());

		// Deleting the last card empties the list and user 1's card ids.
		click(list.getChildAt(0).findViewById(R.id.item_lsv_withdraw_bank_check_state));
		click(withdraw.findViewById(R.id.tv_delete));
		idleUntil(() -> list.getCount() == 0);
		assertEquals("[]", cardIds(1).toString());
		// Leaving edit mode hides the delete bar again.
		click(withdraw.findViewById(R.id.view_simple_title_lin_right));
		assertEquals(View.GONE, withdraw.findViewById(R.id.ll_delete).getVisibility());
	}

	/** Job 2: the bank popup, the region wheel and the form's checks, then the new card in the list. */
	@Test
	public void addCardPicksBankAndRegionAndShowsInTheList() {
		loginAs("test");
		// The form's area wheel draws on the region config held by App, so the config is fetched
		// and waited for before the form opens.
		ActRequests.requestRegionConf();
		idleUntil(() -> App.getInstance().getRegionConf() != null);
		WithdrawActivity withdraw = openWithdraw();
		click(withdraw.findViewById(R.id.rl_add_bankcard));
		// The form is built from the very intent the list screen started, so that intent can be
		// handed back through receiveResult at the end.
		Intent opened = shadowOf(withdraw).getNextStartedActivity();
		AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, opened).setup().get();
		idleUntil(() -> "test".equals(text(add, R.id.tv_account_name)));

		// Empty fields are refused one at a time in the order bank, branch, card number, province,
		// and each toast is read before the next field is filled.
		click(add.findViewById(R.id.btn_add));
		assertEquals("请选择银行!", latestToast());
		click(add.findViewById(R.id.ll_select_bank));
		// The popup's content is a list of 5 banks; clicking position 2 picks the third bank, sets
		// its name on the form and closes the popup.
		ListView banks = (ListView) popup().getContentView();
		assertEquals(5, banks.getCount());
		banks.performItemClick(banks.getChildAt(2), 2, 2);
		assertEquals("中国银行", text(add, R.id.tv_select_bank));
		assertFalse(popup().isShowing());

		click(add.findViewById(R.id.btn_add));
		assertEquals("开户行不能为空!", latestToast());
		type(add, R.id.cet_open_account_bank, "上海徐汇支行");
		click(add.findViewById(R.id.btn_add));
		assertEquals("银行卡号不能为空!", latestToast());
		type(add, R.id.cet_bank_card_number, "6216600100001234567");
		click(add.findViewById(R.id.btn_add));
		assertEquals("请选择省份", latestToast());

		click(add.findViewById(R.id.act_changeinfo_ll_area));
		View wheel = popup().getContentView();
		// One turn of the province wheel moves the area to the next province and resets the city
		// to that province's first city; one turn of the city wheel then picks the next city.
		tapBelowMiddle(wheel, R.id.province);
		assertEquals("上海", text(add, R.id.act_changeinfo_tv_provinces));
		assertEquals("黄浦区", text(add, R.id.act_changeinfo_tv_city));
		tapBelowMiddle(wheel, R.id.city);
		assertEquals("浦东新区", text(add, R.id.act_changeinfo_tv_city));

		click(add.findViewById(R.id.btn_add));
		idleUntil(add::isFinishing);
		assertEquals("添加成功", latestToast());
		assertEquals(1, shadowOf(add).getResultCode());
		// The stored card holds user 1, bank id 3 for the third popup entry, the typed branch and
		// number, the picked area and the holder's name.
		JSONObject card = state().find("bank_cards", "bankcard", "6216600100001234567");
		assertEquals("[1, 3, 上海徐汇支行, 上海, 浦东新区, test]", List.of(card.get("user_id"), card.get("bank_id"),
				card.get("bankzone"), card.get("province"), card.get("city"), card.get("real_name")).toString());

		// Handing result code 1 back to the list screen makes it reload, and the new card becomes
		// the third row.
		shadowOf(withdraw).receiveResult(opened, 1, null);
		ListView list = (ListView) withdraw.findViewById(R.id.list);
		idleUntil(() -> list.getCount() == 3);
		settle();
		assertEquals("[中国银行, 6216600100001234567, test]", texts(list.getChildAt(2)).toString());
	}

	/** The server refuses a card already added and a number that isn't 12-19 digits; the form stays open. */
	@Test
	public void addCardRefusesDuplicateAndMalformedNumbers() {
		loginAs("test");
		// Built on its own, so no result goes back to a list; province and city are written
		// straight onto their labels instead of being picked on the wheel.
		AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
		idleUntil(() -> "test".equals(text(add, R.id.tv_account_name)));
		click(add.findViewById(R.id.ll_select_bank));
		ListView banks = (ListView) popup().getContentView();
		banks.performItemClick(banks.getChildAt(0), 0, 0);
		type(add, R.id.cet_open_account_bank, "深圳南山支行");
		((TextView) add.findViewById(R.id.act_changeinfo_tv_provinces)).setText("广东");
		((TextView) add.findViewById(R.id.act_changeinfo_tv_city)).setText("深圳");

		// The first number is card 1's, so the server answers that the card is already added; the
		// 5-digit number then breaks the 12-19 digit rule.
		type(add, R.id.cet_bank_card_number, "6222021001112223334");
		click(add.findViewById(R.id.btn_add));
		idleUntil(() -> "该银行卡已添加".equals(latestToast()));
		type(add, R.id.cet_bank_card_number, "62220");
		click(add.findViewById(R.id.btn_add));
		idleUntil(() -> "银行卡号应为12到19位数字".equals(latestToast()));
		assertFalse(add.isFinishing());
		// The card table still holds its three seeded rows after both refusals.
		assertEquals(3, state().table("bank_cards").size());
	}

	/** Job 3: a card's row opens the form; the money leaves the balance and the withdrawal and its log entry are recorded. */
	@Test
	public void applyWithdrawTakesTheMoneyAndRecordsIt() {
		loginAs("test");
		WithdrawActivity withdraw = openWithdraw();
		ListView list = (ListView) withdraw.findViewById(R.id.list);
		// Row 1 is card 2, whose number ends in 4321, the tail named in the log text checked
		// below.
		list.performItemClick(list.getChildAt(1), 1, 1);
		ApplyWithdrawActivity apply = openApply(shadowOf(withdraw).getNextStartedActivity());
		assertEquals("[6225880137654321, 招商银行, test, 5000.0]", List.of(text(apply, R.id.tv_bank_card_number),
				text(apply, R.id.tv_bank_name), text(apply, R.id.tv_bank_real_name), text(apply, R.id.tv_money_can_use)).toString());

		// The empty amount is refused first, then the missing pay password.
		click(apply.findViewById(R.id.btn_apply_withdraw));
		assertEquals("请输入金额!", latestToast());
		type(apply, R.id.cet_money, "1200.5");
		click(apply.findViewById(R.id.btn_apply_withdraw));
		assertEquals("请输入支付密码!", latestToast());
		type(apply, R.id.cet_pay_password, "123456");
		click(apply.findViewById(R.id.btn_apply_withdraw));
		idleUntil(apply::isFinishing);
		assertEquals("提现申请已提交，请等待审核", latestToast());

		JSONObject user = state().byId("users", 1);
		// 5000 - 1200.5 = 3799.5; the new refund is id 3 after the two seeded ones and has status
		// 0, and the log entry records the amount as -1200.5.
		assertEquals(3799.5, user.getDoubleValue("money"), 0.001);
		JSONObject refund = state().byId("refunds", 3);
		assertEquals("[1, 2, 1200.5, 0]", List.of(refund.get("user_id"), refund.get("user_bank_id"),
				refund.get("money"), refund.get("status")).toString());
		JSONObject log = state().find("money_log", "log_info", "申请提现至尾号4321的银行卡");
		assertEquals("[1, -1200.5]", List.of(log.get("user_id"), log.get("money")).toString());
	}

	/** The server checks the pay password and the balance: a refusal is toasted and nothing changes. */
	@Test
	public void applyWithdrawRefusesWrongPasswordAndTooMuch() {
		loginAs("test");
		// The log size is taken first, so the end can show that the refused tries added no entry.
		int logs = state().table("money_log").size();
		// Only the bank id is set on the ItemBanks passed in.
		Intent intent = new Intent().putExtra("extra_select_bank", bank("1"));
		ApplyWithdrawActivity apply = openApply(intent);
		// Three refusals in turn: wrong pay password, an amount 0.01 over the 5000 balance, and an
		// amount that is not a number.
		type(apply, R.id.cet_money, "100");
		type(apply, R.id.cet_pay_password, "654321");
		click(apply.findViewById(R.id.btn_apply_withdraw));
		idleUntil(() -> "支付密码错误".equals(latestToast()));
		type(apply, R.id.cet_money, "5000.01");
		type(apply, R.id.cet_pay_password, "123456");
		click(apply.findViewById(R.id.btn_apply_withdraw));
		idleUntil(() -> "余额不足，可提现金额为¥5,000.00".equals(latestToast()));
		type(apply, R.id.cet_money, "abc");
		click(apply.findViewById(R.id.btn_apply_withdraw));
		idleUntil(() -> "请输入正确的提现金额".equals(latestToast()));

		assertFalse(apply.isFinishing());
		assertEquals(5000, state().byId("users", 1).getDoubleValue("money"), 0);
		assertEquals(2, state().table("refunds").size());
		assertEquals(logs, state().table("money_log").size());
	}

	/** Job 4: the custody tab's withdraw and bank binding go to the gateway's unpaid page. */
	@Test
	public void thirdPartyWithdrawAndBindingGoToTheUnpaidPage() {
		// view_tg 1 is written on the user row before login; the test then expects the custody tab
		// to be present on the withdraw screen.
		state().byId("users", 1).put("view_tg", 1);
		loginAs("test");
		WithdrawActivity withdraw = openWithdraw();
		clickText(withdraw, "第三方提现");
		settle();
		// The custody balance reads 0.0; after 50 is typed the field still shows 0.0, and that 0.0
		// is the amount appended to the gateway url.
		assertEquals("0.0", text(withdraw, R.id.tv_user_money));

		// An empty amount is refused before any page is opened.
		click(withdraw.findViewById(R.id.btn_withdraw));
		assertEquals("亲!请输入提现金额!", latestToast());
		type(withdraw, R.id.et_money, "50");
		assertEquals("0.0", text(withdraw, R.id.et_money));
		click(withdraw.findViewById(R.id.btn_withdraw));
		Intent page = shadowOf(withdraw).getNextStartedActivity();
		assertEquals(ProjectDetailWebviewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(MapiServer.UNPAID_URL + "?money=0.0", page.getStringExtra("extra_url"));
		assertEquals("提现", page.getStringExtra("extra_title"));

		// Binding opens the same gateway page without a query, and the site balance is untouched
		// by either jump.
		click(withdraw.findViewById(R.id.btn_bind));
		page = shadowOf(withdraw).getNextStartedActivity();
		assertEquals(MapiServer.UNPAID_URL, page.getStringExtra("extra_url"));
		assertEquals("绑定银行卡", page.getStringExtra("extra_title"));
		assertEquals(5000, state().byId("users", 1).getDoubleValue("money"), 0);
	}

	/** Job 5: the withdrawals, newest first and paged, then the custody tab (the gateway has none). */
	@Test
	public void withdrawalRecordsPageAndTheCustodyTabIsEmpty() {
		// Eleven refunds one second apart, starting a day ago, join the two seeded ones, 13 in
		// all. Listed newest first, that gives a first page of 10 and a second page of 3.
		long day = State.now() - 86400;
		// The inserts and the view_tg change are made under the state's lock so the server side
		// sees them together.
		synchronized (state()) {
			for (int i = 0; i < 11; i++) {
				JSONObject row = new JSONObject();
				row.put("user_id", 1);
				row.put("user_bank_id", 1);
				row.put("money", 10 + i);
				row.put("status", 0);
				row.put("reply_memo", "");
				row.put("create_time", day + i);
				state().insert("refunds", row);
			}
			state().byId("users", 1).put("view_tg", 1);
		}
		loginAs("test");
		PresentRecordActivity records = Robolectric.buildActivity(PresentRecordActivity.class).setup().get();
		assertEquals("提现日志", text(records, R.id.view_simple_title_txt_title));
		PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.list);
		idleUntil(() -> rows(list).getCount() == 10);
		settle();
		// Child 1 of the refreshable view is read as the first row, the newest refund: i = 10,
		// money 20, created at day + 10, status 0 shown as under review.
		assertEquals("[提现金额：, ¥20.00, 申请时间：, " + Fmt.dateTime(day + 10) + ", 状态：, 审核中, 回复：, ]",
				texts(list.getRefreshableView().getChildAt(1)).toString());
		// Dragging up loads the next page; position 12 is then seeded refund 1, shown as paid with
		// a reply naming card 1's tail 3334.
		drag(list, false);
		idleUntil(() -> rows(list).getCount() == 13);
		settle();
		JSONObject oldest = state().byId("refunds", 1);
		assertEquals("[提现金额：, ¥300.00, 申请时间：, " + Fmt.dateTime(oldest.getLongValue("create_time"))
				+ ", 状态：, 已打款, 回复：, 已打款至尾号3334的银行卡]", texts(row(list, 12)).toString());
		// A third drag finds nothing further and only toasts that there is no more data.
		drag(list, false);
		assertEquals("亲!没有更多数据了!", latestToast());

		// On the custody tab the first content child is hidden and the second child's list stays
		// empty, with a not-found toast.
		clickText(records, "第三方提现");
		settle();
		ViewGroup content = (ViewGroup) records.findViewById(R.id.ll_content);
		PullToRefreshListView custody = (PullToRefreshListView) content.getChildAt(1).findViewById(R.id.list);
		assertEquals(View.GONE, content.getChildAt(0).getVisibility());
		idleUntil(() -> "未找到数据!".equals(latestToast()));
		assertEquals(0, rows(custody).getCount());
	}

	private WithdrawActivity openWithdraw() {
		WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
		// the card list's fragment is added once uc_carry_bank has answered
		idleUntil(() -> withdraw.findViewById(R.id.list) != null
				&& ((ListView) withdraw.findViewById(R.id.list)).getCount() > 0);
		// settle after the count turns positive so the rows are laid out before callers use
		// getChildAt.
		settle();
		return withdraw;
	}

	/** Opens the form and waits for the user-centre refresh it fires (a new model, or its failure toasted). */
	private static ApplyWithdrawActivity openApply(Intent intent) {
		// The wait compares references, so any new model object counts as the refresh even if its
		// contents are equal.
		Object user = App.getInstance().getUcCenterModel();
		ApplyWithdrawActivity apply = Robolectric.buildActivity(ApplyWithdrawActivity.class, intent).setup().get();
		idleUntil(() -> App.getInstance().getUcCenterModel() != user || !toasts().isEmpty());
		return apply;
	}

	private List<String> cardIds(int userId) {
		List<String> ids = new ArrayList<String>();
		// Ids are read as strings from the server's card table, in table order, for the given user
		// only.
		for (JSONObject card : state().filter("bank_cards", c -> c.getIntValue("user_id") == userId)) {
			ids.add(card.getString("id"));
		}
		return ids;
	}

	private static ItemBanks bank(String id) {
		ItemBanks bank = new ItemBanks();
		bank.setId(id);
		return bank;
	}

	private static PopupWindow popup() {
		// settle first so a popup opened by the last click is registered before the latest one is
		// taken.
		settle();
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** A tap on the lower third of a wheel turns it one entry on; the picker's scroll is drawn to its end. */
	private static void tapBelowMiddle(View root, int wheelId) {
		View wheel = root.findViewById(wheelId);
		long t = SystemClock.uptimeMillis();
		float x = wheel.getWidth() / 2f;
		// 5/6 of the height lies in the lower third, below the selected middle entry, e.g. 100 on
		// a wheel 120 high.
		float y = wheel.getHeight() * 5 / 6f;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
		// Thirty 20 ms steps give 600 ms of looper time, and the root is drawn after each so the
		// wheel's drawn scroll runs to its end.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			root.draw(new Canvas(bitmap));
		}
		settle();
	}

	private static void click(View view) {
		view.performClick();
		// Idling the main looper runs the work the click posted before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row view of a list position, scrolled into view. */
	private static View row(PullToRefreshListView list, int position) {
		ListView lv = list.getRefreshableView();
		// getChildAt takes an index among the visible children, so the first visible position is
		// subtracted: position 12 with one header and first visible 5 gives child 8.
		lv.setSelection(position + lv.getHeaderViewsCount());
		settle();
		return lv.getChildAt(position + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
	}
}
