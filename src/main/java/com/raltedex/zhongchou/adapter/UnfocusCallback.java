package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * On response code 1 removes the row locally instead of reloading; the row is the item found at
 * position when this callback was created.
 */
class UnfocusCallback extends ModelCallBack<BaseModel> {

    final FocusAdapter owner;
    private final Object item;

    UnfocusCallback(FocusAdapter owner, int position) {
        super();
        this.owner = owner;
        this.item = position >= 0 && position < owner.items.size() ? owner.items.get(position) : null;
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1: {
                    if (owner.items.remove(item)) {
                        owner.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }
}
