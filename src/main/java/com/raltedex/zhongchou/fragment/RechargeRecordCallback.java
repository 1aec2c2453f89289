/*
 * Turns a reply to the recharge-record request into list rows for RechargeRecordFragment. On
 * response code 1 it copies the server's page numbers into the fragment, appends the refund_list
 * entries to the fragment's list and passes the list to the adapter. Once the request ends it
 * closes the pull-to-refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.RechargeRecord_rightModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class RechargeRecordCallback extends
		ModelCallBack<RechargeRecord_rightModel>
{

	final RechargeRecordFragment fragment;

	RechargeRecordCallback(RechargeRecordFragment fragment)
	{
		this.fragment = fragment;
	}

	public void handleRecords(RechargeRecord_rightModel modeModel)
	{
		// A true result here drops the reply, leaving paging and rows unchanged.
		if (ResponseChecker.checkResponse(modeModel))
		{
			return;
		}

		switch (modeModel.getResponse_code())
		{
		case 1:
			if (modeModel.getPage() != null)
			{
				fragment.pageIndex = modeModel.getPage().getPage();
				fragment.pageTotal = modeModel.getPage()
						.getPage_total();
			}
			if (modeModel.getRefund_list() != null
					&& modeModel.getRefund_list().size() > 0)
			{
				// Entries are appended rather than replaced; the fragment's reload clears the list
				// before it requests again.
				fragment.records
						.addAll(modeModel.getRefund_list());
				fragment.adapter.refreshItems(fragment.records);
			} else
			{
				ToastUtils.show("未找到数据!");
			}
			break;
		}
	}

	@Override
	public void onFinish()
	{
		fragment.refreshListView.onRefreshComplete();
	}

	@Override
	public void onSuccessModel(RechargeRecord_rightModel model)
	{
		handleRecords((RechargeRecord_rightModel) model);
	}
}
