/*
 * Turns a uc_refund reply into list rows for RefundRecordFragment. On response code 1 it copies
 * the server's page numbers into the fragment, appends the refund_list entries to the fragment's
 * refundList and hands that list to the adapter. Once the request ends it closes the
 * pull-to-refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.PresentRecordModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class RefundRecordCallback extends
		ModelCallBack<PresentRecordModel>
{

	final RefundRecordFragment fragment;

	RefundRecordCallback(RefundRecordFragment fragment)
	{
		this.fragment = fragment;
	}

	public void handleRecords(PresentRecordModel modeModel)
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
				// Entries are appended, never replaced, so the fragment's reload must clear
				// refundList first.
				fragment.refundList
						.addAll(modeModel.getRefund_list());
				fragment.adapter.refreshItems(fragment.refundList);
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
	public void onSuccessModel(PresentRecordModel model)
	{
		handleRecords((PresentRecordModel) model);
	}
}
