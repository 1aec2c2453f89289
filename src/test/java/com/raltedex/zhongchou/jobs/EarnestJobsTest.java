/*
 * Drives the earnest-money screens under Robolectric and checks each outcome twice: once on screen
 * (texts, visibility, toasts) and once in the stored tables users, money_freeze and money_log. The
 * payment tests use openPay and then pay, in that order. openPay returns only after the amount has
 * been filled in, so a submit never runs against a page whose deal data has not arrived. The
 * records tests open JinMingxiActivity and act on list rows, and each write is followed by an
 * idleUntil on the refreshed rows before the stored status is read.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.JinMingxiActivity;
import com.raltedex.zhongchou.MortgatePayActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.UcInchargeActivity;

import java.util.List;

import mapi.MapiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Earnest money for an equity deal: paying it by balance (and what the server refuses) or through
 * the trustee gateway, reloading and the recharge link; the records with asking to unfreeze one
 * and taking that back. MortgatePayActivity is started as the equity deal page starts it (extra_id).
 */
@RunWith(RobolectricTestRunner.class)
public class EarnestJobsTest extends MoneyJobsSupport {

	private static MortgatePayActivity openPay(String dealId) {
		MortgatePayActivity a = open(MortgatePayActivity.class, new Intent().putExtra("extra_id", dealId));
		// Waiting for the amount text to be filled means the asynchronous deal answer has been
		// applied, so callers can assert amounts and the account/trustee sections straight away.
		idleUntil(() -> !text(a.getWindow().getDecorView(), R.id.act_mortgate_pay_tv_money).isEmpty());
		return a;
	}

	private static void pay(MortgatePayActivity a, String password) {
		((EditText) a.findViewById(R.id.cet_password)).setText(password);
		a.findViewById(R.id.act_mortgate_pay_btn_submit).performClick();
	}

	private List<JSONObject> earnest(String dealId) {
		// deal_id is compared through getString, so callers pass the id as a string such as "18"
		// even though the stored value may be numeric; only user 1's rows count.
		return state().filter("money_freeze", f -> f.getIntValue("user_id") == 1 && f.getString("deal_id").equals(dealId));
	}

	@Test
	public void payByBalanceTakesTheMoneyFreezesItAndLogsIt() {
		// tv_account shows the money_format string as given, so the value set here is the exact
		// value asserted a few lines below.
		loginAs("test").setMoney_format("¥5,000.00"); // as the login answer gives it
		MortgatePayActivity a = openPay("18");
		View root = a.getWindow().getDecorView();
		assertEquals("1000.0", text(root, R.id.act_mortgate_pay_tv_money));
		assertTrue(text(root, R.id.act_mortgate_pay_tv_content).contains("每个项目3次询价的机会"));
		assertEquals("¥5,000.00", text(root, R.id.tv_account));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_account).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ll_trustee).getVisibility());

		// An empty password is refused on the device with a toast, and the screen stays open for
		// the next attempt.
		pay(a, "");
		assertEquals("亲!请输入密码!", latestToast());

		// Worked numbers: the balance of 5000 minus the deal's earnest of 1000 leaves 4000, one
		// money_freeze row at status 1 (frozen), and a money_log entry of -1000 as the newest row.
		pay(a, "123456");
		idleUntil(a::isFinishing);
		assertEquals("诚意金支付成功", latestToast());
		JSONObject user = state().find("users", "user_name", "test");
		assertEquals(4000, user.getDoubleValue("money"), 0.001);
		List<JSONObject> frozen = earnest("18");
		assertEquals(1, frozen.size());
		assertEquals(1, frozen.get(0).getIntValue("status"));
		JSONObject log = state().table("money_log").get(state().table("money_log").size() - 1);
		assertEquals(-1000, log.getDoubleValue("money"), 0.001);
		assertEquals("缴纳诚意金：拾光咖啡连锁", log.getString("log_info"));
	}

	@Test
	public void refreshShowsTheTrusteeRouteWhichOpensTheUnpaidPage() {
		loginAs("test");
		MortgatePayActivity a = openPay("18");
		// The recharge link starts UcInchargeActivity without finishing this page, so the same
		// activity is reused for the refresh that follows.
		a.findViewById(R.id.tv_recharge).performClick();
		started(a, UcInchargeActivity.class);

		// With view_tg set on the stored user, the refresh switches the page to the trustee
		// branch: ll_trustee is shown, ll_account is hidden, and the first payment method starts
		// checked.
		state().find("users", "user_name", "test").put("view_tg", 1);
		a.findViewById(R.id.view_simple_title_lin_right).performClick(); // 刷新
		idleUntil(() -> a.findViewById(R.id.ll_trustee).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.ll_account).getVisibility());
		RadioGroup methods = (RadioGroup) ((android.view.ViewGroup) a.findViewById(R.id.ll_trustee_radio)).getChildAt(0);
		assertEquals(3, methods.getChildCount());
		assertEquals("支付宝", ((RadioButton) methods.getChildAt(0)).getText().toString());
		assertTrue(((RadioButton) methods.getChildAt(0)).isChecked());

		// On the trustee route, submit finishes the page and opens the third-party web page
		// instead of charging the balance, so nothing is frozen and the 5000 is untouched.
		pay(a, "123456");
		idleUntil(a::isFinishing);
		assertEquals(MapiServer.UNPAID_URL, webPage(a, "第三方充值"));
		assertTrue(earnest("18").isEmpty());
		assertEquals(5000, state().find("users", "user_name", "test").getDoubleValue("money"), 0.001);
	}

	@Test
	public void theServerRefusesAWrongPasswordASecondPaymentAndTooLittleMoney() {
		loginAs("test");
		MortgatePayActivity paid = openPay("16");
		// Deal 16 already carries this user's earnest. The wrong password is reported before the
		// duplicate, so the password is checked first. The right password then hits the duplicate
		// refusal, and neither refusal closes the page.
		pay(paid, "654321");
		idleUntil(() -> "支付密码错误".equals(latestToast()));
		pay(paid, "123456");
		idleUntil(() -> "您已缴纳过该项目的诚意金".equals(latestToast()));
		assertFalse(paid.isFinishing());

		// A balance of 999 is one short of the 1000 earnest, so the server refuses without
		// freezing anything or touching the balance.
		state().find("users", "user_name", "test").put("money", 999);
		MortgatePayActivity poor = openPay("18");
		pay(poor, "123456");
		idleUntil(() -> "余额不足，请先充值".equals(latestToast()));
		assertFalse(poor.isFinishing());
		assertTrue(earnest("18").isEmpty());
		assertEquals(999, state().find("users", "user_name", "test").getDoubleValue("money"), 0.001);
	}

	@Test
	public void recordsShowTheirStatusAndAnUnfreezeIsAskedThenTakenBack() {
		loginAs("test");
		JinMingxiActivity a = open(JinMingxiActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.list);
		awaitRows(list, 3);
		// Expected label triples for the three seeded records, one per status: frozen, unfreeze
		// under review, unfrozen. The apply button shows only on the frozen row and the cancel
		// button only on the row under review.
		String[][] shown = { { "青禾生鲜社区店", "诚意金已冻结", "冻结中" }, { "健康轻食外卖平台", "申请解冻审核中", "解冻审核中" },
				{ "独立书店复兴计划", "解冻", "已解冻，退回账户余额" } };
		for (int i = 0; i < 3; i++) {
			View row = row(list, i);
			assertEquals(shown[i][0], text(row, R.id.tv_jinmingxi_deal_name));
			assertEquals(shown[i][1], text(row, R.id.tv_jinmingxi_status));
			assertEquals(shown[i][2], text(row, R.id.tv_jinmingxi_status_info));
			assertEquals("¥1,000.00", text(row, R.id.tv_jinmingxi_format_amount));
			assertEquals("余额支付", text(row, R.id.tv_jinmingxi_pay_type_info));
			assertEquals(i == 0, row.findViewById(R.id.tv_jinmingxi_apply).getVisibility() == View.VISIBLE);
			assertEquals(i == 1, row.findViewById(R.id.tv_jinmingxi_cancle).getVisibility() == View.VISIBLE);
		}
		// Three records fit on the first page, so pulling for more gives the no-more-data toast.
		pull(list, true);
		assertEquals("亲!没有更多数据了!", latestToast());

		row(list, 0).findViewById(R.id.tv_jinmingxi_apply).performClick();
		// Answering the negative button sends nothing, and record 1 stays at status 1.
		answerDialog("是否申请解冻？", DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, state().byId("money_freeze", 1).getIntValue("status"));
		row(list, 0).findViewById(R.id.tv_jinmingxi_apply).performClick();
		confirm("是否申请解冻？");
		idleUntil(() -> rows(list).getCount() == 3 && "申请解冻审核中".equals(text(row(list, 0), R.id.tv_jinmingxi_status)));
		assertEquals("已申请解冻，等待审核", latestToast());
		// An unfreeze request moves record 1 from status 1 to 3, and cancelling moves it back to
		// 1. Both are checked only after the list has reloaded to three rows.
		assertEquals(3, state().byId("money_freeze", 1).getIntValue("status"));

		row(list, 0).findViewById(R.id.tv_jinmingxi_cancle).performClick();
		confirm("是否取消解冻？");
		idleUntil(() -> rows(list).getCount() == 3 && "诚意金已冻结".equals(text(row(list, 0), R.id.tv_jinmingxi_status)));
		assertEquals(1, state().byId("money_freeze", 1).getIntValue("status"));
	}

	@Test
	public void aStaleRowIsRefusedAndTheRecordsPageOnPullUp() {
		loginAs("test");
		// Ten extra unfrozen records (status 2) for deal 17 plus the three seeded ones make 13.
		// The first page shows 10 and the pull-up fetches the remaining 3.
		for (int i = 0; i < 10; i++) {
			JSONObject row = new JSONObject();
			row.put("user_id", 1);
			row.put("deal_id", 17);
			row.put("money", 1000);
			row.put("pay_type_info", "余额支付");
			row.put("status", 2);
			row.put("create_time", 1000 + i);
			state().insert("money_freeze", row);
		}
		JinMingxiActivity a = open(JinMingxiActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.list);
		awaitRows(list, 10);
		pull(list, true);
		awaitRows(list, 13);

		// The row on screen still offers apply while the stored record is already unfrozen, so
		// only the server's status check can refuse the request.
		state().byId("money_freeze", 1).put("status", 2); // unfrozen by the site meanwhile
		row(list, 0).findViewById(R.id.tv_jinmingxi_apply).performClick();
		confirm("是否申请解冻？");
		idleUntil(() -> "该诚意金不在冻结中".equals(latestToast()));
		assertEquals(2, state().byId("money_freeze", 1).getIntValue("status"));
		// A refused request starts no other screen.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
