/*
 * Exercises the recharge screens against the mapi server's tables. Choosing an online method and
 * an amount records an unpaid recharge notice and opens the gateway's web page. The trustee tab
 * shows only when the user's view_tg allows it. The records list sends an unpaid notice on to
 * RecordPayActivity, and the money, credit and score logs page by ten rows with a toast past the
 * last page. The small helpers find the method list, the tab row and user 1's notices, and
 * idleUntil keeps each check behind the server's answer. Because the gateways answer unpaid, no
 * balance or is_paid flag changes in these tests.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.CreditDetailsActivity;
import com.raltedex.zhongchou.IntegralDetailsActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.RechargeLogActivity;
import com.raltedex.zhongchou.RechargeRecordActivity;
import com.raltedex.zhongchou.RecordPayActivity;
import com.raltedex.zhongchou.UcInchargeActivity;
import com.raltedex.zhongchou.fragment.YeepayRechargeFragment;

import java.util.List;

import mapi.MapiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Recharging (online methods, the trustee tab when shown), the recharge records and paying an
 * unpaid notice (the gateways answer unpaid), and the money, credit and score logs with paging.
 * The user centre starts each screen without extras; a record row starts RecordPayActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends MoneyJobsSupport {

	private static ListView methods(UcInchargeActivity a) {
		return a.findViewById(R.id.list);
	}

	private static UcInchargeActivity openIncharge(int methodCount) {
		UcInchargeActivity a = open(UcInchargeActivity.class);
		// Payment methods arrive with the server's answer, so this waits until the adapter holds
		// as many rows as the payments table should give.
		idleUntil(() -> methods(a) != null && methods(a).getAdapter().getCount() == methodCount);
		return a;
	}

	/** Tab i of the row above the content (SingleSelectGroup gives the tabs their index as id). */
	private static View tab(android.app.Activity a, int contentId, int i) {
		// The tab row is taken as the second child of the content view's parent, so this depends
		// on the layout putting the tabs at index 1 beside the content. Index 1 then picks the
		// trustee tab, for example.
		ViewGroup screen = (ViewGroup) a.findViewById(contentId).getParent();
		return ((ViewGroup) screen.getChildAt(1)).getChildAt(i);
	}

	private List<JSONObject> notices() {
		// Only user 1's notices are returned, in table order; the tests take the last one as the
		// newest insert and compare counts.
		return state().filter("recharge_notices", n -> n.getIntValue("user_id") == 1);
	}

	@Test
	public void rechargeRecordsAnUnpaidNoticeAndOpensTheGatewayPage() {
		loginAs("test");
		UcInchargeActivity a = openIncharge(3);
		// With the user's default view_tg the trustee tab is hidden.
		assertEquals(View.GONE, tab(a, R.id.fl_content, 1).getVisibility());
		ListView list = methods(a);
		// The row is built straight from the adapter, so its controls can be read and clicked
		// without a laid-out list.
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("微信支付", text(second, R.id.item_lsv_pay_online_method_txt_method_name));
		assertEquals("用微信扫码或在微信内支付", text(second, R.id.item_lsv_pay_online_method_txt_method_description));

		a.findViewById(R.id.btn_recharge).performClick();
		// Pressing recharge with no amount submits nothing; the prompt shows as the amount field's
		// hint.
		assertEquals("请输入充值金额!", ((EditText) a.findViewById(R.id.et_money_recharge)).getHint().toString());

		// Picks the second method, the one whose payment_id 2 is checked on the notice below.
		second.findViewById(R.id.item_lsv_pay_online_method_check_select).performClick();
		((EditText) a.findViewById(R.id.et_money_recharge)).setText("200");
		a.findViewById(R.id.btn_recharge).performClick();
		// The screen finishes once it has started the web page, so waiting on isFinishing
		// guarantees the notice has been written.
		idleUntil(a::isFinishing);
		JSONObject notice = notices().get(notices().size() - 1);
		// The page URL is the unpaid page with the new notice's id appended as notice_id.
		assertEquals(MapiServer.UNPAID_URL + "?notice_id=" + notice.getString("id"), webPage(a, "在线充值"));
		assertEquals(200, notice.getDoubleValue("money"), 0.001);
		assertEquals(2, notice.getIntValue("payment_id"));
		assertEquals(0, notice.getIntValue("is_paid"));
		// The balance stays at 5000 because the notice is unpaid.
		assertEquals(5000, state().find("users", "user_name", "test").getDoubleValue("money"), 0.001);
	}

	@Test
	public void theTrusteeTabShowsWhenTheSiteShowsItAndNoMethodIsRefused() {
		loginAs("test");
		state().find("users", "user_name", "test").put("view_tg", 1);
		// view_tg 1 shows the trustee tab. Emptying payments leaves no online method, so the
		// recharge button refuses with the choose-a-method toast.
		state().table("payments").clear();
		UcInchargeActivity a = openIncharge(0);
		((EditText) a.findViewById(R.id.et_money_recharge)).setText("200");
		a.findViewById(R.id.btn_recharge).performClick();
		assertEquals("请选择支付方式!", latestToast());

		assertEquals(View.VISIBLE, tab(a, R.id.fl_content, 1).getVisibility());
		tab(a, R.id.fl_content, 1).performClick();
		// Idling lets the tab's fragment attach before its amount field is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		((EditText) a.findViewById(R.id.et_money)).setText("300");
		a.findViewById(R.id.btn_withdraw).performClick();
		assertEquals(MapiServer.UNPAID_URL + "?money=300", webPage(a, "充值"));
		// The trustee recharge only opens a page with money in the query string and writes no
		// notice, so the count stays at the two seeded notices.
		assertEquals(2, notices().size());
	}

	@Test
	public void recordsListTheNoticesAndAnUnpaidOneOpensItsPayment() {
		// setView_tg(1) on the logged-in model makes the trustee tab available for the last step.
		loginAs("test").setView_tg(1);
		RechargeRecordActivity a = open(RechargeRecordActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.list);
		awaitRows(list, 2);
		View unpaid = row(list, 0);
		// The unpaid notice comes first, and its amount is shown with the currency sign and two
		// decimals.
		assertEquals("￥300.00", text(unpaid, R.id.item_UcAccountRecord_tv_money));
		assertEquals("类型:未支付", text(unpaid, R.id.item_UcAccountRecord_tv_status));
		View paid = row(list, 1);
		assertEquals("类型:已支付", text(paid, R.id.item_UcAccountRecord_tv_status));
		paid.performClick();
		// A paid row starts nothing; only an unpaid row opens RecordPayActivity, passing the
		// notice id as a string extra.
		assertNull(shadowOf(a).getNextStartedActivity());
		unpaid.performClick();
		Intent pay = started(a, RecordPayActivity.class);
		assertEquals("2", pay.getStringExtra("extra_notice_id"));

		RecordPayActivity p = open(RecordPayActivity.class, pay);
		ViewGroup ways = p.findViewById(R.id.act_record_pay_ll_payway);
		// The single child is a radio group built from the payment methods, in table order.
		idleUntil(() -> ways.getChildCount() == 1);
		ViewGroup group = (ViewGroup) ways.getChildAt(0);
		assertEquals("[支付宝, 微信支付, 网银支付]", radioNames(group));
		p.findViewById(R.id.act_record_pay_btn_submit).performClick();
		// With no radio checked, submit is refused with a toast.
		assertEquals("请选择支付方式!", latestToast());
		((RadioButton) group.getChildAt(0)).setChecked(true);
		p.findViewById(R.id.act_record_pay_btn_submit).performClick();
		idleUntil(() -> shadowOf(p).peekNextStartedActivity() != null);
		assertEquals(MapiServer.UNPAID_URL + "?notice_id=2", webPage(p, null));
		// The page opens, but the gateway answers unpaid, so the notice's is_paid stays 0.
		assertEquals(0, state().byId("recharge_notices", 2).getIntValue("is_paid"));

		tab(a, R.id.ll_content, 1).performClick(); // 第三方托管: the gateway has no records
		idleUntil(() -> "未找到数据!".equals(latestToast()));
		// The trustee fragment is found by type among the attached fragments; its list stays
		// empty.
		View trustee = a.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof YeepayRechargeFragment).findFirst().get().getView();
		assertEquals(0, rows((PullToRefreshListView) trustee.findViewById(R.id.list)).getCount());
	}

	/**
	 * Formats the radio labels like List.toString, so they can be compared with a bracketed
	 * string.
	 */
	private static String radioNames(ViewGroup group) {
		StringBuilder names = new StringBuilder("[");
		for (int i = 0; i < group.getChildCount(); i++) {
			names.append(i == 0 ? "" : ", ").append(((RadioButton) group.getChildAt(i)).getText());
		}
		return names.append("]").toString();
	}

	@Test
	public void aPaymentWithoutANoticeIdIsStopped() {
		RecordPayActivity p = open(RecordPayActivity.class);
		// Without an extra_notice_id the screen toasts at once. No payment methods are loaded, so
		// submit then reports that none are configured.
		assertEquals("支付id错误!", latestToast());
		p.findViewById(R.id.act_record_pay_btn_submit).performClick();
		assertEquals("亲!怎么后台没配置支付方式呢!", latestToast());
	}

	@Test
	public void theMoneyLogShowsWhatPaymentsWroteAndPages() {
		loginAs("test");
		// Twelve -10 entries with log_time 1000 to 1011 sort after the seeded ones, which lead
		// with the -1000 entry. Page one shows ten rows; the second pull brings the total to 19,
		// with a new entry at row 18.
		for (int i = 0; i < 12; i++) {
			JSONObject row = new JSONObject();
			row.put("user_id", 1);
			row.put("money", -10);
			row.put("log_info", "支持项目：有机高山茶");
			row.put("log_time", 1000 + i);
			state().insert("money_log", row);
		}
		RechargeLogActivity a = open(RechargeLogActivity.class);
		PullToRefreshListView list = a.findViewById(R.id.act_recharge_log_lsv_recharge_log);
		awaitRows(list, 10);
		View top = row(list, 0);
		assertEquals("缴纳诚意金：青禾生鲜社区店", text(top, R.id.item_lsv_recharge_log_txt_log_type));
		// The money is shown as a whole number, without decimals.
		assertEquals("-1000", text(top, R.id.item_lsv_recharge_log_txt_log_money));
		assertEquals(View.GONE, a.findViewById(R.id.act_recharge_log_txt_empty).getVisibility());

		pull(list, true);
		awaitRows(list, 19);
		assertEquals("-10", text(row(list, 18), R.id.item_lsv_recharge_log_txt_log_money));
		pull(list, true);
		// A third pull, past the last page, only toasts, and the list does not stay refreshing.
		assertEquals("亲!没有更多数据了!", latestToast());
		assertFalse(list.isRefreshing());
	}

	/** Older entries of a log of user 1, enough for a second page. */
	private void olderEntries(String table, String field) {
		// Nine entries with log_time 0 to 8, older than the seeded ones, so they fill the end of
		// the list and force a second page.
		for (int i = 0; i < 9; i++) {
			JSONObject row = new JSONObject();
			row.put("user_id", 1);
			row.put(field, 1);
			row.put("log_info", "签到");
			row.put("log_time", i);
			state().insert(table, row);
		}
	}

	@Test
	public void creditAndScoreLogsShowTheirEntries() {
		loginAs("test");
		olderEntries("point_log", "point");
		olderEntries("score_log", "score");
		CreditDetailsActivity credit = open(CreditDetailsActivity.class);
		PullToRefreshListView list = credit.findViewById(R.id.list);
		awaitRows(list, 10);
		assertEquals("80", text(credit.getWindow().getDecorView(), R.id.tv_point));
		assertEquals("完善个人资料", text(row(list, 0), R.id.tv_log_info));
		assertEquals("30", text(row(list, 0), R.id.tv_point));
		pull(list, true);
		// Eleven rows after the second page; row 10 is one of the inserted 签到 entries.
		awaitRows(list, 11);
		assertEquals("签到", text(row(list, 10), R.id.tv_log_info));
		pull(list, true);
		assertEquals("亲!没有更多数据了!", latestToast());

		IntegralDetailsActivity score = open(IntegralDetailsActivity.class);
		PullToRefreshListView scores = score.findViewById(R.id.list);
		awaitRows(scores, 10);
		assertEquals("1200", text(score.getWindow().getDecorView(), R.id.tv_score));
		assertEquals("支持项目获得积分", text(row(scores, 0), R.id.tv_log_info));
		assertEquals("200", text(row(scores, 0), R.id.tv_score));
		pull(scores, true);
		awaitRows(scores, 11);
		// Row 10 shows 1, the score given to the inserted entries.
		assertEquals("1", text(row(scores, 10), R.id.tv_score));
		assertEquals(View.GONE, score.findViewById(R.id.tv_empty).getVisibility());
	}

	@Test
	public void anEmptyLogSaysSo() {
		loginAs("zhangsan");
		IntegralDetailsActivity score = open(IntegralDetailsActivity.class);
		// This user has no score log, so the test waits for the no-data toast and then for the
		// refresh to end before checking the empty label.
		idleUntil(() -> "未找到数据!".equals(latestToast()));
		idleUntil(() -> !((PullToRefreshListView) score.findViewById(R.id.list)).isRefreshing());
		assertEquals(View.VISIBLE, score.findViewById(R.id.tv_empty).getVisibility());
	}
}
