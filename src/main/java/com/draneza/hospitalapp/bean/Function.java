/*
 * Immutable pair of an icon id and a name, both set only in the constructor.
 */
package com.draneza.hospitalapp.bean;

/**
 * 首页功能项：图标与名称
 */
public class Function {

	private int iconId;
	private String name;

	public Function(int iconId, String name) {
		this.iconId = iconId;
		this.name = name;
	}

	public int getIconId() {
		return iconId;
	}

	public String getName() {
		return name;
	}
}
