package mapi;

import com.alibaba.fastjson.JSONObject;

/**
 * The app's upgrade check (act version): the newest Android version code of the site config, the
 * URL of its APK (served under /mapi/file/), the notes and whether the upgrade is forced.
 */
final class AccountActs {

	private AccountActs() {
	}

	static void register(MapiServer s) {
		s.act("version", AccountActs::version);
	}

	/** serverVersion 0 and no filename when the site offers no Android package. */
	private static JSONObject version(Req r) {
		JSONObject site = r.state().site();
		String file = site.getString("android_filename");
		JSONObject o = Reply.ok();
		o.put("serverVersion", site.getIntValue("android_version"));
		o.put("filename", file == null || file.isEmpty() ? "" : MapiServer.fileUrl(file));
		o.put("android_upgrade", site.get("android_upgrade") == null ? "" : site.getString("android_upgrade"));
		o.put("forced_upgrade", site.getIntValue("android_forced_upgrade"));
		return o;
	}
}
