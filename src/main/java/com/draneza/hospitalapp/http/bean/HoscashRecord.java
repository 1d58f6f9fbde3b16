/*
 * Serializable holder of five string fields, each with a plain getter and setter. No accessor
 * checks, converts or copies a value, so every field stays null until it is set, and amount keeps
 * whatever text the caller stores.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class HoscashRecord implements Serializable{
	private static final long serialVersionUID = 1L;
	private String amount;
	private String paydate;
	private String hosId;
	private String rcptno;
	private String name;
	public String getAmount() {
		return amount;
	}
	public String getHosId() {
		return hosId;
	}
	public String getName() {
		return name;
	}
	public String getPaydate() {
		return paydate;
	}
	public String getRcptno() {
		return rcptno;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setHosId(String hosId) {
		this.hosId = hosId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}
	public void setRcptno(String rcptno) {
		this.rcptno = rcptno;
	}
	
}
