/*
 * A serializable search filter holding an id, index, key, type and status text. setStatus also
 * derives a numeric status_format from the status text.
 */
package com.raltedex.zhongchou.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SearchModel implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable as long as this value is not changed.
     */
    private static final long serialVersionUID = 1;
    private int equity_status;
    /**
     * id starts as "0" rather than null.
     */
    private String id = "0";
    private int index;
    private String key;
    private String status;
    private int status_format = 0;
    private String type;

    public int getEquity_status() {
        return this.equity_status;
    }

    public String getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public String getKey() {
        return this.key;
    }

    public String getStatus() {
        return this.status;
    }

    public int getStatus_format() {
        return this.status_format;
    }

    public String getType() {
        return this.type;
    }

    public void setEquity_status(int equity_status) {
        this.equity_status = equity_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Compares the text against four fixed literals and maps them to codes 0, 1, 2 and 3. Empty,
     * null or unmatched text leaves status_format at its previous value: for example, after a
     * literal sets 2, an unmatched string still reports 2. status itself is always stored as
     * given.
     */
    public void setStatus(String status) {
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("\u5168\u90e8")) {
                this.status_format = 0;
            }
            if (status.equals("\u7b79\u8d44\u6210\u529f")) {
                this.status_format = 1;
            }
            if (status.equals("\u7b79\u8d44\u5931\u8d25")) {
                this.status_format = 2;
            }
            if (status.equals("\u7b79\u8d44\u4e2d")) {
                this.status_format = 3;
            }
        }
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
