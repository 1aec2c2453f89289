package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The supporter's orders and delivery addresses: uc_account (my support orders, paged by p),
 * uc_account_delorder (delete an unpaid order, giving back what the balance and points paid),
 * uc_set_repay_make (confirm receipt of a sent reward), consignee (my addresses), save_consignee,
 * edit_consignee and del_consignee.
 * <p>
 * An order's reward is sent by the deal's owner (deal_orders.repay_time set, see {@link PayActs});
 * it then waits {@link #RECEIPT_DAYS} days for the supporter to confirm receipt (state 5, with
 * repay_left_time the seconds left), after which it counts as received (state 6), as it does once
 * confirmed (repay_make_time set).
 * <p>
 * Table consignees: id, user_id, consignee, mobile, province, city, address, zip.
 */
final class OrderActs {

	static final String CONSIGNEES = "consignees";
	static final String[] ADDRESS_FIELDS = { "consignee", "mobile", "province", "city", "address", "zip" };
	/** Days after the reward is sent until receipt counts as confirmed. */
	static final int RECEIPT_DAYS = 7;
	static final int AWAITING_RECEIPT = 5;
	static final int RECEIVED = 6;

	private static final Pattern MOBILE = Pattern.compile("(\\+\\d+)?1[3458]\\d{9}");
	private static final Pattern ZIP = Pattern.compile("[1-9]\\d{5}");

	private OrderActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_account", OrderActs::orders);
		s.act("uc_account_delorder", OrderActs::deleteOrder);
		s.act("uc_set_repay_make", OrderActs::confirmReceipt);
		s.act("consignee", r -> {
			JSONObject u = r.user();
			if (u == null) {
				return Reply.offline();
			}
			JSONObject o = Reply.ok();
			o.put("consignee_list", consigneeList(r.state(), u));
			return o;
		});
		s.act("save_consignee", r -> saveConsignee(r, false));
		s.act("edit_consignee", r -> saveConsignee(r, true));
		s.act("del_consignee", OrderActs::deleteConsignee);
	}

	/** The receipt state of an order: 5 reward sent and awaiting receipt, 6 received, else 0. */
	static int state(JSONObject order) {
		if (order.getIntValue("order_status") != PayActs.PAID || order.getLongValue("repay_time") == 0) {
			return 0;
		}
		return order.getLongValue("repay_make_time") > 0 || receiptLeft(order) == 0 ? RECEIVED : AWAITING_RECEIPT;
	}

	/** Seconds left until receipt counts as confirmed. */
	static long receiptLeft(JSONObject order) {
		return Math.max(0, order.getLongValue("repay_time") + RECEIPT_DAYS * 86400L - State.now());
	}

	/** The user's support orders, newest first. */
	private static JSONObject orders(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		List<JSONObject> rows = state.filter(PayActs.ORDERS, o -> o.getIntValue("type") == 0 && State.same(o.get("user_id"), u.get("id")));
		rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time"))
				.thenComparingInt(o -> o.getIntValue("id")).reversed());
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject order : Reply.page(o, rows, r.page())) {
			list.add(orderRow(state, order));
		}
		o.put("order_list", list);
		return o;
	}

	private static JSONObject orderRow(State state, JSONObject order) {
		JSONObject deal = state.byId("deals", order.get("deal_id"));
		JSONObject item = state.byId("deal_items", order.get("deal_item_id"));
		int status = deal == null ? Deals.FAILED : Deals.status(deal);
		int receipt = state(order);
		JSONObject row = new JSONObject();
		for (String f : new String[] { "id", "deal_id", "deal_item_id", "deal_name", "user_id", "payment_id",
				"support_memo", "repay_memo", "logistics_company", "logistics_number", "logistics_links" }) {
			row.put(f, order.getString(f));
		}
		for (String f : ADDRESS_FIELDS) {
			row.put(f, order.getString(f));
		}
		JSONObject user = state.byId("users", order.get("user_id"));
		row.put("user_name", user == null ? "" : user.getString("user_name"));
		row.put("image", deal == null ? "" : deal.getString("image"));
		row.put("content", item == null ? "" : item.getString("description"));
		row.put("total_price", order.getDoubleValue("total_price"));
		row.put("deal_price", Fmt.num(order.getDoubleValue("deal_price")));
		row.put("delivery_fee", Fmt.num(order.getDoubleValue("delivery_fee")));
		row.put("credit_pay", order.getDoubleValue("credit_pay"));
		row.put("online_pay", Fmt.num(order.getDoubleValue("online_pay")));
		row.put("order_status", order.getIntValue("order_status"));
		row.put("is_tg", order.getIntValue("is_tg"));
		row.put("create_time", Fmt.dateTime(order.getLongValue("create_time")));
		row.put("pay_time", order.getLongValue("pay_time") == 0 ? "" : Fmt.dateTime(order.getLongValue("pay_time")));
		row.put("is_success", status == Deals.REACHED || status == Deals.SUCCEEDED ? 1 : 0);
		row.put("is_refund", order.getIntValue("is_refund"));
		row.put("repay_time", order.getIntValue("repay_time"));
		row.put("state", receipt);
		row.put("state_info", receipt == AWAITING_RECEIPT ? "回报已发放，待确认收货" : receipt == RECEIVED ? "已确认收货" : "");
		row.put("repay_left_time", receipt == AWAITING_RECEIPT ? receiptLeft(order) : 0);
		return row;
	}

	/** Deletes an unpaid order and gives back what its balance and points paid. */
	private static JSONObject deleteOrder(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject order = PayActs.userOrder(state, u, r.str("id", ""));
		if (order == null) {
			return Reply.fail("订单不存在");
		}
		if (order.getIntValue("order_status") != PayActs.UNPAID) {
			return Reply.fail("只能删除未支付的订单");
		}
		double credit = order.getDoubleValue("credit_pay");
		if (credit > 0) {
			u.put("money", PayActs.round(u.getDoubleValue("money") + credit));
			RechargeActs.log(state, "money_log", u, credit, "删除未支付订单退款：" + order.getString("deal_name"));
		}
		int score = order.getIntValue("score");
		if (score > 0) {
			u.put("score", u.getIntValue("score") + score);
			RechargeActs.log(state, "score_log", u, score, "删除未支付订单退回积分：" + order.getString("deal_name"));
		}
		state.remove(PayActs.ORDERS, order.get("id"));
		return Reply.ok("删除成功");
	}

	/** The supporter confirms receipt of a sent reward. */
	private static JSONObject confirmReceipt(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		JSONObject order = PayActs.userOrder(r.state(), u, r.str("id", ""));
		if (order == null) {
			return Reply.fail("订单不存在");
		}
		if (state(order) != AWAITING_RECEIPT) {
			return Reply.fail("该订单不能确认收货");
		}
		order.put("repay_make_time", State.now());
		return Reply.ok("确认收货成功");
	}

	/** The user's addresses as the app reads them (ids as text). */
	static JSONArray consigneeList(State state, JSONObject user) {
		JSONArray list = new JSONArray();
		for (JSONObject c : state.filter(CONSIGNEES, c -> State.same(c.get("user_id"), user.get("id")))) {
			JSONObject row = new JSONObject();
			row.put("id", c.getString("id"));
			for (String f : ADDRESS_FIELDS) {
				row.put(f, c.getString(f));
			}
			list.add(row);
		}
		return list;
	}

	private static JSONObject ownConsignee(Req r, JSONObject u) {
		JSONObject c = r.state().byId(CONSIGNEES, r.str("id", ""));
		return c != null && State.same(c.get("user_id"), u.get("id")) ? c : null;
	}

	/** save_consignee adds an address, edit_consignee changes the user's address id. */
	private static JSONObject saveConsignee(Req r, boolean edit) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		JSONObject c = edit ? ownConsignee(r, u) : new JSONObject();
		if (c == null) {
			return Reply.fail("收货地址不存在");
		}
		String name = r.str("consignee", "").trim();
		String mobile = r.str("mobile", "").trim();
		String zip = r.str("zip", "").trim();
		String err = name.isEmpty() ? "请填写收货人姓名"
				: mobile.isEmpty() ? "请填写收货人手机号码"
				: !MOBILE.matcher(mobile).matches() ? "请填写正确的手机号码"
				: zip.isEmpty() ? "请填写邮编"
				: !ZIP.matcher(zip).matches() ? "请填写正确的邮编"
				: !r.has("province") || !r.has("city") ? "请选择省份城市"
				: !r.has("address") ? "请填写详细地址" : null;
		if (err != null) {
			return Reply.fail(err);
		}
		for (String f : ADDRESS_FIELDS) {
			c.put(f, r.str(f, "").trim());
		}
		if (edit) {
			return Reply.ok("修改成功");
		}
		c.put("user_id", u.get("id"));
		r.state().insert(CONSIGNEES, c);
		return Reply.ok("保存成功");
	}

	private static JSONObject deleteConsignee(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		JSONObject c = ownConsignee(r, u);
		if (c == null) {
			return Reply.fail("收货地址不存在");
		}
		r.state().remove(CONSIGNEES, c.get("id"));
		return Reply.ok("删除成功");
	}
}
