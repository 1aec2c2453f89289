package mapi;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * One request to the API replacement: the act, act_2, every parameter (query string and form
 * fields together; the app sends them all in the query string) and the uploaded files of a
 * multipart body.
 */
public final class Req {

	/** A file part of a multipart body. */
	public static final class Upload {
		public final String filename;
		public final byte[] data;

		Upload(String filename, byte[] data) {
			this.filename = filename;
			this.data = data;
		}
	}

	public final String act;
	/** act_2, or "" when absent. */
	public final String act2;
	public final Map<String, String> params;
	public final Map<String, Upload> files;
	private final State state;

	Req(Map<String, String> params, Map<String, Upload> files, State state) {
		this.params = Collections.unmodifiableMap(params);
		this.files = Collections.unmodifiableMap(files);
		this.state = state;
		this.act = str("act", "");
		this.act2 = str("act_2", "");
	}

	public State state() {
		return state;
	}

	/** The parameter as sent, or null when absent. */
	public String str(String name) {
		return params.get(name);
	}

	/** The parameter, or def when it is absent or empty (the app sends a null value as ""). */
	public String str(String name, String def) {
		String v = params.get(name);
		return v == null || v.isEmpty() ? def : v;
	}

	/** The parameter as an int, or def when it is absent, empty or not a number. */
	public int intParam(String name, int def) {
		String v = params.get(name);
		if (v == null) {
			return def;
		}
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The parameter as a number (money), or def when it is absent, empty or not a number. */
	public double doubleParam(String name, double def) {
		String v = params.get(name);
		if (v == null) {
			return def;
		}
		try {
			return Double.parseDouble(v.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** True when the parameter is present and not blank. */
	public boolean has(String name) {
		String v = params.get(name);
		return v != null && !v.trim().isEmpty();
	}

	/** The page number from "page" or, failing that, "p"; at least 1. */
	public int page() {
		int page = has("page") ? intParam("page", 1) : intParam("p", 1);
		return Math.max(page, 1);
	}

	/**
	 * The user whose user_name or email equals the param email and whose user_pwd equals pwd
	 * (what RequestModel.putUser sends), or null.
	 */
	public JSONObject user() {
		String email = str("email", "");
		String pwd = str("pwd");
		if (email.isEmpty() || pwd == null) {
			return null;
		}
		for (JSONObject u : state.table("users")) {
			if ((email.equals(u.getString("user_name")) || email.equals(u.getString("email")))
					&& pwd.equals(u.getString("user_pwd"))) {
				return u;
			}
		}
		return null;
	}
}
