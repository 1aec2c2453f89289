/*
 * Every handler finds its deal through deal(), which hides unpublished or deleted deals from
 * everyone but their owner, so a hidden deal fails the same way as a missing one. focus_count and
 * comment_count on the deal row are kept by hand. toggleFocus adds or removes a deal_focus row and
 * moves the count with it, never below 0, and saveComment adds one for each comment or reply. A
 * reply stores the replied comment's id as pid and must belong to the same deal. Updates always
 * carry an empty comment_list, and support_list is always empty.
 */
package mapi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * One reward deal's detail: deal_detail (the deal, the reader's access and whether the reader
 * follows it), uc_account_delfocus (follow / unfollow: a toggle), deal_update (the updates),
 * deal_comment and deal_save_comment (comments and replies) and deal_support (the tiers).
 * <p>
 * access: 0 when email/pwd name no user (the detail asks to log in), 3 when the user has no mobile
 * (asks to bind one), else 1 (tiers, updates and comments shown). The other values the app knows (2
 * level, 4-6 investor certification) belong to equity deals.
 * <p>
 * Tables: deal_focus (id, user_id, deal_id, create_time: who follows what; the deal's focus_count
 * follows it), deal_logs (id, deal_id, user_id, log_info, create_time: the owner's updates),
 * deal_comments (id, deal_id, user_id, content, pid 0 = a comment / the replied comment's id,
 * create_time), deal_items (the tiers, see {@link State}).
 */
final class DealActs {

	private DealActs() {
	}

	static void register(MapiServer s) {
		s.act("deal_detail", DealActs::detail);
		s.act("uc_account_delfocus", DealActs::toggleFocus);
		s.act("deal_update", DealActs::updates);
		s.act("deal_comment", DealActs::comments);
		s.act("deal_save_comment", DealActs::saveComment);
		s.act("deal_support", DealActs::support);
		s.page("deal_log", r -> {
			JSONObject deal = r.state().byId("deals", r.str("id", ""));
			if (deal == null) {
				return null;
			}
			StringBuilder b = new StringBuilder("<h3>" + Pages.esc(deal.getString("name")) + " 项目动态</h3>");
			for (JSONObject log : logs(r.state(), deal.getString("id"))) {
				b.append("<p><b>").append(Pages.esc(userName(r.state(), log))).append("</b> ")
						.append(Fmt.dateTime(log.getLongValue("create_time"))).append("<br>")
						.append(Pages.esc(log.getString("log_info"))).append("</p>");
			}
			return Pages.html("项目动态", b.toString());
		});
	}

	/** A published deal, or an unpublished one to its owner; null otherwise. */
	private static JSONObject deal(Req r, String id) {
		JSONObject deal = r.state().byId("deals", id);
		if (deal == null) {
			return null;
		}
		JSONObject u = r.user();
		return Deals.visible(deal) || (u != null && State.same(u.get("id"), deal.get("user_id"))) ? deal : null;
	}

	static JSONObject focus(State state, JSONObject user, String dealId) {
		for (JSONObject f : state.table("deal_focus")) {
			if (State.same(f.get("user_id"), user.get("id")) && State.same(f.get("deal_id"), dealId)) {
				return f;
			}
		}
		return null;
	}

	private static JSONObject detail(Req r) {
		JSONObject deal = deal(r, r.str("id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject u = r.user();
		JSONObject o = Reply.ok();
		o.put("access", u == null ? 0 : u.getString("mobile") == null || u.getString("mobile").isEmpty() ? 3 : 1);
		o.put("is_focus", u != null && focus(r.state(), u, deal.getString("id")) != null ? 1 : 0);
		String url = MapiServer.pageUrl("deal", "id=" + deal.getString("id"));
		o.put("share_url", url);
		o.put("wx_share_url", url);
		JSONObject row = Deals.row(deal);
		row.put("ips_bill_no_pay", deal.getIntValue("ips_bill_no_pay"));
		o.put("deal_list", row);
		return o;
	}

	/** Follows the deal, or unfollows it when the user already follows it. */
	private static JSONObject toggleFocus(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		JSONObject deal = deal(r, r.str("id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		JSONObject f = focus(r.state(), u, deal.getString("id"));
		if (f != null) {
			r.state().remove("deal_focus", f.get("id"));
			deal.put("focus_count", Math.max(0, deal.getIntValue("focus_count") - 1));
			return Reply.ok("已取消关注");
		}
		f = new JSONObject();
		f.put("user_id", u.get("id"));
		f.put("deal_id", deal.get("id"));
		f.put("create_time", State.now());
		r.state().insert("deal_focus", f);
		deal.put("focus_count", deal.getIntValue("focus_count") + 1);
		return Reply.ok("关注成功");
	}

	/** The deal's updates, newest first. */
	private static List<JSONObject> logs(State state, String dealId) {
		List<JSONObject> rows = state.filter("deal_logs", l -> State.same(l.get("deal_id"), dealId));
		rows.sort(Comparator.comparingLong((JSONObject l) -> l.getLongValue("create_time")).reversed());
		return rows;
	}

	private static String userName(State state, JSONObject row) {
		JSONObject u = state.byId("users", row.get("user_id"));
		return u == null ? "" : u.getString("user_name");
	}

	private static String avatar(State state, JSONObject row) {
		JSONObject u = state.byId("users", row.get("user_id"));
		return u == null ? "" : u.getString("image");
	}

	private static JSONObject updates(Req r) {
		JSONObject deal = deal(r, r.str("id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		State state = r.state();
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject l : Reply.page(o, logs(state, deal.getString("id")), r.page())) {
			JSONObject row = new JSONObject();
			row.put("id", l.getString("id"));
			row.put("deal_id", deal.getString("id"));
			row.put("user_id", l.getString("user_id"));
			row.put("user_name", userName(state, l));
			row.put("image", avatar(state, l));
			row.put("log_info", l.getString("log_info"));
			row.put("create_time", Fmt.dateTime(l.getLongValue("create_time")));
			row.put("comment_list", new JSONArray());
			list.add(row);
		}
		o.put("log_list", list);
		o.put("url", MapiServer.pageUrl("deal_log", "id=" + deal.getString("id")));
		return o;
	}

	/**
	 * Newest first. A row's pid is the comment a reply to it answers: a comment's own id, a reply's
	 * parent, so replies stay under the comment they started from.
	 */
	private static JSONObject comments(Req r) {
		JSONObject deal = deal(r, r.str("id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		State state = r.state();
		List<JSONObject> rows = state.filter("deal_comments", c -> State.same(c.get("deal_id"), deal.get("id")));
		rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("create_time"))
				.thenComparingInt(c -> c.getIntValue("id")).reversed());
		JSONObject o = Reply.ok();
		JSONArray list = new JSONArray();
		for (JSONObject c : Reply.page(o, rows, r.page())) {
			JSONObject row = new JSONObject();
			row.put("id", c.getString("id"));
			row.put("pid", c.getIntValue("pid") == 0 ? c.getString("id") : c.getString("pid"));
			row.put("user_name", userName(state, c));
			row.put("image", avatar(state, c));
			row.put("content", c.getString("content"));
			row.put("create_time", Fmt.dateTime(c.getLongValue("create_time")));
			list.add(row);
		}
		o.put("comment_list", list);
		o.put("comment_count", rows.size());
		return o;
	}

	/** A comment, or with pid a reply to that comment of the same deal. */
	private static JSONObject saveComment(Req r) {
		JSONObject u = r.user();
		if (u == null) {
			return Reply.offline();
		}
		JSONObject deal = deal(r, r.str("deal_id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		String content = r.str("content", "").trim();
		if (content.isEmpty()) {
			return Reply.fail("请输入评论内容");
		}
		int pid = 0;
		if (r.has("pid")) {
			JSONObject parent = r.state().byId("deal_comments", r.str("pid").trim());
			if (parent == null || !State.same(parent.get("deal_id"), deal.get("id"))) {
				return Reply.fail("回复的评论不存在");
			}
			pid = parent.getIntValue("id");
		}
		JSONObject c = new JSONObject();
		c.put("deal_id", deal.get("id"));
		c.put("user_id", u.get("id"));
		c.put("content", content);
		c.put("pid", pid);
		c.put("create_time", State.now());
		r.state().insert("deal_comments", c);
		deal.put("comment_count", deal.getIntValue("comment_count") + 1);
		return Reply.ok(pid == 0 ? "评论成功" : "回复成功");
	}

	/** The deal's tiers, cheapest first. */
	private static JSONObject support(Req r) {
		JSONObject deal = deal(r, r.str("id", ""));
		if (deal == null) {
			return Reply.fail("项目不存在");
		}
		List<JSONObject> items = r.state().filter("deal_items", i -> State.same(i.get("deal_id"), deal.get("id")));
		items.sort(Comparator.comparingDouble((JSONObject i) -> i.getDoubleValue("price")).thenComparingInt(i -> i.getIntValue("id")));
		JSONArray list = new JSONArray();
		for (JSONObject i : items) {
			JSONObject row = new JSONObject();
			row.put("id", i.getString("id"));
			row.put("deal_id", i.getString("deal_id"));
			row.put("type", i.getIntValue("type"));
			row.put("price", Fmt.num(i.getDoubleValue("price")));
			// The pay cart shows price_format, delivery_fee_format and total_price as plain amounts + "元".
			double fee = i.getIntValue("is_delivery") == 1 ? i.getDoubleValue("delivery_fee") : 0;
			row.put("price_format", String.format(java.util.Locale.US, "%.2f", i.getDoubleValue("price")));
			row.put("description", i.getString("description"));
			row.put("delivery_fee", Fmt.num(i.getDoubleValue("delivery_fee")));
			row.put("delivery_fee_format", String.format(java.util.Locale.US, "%.2f", fee));
			row.put("total_price", String.format(java.util.Locale.US, "%.2f", i.getDoubleValue("price") + fee));
			row.put("is_delivery", i.getIntValue("is_delivery"));
			row.put("is_limit_user", String.valueOf(i.getIntValue("is_limit_user")));
			row.put("limit_user", String.valueOf(i.getIntValue("is_limit_user") == 1 ? i.getIntValue("limit_user") : 0));
			row.put("repaid_day", String.valueOf(i.getIntValue("repaid_day")));
			row.put("is_share", i.getIntValue("is_share"));
			row.put("share_fee", Fmt.num(i.getDoubleValue("share_fee")));
			row.put("support_count", String.valueOf(i.getIntValue("support_count")));
			row.put("virtual_person", String.valueOf(i.getIntValue("virtual_person")));
			row.put("support_amount", Fmt.num(i.getDoubleValue("support_amount")));
			JSONArray images = new JSONArray();
			JSONArray seeded = i.getJSONArray("images");
			if (seeded != null) {
				for (Object img : seeded) {
					JSONObject image = new JSONObject();
					image.put("image", ((JSONObject) img).getString("image"));
					images.add(image);
				}
			}
			row.put("images", images);
			list.add(row);
		}
		JSONObject o = Reply.ok();
		o.put("deal_item_list", list);
		o.put("support_list", new JSONArray());
		o.put("person", String.valueOf(deal.getIntValue("support_count")));
		return o;
	}
}
