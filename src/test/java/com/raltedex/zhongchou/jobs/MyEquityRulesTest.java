/*
 * Tests the deal owner's examinations and reward sending, and the checks made before paying a
 * trustee investment. Some steps go through the app's screens; others post acts straight to the
 * API replacement and then read its shared state. Each test first edits rows in state(), so the
 * server answers from the changed data. It then logs in or passes credentials, and waits with
 * idleUntil for asynchronous screen updates before asserting. The same request is sent with the
 * deal owner's credentials and with another user's, so both outcomes are checked.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.InvestmentProjectsActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.Uc_accountProjectApplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the owner's examinations and returns rest on: a lead investment approved becomes the
 * leader's order to pay; an application is examined once and only by the deal's owner; a reward or
 * return is sent once, a delivered reward with its logistics; paying a trustee investment checks the
 * investor's certification, then the site's custody setting.
 */
@RunWith(RobolectricTestRunner.class)
public class MyEquityRulesTest extends PayJobsSupport {

	@Test
	public void approvedLeadInvestmentIsTheLeadersOrderToPay() throws Exception {
		// Lead investment 4 gets status 1 and money 800000 before the screen opens; the row still
		// offers the approve button, which the test then taps.
		JSONObject lead = state().byId("equity_investments", 4);
		lead.put("status", 1);
		lead.put("money", 800000);
		loginAs("test");
		Uc_accountProjectApplyListActivity a = open(Uc_accountProjectApplyListActivity.class, MyEquityJobsTest.withId("17"));
		// Switches to tab 1, the leads, and waits until exactly one row has loaded before reading
		// it.
		MyEquityJobsTest.tab(a, 1);
		idleUntil(() -> rows(MyEquityJobsTest.list(a)).getCount() == 1);
		PullToRefreshListView leads = MyEquityJobsTest.list(a);
		// The 800000 in state is shown with grouping and two decimals.
		assertEquals("¥800,000.00", text(row(leads, 0), R.id.tv_apply_list_format_money));
		MyEquityJobsTest.confirmOnRow(leads, 0, R.id.tv_apply_list_status_ok, "是否要通过该领投？");
		// Waits for the reloaded row to hide its approve button; counting rows alone would already
		// pass before the reload.
		idleUntil(() -> rows(leads).getCount() == 1 && row(leads, 0).findViewById(R.id.tv_apply_list_status_ok).getVisibility() == View.GONE);
		assertEquals("已通过", text(row(leads, 0), R.id.tv_apply_list_investor_money_status_info));

		// Under the leader's own credentials, the approved lead now has the pay button flag set
		// and an order whose total equals the lead's money.
		JSONObject mine = act("act=mine_investor_status&type=1&" + credentials("zhangsan")).getJSONArray("investor_list").getJSONObject(0);
		assertEquals(1, mine.getIntValue("is_view_button"));
		assertEquals("800000", mine.getJSONObject("order_info").getString("total_price"));
	}

	@Test
	public void applicationIsExaminedOnceAndOnlyByTheDealsOwner() throws Exception {
		String examine = "act=uc_account_investor&act_2=investor_examine&";
		// Another user, and the owner asking with type 0, both get 申请不存在 for application 102; only
		// the owner with type 2 gets through.
		assertEquals("申请不存在", act(examine + "id=102&status=1&type=2&" + credentials("zhangsan")).getString("info"));
		assertEquals("申请不存在", act(examine + "id=102&status=1&type=0&" + credentials("test")).getString("info"));
		assertEquals(1, act(examine + "id=102&status=1&type=2&" + credentials("test")).getIntValue("response_code"));
		// A second examination is refused even with a different status, so the first decision
		// stands.
		assertEquals("该申请已审核", act(examine + "id=102&status=0&type=2&" + credentials("test")).getString("info"));
		assertEquals("项目不存在", act("act=uc_account_investor&deal_id=16&type=0&" + credentials("test")).getString("info"));

		// Status 0 refuses the lead; the leader list then reports it as status 2, 未通过, and sending
		// the same request again is refused.
		String lead = "act=uc_account_leader&act_2=lead_examine&id=4&status=0&" + credentials("test");
		assertEquals(1, act(lead).getIntValue("response_code"));
		JSONObject refused = act("act=uc_account_leader&deal_id=17&" + credentials("test")).getJSONArray("investor_list").getJSONObject(0);
		assertEquals(2, refused.getIntValue("status"));
		assertEquals("未通过", refused.getString("status_info"));
		assertEquals("该申请已审核", act(lead).getString("info"));
	}

	@Test
	public void rewardIsSentOnceAndADeliveredOneNeedsItsLogistics() throws Exception {
		// Every send carries repay_memo, so these calls test the order and logistics checks; the
		// last call leaves it out to test the memo check.
		String send = "act=uc_account_setrepay&repay_memo=ok&";
		assertEquals("订单不存在", act(send + "id=101&" + credentials("zhangsan")).getString("info"));
		assertEquals("订单不存在", act(send + "id=3&" + credentials("test")).getString("info"));
		// For a reward that is delivered, the company is checked before the number. Once both are
		// given the send succeeds, and a second send is refused with 回报已发放.
		assertEquals("请输入物流公司名称", act(send + "id=101&" + credentials("test")).getString("info"));
		assertEquals("请输入物流编号", act(send + "id=101&logistics_company=EMS&" + credentials("test")).getString("info"));
		assertEquals(1, act(send + "id=101&logistics_company=EMS&logistics_number=E1&" + credentials("test")).getIntValue("response_code"));
		assertEquals("回报已发放", act(send + "id=101&logistics_company=EMS&logistics_number=E1&" + credentials("test")).getString("info"));
		// Order 102 is accepted with no logistics at all, and its logistics_company stays empty.
		assertEquals(1, act(send + "id=102&" + credentials("test")).getIntValue("response_code"));
		assertEquals("", state().byId("deal_orders", 102).getString("logistics_company"));

		assertEquals("请输入备注信息", act("act=uc_account_setrepay&id=104&" + credentials("test")).getString("info"));
		// The refused send without a memo leaves repay_time unset.
		assertFalse(state().byId("deal_orders", 104).getLongValue("repay_time") > 0);
	}

	@Test
	public void trusteeInvestmentChecksCertificationThenTheSitesCustody() {
		// Only order 105 is made a trustee order; the list needs 2 rows before its first row is
		// tapped.
		state().byId("deal_orders", 105).put("is_tg", 1);
		loginAs("test");
		InvestmentProjectsActivity a = open(InvestmentProjectsActivity.class);
		PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.act_investment_projects_ptrlv_list);
		awaitRows(list, 2);
		row(list, 0).findViewById(R.id.tv_investor_money_status_info).performClick();
		// The investor is not yet certified, so the tap raises the certification alert, and
		// confirming it starts SecurityInformationActivity.
		assertEquals("亲!该项目需实名认证，是否马上认证?", awaitAlert());
		confirmAlert();
		started(a, SecurityInformationActivity.class);

		// Certifying user 1 in state lets the next tap pass the certification check and reach the
		// custody check, which ends in a toast because the site has third-party payment off.
		state().byId("users", 1).put("user_investor_status", 1);
		row(list, 0).findViewById(R.id.tv_investor_money_status_info).performClick();
		idleUntil(() -> "网站没有开启第三方支付".equals(latestToast()));
	}
}
