/*
 * Each submission is checked by refuse before anything is written. The user must exist and must
 * not be certified (1) or under review (3), so a refused user (2) or one never certified (0) may
 * submit again. After that check, store saves the uploads and the ID number, and the fields of the
 * other kind of investor are blanked.
 */
package mapi;

import com.alibaba.fastjson.JSONObject;

/**
 * Investor certification: a person (certification_of_investors) or an institution
 * (certification_institutional_investor) sends its data and ID photos. The files are kept through
 * State.saveUpload, their URLs and the texts go on the user row, is_investor becomes 1 (person) or
 * 2 (institution) and user_investor_status 3 (under review; 1 certified, 2 refused, 0 none), which
 * uc_settings answers as is_identity. The review itself is the site's: it sets
 * user_investor_status to 1 or 2.
 */
final class CertificationActs {

	private static final String[] PERSON_FILES = { "identify_positive_image", "identify_nagative_image" };
	private static final String[] BUSINESS_FILES = { "identify_business_licence", "identify_business_code",
			"identify_business_tax" };

	private CertificationActs() {
	}

	static void register(MapiServer s) {
		s.act("certification_of_investors", CertificationActs::person);
		s.act("certification_institutional_investor", CertificationActs::institution);
	}

	/** ex_real_name, identify_number and the two ID photos. */
	private static JSONObject person(Req r) {
		JSONObject user = r.user();
		JSONObject refused = refuse(r, user, "ex_real_name", "请输入真实姓名");
		if (refused != null) {
			return refused;
		}
		store(r, user, PERSON_FILES);
		user.put("ex_real_name", r.str("ex_real_name").trim());
		user.put("identify_name", "");
		user.put("identify_business_name", "");
		for (String f : BUSINESS_FILES) {
			user.put(f, "");
		}
		return apply(user, 1);
	}

	/**
	 * identify_name (the legal person), identify_number, identify_business_name and the five
	 * photos.
	 */
	private static JSONObject institution(Req r) {
		JSONObject user = r.user();
		JSONObject refused = refuse(r, user, "identify_name", "请输入法定身份证姓名");
		if (refused == null && !r.has("identify_business_name")) {
			refused = Reply.fail("请输入机构名称");
		}
		for (String f : BUSINESS_FILES) {
			if (refused == null && r.files.get(f) == null) {
				refused = Reply.fail("请上传营业执照、机构代码证和税务登记证");
			}
		}
		if (refused != null) {
			return refused;
		}
		store(r, user, PERSON_FILES);
		store(r, user, BUSINESS_FILES);
		user.put("identify_name", r.str("identify_name").trim());
		user.put("ex_real_name", "");
		user.put("identify_business_name", r.str("identify_business_name").trim());
		return apply(user, 2);
	}

	/** The answer when the user, the name, the ID number or an ID photo is missing, or null. */
	private static JSONObject refuse(Req r, JSONObject user, String nameField, String nameMissing) {
		if (user == null) {
			return Reply.offline();
		}
		int status = user.getIntValue("user_investor_status");
		if (status == 1) {
			return Reply.fail("您已通过投资人认证");
		}
		if (status == 3) {
			return Reply.fail("您的认证资料正在审核中");
		}
		if (!r.has(nameField)) {
			return Reply.fail(nameMissing);
		}
		if (!r.has("identify_number")) {
			return Reply.fail("请输入身份证号码");
		}
		for (String f : PERSON_FILES) {
			if (r.files.get(f) == null) {
				return Reply.fail("请上传身份证正面和反面");
			}
		}
		return null;
	}

	private static void store(Req r, JSONObject user, String[] files) {
		for (String f : files) {
			user.put(f, r.state().saveUpload(r.files.get(f)));
		}
		user.put("identify_number", r.str("identify_number").trim());
	}

	private static JSONObject apply(JSONObject user, int investor) {
		user.put("is_investor", investor);
		user.put("user_investor_status", 3);
		return Reply.ok("认证资料已提交，请等待审核");
	}
}
