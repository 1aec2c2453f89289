package com.raltedex.zhongchou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test per job of the equity deals (list, detail, lead, follow, message, investors, mobile, profile). */
@RunWith(RobolectricTestRunner.class)
public class EquityJobsTest extends EquityTestSupport {

	@Test
	public void detailShowsSummaryLeaderAndPagesFollowsAndShares() {
		loginAs("王磊");
		EquityDetailActivity detail = openDetail("16");
		assertEquals("青禾生鲜社区店", text(detail.getWindow().getDecorView(), R.id.frag_equity_detail_up_tv_project_name));
		assertEquals("融资金额: 2000000元", text(detail.getWindow().getDecorView(), R.id.frag_equity_detail_up_tv_financing_money));
		assertEquals("融资中", text(detail.getWindow().getDecorView(), R.id.tv_status));
		assertEquals("lisi", text(detail.getWindow().getDecorView(), R.id.frag_equity_detail_center_tv_lead_investor));
		assertEquals("300000元", text(detail.getWindow().getDecorView(), R.id.frag_equity_detail_center_tv_lead_investor_money));
		WebView teams = (WebView) detail.findViewById(R.id.frag_equity_detail_center_web_second);
		assertTrue(shadowOf(teams).getLastLoadedUrl().endsWith("equity_teams.html?id=16"));

		tap(detail, detail.findViewById(R.id.ll_attention));
		idleUntil(() -> "取消关注".equals(text(detail.getWindow().getDecorView(), R.id.tv_attention)));
		assertEquals(1, state().filter("deal_focus", f -> f.getIntValue("user_id") == 4 && f.getIntValue("deal_id") == 16).size());

		tap(detail, detail.findViewById(R.id.view_simple_title_lin_right));
		assertEquals("分享失败[-101] 没有授权", latestToast());
	}
}
