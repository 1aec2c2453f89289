/*
 * Receives the tg_money response posted by UserCenterFragment.requestTgMoney and writes the
 * amount, prefixed with ¥, into the fragment's tgMoneyText.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.TgMoneyActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ViewUtils2;

class TgMoneyCallback extends ModelCallBack<TgMoneyActModel> {

	final UserCenterFragment fragment;

	TgMoneyCallback(UserCenterFragment uc) {
		fragment = uc;
	}

	public void handleTgMoney(TgMoneyActModel model) {
		// The text changes only when checkResponse returns false and response_code is 1, e.g.
		// ips_money 12.50 shows as ¥12.50; any other outcome keeps the old text.
		if (!ResponseChecker.checkResponse(model)) {
			if (model.getResponse_code() == 1) {
				// 获取成功
				ViewUtils2.setText2(fragment.tgMoneyText,
						"¥" + model.getIps_money());
			}
		}
	}

	@Override
	public void onSuccessModel(TgMoneyActModel result) {
		handleTgMoney((TgMoneyActModel) result);
	};
}
