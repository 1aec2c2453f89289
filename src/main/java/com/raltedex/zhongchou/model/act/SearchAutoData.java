/*
 * A standalone id and content pair whose fields start as empty strings, so the getters never
 * return null unless a setter is given null.
 */
package com.raltedex.zhongchou.model.act;

public class SearchAutoData {

    private String id = "";
    private String content = "";

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this so setters can be chained, as in new SearchAutoData().setId(a).setContent(b).
     */
    public SearchAutoData setContent(String content) {
        this.content = content;
        return this;
    }

    public SearchAutoData setId(String id) {
        this.id = id;
        return this;
    }
}
