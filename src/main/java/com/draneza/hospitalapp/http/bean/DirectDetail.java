/*
 * Serializable single drug line of a Direct record, holding the drug name, its specification and a
 * no value, all as strings.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class DirectDetail implements Serializable{

	private static final long serialVersionUID = 1L;

	private String drugname;
	private String drugspec;
	private String no;
	public String getDrugname() {
		return drugname;
	}
	public String getDrugspec() {
		return drugspec;
	}
	public String getNo() {
		return no;
	}
	public void setDrugname(String drugname) {
		this.drugname = drugname;
	}
	public void setDrugspec(String drugspec) {
		this.drugspec = drugspec;
	}
	public void setNo(String no) {
		this.no = no;
	}
}
