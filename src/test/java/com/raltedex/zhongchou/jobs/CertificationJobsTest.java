/*
 * Walks investor certification through Robolectric against the server state held by
 * MapiTestSupport. There are three paths: a personal application with ID-number and photo checks,
 * an institutional one with five uploaded pictures, and the read-only screens for users who are
 * already certified. Each test logs in, opens the screen, fills fields, and picks or photographs
 * images with helpers shared from UserCenterJobsTest and LoginJobsTest. It then waits for the
 * submit to finish the activity and reads the user's row back to check what the server stored.
 */
package com.raltedex.zhongchou.jobs;

import static com.raltedex.zhongchou.jobs.LoginJobsTest.clickable;
import static com.raltedex.zhongchou.jobs.LoginJobsTest.withText;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.appStarted;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.fromSecurity;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.latestPopup;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.pickFromAlbum;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.picture;
import static com.raltedex.zhongchou.jobs.UserCenterJobsTest.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.raltedex.zhongchou.ApplyEntrepreneurActivity;
import com.raltedex.zhongchou.AutonymBusinessActivity;
import com.raltedex.zhongchou.AutonymPersonActivity;
import com.raltedex.zhongchou.FinalDecisionActivity;
import com.raltedex.zhongchou.MapiTestSupport;
import com.raltedex.zhongchou.R;

import java.io.IOException;

import mapi.MapiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certification jobs: personal and institutional investor certification and viewing the
 * certified data, against the API replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest extends MapiTestSupport {

	@Test
	public void personalCertificationChecksTheIdNumberUploadsBothPhotosAndAwaitsReview() throws IOException {
		// appStarted is needed here because the screen is reached from the security screen, unlike
		// the institutional test, which opens the form directly.
		appStarted();
		loginAs("test");
		// The stored investor status is set to 2 before the security screen is opened, and with it
		// the modify entry leads to ApplyEntrepreneurActivity.
		user("test").put("user_investor_status", 2);
		ApplyEntrepreneurActivity apply = fromSecurity(R.id.tv_autonym_modify, ApplyEntrepreneurActivity.class);
		type(apply, R.id.frag_personal_investment_cet_name, "张小明");
		// This number fails only on its final check character, so the form rejects it, clears the
		// field and puts the reason into the hint.
		type(apply, R.id.frag_personal_investment_cet_id, "110105194912310021");
		click(apply, R.id.frag_personal_investment_tv_submit);
		EditText id = apply.findViewById(R.id.frag_personal_investment_cet_id);
		assertEquals("身份证号码的校验码错误，不是合法的身份证号码。", id.getHint().toString());
		assertEquals("", id.getText().toString());

		// The same number with X as its check character passes the check.
		type(apply, R.id.frag_personal_investment_cet_id, "11010519491231002X");
		click(apply, R.id.frag_personal_investment_tv_select1);
		// Cancelling the picker for the front photo leaves it empty, so the submit is refused even
		// though the back photo is set.
		latestPopup().getContentView().findViewById(R.id.view_avatar_modify_popup_btn_cancel).performClick();
		click(apply, R.id.frag_personal_investment_tv_select2);
		pickFromAlbum(apply, picture("back"));
		click(apply, R.id.frag_personal_investment_tv_submit);
		assertEquals("请上传身份证正面", latestToast());

		// The front photo is taken with the camera path this time, which is why the stored name
		// ends in positive.jpg rather than a picked file name.
		click(apply, R.id.frag_personal_investment_iv_id_positive);
		takePhoto(apply);
		click(apply, R.id.frag_personal_investment_tv_submit);
		// Submission runs in the background; the activity finishing is the signal that it
		// completed.
		idleUntil(apply::isFinishing);
		Intent opened = started(apply, FinalDecisionActivity.class);
		// The status 3 handed to FinalDecisionActivity matches the status the server now stores
		// for the user.
		assertEquals(3, opened.getIntExtra("extra_investor_status", 0));
		// The success toast must appear exactly once, not once per upload or request.
		assertEquals(1, toasts().stream().filter("认证资料已提交，请等待审核"::equals).count());
		JSONObject row = user("test");
		assertEquals(3, row.getIntValue("user_investor_status"));
		// is_investor 1 marks a personal investor; the institutional path below stores 2.
		assertEquals(1, row.getIntValue("is_investor"));
		assertEquals("张小明", row.getString("ex_real_name"));
		assertEquals("11010519491231002X", row.getString("identify_number"));
		assertTrue(row.getString("identify_positive_image").endsWith("positive.jpg"));
		// The field name is spelled identify_nagative_image, as the server stores it.
		assertTrue(row.getString("identify_nagative_image").endsWith("back.png"));

		FinalDecisionActivity decision = Robolectric.buildActivity(FinalDecisionActivity.class, opened).setup().get();
		// The review screen's title depends on the status 3 carried in the intent.
		assertEquals("系统将在1-3个工作日审核通过，如有疑问请拨打400-800-1234询问，",
				text(decision, R.id.act_final_decision_tv_title));
	}

	@Test
	public void institutionalCertificationUploadsFivePhotos() throws IOException {
		loginAs("test");
		ApplyEntrepreneurActivity apply = Robolectric.buildActivity(ApplyEntrepreneurActivity.class).setup().get();
		// The institutional form sits behind its tab; idling the main looper lets the tab switch
		// complete before its fields are looked up.
		clickable(withText(apply.getWindow().getDecorView(), R.id.view_simple_tab_txt_name, "机构投资者")).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		type(apply, R.id.et_identify_name, "刘强");
		type(apply, R.id.et_identify_number, "11010519491231002X");
		// The five pickers are listed in the same order as the stored fields below, so picture
		// paper i must end up in field i.
		int[] pickers = { R.id.tv_identify_positive_image, R.id.tv_identify_nagative_image,
				R.id.frag_institution_investment_tv_select1, R.id.frag_institution_investment_tv_select2,
				R.id.frag_institution_investment_tv_select3 };
		for (int i = 0; i < pickers.length; i++) {
			click(apply, pickers[i]);
			pickFromAlbum(apply, picture("paper" + i));
		}
		click(apply, R.id.frag_institution_investment_tv_submit);
		// All pictures are present, so the missing institution name is the only complaint, and it
		// is shown in the field's hint.
		assertEquals("请输入机构名称:",
				((EditText) apply.findViewById(R.id.frag_institution_investment_cet_name)).getHint().toString());

		type(apply, R.id.frag_institution_investment_cet_name, "强盛资本");
		click(apply, R.id.frag_institution_investment_tv_submit);
		idleUntil(apply::isFinishing);
		started(apply, FinalDecisionActivity.class);
		JSONObject row = user("test");
		assertEquals(3, row.getIntValue("user_investor_status"));
		assertEquals(2, row.getIntValue("is_investor"));
		assertEquals("刘强", row.getString("identify_name"));
		assertEquals("强盛资本", row.getString("identify_business_name"));
		String[] files = { "identify_positive_image", "identify_nagative_image", "identify_business_licence",
				"identify_business_code", "identify_business_tax" };
		for (int i = 0; i < files.length; i++) {
			// Each picture is stored as an uploaded file under the server's upload path, keeping
			// the picked file's name.
			assertTrue(row.getString(files[i]).startsWith(MapiServer.BASE + "upload/"));
			assertTrue(row.getString(files[i]).endsWith("paper" + i + ".png"));
		}
	}

	@Test
	public void certifiedUsersSeeTheirDataFromTheSecurityScreen() {
		loginAs("zhangsan");
		// An account certified as a person opens AutonymPersonActivity from the same entry that
		// opened the application form above.
		AutonymPersonActivity person = fromSecurity(R.id.tv_autonym_modify, AutonymPersonActivity.class);
		assertEquals("张三", text(person, R.id.tv_id_card_name));
		assertEquals("110101198001011234", text(person, R.id.tv_id_card_no));

		loginAs("lisi");
		// An institution-certified account opens AutonymBusinessActivity from that same entry,
		// which also shows the business name.
		AutonymBusinessActivity business = fromSecurity(R.id.tv_autonym_modify, AutonymBusinessActivity.class);
		assertEquals("李四", text(business, R.id.tv_id_card_name));
		assertEquals("远景创投有限公司", text(business, R.id.tv_identify_business_name));
	}
}
