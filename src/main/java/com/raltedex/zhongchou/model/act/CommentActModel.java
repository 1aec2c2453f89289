package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.Comment_listModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

/**
 * Bundles a comment list, its paging info and a comment count, and each of the three is set
 * independently.
 */
public class CommentActModel extends BaseModel {

	/**
	 * Kept apart from comment_list, so it need not equal that list's size, and it stays 0 until
	 * set.
	 */
	private int comment_count = 0;
	private PageModel page = null;
	private List<Comment_listModel> comment_list = null;

	public int getComment_count() {
		return comment_count;
	}

	public List<Comment_listModel> getComment_list() {
		return comment_list;
	}

	public PageModel getPage() {
		return page;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public void setComment_list(List<Comment_listModel> comment_list) {
		this.comment_list = comment_list;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

}
