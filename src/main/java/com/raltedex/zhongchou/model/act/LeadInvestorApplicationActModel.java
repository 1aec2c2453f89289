/*
 * Adds four string fields to the BaseModel envelope; which of them an answer fills depends on its
 * status. There is no logic: each field only has a getter and setter for the parser and the
 * screen.
 */
package com.raltedex.zhongchou.model.act;

/**
 * Answer of the lead-investor and enquiry applications. status (BaseModel) picks the next step:
 * url names the page to go to, boxid and title the form to open, inquiry_num the count of
 * enquiries so far.
 */
public class LeadInvestorApplicationActModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	private String url;
	private String boxid;
	private String title;
	/**
	 * Kept as a string as the answer gives it; nothing here parses it to a number.
	 */
	private String inquiry_num;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBoxid() {
		return boxid;
	}

	public void setBoxid(String boxid) {
		this.boxid = boxid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInquiry_num() {
		return inquiry_num;
	}

	public void setInquiry_num(String inquiry_num) {
		this.inquiry_num = inquiry_num;
	}
}
