/*
 * Holds search filter values in public mutable fields that callers read and write directly.
 */
package com.raltedex.zhongchou.model;

public class SearchRequestParams {
    public String mCate_id;
    public String mKey;
    public String mLoc;
    public String mState;
    public String mR;
    public static final String r_rec = "rec";
    public static final String r_new = "new";
    public static final String r_yure = "yure";
    public String name;
    public int mItemPosition;
    public int mPosition;
    public boolean isCate_id;

    /**
     * Nulls only four filters; mR, name, both positions and isCate_id keep their values.
     */
    public void clean() {
        mCate_id = null;
        mLoc = null;
        mState = null;
        mKey = null;

    }

}
