/*
 * Tests supporting a deal from the pay cart through PayOrderActivity, and continuing unpaid
 * support and equity orders. Each screen is built with the extras its opener would pass, then the
 * UI and the rows in state() are asserted. A cart submit only creates the order; the balance and
 * points are taken when PayOrderActivity opens, and any remainder goes to the gateway's unpaid
 * page, which changes nothing. App's token carries the chosen address id. Trustee orders take
 * neither balance nor points: their form checks the password, and the gateway is the only route.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.OrderPayActivity;
import com.raltedex.zhongchou.OrderPayStockActivity;
import com.raltedex.zhongchou.PayCartActivity;
import com.raltedex.zhongchou.PayOrderActivity;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SelectConsigneeActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;

import java.io.IOException;

import mapi.MapiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs of supporting a deal: the pay cart with balance, points and the address, paying
 * the order (balance and points once per order, the rest to the gateway's unpaid page), continuing
 * an unpaid support order and an equity order; each screen started with the extras its opener
 * passes.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends PayJobsSupport {

	/** A tier of deal_support, as DealSupportFragment hands it to SupporterAdapter. */
	private static Deal_item_listModel tier(int dealId, int itemId) throws IOException {
		// Fetches the deal's tiers through act and parses the matching row with fastjson into the
		// model, so the cart gets what a parsed response would give; throws when the id is absent.
		for (Object o : act("act=deal_support&id=" + dealId).getJSONArray("deal_item_list")) {
			JSONObject row = (JSONObject) o;
			if (row.getIntValue("id") == itemId) {
				return JSON.parseObject(row.toJSONString(), Deal_item_listModel.class);
			}
		}
		throw new AssertionError("no tier " + itemId);
	}

	private static PayCartActivity openCart(Deal_item_listModel tier, int billNoPay) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayCartActivity.class);
		intent.putExtra("act_paycart_extra_model", tier);
		// billNoPay 1 sends the cart down the trustee flow.
		intent.putExtra("mips_bill_no_pay", billNoPay);
		PayCartActivity a = Robolectric.buildActivity(PayCartActivity.class, intent).setup().get();
		// The payment choices are built into a container after a request. The wait therefore
		// watches the trustee container for billNoPay 1, and the payway container otherwise, until
		// it has children, which radios() relies on.
		idleUntil(() -> a.findViewById(billNoPay == 1 ? R.id.ll_trustee_radio : R.id.act_paycart_ll_payway) != null
				&& ((ViewGroup) a.findViewById(billNoPay == 1 ? R.id.ll_trustee_radio : R.id.act_paycart_ll_payway)).getChildCount() > 0);
		return a;
	}

	private static PayOrderActivity openPayOrder(Intent intent) {
		return Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
	}

	private static Intent payOrderIntent(String orderId, double credit, int score, int payment, String password, int ips) {
		PayOrderExtraModel m = new PayOrderExtraModel();
		m.setOrder_id(orderId);
		m.setDeal_name("手工竹编灯具");
		m.setCredit(credit);
		m.setPay_score(score);
		m.setPayment(payment);
		m.setPaypassword(password);
		m.setIps_bill_no_pay(ips);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class);
		intent.putExtra("extra_act_payorder_model", m);
		return intent;
	}

	private static int lastOrderId(mapi.State state) {
		// Takes the order just created to be the one with the id just below nextId.
		return state.nextId("deal_orders") - 1;
	}

	/** The cart of a tier with delivery, its checks, part balance part points, go_pay. */
	@Test
	public void payCartShowsTierPaysFromBalanceAndPointsAndCreatesTheOrder() throws IOException {
		loginAs("test");
		loadInit();
		// Token "1" is an address of the logged-in user, so the cart opens showing its consignee.
		App.getInstance().setToken("1");
		PayCartActivity a = openCart(tier(1, 3), 0);

		assertEquals("智能空气质量手环一只。", text(a, R.id.act_paycart_tv_information));
		// Tier 3 costs 299 plus 10 delivery, 309 in all. The credit field starts at that whole
		// total because the 5,000 balance covers it, and the user has 1200 points.
		assertEquals("299.00元", text(a, R.id.act_paycart_tv_account1));
		assertEquals("10.00元", text(a, R.id.act_paycart_tv_account2));
		assertEquals("309.00元", text(a, R.id.act_paycart_tv_account3));
		assertEquals("李明", text(a, R.id.act_paycart_tv_consignee));
		assertEquals("¥5,000.00", text(a, R.id.act_paycart_tv_cbalance));
		assertEquals("309.0", text(a, R.id.act_paycart_et_credit));
		assertEquals("1200", text(a, R.id.tv_score));
		assertEquals("支付宝", ((RadioButton) radios(a, R.id.act_paycart_ll_payway).getChildAt(0)).getText().toString());

		click(a, R.id.act_paycart_btn_submit);
		// The pay password is checked before anything else.
		assertEquals("亲!请输入支付密码!", latestToast());

		type(a, R.id.act_paycart_et_credit, "300");
		click(a, R.id.cb_score);
		// 300 from the balance leaves 9 yuan, so the typed 2000 points are cut to 900, shown as
		// ¥9.0, which is 100 points to the yuan.
		type(a, R.id.et_score, "2000");
		assertEquals("900", text(a, R.id.et_score));
		assertEquals("¥9.0", text(a, R.id.tv_score_trade_number));
		type(a, R.id.cet_password, "123456");
		int before = state().table("deal_orders").size();
		click(a, R.id.act_paycart_btn_submit);
		// The cart finishes once go_pay answers, starting PayOrderActivity with the credit and
		// points in the extra.
		idleUntil(a::isFinishing);

		Intent intent = next(a);
		assertEquals(PayOrderActivity.class.getName(), intent.getComponent().getClassName());
		PayOrderExtraModel extra = (PayOrderExtraModel) intent.getSerializableExtra("extra_act_payorder_model");
		assertEquals(300.0, extra.getCredit(), 0.001);
		assertEquals(900, extra.getPay_score());
		JSONObject order = row("deal_orders", Integer.parseInt(extra.getOrder_id()));
		assertEquals(before + 1, state().table("deal_orders").size());
		assertEquals(309.0, order.getDoubleValue("total_price"), 0.001);
		assertEquals(0, order.getIntValue("order_status"));
		assertEquals("李明", order.getString("consignee"));
		assertEquals("", order.getString("support_memo"));
		// The order exists, unpaid, with total 309 and the cart's consignee, yet the balance is
		// still 5000: nothing is taken until PayOrderActivity.
		assertEquals(5000.0, row("users", 1).getDoubleValue("money"), 0.001);

		// Paying from the cart: the order takes both and is then paid.
		PayOrderActivity pay = openPayOrder(intent);
		// The 300 and 900 points cover 309, so the order is paid (status 3) and the pay button is
		// hidden. 5000 − 300 = 4700 and 1200 − 900 = 300 points, each with a negative log entry.
		assertEquals("支付成功", awaitAlert());
		assertEquals(View.GONE, pay.findViewById(R.id.act_payorder_btn_pay).getVisibility());
		confirmAlert();
		assertTrue(pay.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
		assertEquals(4700.0, row("users", 1).getDoubleValue("money"), 0.001);
		assertEquals(300, row("users", 1).getIntValue("score"));
		assertEquals(3, order.getIntValue("order_status"));
		JSONObject moneyLog = lastLog("money_log", 1);
		assertEquals(-300.0, moneyLog.getDoubleValue("money"), 0.001);
		assertEquals(-900, lastLog("score_log", 1).getIntValue("score"));
		assertEquals(86, row("deal_items", 3).getIntValue("support_count"));
	}

	/** The cart's checks: over the total, no method for a remainder, no address. */
	@Test
	public void payCartRefusesOverpayingNoMethodAndNoAddress() throws IOException {
		loginAs("test");
		loadInit();
		// A null token means no address is chosen, which the final check relies on.
		App.getInstance().setToken(null);
		PayCartActivity a = openCart(tier(1, 3), 0);
		type(a, R.id.cet_password, "123456");

		// the points field is held to what the credit leaves, the credit to what the points leave
		type(a, R.id.act_paycart_et_credit, "100");
		click(a, R.id.cb_score);
		type(a, R.id.et_score, "20950");
		assertEquals("1200", text(a, R.id.et_score));
		type(a, R.id.act_paycart_et_credit, "300");
		assertEquals("297.0", text(a, R.id.act_paycart_et_credit));

		type(a, R.id.act_paycart_et_credit, "100");
		// Credit 100 with the points still leaves a remainder, so a method is required; choosing
		// one exposes the missing address, and no screen is started.
		click(a, R.id.act_paycart_btn_submit);
		assertEquals("亲!请选择支付方式!", latestToast());

		((RadioButton) radios(a, R.id.act_paycart_ll_payway).getChildAt(1)).setChecked(true);
		click(a, R.id.act_paycart_btn_submit);
		assertEquals("亲!请选择配送方式!", latestToast());
		assertNull(next(a));
	}

	/** Under 100 points to the yuan there is no whole step to round the points down to. */
	@Test
	public void payCartTakesThePointsAsTypedUnderAHundredToTheYuan() throws IOException {
		// 50 points to the yuan instead of 100.
		state().site().put("score_trade_number", 50);
		loginAs("test");
		loadInit();
		App.getInstance().setToken("1");
		PayCartActivity a = openCart(tier(1, 3), 0);
		type(a, R.id.act_paycart_et_credit, "300");
		click(a, R.id.cb_score);
		type(a, R.id.et_score, "7");
		type(a, R.id.cet_password, "123456");
		click(a, R.id.act_paycart_btn_submit);
		// After the submit the typed 7 points are kept unchanged.
		assertEquals("7", text(a, R.id.et_score));
	}

	/** go_pay's own checks (another user's or a deleted address, the pay password, an ended deal); a 无私奉献 amount. */
	@Test
	public void goPayChecksAddressPasswordAndDealAndTakesAFreeAmount() throws IOException {
		loginAs("test");
		loadInit();
		int orders = state().table("deal_orders").size();
		App.getInstance().setToken("2");
		// go_pay refuses address token "2"; with token "1" it gets past the address and refuses
		// the wrong password instead.
		PayCartActivity a = openCart(tier(1, 3), 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.act_paycart_iv_address).getVisibility());
		type(a, R.id.cet_password, "123456");
		click(a, R.id.act_paycart_btn_submit);
		idleUntil(() -> "请选择收货地址".equals(latestToast()));
		App.getInstance().setToken("1");
		type(a, R.id.cet_password, "000000");
		click(a, R.id.act_paycart_btn_submit);
		idleUntil(() -> "支付密码错误".equals(latestToast()));

		// Tier 9 of deal 4 is refused because the deal has ended; none of the three attempts
		// created an order.
		PayCartActivity ended = openCart(tier(4, 9), 0);
		type(ended, R.id.cet_password, "123456");
		click(ended, R.id.act_paycart_btn_submit);
		idleUntil(() -> "项目已结束".equals(latestToast()));
		assertEquals(orders, state().table("deal_orders").size());

		// DialogContribution writes the typed amount into the 无私奉献 tier
		Deal_item_listModel free = tier(1, 1);
		// Price, formatted price, delivery and total are all set to the typed 50 with no delivery
		// fee; the cart shows it and the order is created at exactly 50.
		free.setPrice("50");
		free.setPrice_format("50");
		free.setDelivery_fee_format("0");
		free.setTotal_price("50");
		PayCartActivity f = openCart(free, 0);
		assertEquals("50元", text(f, R.id.act_paycart_tv_account3));
		type(f, R.id.cet_password, "123456");
		click(f, R.id.act_paycart_btn_submit);
		idleUntil(f::isFinishing);
		assertEquals(50.0, row("deal_orders", lastOrderId(state())).getDoubleValue("total_price"), 0.001);
	}

	/** The address icon opens the picker; a picked address shows in the cart. */
	@Test
	public void choosingTheAddressShowsItInTheCart() throws IOException {
		loginAs("test");
		loadInit();
		App.getInstance().setToken(null);
		PayCartActivity a = openCart(tier(1, 3), 0);
		assertEquals(View.VISIBLE, a.findViewById(R.id.act_paycart_iv_address).getVisibility());
		// With no address chosen, the cart shows the pick icon and hides the consignee block.
		assertEquals(View.GONE, a.findViewById(R.id.act_paycart_ll_consignee_info).getVisibility());

		click(a, R.id.act_paycart_iv_address);
		Intent pick = next(a);
		assertEquals(SelectConsigneeActivity.class.getName(), pick.getComponent().getClassName());
		SelectConsigneeActivity s = Robolectric.buildActivity(SelectConsigneeActivity.class, pick).setup().get();
		ListView list = s.findViewById(R.id.act_consigness_list);
		idleUntil(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("详细地址:  南山区科技园科苑路8号", ((TextView) row.findViewById(R.id.item_consigness_tv_address)).getText().toString());
		// Picking a row sets App's token to that address id and finishes with result 1; once this
		// is fed back, the cart fills the consignee and hides the icon.
		list.performItemClick(row, 0, 0);
		assertTrue(s.isFinishing());
		assertEquals(1, shadowOf(s).getResultCode());
		assertEquals("1", App.getInstance().getToken());

		shadowOf(a).receiveResult(pick, 1, null);
		idleUntil(() -> a.findViewById(R.id.act_paycart_ll_consignee_info).getVisibility() == View.VISIBLE);
		assertEquals("李明", text(a, R.id.act_paycart_tv_consignee));
		assertEquals("13800138000", text(a, R.id.act_paycart_tv_mobile));
		assertEquals(View.GONE, a.findViewById(R.id.act_paycart_iv_address).getVisibility());
	}

	/** Part from the balance, the rest to the gateway; refreshes and returns take nothing more. */
	@Test
	public void payOrderTakesTheBalanceOnceAndSendsTheRestToTheGateway() {
		loginAs("test");
		int logged = logs("money_log", 1).size();
		// Order 3 with 100 credit, no points and a wrong pay password is refused by toast, and the
		// balance is untouched.
		openPayOrder(payOrderIntent("3", 100, 0, 1, "654321", 0));
		idleUntil(() -> "支付密码错误".equals(latestToast()));
		assertEquals(5000.0, row("users", 1).getDoubleValue("money"), 0.001);

		PayOrderActivity a = openPayOrder(payOrderIntent("3", 100, 0, 1, "123456", 0));
		// Order 3 totals 180, so 100 from the balance leaves 80 on the button; the order records
		// credit_pay 100 but stays unpaid.
		idleUntil(() -> text(a, R.id.act_payorder_btn_pay).equals("确定支付（￥80 )"));
		assertEquals("3", text(a, R.id.act_payorder_tv_order_id));
		assertEquals(4900.0, row("users", 1).getDoubleValue("money"), 0.001);
		JSONObject order = row("deal_orders", 3);
		assertEquals(100.0, order.getDoubleValue("credit_pay"), 0.001);
		assertEquals(0, order.getIntValue("order_status"));

		click(a, R.id.act_payorder_btn_pay);
		// Paying the rest opens the web screen on the gateway's unpaid page.
		Intent web = next(a);
		assertEquals(ProjectDetailWebviewActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("extra_url").startsWith(MapiServer.UNPAID_URL));

		// Returning from the web screen and tapping refresh each reload the order. idleRequests(4)
		// counts progress dialogs from the start of the test, so it waits until four have been
		// shown and none is open. The balance, the single new money log and the status then show
		// no second charge.
		shadowOf(a).receiveResult(web, 1, null);
		a.findViewById(R.id.view_simple_title_lin_right).performClick();
		idleRequests(4);
		assertEquals(4900.0, row("users", 1).getDoubleValue("money"), 0.001);
		assertEquals(logged + 1, logs("money_log", 1).size());
		assertEquals(0, order.getIntValue("order_status"));

		// continued later with another amount: the balance is not taken a second time
		openPayOrder(payOrderIntent("3", 80, 0, 1, "123456", 0));
		// The refusal comes back as a toast, so the test waits for that text rather than idling a
		// fixed number of times.
		idleUntil(() -> "余额和积分每个订单只能使用一次，剩余部分请在线支付".equals(latestToast()));
		assertEquals(4900.0, row("users", 1).getDoubleValue("money"), 0.001);
	}

	/** Trustee: pay_order_coll answers the gateway's unpaid page and changes nothing. */
	@Test
	public void trusteeOrderGoesToTheGatewayOnly() throws IOException {
		loginAs("test");
		int logged = logs("money_log", 1).size();
		loadInit();
		// Tier 2 with billNoPay 1 offers only the trustee channel, already checked, yet the pay
		// password is still required.
		PayCartActivity cart = openCart(tier(1, 2), 1);
		RadioButton channel = (RadioButton) radios(cart, R.id.ll_trustee_radio).getChildAt(0);
		assertEquals("第三方托管账户", channel.getText().toString());
		assertTrue(channel.isChecked());
		click(cart, R.id.act_paycart_btn_submit);
		assertEquals("亲!请输入支付密码!", latestToast());
		type(cart, R.id.cet_password, "123456");
		click(cart, R.id.act_paycart_btn_submit);
		idleUntil(cart::isFinishing);
		Intent intent = next(cart);
		JSONObject order = row("deal_orders", lastOrderId(state()));
		// The created order is flagged is_tg.
		assertEquals(1, order.getIntValue("is_tg"));

		PayOrderActivity a = openPayOrder(intent);
		idleUntil(() -> "确定支付（￥99 )".equals(text(a, R.id.act_payorder_btn_pay)));
		// The trustee route reaches the gateway without taking anything: the order stays unpaid,
		// the balance stays 5000 and no money log is added.
		click(a, R.id.act_payorder_btn_pay);
		assertTrue(next(a).getStringExtra("extra_url").startsWith(MapiServer.UNPAID_URL));
		assertEquals(0, order.getIntValue("order_status"));
		assertEquals(5000.0, row("users", 1).getDoubleValue("money"), 0.001);
		assertEquals(logged, logs("money_log", 1).size());
	}

	/** Continue an unpaid support order from the balance; the trustee form checks the password. */
	@Test
	public void continuePayingASupportOrderFromTheBalancePaysIt() throws IOException {
		loginAs("test");
		loadInit();
		// Order 4 is made a trustee order before the list is fetched, so its model carries the
		// flag.
		row("deal_orders", 4).put("is_tg", 1);
		Uc_accountActOrder_listModel order = null;
		Uc_accountActOrder_listModel tgOrder = null;
		// Parses the order models from the uc_account act as the list screen would have them,
		// keeping orders 3 and 4.
		for (Object o : act("act=uc_account&p=1&" + credentials("test")).getJSONArray("order_list")) {
			Uc_accountActOrder_listModel m = JSON.parseObject(((JSONObject) o).toJSONString(), Uc_accountActOrder_listModel.class);
			if (m.getId().equals("3")) {
				order = m;
			} else if (m.getId().equals("4")) {
				tgOrder = m;
			}
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
		intent.putExtra("act_orderpay_extra_model", order);
		OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
		// Waits for the balance text, which arrives by request.
		idleUntil(() -> a.findViewById(R.id.tv_cbalance) != null && text(a, R.id.tv_cbalance).length() > 0);
		assertEquals("手工竹编灯具", text(a, R.id.act_orderpayment_tv_deal_name));
		assertEquals("180.0", text(a, R.id.act_orderpayment_tv_total_price));
		assertEquals("支付未完成", text(a, R.id.act_orderpayment_tv_order_status));
		// The credit field starts at the full 180 because the balance covers it.
		assertEquals("180.0", text(a, R.id.et_credit));

		click(a, R.id.btn_submit);
		assertEquals("亲!请输入支付密码!", latestToast());
		type(a, R.id.cet_password, "123456");
		click(a, R.id.btn_submit);
		// Submitting finishes with result 1 and passes isContinueCredit 1. PayOrderActivity then
		// takes the credit: 5000 − 180 = 4820, order 3 is paid and the log shows −180.
		assertTrue(a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
		Intent payIntent = next(a);
		PayOrderExtraModel extra = (PayOrderExtraModel) payIntent.getSerializableExtra("extra_act_payorder_model");
		assertEquals(1, extra.isContinueCredit);

		PayOrderActivity pay = openPayOrder(payIntent);
		assertEquals("支付成功", awaitAlert());
		confirmAlert();
		assertEquals(4820.0, row("users", 1).getDoubleValue("money"), 0.001);
		assertEquals(3, row("deal_orders", 3).getIntValue("order_status"));
		assertEquals(-180.0, lastLog("money_log", 1).getDoubleValue("money"), 0.001);

		// a trustee order shows the trustee form and goes to the gateway, which changes nothing
		Intent tg = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
		tg.putExtra("act_orderpay_extra_model", tgOrder);
		OrderPayActivity t = Robolectric.buildActivity(OrderPayActivity.class, tg).setup().get();
		idleUntil(() -> t.findViewById(R.id.ll_trustee_radio) != null && radios(t, R.id.ll_trustee_radio) != null);
		click(t, R.id.btn_submit);
		// The trustee form's empty-password toast differs in wording and punctuation from the
		// cart's.
		assertEquals("亲！支付密码不能为空!", latestToast());
		assertFalse(t.isFinishing());
		assertGatewayOnly(t, 4, "88", 1, 4820.0);
		// The 50 already paid on order 4 stays as it was; 88 is what the button shows as left.
		assertEquals(50.0, row("deal_orders", 4).getDoubleValue("credit_pay"), 0.001);
	}

	/** The trustee form's password, then PayOrderActivity posts pay_order_coll: the gateway's unpaid page, nothing paid. */
	private void assertGatewayOnly(Activity form, int orderId, String left, int userId, double money) {
		// Counts the logs first, so the last assertion proves no entry was added.
		int logged = logs("money_log", userId).size();
		type(form, R.id.cet_password, "123456");
		click(form, R.id.btn_submit);
		assertTrue(form.isFinishing());
		Intent intent = next(form);
		// The extra carries ips flag 1, which sends PayOrderActivity through pay_order_coll.
		assertEquals(1, ((PayOrderExtraModel) intent.getSerializableExtra("extra_act_payorder_model")).getIps_bill_no_pay());
		PayOrderActivity pay = openPayOrder(intent);
		// The label must match exactly, including the full-width ￥ and the space before the
		// parenthesis.
		idleUntil(() -> ("确定支付（￥" + left + " )").equals(text(pay, R.id.act_payorder_btn_pay)));
		click(pay, R.id.act_payorder_btn_pay);
		// The gateway URL must carry this order's id in its query.
		assertTrue(next(pay).getStringExtra("extra_url").startsWith(MapiServer.UNPAID_URL + "?order_id=" + orderId));
		assertEquals(0, row("deal_orders", orderId).getIntValue("order_status"));
		assertEquals(money, row("users", userId).getDoubleValue("money"), 0.001);
		assertEquals(logged, logs("money_log", userId).size());
	}

	/** An equity order: the balance pays part, a method is needed for the rest. */
	@Test
	public void continuePayingAnEquityOrderTakesTheBalanceAndLeavesTheRest() {
		loginAs("王磊");
		loadInit();
		// Builds the investor row as JSON and parses it into InvestorListModel with its nested
		// order_info: order 5 of deal 16, total 50000, not trustee.
		JSONObject info = new JSONObject();
		info.put("id", "5");
		info.put("deal_name", "青禾生鲜社区店");
		info.put("total_price", "50000");
		info.put("transfer_share", "10");
		info.put("stock_value", "5000000");
		info.put("user_stock", "1");
		info.put("order_status_info", "待支付");
		info.put("is_tg", 0);
		JSONObject model = new JSONObject();
		model.put("id", "2");
		model.put("deal_id", "16");
		model.put("investor_money_status", 1);
		model.put("order_info", info);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayStockActivity.class);
		intent.putExtra("extra_model", JSON.parseObject(model.toJSONString(), InvestorListModel.class));
		OrderPayStockActivity a = Robolectric.buildActivity(OrderPayStockActivity.class, intent).setup().get();
		idleUntil(() -> a.findViewById(R.id.tv_cbalance) != null && text(a, R.id.tv_cbalance).length() > 0);
		// transfer_share 10 shows as 10%. The credit starts at 8000.0, the user's whole balance,
		// because it is below the 50000 total.
		assertEquals("10%", text(a, R.id.tv_transfer_share));
		assertEquals("50000元", text(a, R.id.tv_total_price));
		assertEquals("8000.0", text(a, R.id.et_credit));

		type(a, R.id.cet_password, "123456");
		click(a, R.id.btn_submit);
		// A remainder needs a method; once one is checked the form finishes.
		assertEquals("亲!请选择支付方式!", latestToast());
		((RadioButton) radios(a, R.id.ll_payway).getChildAt(0)).setChecked(true);
		click(a, R.id.btn_submit);
		assertTrue(a.isFinishing());

		PayOrderActivity pay = openPayOrder(next(a));
		// 50000 − 8000 = 42000 left on the button. The order records credit_pay 8000 but stays
		// unpaid, user 4's balance drops to 0, and the log shows −8000.
		idleUntil(() -> "确定支付（￥42000 )".equals(text(pay, R.id.act_payorder_btn_pay)));
		JSONObject order = row("deal_orders", 5);
		assertEquals(8000.0, order.getDoubleValue("credit_pay"), 0.001);
		assertEquals(0, order.getIntValue("order_status"));
		assertEquals(0.0, row("users", 4).getDoubleValue("money"), 0.001);
		assertEquals(-8000.0, lastLog("money_log", 4).getDoubleValue("money"), 0.001);

		// the trustee route: StockContinuePayFragment, pay_order_coll, the gateway only
		order.put("is_tg", 1);
		info.put("is_tg", 1);
		intent.putExtra("extra_model", JSON.parseObject(model.toJSONString(), InvestorListModel.class));
		OrderPayStockActivity t = Robolectric.buildActivity(OrderPayStockActivity.class, intent).setup().get();
		idleUntil(() -> t.findViewById(R.id.ll_trustee_radio) != null && ((ViewGroup) t.findViewById(R.id.ll_trustee_radio)).getChildCount() > 0);
		assertEquals("第三方托管账户", ((RadioButton) radios(t, R.id.ll_trustee_radio).getChildAt(0)).getText().toString());
		click(t, R.id.btn_submit);
		assertEquals("亲！支付密码不能为空!", latestToast());
		// The gateway-only route shows 42000 left and keeps the balance at 0, and the 8000 already
		// paid is unchanged.
		assertGatewayOnly(t, 5, "42000", 4, 0.0);
		assertEquals(8000.0, order.getDoubleValue("credit_pay"), 0.001);
	}
}
