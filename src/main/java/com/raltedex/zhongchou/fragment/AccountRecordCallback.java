/*
 * Turns a uc_account_record reply into list rows for AccountRecordFragment. On response code 1 it
 * copies the server's page numbers into the fragment, appends the records to the fragment's list
 * and hands that list to the adapter. Once the request ends it closes the pull-to-refresh
 * indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcAccountRecordActModel;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class AccountRecordCallback extends ModelCallBack<UcAccountRecordActModel>
{

	final AccountRecordFragment fragment;

	AccountRecordCallback(AccountRecordFragment fragment)
	{
		this.fragment = fragment;
	}

	public void handleRecords(UcAccountRecordActModel modeModel)
	{
		// A true result here drops the reply, leaving paging and rows unchanged; below, only
		// response code 1 is acted on.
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
				fragment.pageTotal = modeModel.getPage().getPage_total();
			}
			if (modeModel.getRecord_list() != null
					&& modeModel.getRecord_list().size() > 0)
			{
				// Rows are appended, never replaced, so the fragment's reload must clear the list
				// before it asks again.
				fragment.records.addAll(modeModel.getRecord_list());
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
	public void onSuccessModel(UcAccountRecordActModel model)
	{
		handleRecords((UcAccountRecordActModel) model);
	}
}
