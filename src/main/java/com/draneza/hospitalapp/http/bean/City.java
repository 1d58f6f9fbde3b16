/*
 * Serializable city record holding a code, a name, a csp string, full and initial pinyin spellings
 * and a sort key. CitySorter fills empty pinyin fields from the name and sets the sort key before
 * sorting.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class City implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String cityCode;
	private String cityName;
	private String csp;
	private String cityFullPy ;
	private String citySimplePy ;
	/**
	 * Holds one uppercase ASCII letter or "#" once CitySorter has run; until then it may be null,
	 * which the comparator treats as "#".
	 */
	private String sortKey;
	
	public String getCityCode() {
		return cityCode;
	}
	public String getCityFullPy() {
		return cityFullPy;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCitySimplePy() {
		return citySimplePy;
	}
	public String getCsp() {
		return csp;
	}
	public String getSortKey() {
		return sortKey;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityFullPy(String cityFullPy) {
		this.cityFullPy = cityFullPy;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCitySimplePy(String citySimplePy) {
		this.citySimplePy = citySimplePy;
	}
	public void setCsp(String csp) {
		this.csp = csp;
	}
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
}
