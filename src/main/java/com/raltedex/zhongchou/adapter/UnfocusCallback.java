package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * On response code 1 removes the row locally instead of reloading; position is the one captured at
 * bind time.
 */
class UnfocusCallback extends ModelCallBack<BaseModel> {

    final FocusAdapter owner;
    private final int position;

    UnfocusCallback(FocusAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1: {
                    owner.items.remove(position);
                    owner.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
