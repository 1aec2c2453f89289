/*
 * Holds one image address with a getter and a setter; no other deal data is kept.
 */
package com.raltedex.zhongchou.model;

/**
 * The deal an investor list belongs to (Apply_listModel.deal); its image is shown above the list.
 */
public class Apple_dealAppListModel {

	private String image;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
