/*
 * Drives the owner and investor screens of the user center against seeded server state, checking
 * both what each row shows and which screen and extras each button opens. Action tests confirm a
 * dialog, wait for the list to change, then read the server's rows to prove the request reached
 * it; screens opened for a result are rebuilt from their intent and the result replayed by hand.
 * Paging tests insert extra rows first so the list needs more than one page of ten. The static
 * helpers find tabs, the visible list and row buttons, and are shared with other test classes.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.EditLeadInvestorActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.InvestmentProjectsActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.OrderPayStockActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.UcAccountFocusListActivity;
import com.raltedex.zhongchou.UcAccountProjectListActivity;
import com.raltedex.zhongchou.Uc_accountProjectApplyListActivity;
import com.raltedex.zhongchou.Uc_account_investmentActivity;
import com.raltedex.zhongchou.Uc_account_investment_rightNowActivity;
import com.raltedex.zhongchou.Uc_account_loanActivity;
import com.raltedex.zhongchou.Uc_account_supportActivity;
import com.raltedex.zhongchou.Uc_account_support_rightNowActivity;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.model.InvestorListModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs of my equity projects and investments: my equity projects and their row actions,
 * the applications to one (approve / refuse), the supporters of my reward project and sending their
 * reward, the payouts and investors of a project with setting a return, my investments, and the
 * projects I follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEquityJobsTest extends PayJobsSupport {

	/** The tabs of a screen (SingleSelectGroup renumbers their ids), in order. */
	static List<SDSimpleTabView> tabs(View root) {
		// Depth-first in child order, so index i in tab() follows the on-screen order; a tab's own
		// children are not searched.
		List<SDSimpleTabView> out = new ArrayList<SDSimpleTabView>();
		if (root instanceof SDSimpleTabView) {
			out.add((SDSimpleTabView) root);
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(tabs(((ViewGroup) root).getChildAt(i)));
			}
		}
		return out;
	}

	static void tab(Activity a, int i) {
		// Searching from the decor view finds tabs anywhere in the window.
		tabs(a.getWindow().getDecorView()).get(i).performClick();
	}

	/** The list of the screen, or of its fragment now shown (tab switches hide the others). */
	static PullToRefreshListView list(Activity a) {
		// Screens that host fragments under ll_content keep only the shown one visible, so the
		// first visible child's list is taken; a screen without ll_content uses its own list.
		ViewGroup content = (ViewGroup) a.findViewById(R.id.ll_content);
		if (content != null) {
			for (int i = 0; i < content.getChildCount(); i++) {
				if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
					// If the visible child has no list, null is returned with no fallback.
					return (PullToRefreshListView) content.getChildAt(i).findViewById(R.id.list);
				}
			}
		}
		return (PullToRefreshListView) a.findViewById(R.id.list);
	}

	static boolean shown(View row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Taps a row's button and answers the confirm dialog it opens. */
	static void confirmOnRow(PullToRefreshListView list, int row, int button, String message) {
		// row() builds a fresh view from the adapter, so the click runs the listener the adapter
		// binds for that row now.
		row(list, row).findViewById(button).performClick();
		confirm(message);
	}

	static Intent withId(String dealId) {
		// The deal id travels as a string extra.
		return new Intent().putExtra("extra_id", dealId);
	}

	/** My equity project with its four record actions, and a draft with only delete. */
	@Test
	public void myEquityProjectsOfferTheirRowActions() {
		loginAs("test");
		// A draft of user 1 with is_effect 0 and is_edit 1 is what gives its row only the delete
		// action; the test expects it second, after the seeded project.
		JSONObject draft = new JSONObject();
		draft.put("type", 1);
		draft.put("user_id", 1);
		draft.put("name", "智能货架草稿");
		draft.put("is_effect", 0);
		draft.put("is_edit", 1);
		draft.put("create_time", 0);
		state().insert("deals", draft);
		UcAccountProjectListActivity a = open(UcAccountProjectListActivity.class);
		// Tab 1 lists the equity projects; the wait ends once both rows have arrived.
		tab(a, 1);
		idleUntil(() -> rows(list(a)).getCount() == 2);
		// The list is looked up again after the wait, since the tab switch shows another
		// fragment's list.
		PullToRefreshListView list = list(a);
		awaitRows(list, 2);

		View mine = row(list, 0);
		assertEquals("云帆智能仓储系统", text(mine, R.id.item_uc_account_project_tv_title));
		assertEquals("¥5,500,000.00", text(mine, R.id.tv_invote_money_format));
		assertEquals("15", text(mine, R.id.tv_person));
		assertFalse(shown(mine, R.id.tv_zero));
		for (int id : new int[] { R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four }) {
			assertTrue(shown(mine, id));
		}
		mine.findViewById(R.id.tv_one).performClick();
		Intent leaders = started(a, Uc_accountProjectApplyListActivity.class);
		assertEquals("17", leaders.getStringExtra("extra_id"));
		// tv_one opens the applications on the lead tab (extra_select 3); tv_two opens them with
		// no selection.
		assertEquals(3, leaders.getIntExtra("extra_select", 0));
		mine.findViewById(R.id.tv_two).performClick();
		assertFalse(started(a, Uc_accountProjectApplyListActivity.class).hasExtra("extra_select"));
		mine.findViewById(R.id.tv_three).performClick();
		assertEquals("17", started(a, Uc_account_investmentActivity.class).getStringExtra("extra_id"));
		mine.findViewById(R.id.tv_four).performClick();
		assertEquals("17", started(a, Uc_account_loanActivity.class).getStringExtra("extra_id"));
		mine.findViewById(R.id.fl_uc_account_top).performClick();
		assertEquals("17", started(a, EquityDetailActivity.class).getStringExtra("extra_id"));

		View drafted = row(list, 1);
		assertEquals("智能货架草稿", text(drafted, R.id.item_uc_account_project_tv_title));
		assertTrue(shown(drafted, R.id.tv_zero));
		assertFalse(shown(drafted, R.id.tv_one));
		// The delete is confirmed, the list drops to one row and the server marks the draft
		// deleted.
		confirmOnRow(list, 1, R.id.tv_zero, "确认删除吗？");
		awaitRows(list, 1);
		// is_delete is read from the inserted object itself, so this relies on the state keeping
		// that same object.
		assertEquals(1, draft.getIntValue("is_delete"));

		// Pulling for more with one row left makes the server report no more data.
		pull(list, true);
		idleUntil(() -> "亲!没有更多数据了!".equals(latestToast()));
	}

	/** An enquiry approved after the confirm (the deal takes its valuation), a follow refused; cancel sends nothing. */
	@Test
	public void applicationsAreApprovedOrRefusedAfterTheConfirm() {
		loginAs("test");
		Uc_accountProjectApplyListActivity a = open(Uc_accountProjectApplyListActivity.class, withId("17"));
		PullToRefreshListView enquiries = list(a);
		awaitRows(enquiries, 1);
		View row = row(enquiries, 0);
		assertEquals("刘洋", text(row, R.id.tv_apply_list_user_name));
		assertEquals("￥45000000", text(row, R.id.tv_apply_list_stock_value));
		assertTrue(shown(row, R.id.tv_apply_list_status_ok));
		row.findViewById(R.id.tv_apply_list_status_ok).performClick();
		// Answering cancel leaves investment 101 at status 0: nothing was sent.
		answerDialog("是否要通过该询价？通过后您的项目融资金额将会变成45000000", DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, state().byId("equity_investments", 101).getIntValue("status"));

		confirmOnRow(enquiries, 0, R.id.tv_apply_list_status_ok, "是否要通过该询价？通过后您的项目融资金额将会变成45000000");
		// Rows are rebuilt on each check because row() makes a new view from the current data.
		idleUntil(() -> !shown(row(enquiries, 0), R.id.tv_apply_list_status_ok));
		assertEquals("已通过，待付款", text(row(enquiries, 0), R.id.tv_apply_list_investor_money_status_info));
		assertTrue(shown(row(enquiries, 0), R.id.tv_apply_list_investor_money_status_info));
		// Approval copies the enquiry's valuation into the deal's stock_value and creates an
		// unpaid order (order_status 0) of 300000.
		assertEquals("45000000", state().byId("deals", 17).getString("stock_value"));
		JSONObject order = state().find("deal_orders", "investment_id", 101);
		assertEquals(300000, order.getIntValue("total_price"));
		assertEquals(0, order.getIntValue("order_status"));

		tab(a, 2);
		// The wait needs a list other than the enquiries one, since the tab switch swaps
		// fragments.
		idleUntil(() -> list(a) != enquiries && rows(list(a)).getCount() == 2);
		PullToRefreshListView follows = list(a);
		awaitRows(follows, 2);
		assertEquals("王磊", text(row(follows, 0), R.id.tv_apply_list_user_name));
		assertEquals("已通过，已付款", text(row(follows, 1), R.id.tv_apply_list_investor_money_status_info));
		confirmOnRow(follows, 0, R.id.tv_apply_list_status_cancle, "是否要拒绝该跟投？");
		// A refused follow keeps its row, marked refused; the record gets examine 2 and no order
		// is created.
		idleUntil(() -> rows(follows).getCount() == 2 && "已拒绝".equals(text(row(follows, 0), R.id.tv_apply_list_investor_money_status_info)));
		assertEquals(2, state().byId("equity_investments", 102).getIntValue("examine"));
		assertNull(state().find("deal_orders", "investment_id", 102));
	}

	/** The lead tab (opened with extra_select) approves a lead application; the row shows the badge. */
	@Test
	public void leadApplicationIsApprovedInItsTab() {
		loginAs("test");
		// extra_select 3 opens the screen straight on the lead tab.
		Uc_accountProjectApplyListActivity a = open(Uc_accountProjectApplyListActivity.class, withId("17").putExtra("extra_select", 3));
		PullToRefreshListView leaders = list(a);
		awaitRows(leaders, 1);
		View row = row(leaders, 0);
		assertEquals("zhangsan", text(row, R.id.tv_apply_list_user_name));
		assertEquals("科技", text(row, R.id.tv_apply_list_cates));
		assertFalse(shown(row, R.id.tv_apply_list_status_info));
		confirmOnRow(leaders, 0, R.id.tv_apply_list_status_ok, "是否通过该领投资格？");
		// After approval the row shows the lead badge and loses its approve button.
		idleUntil(() -> rows(leaders).getCount() == 1 && shown(row(leaders, 0), R.id.iv_lead));
		assertEquals("已通过", text(row(leaders, 0), R.id.tv_apply_list_status_info));
		assertFalse(shown(row(leaders, 0), R.id.tv_apply_list_status_ok));
		assertEquals(1, state().byId("equity_investments", 4).getIntValue("status"));
	}

	/** Sending a delivered reward with its logistics; a link without http:// is refused first. */
	@Test
	public void supporterGetsTheRewardSentWithLogistics() throws Exception {
		loginAs("test");
		Uc_account_supportActivity a = open(Uc_account_supportActivity.class, withId("5"));
		PullToRefreshListView supports = list(a);
		awaitRows(supports, 3);
		View row = row(supports, 1);
		assertEquals("zhangsan", text(row, R.id.tv_support_content));
		// Price plus freight equals the total: 68 + 8 = 76.
		assertEquals("¥68.00+运费¥8.00=¥76.00", text(row, R.id.tv_support_paymoney));
		assertEquals("浙江杭州西湖区文三路100号  邮编：310012  收件人：张三  电话：13900139000", text(row, R.id.tv_support_address));
		// The third supporter's row offers no send button.
		assertFalse(shown(row(supports, 2), R.id.tv_set_return));
		row.findViewById(R.id.tv_set_return).performClick();
		Intent send = started(a, Uc_account_support_rightNowActivity.class);

		Uc_account_support_rightNowActivity s = open(Uc_account_support_rightNowActivity.class, send);
		assertEquals("zhangsan", text(s, R.id.tv_support_content));
		assertEquals(View.VISIBLE, s.findViewById(R.id.ll_logistic).getVisibility());
		type(s, R.id.et_support_remarks, "签名专辑已寄出");
		type(s, R.id.et_support_company, "顺丰速运");
		type(s, R.id.et_support_company_address, "service.example/track");
		type(s, R.id.et_support_number, "SF1002003004");
		click(s, R.id.tv_support_sendout);
		assertEquals("请输入正确的地址(带:http://)!", latestToast());
		type(s, R.id.et_support_company_address, "http://service.example/track?no=SF1002003004");
		click(s, R.id.tv_support_sendout);
		idleUntil(s::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		JSONObject order = state().byId("deal_orders", 101);
		assertEquals("签名专辑已寄出", order.getString("repay_memo"));
		assertEquals("SF1002003004", order.getString("logistics_number"));
		// The supporter's own account answer shows the order with its new state, proving the
		// change reached the buyer's side too.
		JSONObject theirs = act("act=uc_account&" + credentials("zhangsan")).getJSONArray("order_list").getJSONObject(0);
		assertEquals("101", theirs.getString("id"));
		assertEquals("回报已发放，待确认收货", theirs.getString("state_info"));

		// The result is replayed on the list screen, which then reloads and hides the send button
		// on that row.
		shadowOf(a).receiveResult(send, Activity.RESULT_OK, null);
		idleUntil(() -> !shown(row(supports, 1), R.id.tv_set_return));
		assertTrue(text(row(supports, 1), R.id.tv_support_returnoperation).contains("签名专辑已寄出 物流：顺丰速运 SF1002003004"));
	}

	/** The payouts of my project; an investor's return set (an empty memo refused first). */
	@Test
	public void payoutsAreListedAndAnInvestorGetsTheReturn() {
		loginAs("test");
		Uc_account_loanActivity loans = open(Uc_account_loanActivity.class, withId("5"));
		awaitRows(list(loans), 2);
		assertEquals("尾款发放（回报寄出后）", text(row(list(loans), 0), R.id.tv_loan_remarks));
		assertEquals("¥45,000.00", text(row(list(loans), 1), R.id.tv_loan_paymoney));
		assertEquals("银行转账", text(row(list(loans), 1), R.id.tv_loan_payway));

		Uc_account_investmentActivity a = open(Uc_account_investmentActivity.class, withId("17"));
		PullToRefreshListView investors = list(a);
		awaitRows(investors, 1);
		View row = row(investors, 0);
		assertEquals("lisi", text(row, R.id.tv_investment_user_name));
		assertEquals("0.4%", text(row, R.id.tv_investment_format_investment_stock_value));
		assertEquals("¥200,000.00", text(row, R.id.tv_investment_format_deal_price));
		row.findViewById(R.id.tv_set_return).performClick();
		Intent send = started(a, Uc_account_investment_rightNowActivity.class);

		Uc_account_investment_rightNowActivity s = open(Uc_account_investment_rightNowActivity.class, send);
		assertEquals("10%", text(s, R.id.tv_investment_transfer_share));
		assertEquals("50000000", text(s, R.id.tv_investment_stock_value));
		click(s, R.id.tv_investment_sendout);
		// An empty memo is refused locally before any request.
		assertEquals("请输入备注信息！", latestToast());
		type(s, R.id.et_investment_remarks, "2026年度分红已转入银行账户");
		click(s, R.id.tv_investment_sendout);
		idleUntil(s::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
		assertEquals("2026年度分红已转入银行账户", state().byId("deal_orders", 104).getString("repay_memo"));

		shadowOf(a).receiveResult(send, Activity.RESULT_OK, null);
		idleUntil(() -> shown(row(investors, 0), R.id.tv_investment_repay_info));
		assertTrue(text(row(investors, 0), R.id.tv_investment_repay_info).endsWith("2026年度分红已转入银行账户"));
	}

	/** My investments by tab and page; paying an accepted enquiry and editing a lead profile open their screens. */
	@Test
	public void myInvestmentsOpenPaymentAndTheLeadProfile() {
		loginAs("test");
		// Ten copies of investment 103, each without an id so the state assigns one and with
		// create_time 0 to 9; with the two seeded rows this makes 12, one page of 10 and a second
		// of 2.
		for (int i = 0; i < 10; i++) {
			JSONObject older = (JSONObject) state().byId("equity_investments", 103).clone();
			older.remove("id");
			older.put("create_time", i);
			state().insert("equity_investments", older);
		}
		InvestmentProjectsActivity a = open(InvestmentProjectsActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.act_investment_projects_ptrlv_list);
		awaitRows(list, 10);
		pull(list, true);
		awaitRows(list, 12);
		pull(list, true);
		// A third pull finds nothing past 12 rows.
		idleUntil(() -> "亲!没有更多数据了!".equals(latestToast()));
		View accepted = row(list, 0);
		assertEquals("独立书店复兴计划", text(accepted, R.id.item_enquiry_tv_title));
		assertEquals("¥4,500,000.00", text(accepted, R.id.item_enquiry_tv_projectValuation));
		assertEquals("待付款，去支付", text(accepted, R.id.tv_investor_money_status_info));
		assertEquals("询价未通过", text(row(list, 1), R.id.tv_investor_money_status_info));
		accepted.findViewById(R.id.tv_investor_money_status_info).performClick();
		Intent pay = started(a, OrderPayStockActivity.class);
		// The payment screen gets the whole row model as a serializable extra; its order has id
		// 105.
		InvestorListModel model = (InvestorListModel) pay.getSerializableExtra("extra_model");
		assertEquals("105", model.getOrder_info().getId());
		OrderPayStockActivity stock = open(OrderPayStockActivity.class, pay);
		assertEquals("200000元", text(stock, R.id.tv_total_price));
		// 200000 of the 4,500,000 valuation is 4.44%.
		assertEquals("4.44%", text(stock, R.id.tv_user_stock));
		assertEquals("未支付", text(stock, R.id.tv_order_status_info));

		tab(a, 1);
		// This screen keeps one list across tabs, so the wait also needs the refresh to have
		// ended, or the previous tab's rows could still be counted.
		idleUntil(() -> !list.isRefreshing() && rows(list).getCount() == 1 && shown(row(list, 0), R.id.tv_edit));
		assertEquals("领投申请审核中", text(row(list, 0), R.id.tv_investor_money_status_info));
		row(list, 0).findViewById(R.id.tv_edit).performClick();
		assertEquals("106", ((InvestorListModel) started(a, EditLeadInvestorActivity.class).getSerializableExtra("extra_model")).getId());

		tab(a, 2);
		idleUntil(() -> !list.isRefreshing() && "健康轻食外卖平台".equals(text(row(list, 0), R.id.item_enquiry_tv_title)));
		assertEquals("已退款，查看订单", text(row(list, 0), R.id.tv_investor_money_status_info));
		// A refunded row hides its stock value block.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_stockvalue).getVisibility());
	}

	/** Projects I follow, unfollowing one (DealActs' toggle), paging to the end. */
	@Test
	public void followedProjectsPageAndOneIsUnfollowed() {
		loginAs("test");
		// Deals 3 to 13 add 11 follows; with the two user 1 already has, that is 13, one page of
		// 10 and a second of 3.
		for (int deal = 3; deal <= 13; deal++) {
			JSONObject focus = new JSONObject();
			focus.put("user_id", 1);
			focus.put("deal_id", deal);
			focus.put("create_time", deal);
			state().insert("deal_focus", focus);
		}
		UcAccountFocusListActivity a = open(UcAccountFocusListActivity.class);
		PullToRefreshListView list = list(a);
		awaitRows(list, 10);
		assertEquals("青禾生鲜社区店", text(row(list, 0), R.id.item_uc_account_focus_tv_title));
		assertEquals("1200000元", text(row(list, 0), R.id.item_uc_account_focus_tv_money));
		assertEquals("¥21,150.00", text(row(list, 1), R.id.item_uc_account_focus_tv_money));
		pull(list, true);
		awaitRows(list, 13);
		pull(list, true);
		idleUntil(() -> "亲!没有更多数据了!".equals(latestToast()));

		String third = text(row(list, 2), R.id.item_uc_account_focus_tv_title);
		row(list, 0).findViewById(R.id.tv_unfocus).performClick();
		// The second tap comes before the first answer; both must still be removed, leaving 13 - 2
		// = 11 rows.
		row(list, 1).findViewById(R.id.tv_unfocus).performClick(); // before the first answer
		awaitRows(list, 11);
		// With the first two rows gone, the former third row moves to the top.
		assertEquals(third, text(row(list, 0), R.id.item_uc_account_focus_tv_title));
		assertTrue(state().filter("deal_focus", f -> f.getIntValue("user_id") == 1 && f.getIntValue("deal_id") == 16).isEmpty());
	}

	/** Logged out, my investments send the user to log in and ask nothing. */
	@Test
	public void myInvestmentsAskToLogInFirst() {
		InvestmentProjectsActivity a = open(InvestmentProjectsActivity.class);
		// Peeking leaves the intent queued for started() to take and check.
		idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		started(a, LoginActivity.class);
		// No alert is shown while the login screen opens.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
