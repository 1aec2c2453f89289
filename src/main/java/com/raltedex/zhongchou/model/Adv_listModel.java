/*
 * Plain data holder with a getter and a setter per field; nothing is checked, so the strings may
 * be null.
 */
package com.raltedex.zhongchou.model;

/**
 * One home-page advert of the init answer (adv_list): its image, name, and what a tap opens.
 * type 1 is an article (data is its id), type 2 a link (data is the URL, opened in the web view
 * when open_url_type is 0 or copied when it is 1).
 */
public class Adv_listModel {

	private String img;
	private String name;
	/**
	 * An int that was never set reads 0, which is neither of the two tap kinds.
	 */
	private int type;
	private String data;
	/**
	 * Only read when type is 2. An unset value reads 0, which falls into the web-view case.
	 */
	private int open_url_type;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public int getOpen_url_type() {
		return open_url_type;
	}

	public void setOpen_url_type(int open_url_type) {
		this.open_url_type = open_url_type;
	}
}
