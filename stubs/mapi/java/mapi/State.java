package mapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory state of the API replacement: named tables of JSON rows plus one site config
 * object. Loaded from the seed directory (stubs/mapi/seed, or the system property mapi.seed): each
 * NAME.json holds a JSON array, the rows of table NAME (NAME.PART.json adds more rows to it);
 * site.json holds the site object. A seed string "@now", "@now-10d", "@now+3h" or "@now+30m" becomes
 * that time in epoch seconds, so dates stay relative to the start. A table that no seed file names starts empty.
 * <p>
 * Seed tables (times are epoch seconds; format them with {@link Fmt}):
 * <ul>
 * <li>users: id, user_name, user_pwd, paypassword, email, mobile, money, score, point, sex, province,
 * city, job, intro, weibo_list, image, user_avatar, is_investor (1 personal, 2 institution),
 * user_investor_status (1 = certified investor), is_tg, view_tg, acct_url, ex_real_name,
 * identify_name, identify_number, identify_* images, identify_business_*, cate_name [], user_level_icon,
 * status, is_effect, create_time. Investors are users with is_investor set.</li>
 * <li>deals, deal_items (id, deal_id, type 1 = 无私奉献, price, description, delivery_fee, is_delivery,
 * limit_user, is_limit_user, repaid_day, is_share, share_fee, support_count, virtual_person,
 * support_amount, images [{id, deal_id, deal_item_id, image}]): see {@link Deals}.</li>
 * <li>cates (id, pid 0 = top, name, sort), regions (provinces: id, name, child [cities: id, name]),
 * adverts (id, name, img, type 1 article / 2 link, data, open_url_type, sort), article_cates (id,
 * title, sort), articles (id, cate_id, title, content HTML, update_time).</li>
 * <li>site.json: program_title, kf_phone, kf_email, about_info, site_domain, reply_email, version,
 * terms_url, user_verify, sys_invest_status (0 both, 1 reward only, 2 equity only), gq_name,
 * score_trade_number, virtual_*, the share keys (empty).</li>
 * </ul>
 * <p>
 * Every act runs while holding this object's lock; code outside an act (a test) that walks a
 * table should synchronize on the state too.
 */
public final class State {

	public static final String SEED_PROPERTY = "mapi.seed";
	public static final String DEFAULT_SEED = "stubs/mapi/seed";

	private static final Pattern TIME = Pattern.compile("@now(?:([+-])(\\d+)([dhm]))?");

	private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
	private JSONObject site = new JSONObject();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	/** Loads the seed from the mapi.seed directory, default stubs/mapi/seed (relative to the working directory). */
	public static State load() throws IOException {
		return load(new File(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
	}

	public static State load(File dir) throws IOException {
		File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
		if (files == null) {
			throw new IOException("no seed directory " + dir.getAbsolutePath());
		}
		Arrays.sort(files);
		State state = new State();
		for (File f : files) {
			String name = f.getName().substring(0, f.getName().length() - ".json".length());
			// NAME.PART.json adds its rows to table NAME (an area's own rows of a shared table)
			name = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
			Object seed = resolveTimes(JSON.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
			if (name.equals("site")) {
				state.site = (JSONObject) seed;
			} else {
				List<JSONObject> rows = state.table(name);
				for (Object row : (JSONArray) seed) {
					rows.add((JSONObject) row);
				}
			}
		}
		return state;
	}

	private static Object resolveTimes(Object v) {
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v;
			for (Map.Entry<String, Object> e : o.entrySet()) {
				e.setValue(resolveTimes(e.getValue()));
			}
		} else if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			for (int i = 0; i < a.size(); i++) {
				a.set(i, resolveTimes(a.get(i)));
			}
		} else if (v instanceof String) {
			Matcher m = TIME.matcher((String) v);
			if (m.matches()) {
				long t = now();
				if (m.group(1) != null) {
					long n = Long.parseLong(m.group(2));
					long unit = m.group(3).equals("d") ? 86400 : m.group(3).equals("h") ? 3600 : 60;
					t += (m.group(1).equals("-") ? -1 : 1) * n * unit;
				}
				return t;
			}
		}
		return v;
	}

	/** Now in epoch seconds (wall clock, unaffected by Robolectric's fake clock). */
	public static long now() {
		return Instant.now().getEpochSecond();
	}

	/** The site config (site.json), live. */
	public synchronized JSONObject site() {
		return site;
	}

	/** The live rows of a table; an unknown table is created empty. */
	public synchronized List<JSONObject> table(String name) {
		List<JSONObject> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<JSONObject>();
			tables.put(name, rows);
		}
		return rows;
	}

	/** The row whose field equals value (compared as text, so 3 matches "3"), or null. */
	public synchronized JSONObject find(String table, String field, Object value) {
		for (JSONObject row : table(table)) {
			if (same(row.get(field), value)) {
				return row;
			}
		}
		return null;
	}

	/** The row with this id, or null. */
	public JSONObject byId(String table, Object id) {
		return find(table, "id", id);
	}

	/** A new list of the rows that match, in table order. */
	public synchronized List<JSONObject> filter(String table, Predicate<JSONObject> p) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject row : table(table)) {
			if (p.test(row)) {
				out.add(row);
			}
		}
		return out;
	}

	/** One more than the largest numeric id in the table (1 for an empty table). */
	public synchronized int nextId(String table) {
		int max = 0;
		for (JSONObject row : table(table)) {
			max = Math.max(max, row.getIntValue("id"));
		}
		return max + 1;
	}

	/** Adds the row, giving it the next id when it has none; returns it. */
	public synchronized JSONObject insert(String table, JSONObject row) {
		if (row.get("id") == null) {
			row.put("id", nextId(table));
		}
		table(table).add(row);
		return row;
	}

	/** Removes the row with this id; false when there is none. */
	public synchronized boolean remove(String table, Object id) {
		return table(table).removeIf(row -> same(row.get("id"), id));
	}

	/** True when both are null or their texts are equal (3 and "3" are the same). */
	public static boolean same(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		return Objects.equals(String.valueOf(a), String.valueOf(b));
	}

	/**
	 * Keeps an uploaded file and returns the URL it is served at
	 * (http://service.example/mapi/upload/N-filename).
	 */
	public synchronized String saveUpload(Req.Upload file) {
		String name = (uploads.size() + 1) + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
		uploads.put(name, file.data);
		return MapiServer.BASE + "upload/" + name;
	}

	synchronized byte[] upload(String name) {
		return uploads.get(name);
	}
}
