/*
 * Drives the order list, order detail and delivery address screens under Robolectric against the
 * API replacement. Each test asserts both what the screen shows and the rows that state() holds
 * afterwards. A child screen is opened from the Intent its parent started (next), and its result
 * is fed back with receiveResult, which makes the parent reload its list. Steps that depend on a
 * request wait with idleUntil or awaitRows, because the answers arrive later on the looper. The
 * address form helpers type into fields, pick from the region dialogs and save through the title
 * bar.
 */
package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltedex.zhongchou.ConsigneeActivity;
import com.raltedex.zhongchou.ConsigneeDetailActivity;
import com.raltedex.zhongchou.OrderPayActivity;
import com.raltedex.zhongchou.OrderdetailActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.UcAccountListActivity;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs of my support orders: the order list with continuing and deleting an unpaid
 * order, the order detail with confirming receipt, and the delivery addresses (list, add with the
 * region pickers, edit, delete, the form's checks).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends PayJobsSupport {

	private static PullToRefreshListView list(Activity a) {
		return a.findViewById(R.id.list);
	}

	/**
	 * Reads the order model from the adapter rather than from a row view, so it works for any
	 * position, laid out or not.
	 */
	private static Uc_accountActOrder_listModel order(Activity a, int position) {
		return (Uc_accountActOrder_listModel) rows(list(a)).getItem(position);
	}

	/**
	 * Opens the order list and waits until exactly count rows have loaded; the seeded data gives
	 * 4.
	 */
	private static UcAccountListActivity openOrders(int count) {
		UcAccountListActivity a = open(UcAccountListActivity.class);
		awaitRows(list(a), count);
		return a;
	}

	/** Rows with status and buttons, continuing an unpaid order, deleting one (the balance comes back). */
	@Test
	public void ordersListContinuesAndDeletesUnpaidOrders() {
		loginAs("test");
		UcAccountListActivity a = openOrders(4);
		View first = row(list(a), 0);
		assertEquals("手工竹编灯具", text(first, R.id.item_uc_account_tv_title));
		assertEquals("¥180.0", text(first, R.id.item_uc_account_tv_money));
		// An unpaid order shows the pay and delete buttons and hides details; a paid one, row 2,
		// shows details.
		assertEquals(View.VISIBLE, first.findViewById(R.id.item_uc_account_ll_paydelete).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.item_uc_account_tv_details).getVisibility());
		View paid = row(list(a), 2);
		assertEquals("乡村小学图书角", text(paid, R.id.item_uc_account_tv_title));
		assertEquals(View.VISIBLE, paid.findViewById(R.id.item_uc_account_tv_details).getVisibility());

		// All 4 orders fit on the first page, so pulling up asks for another page and gets the
		// no-more-data toast.
		pull(list(a), true);
		assertEquals("亲!没有更多数据了!", latestToast());

		first.findViewById(R.id.item_uc_account_tv_continuspay).performClick();
		// Continuing starts OrderPayActivity with the row's model as a serializable extra, here
		// order 3.
		Intent pay = next(a);
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("3", ((Uc_accountActOrder_listModel) pay.getSerializableExtra("act_orderpay_extra_model")).getId());

		View partPaid = row(list(a), 1);
		assertEquals("极简木作书架", text(partPaid, R.id.item_uc_account_tv_title));
		partPaid.findViewById(R.id.item_uc_account_tv_delete).performClick();
		// Order 4 was part paid from the balance, so deleting it warns of the refund. After
		// confirming, the row and the order are gone: 5000 + 50 = 5050, with a +50 money log.
		confirm("余额支付部份将自动退回帐户确定删除该记录吗？");
		awaitRows(list(a), 3);
		assertEquals("删除成功", latestToast());
		assertNull(state().byId("deal_orders", 4));
		assertEquals(5050.0, state().byId("users", 1).getDoubleValue("money"), 0.001);
		assertEquals(50.0, lastLog("money_log", 1).getDoubleValue("money"), 0.001);
	}

	/** Paging: pull up appends the next page until the last. */
	@Test
	public void ordersListPagesOnPullUp() {
		loginAs("test");
		// The eight clones are inserted while holding state()'s monitor, so code that also
		// synchronizes on it sees either none of them or all eight.
		synchronized (state()) {
			for (int i = 0; i < 8; i++) {
				JSONObject o = (JSONObject) state().byId("deal_orders", 1).clone();
				// Dropping the id lets insert assign a new one; each clone gets create_time 100 to
				// 107.
				o.remove("id");
				o.put("create_time", 100 + i);
				state().insert("deal_orders", o);
			}
		}
		// 4 seeded orders plus 8 clones make 12; the first page shows 10, and pulling up appends
		// the last 2.
		UcAccountListActivity a = openOrders(10);
		pull(list(a), true);
		awaitRows(list(a), 12);
		assertEquals("手工竹编灯具", order(a, 0).getDeal_name());
		// The twelfth row is the clone with create_time 100, the lowest given to any clone.
		assertEquals(100, state().byId("deal_orders", order(a, 11).getId()).getIntValue("create_time"));
	}

	/** The detail of a sent reward, copying the link, confirming receipt; the list reloads. */
	@Test
	public void orderDetailConfirmsReceiptAndTheListReloads() {
		loginAs("test");
		UcAccountListActivity a = openOrders(4);
		// Row 3 is an order in state 5, a sent reward; its details button starts
		// OrderdetailActivity.
		assertEquals(5, order(a, 3).getState());
		row(list(a), 3).findViewById(R.id.item_uc_account_tv_details).performClick();
		Intent intent = next(a);
		assertEquals(OrderdetailActivity.class.getName(), intent.getComponent().getClassName());

		OrderdetailActivity d = open(OrderdetailActivity.class, intent);
		// One idle of the main looper lets the detail request answer before the fields are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("非遗剪纸年历", text(d, R.id.act_orderdetail_tv_deal_name));
		assertEquals("￥135.0", text(d, R.id.act_orderdetail_tv_total_price));
		assertEquals("支付成功", text(d, R.id.act_orderdetail_tv_order_status));
		assertEquals("年历已寄出，请注意查收", text(d, R.id.act_orderdetail_tv_returns));
		assertEquals("广东深圳南山区科技园科苑路8号邮编:518057收件人:李明电话:13800138000", text(d, R.id.act_orderdetail_tv_consignee));
		assertEquals("顺丰速运", text(d, R.id.tv_logistics_company));
		assertEquals("请用硬纸筒包装", text(d, R.id.act_orderdetail_tv_support_memo));
		// The countdown is matched as 4 or 5 days with any hours, minutes and seconds, so the
		// check does not hang on the current clock.
		assertTrue(text(d, R.id.tv_repay_left_time).matches("[45]天\\d+时\\d+分\\d+秒"));

		click(d, R.id.tv_logistics_links);
		// The link is read back from the system clipboard service to prove the tap copied it.
		ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://service.example/track?no=SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());

		// Confirming receipt finishes the screen with RESULT_OK and stamps repay_make_time on
		// order 2.
		click(d, R.id.btn_submit);
		confirm("亲?是否确认收到?");
		idleUntil(d::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
		assertTrue(state().byId("deal_orders", 2).getLongValue("repay_make_time") > 0);

		// Feeding the result back to the list makes it reload; the same row then shows state 6.
		shadowOf(a).receiveResult(intent, Activity.RESULT_OK, null);
		idleUntil(() -> order(a, 3) != null && order(a, 3).getState() == 6);

		// the old detail confirmed again: the server refuses
		OrderdetailActivity again = open(OrderdetailActivity.class, intent);
		click(again, R.id.btn_submit);
		confirm("亲?是否确认收到?");
		idleUntil(() -> "该订单不能确认收货".equals(latestToast()));
	}

	/** A paid order whose reward is not sent and that needs no delivery. */
	@Test
	public void orderDetailOfAPaidOrderWithoutDelivery() {
		loginAs("test");
		UcAccountListActivity a = openOrders(4);
		row(list(a), 2).findViewById(R.id.item_uc_account_tv_details).performClick();
		OrderdetailActivity d = open(OrderdetailActivity.class, next(a));
		assertEquals("项目成功，回报未发放", text(d, R.id.act_orderdetail_tv_returns));
		assertEquals(View.GONE, d.findViewById(R.id.act_orderdetail_ll_consignee).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.btn_submit).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.ll_repay_left_time).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.act_orderdetail_ll_support_memo).getVisibility());
	}

	private static ConsigneeActivity openAddresses(int count) {
		ConsigneeActivity a = open(ConsigneeActivity.class);
		ListView list = a.findViewById(R.id.act_consigness_list);
		// Waits for exactly count addresses, since the list fills only after its request answers.
		idleUntil(() -> list.getAdapter().getCount() == count);
		return a;
	}

	private static ConsigneeDetailActivity openForm(Intent intent) {
		ConsigneeDetailActivity d = open(ConsigneeDetailActivity.class, intent);
		// region_conf is in once the picker has provinces
		idleUntil(() -> {
			try {
				// Reads the private provinceList field by reflection. A missing or inaccessible
				// field fails the test with AssertionError instead of waiting until idleUntil
				// gives up.
				java.lang.reflect.Field f = ConsigneeDetailActivity.class.getDeclaredField("provinceList");
				f.setAccessible(true);
				return f.get(d) != null;
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		});
		return d;
	}

	/** Picks the row of the open picker dialog whose name is given. */
	private static void pick(String name) {
		ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_customer_consignee_list);
		// Builds each row with getView(i, null, list) only to read its label, then clicks the
		// matching position; it must run while the picker is the latest dialog.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (text(row, R.id.item_dialog_customer_tv).equals(name)) {
				list.performItemClick(row, i, i);
				return;
			}
		}
		throw new AssertionError("no " + name);
	}

	private static String hint(Activity a, int id) {
		// The form reports a bad field by putting the message into that field's hint, so the
		// checks read hints; String.valueOf turns a null hint into "null".
		return String.valueOf(((EditText) a.findViewById(id)).getHint());
	}

	private static void save(Activity a) {
		// Saving is the title bar's right item, which reads 保存 for a new address and 修改 for an
		// edit.
		a.findViewById(R.id.view_simple_title_lin_right).performClick();
	}

	/** The list, adding an address with the province and city pickers after the form's checks. */
	@Test
	public void addressesAddOneAfterTheFormChecks() {
		loginAs("test");
		ConsigneeActivity a = openAddresses(1);
		click(a, R.id.act_consigness_btn_add);
		Intent add = next(a);
		assertEquals(ConsigneeDetailActivity.class.getName(), add.getComponent().getClassName());
		ConsigneeDetailActivity d = openForm(add);
		assertEquals("保存", text(d, R.id.view_simple_title_txt_right));

		// Each save stops at the first failing check, so the fields are filled one at a time in
		// the order the form checks them: name, mobile, zip, province and city, then the detailed
		// address.
		save(d);
		assertEquals("请填写收货人姓名", hint(d, R.id.act_consigneeDetail_et_consignee));
		type(d, R.id.act_consigneeDetail_et_consignee, "王芳");
		// The first mobile and the first zip typed are refused; the second ones pass.
		type(d, R.id.act_consigneeDetail_et_mobile, "12345678901");
		save(d);
		assertEquals("请填写正确的手机号码", hint(d, R.id.act_consigneeDetail_et_mobile));
		type(d, R.id.act_consigneeDetail_et_mobile, "13512345678");
		type(d, R.id.act_consigneeDetail_et_zip, "012345");
		save(d);
		assertEquals("请填写正确的邮编", hint(d, R.id.act_consigneeDetail_et_zip));
		type(d, R.id.act_consigneeDetail_et_zip, "510000");
		save(d);
		assertEquals("请请选择省份城市", latestToast());
		click(d, R.id.act_consigneeDetail_tv_city);
		// The city picker refuses to open until a province is chosen; choosing a province also
		// fills in a city, which the city picker can then change.
		assertEquals("请先选择省份", latestToast());

		click(d, R.id.act_consigneeDetail_tv_province);
		pick("广东");
		assertEquals("广东", text(d, R.id.act_consigneeDetail_tv_province));
		assertEquals("广州", text(d, R.id.act_consigneeDetail_tv_city));
		click(d, R.id.act_consigneeDetail_tv_city);
		pick("佛山");
		assertEquals("佛山", text(d, R.id.act_consigneeDetail_tv_city));
		save(d);
		assertEquals("请填写详细地址", hint(d, R.id.act_consigneeDetail_et_address));
		// Still two rows after all the refused saves, so none of them inserted anything; the
		// accepted save later adds id 3 for user 1.
		assertEquals(2, state().table("consignees").size());

		type(d, R.id.act_consigneeDetail_et_address, "禅城区季华路1号");
		save(d);
		idleUntil(d::isFinishing);
		// A saved form finishes with result code 1, not RESULT_OK. The list reloads only once that
		// result is fed back, and the new address lands at position 1.
		assertEquals(1, shadowOf(d).getResultCode());
		JSONObject saved = state().byId("consignees", 3);
		assertEquals("佛山", saved.getString("city"));
		assertEquals(1, saved.getIntValue("user_id"));

		shadowOf(a).receiveResult(add, 1, null);
		ListView list = a.findViewById(R.id.act_consigness_list);
		idleUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals("王芳", text(list.getAdapter().getView(1, null, list), R.id.item_consigness_tv_consignee));
	}

	/** Editing an address (the city picker lists its province's cities) and deleting it. */
	@Test
	public void addressesEditAndDelete() {
		loginAs("test");
		ConsigneeActivity a = openAddresses(1);
		ListView list = a.findViewById(R.id.act_consigness_list);
		// Clicking the first row opens the form in edit mode, prefilled and with the delete row
		// visible.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent edit = next(a);
		ConsigneeDetailActivity d = openForm(edit);
		assertEquals("修改", text(d, R.id.view_simple_title_txt_right));
		assertEquals("李明", text(d, R.id.act_consigneeDetail_et_consignee));
		assertEquals(View.VISIBLE, d.findViewById(R.id.act_consigneeDetail_ll_del_address).getVisibility());

		// The province is already set, so the city picker opens at once; saving updates consignee
		// 1 in place rather than inserting.
		click(d, R.id.act_consigneeDetail_tv_city);
		pick("珠海");
		type(d, R.id.act_consigneeDetail_et_address, "香洲区情侣路2号");
		save(d);
		idleUntil(d::isFinishing);
		assertEquals("珠海", state().byId("consignees", 1).getString("city"));
		assertEquals("香洲区情侣路2号", state().byId("consignees", 1).getString("address"));
		shadowOf(a).receiveResult(edit, 1, null);
		// Re-reads row 0 until its city text contains the new city, because the reload is
		// asynchronous.
		idleUntil(() -> text(list.getAdapter().getView(0, null, list), R.id.item_consigness_tv_city).contains("珠海"));

		// The same edit intent opens the form again for deleting. The confirm dialog's text and
		// button are reached by id; afterwards the row is gone from state and the reloaded list is
		// empty.
		ConsigneeDetailActivity del = openForm(edit);
		click(del, R.id.act_consigneeDetail_ll_del_address);
		Dialog pop = ShadowDialog.getLatestDialog();
		assertEquals("确定删除收货地址吗？", ((TextView) pop.findViewById(R.id.content)).getText().toString());
		pop.findViewById(R.id.confirm).performClick();
		idleUntil(del::isFinishing);
		assertNull(state().byId("consignees", 1));
		shadowOf(a).receiveResult(edit, 1, null);
		idleUntil(() -> list.getAdapter().getCount() == 0);
	}
}
