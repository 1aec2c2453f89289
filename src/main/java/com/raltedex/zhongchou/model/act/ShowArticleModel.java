/*
 * Adds one content field, the article HTML, to the BaseModel envelope; nothing else is parsed
 * here.
 */
package com.raltedex.zhongchou.model.act;

/**
 * Answer of act show_article: the article as HTML.
 */
public class ShowArticleModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
