/*
 * Adds one content field to the BaseModel envelope, holding the terms as an HTML string.
 */
package com.raltedex.zhongchou.model.act;

/**
 * Answer of act help: the terms of service as HTML.
 */
public class HelpActModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
