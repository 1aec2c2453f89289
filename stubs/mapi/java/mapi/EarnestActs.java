/*
 * payByBalance checks, in order, the deal, the pay password, an earlier payment and the balance.
 * Only then does it debit money, insert a FROZEN money_freeze row and log the debit, and that row
 * is what earnestPaid later finds to refuse a second payment. setStatus moves only the caller's
 * own row and only from the expected status, so a repeated request fails rather than flipping the
 * row back. In records, any status other than 1 or 2 reads as an unfreeze under review.
 */
package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Earnest money (诚意金) for equity deals: what to pay (mortgate_pay), paying it from the balance
 * with the pay password (ye_mortgage_pay) or through the trustee gateway (tg_mortgate_pay, billing:
 * unpaid page, nothing changes), the user's records (tg_money_freeze) and asking to unfreeze one
 * (act_2 set_money_unfreeze, status 1 → 3) or taking that back (act_2 set_money_freeze, 3 → 1).
 * Unfreezing itself (3 → 2, the money back to the balance) is the site admin's step, outside the app.
 * <p>
 * Table "money_freeze" (read by {@link EquityActs#earnestPaid}): id, user_id, deal_id, money,
 * pay_type_info (how it was paid), status (1 frozen, 2 unfrozen, 3 unfreeze asked), create_time
 * (epoch s). The payment methods offered are the rows of table "payments" (see {@link RechargeActs}).
 */
final class EarnestActs {

	static final String TABLE = "money_freeze";
	/** The earnest money one equity deal asks of an investor, in yuan. */
	static final double EARNEST_MONEY = 1000;

	static final int FROZEN = 1;
	static final int UNFROZEN = 2;
	static final int UNFREEZE_ASKED = 3;

	private EarnestActs() {
	}

	static void register(MapiServer s) {
		s.act("mortgate_pay", EarnestActs::mortgatePay);
		s.act("ye_mortgage_pay", EarnestActs::payByBalance);
		s.act("tg_mortgate_pay", EarnestActs::payByTrustee);
		s.act("tg_money_freeze", EarnestActs::records);
		s.act("tg_money_freeze", "set_money_unfreeze", r -> setStatus(r, FROZEN, UNFREEZE_ASKED, "已申请解冻，等待审核"));
		s.act("tg_money_freeze", "set_money_freeze", r -> setStatus(r, UNFREEZE_ASKED, FROZEN, "已取消解冻申请"));
	}

	/** deal_id: the amount, the enquiries it buys, the pay route (the user's view_tg) and the methods. */
	private static JSONObject mortgatePay(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		if (EquityActs.equityDeal(r.state(), r.str("deal_id", "")) == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject o = Reply.ok();
		o.put("is_view_tg", user.getIntValue("view_tg"));
		o.put("money", EARNEST_MONEY);
		o.put("enquier_num", String.valueOf(EquityActs.ENQUIRY_TIMES));
		o.put("payment_list", RechargeActs.paymentList(r.state()));
		return o;
	}

	/**
	 * deal_id, paypassword: takes the earnest money from the balance, freezes it for the deal and
	 * logs it. The amount is the server's, whatever money the app sends back.
	 */
	private static JSONObject payByBalance(Req r) {
		State state = r.state();
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject deal = EquityActs.equityDeal(state, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		if (!r.str("paypassword", "").equals(user.getString("paypassword"))) {
			return Reply.fail("支付密码错误");
		}
		if (EquityActs.earnestPaid(state, user, deal)) {
			return Reply.fail("您已缴纳过该项目的诚意金");
		}
		if (user.getDoubleValue("money") < EARNEST_MONEY) {
			return Reply.fail("余额不足，请先充值");
		}
		user.put("money", user.getDoubleValue("money") - EARNEST_MONEY);
		JSONObject row = new JSONObject();
		row.put("user_id", user.get("id"));
		row.put("deal_id", deal.get("id"));
		row.put("money", EARNEST_MONEY);
		row.put("pay_type_info", "余额支付");
		row.put("status", FROZEN);
		row.put("create_time", State.now());
		state.insert(TABLE, row);
		RechargeActs.log(state, "money_log", user, -EARNEST_MONEY, "缴纳诚意金：" + deal.getString("name"));
		return Reply.ok("诚意金支付成功");
	}

	/** The trustee gateway: its page says unpaid and nothing is frozen. */
	private static JSONObject payByTrustee(Req r) {
		if (r.user() == null) {
			return Reply.offline();
		}
		if (EquityActs.equityDeal(r.state(), r.str("deal_id", "")) == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject o = Reply.ok();
		o.put("dp_url", MapiServer.UNPAID_URL);
		return o;
	}

	/** page: the user's earnest records, newest first. */
	private static JSONObject records(Req r) {
		State state = r.state();
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		List<JSONObject> rows = RechargeActs.newestFirst(state, TABLE, user, "create_time");
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject f : Reply.page(o, rows, r.page())) {
			JSONObject deal = state.byId("deals", f.get("deal_id"));
			int status = f.getIntValue("status");
			JSONObject item = new JSONObject();
			item.put("id", f.getString("id"));
			item.put("deal_name", deal == null ? "" : deal.getString("name"));
			item.put("format_amount", Fmt.money(f.getDoubleValue("money")));
			item.put("status", status);
			item.put("pay_type_info", f.getString("pay_type_info"));
			item.put("create_time", Fmt.dateTime(f.getLongValue("create_time")));
			item.put("status_info", status == FROZEN ? "冻结中" : status == UNFROZEN ? "已解冻，退回账户余额" : "解冻审核中");
			list.add(item);
		}
		o.put("refund_list", list);
		return o;
	}

	/** id: moves the user's record from one status to the other. */
	private static JSONObject setStatus(Req r, int from, int to, String done) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject row = r.state().byId(TABLE, r.str("id", ""));
		if (row == null || !State.same(row.get("user_id"), user.get("id"))) {
			return Reply.fail("诚意金记录不存在");
		}
		if (row.getIntValue("status") != from) {
			return Reply.fail(from == FROZEN ? "该诚意金不在冻结中" : "该诚意金没有在申请解冻");
		}
		row.put("status", to);
		return Reply.ok(done);
	}
}
