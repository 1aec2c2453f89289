/*
 * Holds the paging state of a list screen. increment moves forward only while page is below
 * page_total, decrement steps back after a request, and update copies both fields from each
 * answer. page_total starts at 0, so increment returns false until the first update has arrived.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * Paging of a list answer: the current page and the number of pages. Lists start at page 1.
 */
public class PageModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private int page = 1;
	private int page_total;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPage_total() {
		return page_total;
	}

	public void setPage_total(int page_total) {
		this.page_total = page_total;
	}

	/** Back to the first page, for a reload. */
	public void resetPage() {
		page = 1;
	}

	/** Moves to the next page; false, and no move, when the last page is already loaded. */
	public boolean increment() {
		// For example, page 2 of 3 moves to 3 and returns true, but page 3 of 3 stays and returns
		// false.
		if (page < page_total) {
			page++;
			return true;
		}
		return false;
	}

	/**
	 * Steps back once the next page's request has gone out, so that a request that fails asks
	 * again for the same page; an answer sets the page itself.
	 */
	public void decrement() {
		page--;
	}

	/** Takes the paging of an answer. */
	public void update(PageModel answer) {
		// A null answer leaves both fields as they were.
		if (answer != null) {
			page = answer.getPage();
			page_total = answer.getPage_total();
		}
	}
}
