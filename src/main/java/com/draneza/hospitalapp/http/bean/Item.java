/*
 * Serializable charge line whose values, amount and price included, are all kept as strings; the
 * getters cover every field except the sequence number.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * 收费项目
 */
public class Item implements Serializable {
	private static final long serialVersionUID = 1L;
	private String no; //序号
	private String name; //名称
	private String spec; //规格
	/**
	 * Text, not a number, so it is joined with unit directly.
	 */
	private String amount; //数量
	private String unit; //单位
	private String price; //单价
	private String cost; //金额

	public String getName() {
		return name;
	}

	public String getSpec() {
		return spec;
	}

	public String getAmount() {
		return amount;
	}

	public String getUnit() {
		return unit;
	}

	public String getPrice() {
		return price;
	}

	public String getCost() {
		return cost;
	}
}
