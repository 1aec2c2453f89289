/*
 * Collects what one request needs: a key/value parameter map, a separate map of files to upload,
 * request and response type codes, and a cache flag. Callers add entries through put, putAct,
 * putActAndAct_2, putFile and putUser before the model is read back through its getters. The
 * helpers write fixed keys ("act", "act_2", "email", "pwd") into the same parameter map.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.app.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestModel {
    private boolean isNeedCache;
    private Map<String, Object> mData;
    private Map<String, File> mDataFile;
    private int mRequestDataType;
    private int mResponseDataType;

    /**
     * Defaults are request type 0, response type 1, empty maps and caching on.
     */
    public RequestModel() {
        this.mRequestDataType = 0;
        this.mResponseDataType = 1;
        this.mData = new HashMap();
        this.mDataFile = new HashMap();
        this.isNeedCache = true;
    }

    public RequestModel(Map<String, Object> data) {
        this.mRequestDataType = 0;
        this.mResponseDataType = 1;
        this.mData = new HashMap();
        this.mDataFile = new HashMap();
        this.isNeedCache = true;
        // Replaces the fresh map with the caller's own map, so later put calls write into that
        // same map. If data is null, put throws a NullPointerException.
        this.mData = data;
    }

    public Map<String, Object> getmData() {
        return this.mData;
    }

    public Map<String, File> getmDataFile() {
        return this.mDataFile;
    }

    public int getmRequestDataType() {
        return this.mRequestDataType;
    }

    public int getmResponseDataType() {
        return this.mResponseDataType;
    }

    public boolean isNeedCache() {
        return this.isNeedCache;
    }

    public void put(String key, Object value) {
        this.mData.put(key, value);
    }

    public void putAct(String value) {
        put("act", value);
    }

    /**
     * Sets "act" to value and "act_2" to accountID; calling it again overwrites both keys.
     */
    public void putActAndAct_2(String value, String accountID) {
        putAct(value);
        put("act_2", accountID);
    }

    public void putFile(String key, File value) {
        this.mDataFile.put(key, value);
    }

    public void putUser() {
        // Adds credentials only when App holds a UcCenterModel; otherwise the map is left
        // unchanged.
        if (App.getInstance().getUcCenterModel() != null) {
            put("email", App.getInstance().getUcCenterModel().getUser_name());
            put("pwd", App.getInstance().getUcCenterModel().getUser_pwd());
        }
    }

    public void setNeedCache(boolean isNeedCache) {
        this.isNeedCache = isNeedCache;
    }

    /**
     * Swaps in a new map; entries added earlier through put are no longer part of this request.
     */
    public void setmData(Map<String, Object> mData) {
        this.mData = mData;
    }

    public void setmDataFile(Map<String, File> mDataFile) {
        this.mDataFile = mDataFile;
    }

    public void setmRequestDataType(int mRequestDataType) {
        this.mRequestDataType = mRequestDataType;
    }

    public void setmResponseDataType(int mResponseDataType) {
        this.mResponseDataType = mResponseDataType;
    }
}
