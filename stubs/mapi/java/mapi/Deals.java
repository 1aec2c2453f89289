/*
 * Every derived field is recomputed from State.now() on each call, so status, percent and
 * remain_days change without any row being written. For example, limit_price 10000 and raised 2500
 * give percent 25. A running deal ending 90000 s from now gives remain_days (90000+86399)/86400 =
 * 2, since partial days round up. percent is 0 when limit_price is 0 or less, and a zero target
 * always counts as reached.
 */
package mapi;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The deal rows every list and detail shows (the app's Deal_listModel), computed from a row of table
 * "deals": status, percent, remaining days and formats follow the stored amounts and times.
 * <p>
 * Table "deals" (reward deals type 0 and equity deals type 1 share ids): id, type, name, brief,
 * description (HTML), cate_id, user_id, user_name, province, city, image, tags, limit_price (the
 * target), support_amount and support_count (reward: raised and supporters), invote_money,
 * invote_mini_money, gen_num, xun_num, transfer_share (equity: raised, minimum, followers,
 * enquiries, share offered in %), focus_count, comment_count, is_recommend, is_effect (1 =
 * published), is_delete, begin_time, end_time, create_time (epoch seconds), business_* (equity).
 */
public final class Deals {

	/** Not started yet (预热). */
	public static final int PREHEAT = 0;
	/** Running, target not reached. */
	public static final int RUNNING = 1;
	/** Ended below the target. */
	public static final int FAILED = 2;
	/** Running, target reached. */
	public static final int REACHED = 3;
	/** Ended at or above the target. */
	public static final int SUCCEEDED = 4;

	private Deals() {
	}

	/** The raised amount: invote_money for equity (type 1), support_amount for reward deals. */
	public static double raised(JSONObject deal) {
		return deal.getIntValue("type") == 1 ? deal.getDoubleValue("invote_money") : deal.getDoubleValue("support_amount");
	}

	public static int status(JSONObject deal) {
		long now = State.now();
		boolean reached = raised(deal) >= deal.getDoubleValue("limit_price");
		if (now < deal.getLongValue("begin_time")) {
			return PREHEAT;
		}
		if (now <= deal.getLongValue("end_time")) {
			return reached ? REACHED : RUNNING;
		}
		return reached ? SUCCEEDED : FAILED;
	}

	/** The status as the lists show it; equity deals say 融资 where reward deals say 筹资. */
	public static String statusExpression(int status, int type) {
		String verb = type == 1 ? "融资" : "筹资";
		switch (status) {
		case PREHEAT:
			return "预热中";
		case RUNNING:
			return verb + "中";
		case FAILED:
			return verb + "失败";
		case REACHED:
			return "已成功";
		default:
			return verb + "成功";
		}
	}

	/** True when the deal is published and not deleted. */
	public static boolean visible(JSONObject deal) {
		return deal.getIntValue("is_effect") == 1 && deal.getIntValue("is_delete") == 0;
	}

	/** The category and, for a top category, its child categories (ids as text). */
	public static Set<String> cateIds(State state, String cateId) {
		Set<String> ids = new HashSet<String>();
		ids.add(cateId);
		for (JSONObject c : state.table("cates")) {
			if (State.same(c.get("pid"), cateId)) {
				ids.add(c.getString("id"));
			}
		}
		return ids;
	}

	/** The row of a deal with every field of Deal_listModel the app reads. */
	public static JSONObject row(JSONObject deal) {
		int type = deal.getIntValue("type");
		int status = status(deal);
		double limit = deal.getDoubleValue("limit_price");
		double raised = raised(deal);
		long now = State.now();
		long begin = deal.getLongValue("begin_time");
		long end = deal.getLongValue("end_time");
		int percent = limit > 0 ? (int) (raised * 100 / limit) : 0;
		int remainDays = status == RUNNING || status == REACHED ? (int) ((end - now + 86399) / 86400) : 0;

		JSONObject r = new JSONObject();
		r.put("id", deal.getString("id"));
		r.put("type", type);
		for (String f : new String[] { "cate_id", "user_id", "user_name", "name", "brief", "image", "tags",
				"province", "city", "gen_num", "xun_num", "transfer_share", "focus_count", "comment_count",
				"is_recommend" }) {
			r.put(f, deal.get(f) == null ? "" : deal.getString(f));
		}
		r.put("is_effect", deal.getIntValue("is_effect"));
		r.put("limit_price", Fmt.num(limit));
		r.put("limit_price_format", Fmt.money(limit));
		r.put("support_amount", Fmt.num(deal.getDoubleValue("support_amount")));
		r.put("support_amount_format", Fmt.money(deal.getDoubleValue("support_amount")));
		r.put("support_count", String.valueOf(deal.getIntValue("support_count")));
		r.put("person", String.valueOf(deal.getIntValue("support_count")));
		r.put("total_virtual_price", Fmt.num(raised));
		r.put("total_virtual_price_format", Fmt.money(raised));
		r.put("invote_money", Fmt.num(deal.getDoubleValue("invote_money")));
		r.put("invote_money_format", Fmt.money(deal.getDoubleValue("invote_money")));
		r.put("invote_mini_money", Fmt.num(deal.getDoubleValue("invote_mini_money")));
		r.put("invote_mini_money_format", Fmt.money(deal.getDoubleValue("invote_mini_money")));
		r.put("percent", percent);
		r.put("percent_format", percent + "%");
		r.put("status", status);
		r.put("equity_status", status);
		r.put("deal_status", status);
		r.put("status_expression", statusExpression(status, type));
		r.put("equity_status_expression", statusExpression(status, type));
		r.put("deal_status_expression", statusExpression(status, type));
		r.put("is_success", status == REACHED || status == SUCCEEDED ? 1 : 0);
		r.put("begin_time", Fmt.date(begin));
		r.put("end_time", Fmt.date(end));
		r.put("create_time", Fmt.date(deal.getLongValue("create_time")));
		r.put("left_begin_time", Math.max(0, begin - now));
		r.put("deal_days", String.valueOf((end - begin) / 86400));
		r.put("remain_days", remainDays);
		r.put("remain_days_format", status == PREHEAT ? "即将开始" : remainDays > 0 ? "剩余" + remainDays + "天" : "已结束");
		r.put("biref_url", MapiServer.pageUrl("deal", "id=" + deal.getString("id")));
		return r;
	}
}
