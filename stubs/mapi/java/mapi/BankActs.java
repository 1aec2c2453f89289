package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bank cards and withdrawals: the withdraw home (uc_carry_bank: the user's cards; the third-party
 * custody fields are the gateway's: no money, URLs to the unpaid page), adding a card (act_2
 * add_bank: the banks offered and the holder's name; save_bank), deleting cards (delete_bank), the
 * withdrawals (uc_refund, paged) and applying for one (act_2 save_refund: checks the pay password
 * and the balance, takes the money, records the withdrawal and a money-log entry), and the
 * trustee's withdrawals (tg_yeepay_withdraw: the gateway has none).
 * <p>
 * Tables:
 * <ul>
 * <li>"banks" (config): id, name, icon: the banks a card can be added for.</li>
 * <li>"bank_cards": id, user_id, bank_id, real_name (the holder when it was added), bankcard
 * (digits), bankzone (the branch), province, city (names from region_conf), create_time.</li>
 * <li>"refunds": id, user_id, user_bank_id, money, status (0 under review, 1 paid out, 2 refused:
 * the money went back to the balance), reply_memo, create_time.</li>
 * </ul>
 * A withdrawal writes its "money_log" row through {@link RechargeActs#log}.
 */
final class BankActs {

	static final String BANKS = "banks";
	static final String CARDS = "bank_cards";
	static final String REFUNDS = "refunds";

	private static final String[] STATUS_INFO = { "审核中", "已打款", "未通过" };

	private BankActs() {
	}

	static void register(MapiServer s) {
		s.act("uc_carry_bank", BankActs::carryBank);
		s.act("uc_carry_bank", "add_bank", BankActs::addBank);
		s.act("uc_carry_bank", "save_bank", BankActs::saveBank);
		s.act("uc_carry_bank", "delete_bank", BankActs::deleteBanks);
		s.act("uc_refund", BankActs::refunds);
		s.act("uc_refund", "save_refund", BankActs::saveRefund);
		s.act("tg_yeepay_withdraw", BankActs::trusteeWithdrawals);
	}

	/** The name a card is held under: the certified name, else the real name, else the user name. */
	private static String holder(JSONObject user) {
		for (String field : new String[] { "identify_name", "ex_real_name", "user_name" }) {
			String name = user.getString(field);
			if (name != null && !name.isEmpty()) {
				return name;
			}
		}
		return "";
	}

	private static List<JSONObject> cardsOf(State state, JSONObject user) {
		return state.filter(CARDS, c -> State.same(c.get("user_id"), user.get("id")));
	}

	/** is_view_tg, the user's cards and the custody account's fields (gateway: nothing there). */
	private static JSONObject carryBank(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("is_view_tg", user.getIntValue("view_tg"));
		JSONArray banks = new JSONArray();
		for (JSONObject card : cardsOf(r.state(), user)) {
			banks.add(cardRow(r.state(), card));
		}
		o.put("banks", banks);
		o.put("ips_money", "0.00");
		o.put("dw_url", MapiServer.UNPAID_URL + "?money=parm_amt");
		o.put("bind_bank_url", MapiServer.UNPAID_URL);
		o.put("fee_config", new JSONArray());
		return o;
	}

	private static JSONObject cardRow(State state, JSONObject card) {
		JSONObject bank = state.byId(BANKS, card.get("bank_id"));
		JSONObject row = new JSONObject();
		row.put("id", card.getString("id"));
		row.put("bank_id", card.getString("bank_id"));
		row.put("user_id", card.getString("user_id"));
		row.put("bank_name", bank == null ? "" : bank.getString("name"));
		row.put("icon", bank == null ? "" : bank.getString("icon"));
		row.put("bankcard", card.getString("bankcard"));
		row.put("bankzone", card.getString("bankzone"));
		row.put("real_name", card.getString("real_name"));
		JSONObject province = regionByName(state.table("regions"), card.getString("province"));
		JSONObject city = province == null ? null
				: regionByName(province.getJSONArray("child").toJavaList(JSONObject.class), card.getString("city"));
		row.put("region_lv1", "1");
		row.put("region_lv2", province == null ? "" : province.getString("id"));
		row.put("region_lv3", city == null ? "" : city.getString("id"));
		row.put("region_lv4", "");
		return row;
	}

	private static JSONObject regionByName(List<JSONObject> regions, String name) {
		for (JSONObject region : regions) {
			if (region.getString("name").equals(name)) {
				return region;
			}
		}
		return null;
	}

	/** The banks offered and the name the new card will be held under. */
	private static JSONObject addBank(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject bank : r.state().table(BANKS)) {
			JSONObject item = new JSONObject();
			item.put("id", bank.getString("id"));
			item.put("name", bank.getString("name"));
			list.add(item);
		}
		o.put("bank_list", list);
		o.put("identify_name", holder(user));
		return o;
	}

	/** Adds a card: a known bank, a branch, a province with one of its cities, 12-19 digits not yet added. */
	private static JSONObject saveBank(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject bank = state.byId(BANKS, r.str("bank_id", ""));
		if (bank == null) {
			return Reply.fail("请选择银行");
		}
		String bankzone = r.str("bankzone", "").trim();
		if (bankzone.isEmpty()) {
			return Reply.fail("开户行不能为空");
		}
		JSONObject province = regionByName(state.table("regions"), r.str("province", ""));
		if (province == null) {
			return Reply.fail("请选择省份");
		}
		if (regionByName(province.getJSONArray("child").toJavaList(JSONObject.class), r.str("city", "")) == null) {
			return Reply.fail("请选择" + province.getString("name") + "的城市");
		}
		String bankcard = r.str("bankcard", "").replace(" ", "");
		if (!bankcard.matches("\\d{12,19}")) {
			return Reply.fail("银行卡号应为12到19位数字");
		}
		for (JSONObject card : cardsOf(state, user)) {
			if (bankcard.equals(card.getString("bankcard"))) {
				return Reply.fail("该银行卡已添加");
			}
		}
		JSONObject card = new JSONObject();
		card.put("user_id", user.get("id"));
		card.put("bank_id", bank.get("id"));
		card.put("real_name", holder(user));
		card.put("bankcard", bankcard);
		card.put("bankzone", bankzone);
		card.put("province", province.getString("name"));
		card.put("city", r.str("city"));
		card.put("create_time", State.now());
		state.insert(CARDS, card);
		return Reply.ok("添加成功");
	}

	/** Deletes the user's cards among bank_ids ("3,7"); another user's ids are left alone. */
	private static JSONObject deleteBanks(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		Set<String> ids = new HashSet<String>();
		for (String id : r.str("bank_ids", "").split(",")) {
			ids.add(id.trim());
		}
		int removed = 0;
		for (JSONObject card : cardsOf(r.state(), user)) {
			if (ids.contains(card.getString("id"))) {
				r.state().remove(CARDS, card.get("id"));
				removed++;
			}
		}
		if (removed == 0) {
			return Reply.fail("请选择要删除的银行卡");
		}
		return Reply.ok("删除成功");
	}

	/** The user's withdrawals, newest first, paged. */
	private static JSONObject refunds(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		List<JSONObject> rows = RechargeActs.newestFirst(r.state(), REFUNDS, user, "create_time");
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject x : Reply.page(o, rows, r.page())) {
			JSONObject item = new JSONObject();
			item.put("id", x.getString("id"));
			item.put("money", Fmt.money(x.getDoubleValue("money")));
			item.put("create_time", Fmt.dateTime(x.getLongValue("create_time")));
			item.put("status", x.getIntValue("status"));
			item.put("status_info", STATUS_INFO[x.getIntValue("status")]);
			item.put("reply_memo", x.getString("reply_memo"));
			list.add(item);
		}
		o.put("refund_list", list);
		return o;
	}

	/**
	 * Applies to withdraw money to one of the user's cards: the pay password must match and the
	 * amount be above 0 and at most the balance. The money leaves the balance at once (a refused
	 * withdrawal would give it back) and the withdrawal waits for review.
	 */
	private static JSONObject saveRefund(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		State state = r.state();
		JSONObject card = state.byId(CARDS, r.str("user_bank_id", ""));
		if (card == null || !State.same(card.get("user_id"), user.get("id"))) {
			return Reply.fail("请选择提现银行卡");
		}
		String paypassword = user.getString("paypassword");
		if (paypassword == null || paypassword.isEmpty()) {
			return Reply.fail("请先设置支付密码");
		}
		if (!paypassword.equals(r.str("paypassword"))) {
			return Reply.fail("支付密码错误");
		}
		BigDecimal money;
		try {
			money = new BigDecimal(r.str("money", "").trim());
		} catch (NumberFormatException e) {
			return Reply.fail("请输入正确的提现金额");
		}
		if (money.signum() <= 0 || money.scale() > 2) {
			return Reply.fail("请输入正确的提现金额");
		}
		BigDecimal balance = BigDecimal.valueOf(user.getDoubleValue("money"));
		if (money.compareTo(balance) > 0) {
			return Reply.fail("余额不足，可提现金额为" + Fmt.money(balance.doubleValue()));
		}
		user.put("money", balance.subtract(money).setScale(2, RoundingMode.HALF_UP).doubleValue());
		JSONObject refund = new JSONObject();
		refund.put("user_id", user.get("id"));
		refund.put("user_bank_id", card.get("id"));
		refund.put("money", money.doubleValue());
		refund.put("status", 0);
		refund.put("reply_memo", "");
		refund.put("create_time", State.now());
		state.insert(REFUNDS, refund);
		String number = card.getString("bankcard");
		RechargeActs.log(state, "money_log", user, -money.doubleValue(), "申请提现至尾号" + number.substring(number.length() - 4) + "的银行卡");
		return Reply.ok("提现申请已提交，请等待审核");
	}

	/** The trustee's withdrawals: the gateway isn't available, so there are none. */
	private static JSONObject trusteeWithdrawals(Req r) {
		JSONObject user = r.user();
		if (user == null) {
			return Reply.offline();
		}
		JSONObject o = Reply.ok();
		o.put("refund_list", Reply.page(o, new JSONArray(), r.page()));
		return o;
	}
}
