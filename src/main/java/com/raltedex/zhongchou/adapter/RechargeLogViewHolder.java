/*
 * Holds the row's text views, set once as the row tag so RechargeLogAdapter avoids repeated
 * lookups.
 */
package com.raltedex.zhongchou.adapter;

import android.widget.TextView;

class RechargeLogViewHolder {
    public TextView logType = null;
    public TextView logTime = null;
    public TextView logMoney = null;
    public TextView lockOrWithdrawMoney = null;
    public TextView addText = null;
    public TextView reduceText = null;
}
