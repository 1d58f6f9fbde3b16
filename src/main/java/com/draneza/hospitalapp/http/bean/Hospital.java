/*
 * Serializable bean that holds only strings: one hospital entry plus the PageNum, IsEnd and
 * ItemList fields that RegisterRecord and SeeDoctorInfo also carry. Every accessor stores or
 * returns the reference unchanged. Setters for capitalized fields assign without this, which works
 * only because each parameter differs from its field in case, e.g. setIsEnd(isEnd) writes IsEnd.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class Hospital implements  Serializable {
	private static final long serialVersionUID = 1L;
	private String Yy_Code;// 医院编码
	private String Yy_Name;// 医院名称
	private String Yy_Addr;// 医院地址
	/**
	 * IsEnd, ItemList and PageNum are kept as raw strings; nothing here parses a page number or
	 * reads IsEnd as a boolean.
	 */
	private String IsEnd;
	private String ItemList;
	private String PageNum;
	/**
	 * Yy_LngLat is held as one string; this class never splits it into two coordinates or checks
	 * its format.
	 */
	private String Yy_LngLat;
	private String yyImgName;
	private String phone;

	public String getIsEnd() {
		return IsEnd;
	}

	public String getItemList() {
		return ItemList;
	}

	public String getPageNum() {
		return PageNum;
	}

	public String getPhone() {
		return phone;
	}

	public String getYyImgName() {
		return yyImgName;
	}

	public String getYy_Addr() {
		return Yy_Addr;
	}

	public String getYy_Code() {
		return Yy_Code;
	}

	public String getYy_LngLat() {
		return Yy_LngLat;
	}

	public String getYy_Name() {
		return Yy_Name;
	}

	public void setIsEnd(String isEnd) {
		IsEnd = isEnd;
	}

	public void setItemList(String itemList) {
		ItemList = itemList;
	}

	public void setPageNum(String pageNum) {
		PageNum = pageNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setYyImgName(String yyImgName) {
		this.yyImgName = yyImgName;
	}

	public void setYy_Addr(String yy_Addr) {
		Yy_Addr = yy_Addr;
	}

	public void setYy_Code(String yy_Code) {
		Yy_Code = yy_Code;
	}

	public void setYy_LngLat(String yy_LngLat) {
		Yy_LngLat = yy_LngLat;
	}

	public void setYy_Name(String yy_Name) {
		Yy_Name = yy_Name;
	}

	

}
