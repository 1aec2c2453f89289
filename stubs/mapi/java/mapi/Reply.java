package mapi;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers in the envelope every model of the app reads (BaseModel): response_code (1 = ok), status,
 * info (the app toasts a non-empty info, even on success) and show_err. Never put a Boolean in an
 * answer: the app turns every ":false into ":null, so a list or object must be [] or {}.
 */
public final class Reply {

	/** Rows per page of every paged list. */
	public static final int PAGE_SIZE = 10;

	private Reply() {
	}

	/** response_code 1, status 1, info "", show_err "". */
	public static JSONObject ok() {
		return ok("");
	}

	/** A success whose info the app toasts. */
	public static JSONObject ok(String info) {
		JSONObject o = new JSONObject();
		o.put("response_code", 1);
		o.put("status", 1);
		o.put("info", info);
		o.put("show_err", "");
		return o;
	}

	/** response_code 0, status 0 with the reason in info (toasted by the app). */
	public static JSONObject fail(String info) {
		JSONObject o = new JSONObject();
		o.put("response_code", 0);
		o.put("status", 0);
		o.put("info", info);
		o.put("show_err", "");
		return o;
	}

	/**
	 * The answer of an act that needs a user when email/pwd do not authenticate: the app sees
	 * user_login_status 0, toasts that the user is offline and forgets the user.
	 */
	public static JSONObject offline() {
		JSONObject o = fail("");
		o.put("user_login_status", 0);
		return o;
	}

	/**
	 * Puts page:{page, page_total} into the answer and returns the rows of that page (empty past
	 * the last page). page_total is at least 1.
	 */
	public static <T> List<T> page(JSONObject reply, List<T> all, int page) {
		int total = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		JSONObject p = new JSONObject();
		p.put("page", page);
		p.put("page_total", total);
		reply.put("page", p);
		int from = Math.min(Math.max(page - 1, 0) * PAGE_SIZE, all.size());
		int to = Math.min(from + PAGE_SIZE, all.size());
		return new ArrayList<T>(all.subList(from, to));
	}
}
