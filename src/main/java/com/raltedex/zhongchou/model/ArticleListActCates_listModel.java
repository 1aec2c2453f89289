/*
 * Holds a category id and title as strings through plain accessors; the id stays a string and is
 * never parsed.
 */
package com.raltedex.zhongchou.model;

/**
 * One article category of the filter list (article_cates_list): one news tab per category.
 */
public class ArticleListActCates_listModel {

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
