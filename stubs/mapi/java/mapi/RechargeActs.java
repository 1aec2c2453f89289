package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * Recharging the balance and the user's logs: the payment methods (uc_incharge), a recharge
 * notice (uc_save_incharge: recorded unpaid, the gateway's page says unpaid), the notices
 * (uc_account_record), paying one (record_pay, record_go_pay: the unpaid page again), the trustee's
 * recharge list (tg_yeepay_recharge: the gateway has none) and the money, credit and score logs
 * (uc_money_log, uc_point_log, uc_score_log).
 * <p>
 * Tables:
 * <ul>
 * <li>"payments" (config): id, name, class_name, logo, description: the online payment methods.</li>
 * <li>"recharge_notices": id, notice_sn, user_id, money, payment_id, is_paid (0/1), create_time,
 * pay_time (epoch s; 0 while unpaid). Only a gateway would mark one paid.</li>
 * <li>"money_log", "score_log", "point_log": id, user_id, money / score / point (signed change),
 * log_info, log_time (epoch s). Every act that changes a user's money, score or point writes its
 * row with {@link #log}.</li>
 * </ul>
 */
final class RechargeActs {

	static final String PAYMENTS = "payments";
	static final String NOTICES = "recharge_notices";

	private RechargeActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_incharge", RechargeActs::incharge);
		s.act("uc_save_incharge", RechargeActs::saveIncharge);
		s.act("uc_account_record", RechargeActs::notices);
		s.act("tg_yeepay_recharge", RechargeActs::trusteeRecharges);
		s.act("record_pay", RechargeActs::recordPay);
		s.act("record_go_pay", RechargeActs::recordGoPay);
		s.act("uc_money_log", r -> logList(r, "money_log"));
		s.act("uc_point_log", r -> logList(r, "point_log"));
		s.act("uc_score_log", r -> logList(r, "score_log"));
	}

	/**
	 * Writes one entry of a user's log: table "money_log", "score_log" or "point_log"; amount is the
	 * signed change (-200 spent, 200 refunded or recharged), kept in the field named after the log
	 * (money, score, point); text is what the log shows. The caller changes the user's balance
	 * itself. Returns the row.
	 */
	public static JSONObject log(State state, String table, JSONObject user, double amount, String text) {
		JSONObject row = new JSONObject();
		row.put("user_id", user.get("id"));
		row.put(table.substring(0, table.indexOf('_')), amount);
		row.put("log_info", text);
		row.put("log_time", State.now());
		return state.insert(table, row);
	}

	/** The user's rows of a table, newest first (by the time field, then id). */
	static List<JSONObject> newestFirst(State state, String table, JSONObject user, String timeField) {
		List<JSONObject> rows = state.filter(table, row -> State.same(row.get("user_id"), user.get("id")));
		rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue(timeField))
				.thenComparingInt(row -> row.getIntValue("id")).reversed());
		return rows;
	}

	/** The payment methods as the pay lists read them: id and name. */
	static JSONArray paymentList(State state) {
		JSONArray list = new JSONArray();
		for (JSONObject p : state.table(PAYMENTS)) {
			JSONObject item = new JSONObject();
			item.put("id", p.getString("id"));
			item.put("name", p.getString("name"));
			list.add(item);
		}
		return list;
	}

	/** is_view_tg (the user's), the trustee's recharge URL (parm_amt is the amount) and the methods. */
	private static JSONObject incharge(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("is_view_tg", user.getIntValue("view_tg"));
		o.put("dp_url", MapiServer.UNPAID_URL + "?money=parm_amt");
		JSONArray list = new JSONArray();
		for (JSONObject p : r.state().table(PAYMENTS)) {
			JSONObject item = new JSONObject();
			for (String f : new String[] { "id", "name", "class_name", "logo", "description" }) {
				item.put(f, p.getString(f));
			}
			list.add(item);
		}
		o.put("payment_list", list);
		return o;
	}

	/** payment, money: records an unpaid notice; pay_type 1 sends the user to the gateway's page. */
	private static JSONObject saveIncharge(Req r) {
		State state = r.state();
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject payment = state.byId(PAYMENTS, r.str("payment", ""));
		if (payment == null) {
			return Reply.fail("请选择支付方式");
		}
		double money = Math.round(r.doubleParam("money", 0) * 100) / 100.0;
		if (money <= 0) {
			return Reply.fail("请输入正确的充值金额");
		}
		JSONObject notice = new JSONObject();
		notice.put("id", state.nextId(NOTICES));
		notice.put("notice_sn", "R" + State.now() + notice.getString("id"));
		notice.put("user_id", user.get("id"));
		notice.put("money", money);
		notice.put("payment_id", payment.get("id"));
		notice.put("is_paid", 0);
		notice.put("create_time", State.now());
		notice.put("pay_time", 0);
		state.insert(NOTICES, notice);
		JSONObject o = Reply.ok();
		o.put("pay_type", "1");
		o.put("pay_wap", MapiServer.UNPAID_URL + "?notice_id=" + notice.getString("id"));
		return o;
	}

	/** page: the user's recharge notices, paid or not, newest first. */
	private static JSONObject notices(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject n : Reply.page(o, newestFirst(r.state(), NOTICES, user, "create_time"), r.page())) {
			JSONObject item = new JSONObject();
			item.put("id", n.getString("id"));
			item.put("notice_sn", n.getString("notice_sn"));
			item.put("money", Fmt.num(n.getDoubleValue("money")));
			item.put("create_time", Fmt.dateTime(n.getLongValue("create_time")));
			item.put("is_paid", n.getIntValue("is_paid"));
			list.add(item);
		}
		o.put("record_list", list);
		return o;
	}

	/** The trustee gateway's recharge records: the stand-in has none. */
	private static JSONObject trusteeRecharges(Req r) {
		if (r.user() == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("refund_list", Reply.page(o, new JSONArray(), r.page()));
		return o;
	}

	/** The unpaid notice of notice_id, or null. */
	private static JSONObject unpaidNotice(Req r) {
		JSONObject notice = r.state().byId(NOTICES, r.str("notice_id", ""));
		return notice == null || notice.getIntValue("is_paid") == 1 ? null : notice;
	}

	/** notice_id (no user): the methods to pay the notice with. */
	private static JSONObject recordPay(Req r) {
		if (unpaidNotice(r) == null) {
			return Reply.fail("充值单不存在或已支付");
		}
		JSONObject o = Reply.ok();
		o.put("payment_list", paymentList(r.state()));
		return o;
	}

	/** notice_id, payment (no user): the gateway's page for the notice, which stays unpaid. */
	private static JSONObject recordGoPay(Req r) {
		JSONObject notice = unpaidNotice(r);
		if (notice == null) {
			return Reply.fail("充值单不存在或已支付");
		}
		if (r.state().byId(PAYMENTS, r.str("payment", "")) == null) {
			return Reply.fail("请选择支付方式");
		}
		JSONObject o = Reply.ok();
		o.put("pay_wap", MapiServer.UNPAID_URL + "?notice_id=" + notice.getString("id"));
		return o;
	}

	/** p: one page of the user's log, newest first: log_info, log_time and the signed change. */
	private static JSONObject logList(Req r, String table) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		String field = table.substring(0, table.indexOf('_'));
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject row : Reply.page(o, newestFirst(r.state(), table, user, "log_time"), r.page())) {
			JSONObject item = new JSONObject();
			item.put("id", row.getString("id"));
			item.put("log_info", row.getString("log_info"));
			item.put("log_time", Fmt.dateTime(row.getLongValue("log_time")));
			item.put(field, Fmt.num(row.getDoubleValue(field)));
			list.add(item);
		}
		o.put("log_list", list);
		return o;
	}
}
