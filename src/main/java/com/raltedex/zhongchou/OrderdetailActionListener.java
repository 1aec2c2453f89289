/*
 * Gives OrderdetailActivity a LifecycleCallback whose show, hide and release hooks all do nothing.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.util.LifecycleCallback;

class OrderdetailActionListener implements LifecycleCallback
{
    final OrderdetailActivity activity;

    OrderdetailActionListener(OrderdetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onShow()
    {
    }

    @Override
    public void onHide()
    {
    }

    @Override
    public void onRelease()
    {
    }
}
