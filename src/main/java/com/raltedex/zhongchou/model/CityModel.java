/*
 * Holds a single city name through a plain getter and setter.
 */
package com.raltedex.zhongchou.model;

/**
 * One city of a province in the region configuration.
 */
public class CityModel {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
