/*
 * Both acts share list, which filters table deals by type and by every parameter given, then sorts
 * them. yure sorts by begin_time ascending, new by begin_time descending, and any other order by
 * rank, then newest first. State filters 1 and 3 both include REACHED, so a running deal past its
 * target shows under either.
 */
package mapi;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The deal lists: deals (reward deals) and equity_deals, filtered by category (cate_id, or id as the
 * search page sends it; a top category includes its children; "0" = all), province (loc; "全部" =
 * all), state (the index in init_filter_list's state_list: 1 succeeded, 2 failed, 3 raising), key
 * (words in name, brief or tags), r (new: started in the last {@value #NEW_DAYS} days, newest first;
 * rec: recommended; yure: not started yet, soonest first) and paged by page.
 */
final class DealListActs {

	static final int NEW_DAYS = 15;

	private DealListActs() {
	}

	static void register(MapiServer s) {
		s.act("deals", r -> list(r, 0));
		s.act("equity_deals", r -> list(r, 1));
	}

	private static JSONObject list(Req r, int type) {
		State state = r.state();
		String cate = r.str("cate_id", r.str("id", "0")).trim();
		Set<String> cates = cate.equals("0") ? null : Deals.cateIds(state, cate);
		String loc = r.str("loc", "").trim();
		int wanted = r.intParam("state", 0);
		String key = r.str("key", "").trim().toLowerCase();
		String order = r.str("r", "");
		long newSince = State.now() - NEW_DAYS * 86400L;

		List<JSONObject> rows = state.filter("deals", d -> {
			int status = Deals.status(d);
			return d.getIntValue("type") == type && Deals.visible(d)
					&& (cates == null || cates.contains(d.getString("cate_id")))
					&& (loc.isEmpty() || loc.equals("全部") || loc.equals(d.getString("province")) || loc.equals(d.getString("city")))
					&& inState(status, wanted)
					&& (key.isEmpty() || contains(d, "name", key) || contains(d, "brief", key) || contains(d, "tags", key))
					&& (!order.equals("new") || (status != Deals.PREHEAT && d.getLongValue("begin_time") >= newSince))
					&& (!order.equals("rec") || d.getIntValue("is_recommend") == 1)
					&& (!order.equals("yure") || status == Deals.PREHEAT);
		});
		Comparator<JSONObject> newest = Comparator.comparingLong((JSONObject d) -> d.getLongValue("begin_time")).reversed();
		if (order.equals("yure")) {
			rows.sort(newest.reversed());
		} else if (order.equals("new")) {
			rows.sort(newest);
		} else {
			rows.sort(Comparator.comparingInt((JSONObject d) -> rank(Deals.status(d))).thenComparing(newest));
		}

		JSONObject o = Reply.ok();
		o.put("deal_list", Reply.page(o, rows, r.page()).stream().map(Deals::row).collect(Collectors.toList()));
		o.put("deal_count", String.valueOf(rows.size()));
		o.put("current_page", String.valueOf(r.page()));
		return o;
	}

	private static boolean inState(int status, int wanted) {
		switch (wanted) {
		case 1:
			return status == Deals.REACHED || status == Deals.SUCCEEDED;
		case 2:
			return status == Deals.FAILED;
		case 3:
			return status == Deals.RUNNING || status == Deals.REACHED;
		default:
			return true;
		}
	}

	/** Raising deals first, then those not started, then the ended ones. */
	private static int rank(int status) {
		return status == Deals.RUNNING || status == Deals.REACHED ? 0 : status == Deals.PREHEAT ? 1 : 2;
	}

	private static boolean contains(JSONObject d, String field, String key) {
		String v = d.getString(field);
		return v != null && v.toLowerCase().contains(key);
	}
}
