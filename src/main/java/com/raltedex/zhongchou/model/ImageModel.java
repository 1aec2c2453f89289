/*
 * Holds one image entry of a deal: its own id, the deal id, the deal item id and the image
 * address, each with a getter and a setter. It is Serializable with no declared serialVersionUID,
 * so the version follows the class shape.
 */
package com.raltedex.zhongchou.model;

import java.io.Serializable;

/**
 * 图片列表数据模型
 * 
 */
public class ImageModel implements Serializable {

	/**
	 * 项目编号
	 */
	private int deal_id;
	/**
	 * 数据编号
	 */
	private int deal_item_id;
	/**
	 * 编号
	 */
	private int id;
	/**
	 * 图片地址
	 */
	private String image;

	/**
	 * 项目id
	 */
	public int getDeal_id() {
		return deal_id;
	}

	public int getDeal_item_id() {
		return deal_item_id;
	}

	public int getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public void setDeal_id(int deal_id) {
		this.deal_id = deal_id;
	}

	public void setDeal_item_id(int deal_item_id) {
		this.deal_item_id = deal_item_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
