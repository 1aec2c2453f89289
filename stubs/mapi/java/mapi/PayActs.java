package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

/**
 * Supporting a deal and paying orders: pay_cart (balance, points, the payment methods and the
 * user's addresses), go_pay (creates the unpaid order of a tier), pay_order (takes the balance and
 * points, then sends the rest to a gateway) and pay_order_coll (a trustee order: the gateway only).
 * <p>
 * The site's own money is computed here: users.money (balance, yuan) and users.score (points;
 * site.score_trade_number points are one yuan). Every change writes a row of money_log or
 * score_log ({@link RechargeActs#log}). Online, third-party and trustee payment are a billing gateway that can't be had: their
 * pay_wap points at {@link MapiServer#UNPAID_URL}, and nothing is paid through them.
 * <p>
 * Balance and points are taken once per order: the app sends them again with every refresh of the
 * pay screen and on every return from the gateway page, so a pay_order for an order that has
 * already taken balance or points takes nothing more and only answers what is left to pay (with a
 * notice when the amounts differ from those taken). A support order of a deal that has ended can't
 * be paid any more (it can be deleted, see {@link OrderActs}).
 * <p>
 * Tables:
 * <ul>
 * <li>deal_orders: id, type (0 support of a reward tier, 1 equity investment), user_id, deal_id,
 * deal_item_id (0 for equity), investment_id (equity: the equity_investments row, else 0),
 * deal_name, deal_price (tier price or invested amount), delivery_fee, total_price, credit_pay
 * (paid from the balance), score (points paid), score_money (what those points were worth),
 * online_pay (paid through a gateway: always 0), order_status (0 unpaid, 1 refunded as the deal
 * failed, 2 refunded as the tier was full, 3 paid), is_tg (1 a trustee order), payment_id,
 * consignee, mobile, province, city, address, zip (copied from the address at go_pay),
 * support_memo, create_time, pay_time (0 while unpaid), repay_time (0 until the owner sends the
 * reward), repay_memo, logistics_company, logistics_number, logistics_links, repay_make_time (0
 * until the supporter confirms receipt), is_refund. Times are epoch seconds.</li>
 * <li>money_log, score_log, payments: see {@link RechargeActs}.</li>
 * <li>consignees: see {@link OrderActs}.</li>
 * </ul>
 */
final class PayActs {

	static final String ORDERS = "deal_orders";
	static final int UNPAID = 0;
	static final int PAID = 3;

	/** The trustee channels the trustee pages list (collotion). */
	private static final String[][] COLLOTION = { { "1", "第三方托管账户" } };

	private PayActs() {
	}

	static void register(MapiServer s) {
		s.act("pay_cart", PayActs::payCart);
		s.act("go_pay", PayActs::goPay);
		s.act("pay_order", PayActs::payOrder);
		s.act("pay_order_coll", PayActs::payOrderColl);
	}

	/** Balance, points, payment methods, trustee channels and the user's addresses. */
	private static JSONObject payCart(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject o = Reply.ok();
		o.put("money", u.getDoubleValue("money"));
		o.put("money_format", Fmt.money(u.getDoubleValue("money")));
		o.put("score", u.getIntValue("score"));
		o.put("payment_list", RechargeActs.paymentList(state));
		JSONArray collotion = new JSONArray();
		for (String[] c : COLLOTION) {
			JSONObject row = new JSONObject();
			row.put("id", c[0]);
			row.put("name", c[1]);
			collotion.add(row);
		}
		o.put("collotion", collotion);
		o.put("consignee_list", OrderActs.consigneeList(state, u));
		return o;
	}

	/** Creates the unpaid order of a tier (nothing is paid yet: pay_order does that). */
	private static JSONObject goPay(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject item = state.byId("deal_items", r.str("id", ""));
		JSONObject deal = item == null ? null : state.byId("deals", item.get("deal_id"));
		if (deal == null || !Deals.visible(deal) || deal.getIntValue("type") != 0) {
			return Reply.fail("项目不存在");
		}
		int status = Deals.status(deal);
		if (status != Deals.RUNNING && status != Deals.REACHED) {
			return Reply.fail(status == Deals.PREHEAT ? "项目未开始" : "项目已结束");
		}
		if (item.getIntValue("is_limit_user") == 1 && item.getIntValue("support_count") >= item.getIntValue("limit_user")) {
			return Reply.fail("该回报已满额");
		}
		// 无私奉献 (type 1): the supporter names the amount.
		double price = item.getIntValue("type") == 1 ? round(r.doubleParam("price", 0)) : item.getDoubleValue("price");
		if (price <= 0) {
			return Reply.fail("请输入支持金额");
		}
		JSONObject consignee = null;
		if (item.getIntValue("is_delivery") == 1) {
			consignee = state.byId(OrderActs.CONSIGNEES, r.str("consignee_id", ""));
			if (consignee == null || !State.same(consignee.get("user_id"), u.get("id"))) {
				return Reply.fail("请选择收货地址");
			}
		}
		String err = checkPassword(u, r.str("paypassword"));
		double fee = item.getIntValue("is_delivery") == 1 ? item.getDoubleValue("delivery_fee") : 0;
		double total = round(price + fee);
		if (err == null) {
			err = checkSpend(state, u, total, round(r.doubleParam("credit", 0)), r.intParam("pay_score", 0));
		}
		if (err != null) {
			return Reply.fail(err);
		}
		JSONObject order = newOrder(0, u.get("id"), deal, price, fee, total);
		order.put("deal_item_id", item.get("id"));
		order.put("is_tg", r.intParam("ips_bill_no_pay", 0) == 1 ? 1 : 0);
		order.put("payment_id", Math.max(0, r.intParam("payment", 0)));
		for (String f : OrderActs.ADDRESS_FIELDS) {
			order.put(f, consignee == null ? "" : consignee.getString(f));
		}
		order.put("support_memo", r.str("memo", "").trim());
		state.insert(ORDERS, order);
		JSONObject o = Reply.ok();
		o.put("order_id", order.getString("id"));
		o.put("order_info", orderInfo(order));
		return o;
	}

	/**
	 * A new unpaid order of the deal (type 0 a support, 1 an investment) with no tier, investment,
	 * address or memo, nothing paid, sent or refunded yet; the caller fills in the rest and inserts it.
	 */
	static JSONObject newOrder(int type, Object userId, JSONObject deal, double price, double fee, double total) {
		JSONObject order = new JSONObject();
		order.put("type", type);
		order.put("user_id", userId);
		order.put("deal_id", deal.get("id"));
		order.put("deal_item_id", 0);
		order.put("investment_id", 0);
		order.put("deal_name", deal.getString("name"));
		order.put("deal_price", price);
		order.put("delivery_fee", fee);
		order.put("total_price", total);
		order.put("credit_pay", 0);
		order.put("score", 0);
		order.put("score_money", 0);
		order.put("online_pay", 0);
		order.put("order_status", UNPAID);
		order.put("is_tg", 0);
		order.put("payment_id", 0);
		for (String f : OrderActs.ADDRESS_FIELDS) {
			order.put(f, "");
		}
		order.put("support_memo", "");
		order.put("create_time", State.now());
		order.put("pay_time", 0);
		order.put("repay_time", 0);
		order.put("repay_memo", "");
		order.put("logistics_company", "");
		order.put("logistics_number", "");
		order.put("logistics_links", "");
		order.put("repay_make_time", 0);
		order.put("is_refund", 0);
		return order;
	}

	/** The order as OrderInfoModel reads it (every field a text). */
	private static JSONObject orderInfo(JSONObject order) {
		JSONObject info = new JSONObject();
		for (String f : new String[] { "deal_id", "deal_item_id", "deal_name", "user_id", "order_status",
				"payment_id", "support_memo", "consignee", "mobile", "province", "city", "address", "zip" }) {
			info.put(f, order.getString(f));
		}
		for (String f : new String[] { "deal_price", "delivery_fee", "total_price", "credit_pay", "online_pay" }) {
			info.put(f, Fmt.num(order.getDoubleValue(f)));
		}
		info.put("create_time", Fmt.dateTime(order.getLongValue("create_time")));
		info.put("is_success", "0");
		return info;
	}

	/**
	 * Takes the balance (credit) and points (pay_score) once per order; an order with nothing left
	 * to pay is then paid, else the rest goes to the gateway's unpaid page. A trustee order (or
	 * ips_bill_no_pay 1) goes to the gateway only.
	 */
	private static JSONObject payOrder(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject order = userOrder(state, u, r.str("order_id", ""));
		String err = checkPayable(order);
		if (err != null) {
			return Reply.fail(err);
		}
		if (order.getIntValue("order_status") == PAID) {
			return paid(order, "订单已支付");
		}
		JSONObject deal = state.byId("deals", order.get("deal_id"));
		if (order.getIntValue("type") == 0 && (deal == null || Deals.status(deal) == Deals.FAILED || Deals.status(deal) == Deals.SUCCEEDED)) {
			return Reply.fail("项目已结束，不能继续支付");
		}
		err = checkPassword(u, r.str("paypassword"));
		if (err != null) {
			return Reply.fail(err);
		}
		if (order.getIntValue("is_tg") == 1 || r.intParam("ips_bill_no_pay", 0) == 1) {
			return gateway(order, 1);
		}
		double credit = round(r.doubleParam("credit", 0));
		int payScore = r.intParam("pay_score", 0);
		boolean taken = order.getDoubleValue("credit_pay") > 0 || order.getIntValue("score") > 0;
		// A refresh sends what was taken again; other amounts are a second try, which is refused.
		boolean again = taken && (credit > 0 || payScore > 0)
				&& (credit != order.getDoubleValue("credit_pay") || payScore != order.getIntValue("score"));
		if (!taken && (credit > 0 || payScore > 0)) {
			err = checkSpend(state, u, left(order), credit, payScore);
			if (err != null) {
				return Reply.fail(err);
			}
			String what = (order.getIntValue("type") == 1 ? "投资项目" : "支持项目");
			if (credit > 0) {
				u.put("money", round(u.getDoubleValue("money") - credit));
				order.put("credit_pay", credit);
				RechargeActs.log(state, "money_log", u, -credit, what + "：" + order.getString("deal_name"));
			}
			if (payScore > 0) {
				u.put("score", u.getIntValue("score") - payScore);
				order.put("score", payScore);
				order.put("score_money", scoreMoney(state, payScore));
				RechargeActs.log(state, "score_log", u, -payScore, what + "积分抵扣：" + order.getString("deal_name"));
			}
		}
		if (left(order) <= 0) {
			markPaid(state, order);
			return paid(order, "支付成功");
		}
		JSONObject o = gateway(order, 0);
		if (again) {
			o.put("info", "余额和积分每个订单只能使用一次，剩余部分请在线支付");
		}
		return o;
	}

	/** A trustee order: the gateway only, nothing changes. */
	private static JSONObject payOrderColl(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		JSONObject order = userOrder(r.state(), u, r.str("order_id", ""));
		String err = checkPayable(order);
		if (err == null && order.getIntValue("order_status") == PAID) {
			return paid(order, "订单已支付");
		}
		if (err == null) {
			err = checkPassword(u, r.str("paypassword"));
		}
		return err != null ? Reply.fail(err) : gateway(order, 1);
	}

	static JSONObject userOrder(State state, JSONObject user, String id) {
		JSONObject order = state.byId(ORDERS, id);
		return order != null && State.same(order.get("user_id"), user.get("id")) ? order : null;
	}

	private static String checkPayable(JSONObject order) {
		if (order == null) {
			return "订单不存在";
		}
		int status = order.getIntValue("order_status");
		return status == 1 || status == 2 ? "订单已退款" : null;
	}

	private static String checkPassword(JSONObject user, String password) {
		String own = user.getString("paypassword");
		if (own == null || own.isEmpty()) {
			return "请先设置支付密码";
		}
		return own.equals(password) ? null : "支付密码错误";
	}

	/** Null when the balance and points cover credit and payScore and together stay within payable. */
	private static String checkSpend(State state, JSONObject user, double payable, double credit, int payScore) {
		if (credit < 0 || payScore < 0) {
			return "支付金额有误";
		}
		if (credit > user.getDoubleValue("money") + 0.001) {
			return "余额不足";
		}
		if (payScore > user.getIntValue("score")) {
			return "积分不足";
		}
		if (payScore > 0 && state.site().getIntValue("score_trade_number") <= 0) {
			return "本站未开启积分抵扣";
		}
		if (credit + scoreMoney(state, payScore) > payable + 0.001) {
			return "支付金额超出支持金额";
		}
		return null;
	}

	/** What the points are worth, down to the cent (score_trade_number points are one yuan). */
	static double scoreMoney(State state, int score) {
		int rate = state.site().getIntValue("score_trade_number");
		return rate <= 0 ? 0 : Math.floor(score * 100.0 / rate) / 100;
	}

	/** What is left to pay of the order. */
	static double left(JSONObject order) {
		return round(order.getDoubleValue("total_price") - order.getDoubleValue("credit_pay")
				- order.getDoubleValue("score_money") - order.getDoubleValue("online_pay"));
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** The order is paid: the deal (and the tier) count it. */
	private static void markPaid(State state, JSONObject order) {
		order.put("order_status", PAID);
		order.put("pay_time", State.now());
		JSONObject deal = state.byId("deals", order.get("deal_id"));
		if (deal != null && order.getIntValue("type") == 1) {
			deal.put("invote_money", round(deal.getDoubleValue("invote_money") + order.getDoubleValue("total_price")));
		} else if (deal != null) {
			deal.put("support_amount", round(deal.getDoubleValue("support_amount") + order.getDoubleValue("deal_price")));
			deal.put("support_count", deal.getIntValue("support_count") + 1);
			JSONObject item = state.byId("deal_items", order.get("deal_item_id"));
			if (item != null) {
				item.put("support_amount", round(item.getDoubleValue("support_amount") + order.getDoubleValue("deal_price")));
				item.put("support_count", item.getIntValue("support_count") + 1);
			}
		}
	}

	private static JSONObject answer(JSONObject o, JSONObject order, double left) {
		o.put("order_id", order.getIntValue("id"));
		o.put("order_sn", String.format(Locale.US, "%s%06d", Fmt.date(order.getLongValue("create_time")).replace("-", ""),
				order.getIntValue("id")));
		o.put("deal_name", order.getString("deal_name"));
		o.put("pay_money", Fmt.num(left));
		o.put("pay_money_format", Fmt.money(left));
		return o;
	}

	private static JSONObject paid(JSONObject order, String info) {
		JSONObject o = answer(Reply.ok(info), order, 0);
		o.put("order_status", 1);
		o.put("show_pay_btn", 0);
		o.put("is_wap", 0);
		o.put("pay_wap", "");
		o.put("pay_info", info);
		o.put("ips_bill_no_pay", order.getIntValue("is_tg"));
		return o;
	}

	/** What is left goes to the gateway's unpaid page (online when ips is 0, trustee when 1). */
	private static JSONObject gateway(JSONObject order, int ips) {
		JSONObject o = answer(Reply.ok(), order, left(order));
		o.put("order_status", 0);
		o.put("show_pay_btn", 1);
		o.put("is_wap", 1);
		o.put("pay_wap", MapiServer.UNPAID_URL + "?order_id=" + order.getString("id"));
		o.put("pay_info", "请到支付页面完成支付");
		o.put("ips_bill_no_pay", ips);
		return o;
	}
}
