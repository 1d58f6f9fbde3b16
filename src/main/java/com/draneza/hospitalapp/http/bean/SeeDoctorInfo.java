/*
 * Serializable string bean for the details of a visit. Its fields fall into three groups: visit
 * summary fields such as jb_Name, hz1_Money and yy_Name; paging fields isEnd, pageNum and
 * itemList; and per-item yyxm_ and Item fields. Accessors only store and return references. No
 * total is computed from the item fields, and no field is parsed.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * @Explain 就诊详情
 */
public class SeeDoctorInfo implements Serializable{
	private String jb_Name;// 疾病名称
	private String hz1_Money;// 总费用
	private String yy_Name;// 医院名称
	/**
	 * yyxmlist is a single string, not a collection; this class never splits it into yyxm_ items.
	 */
	private String yyxmlist;
	/**
	 * isEnd uses true and false text here, while RegisterRecord's paging fields carry no such
	 * rule; the value is not converted to a boolean.
	 */
	private String isEnd; // true  是 false不是
	private String pageNum;
	private String itemList;
	private String ry_RyKs;// 科室名称
	private String ry_JzDate;// 就诊日期
	/**
	 * CheckValue, ItemValue and ItemName are capitalized, so their setters assign without this and
	 * depend on the parameter differing in case.
	 */
	private String CheckValue;// 标识ID
	private String ItemValue;// 描述信息
	private String ItemName;// 检查类别
	/**
	 * The yyxm_ fields are stored side by side with no arithmetic, so yyxm_Money is never checked
	 * against any product of yyxm_Dj and yyxm_Sl, nor summed into hz1_Money.
	 */
	private String yyxm_CfDate;
	private String yyxm_CfYs;
	private String yyxm_Dj;
	private String yyxm_Gg;
	private String yyxm_Money;
	private String yyxm_Name;
	private String yyxm_Sl;

	public String getCheckValue() {
		return CheckValue;
	}
	public String getHz1_Money() {
		return hz1_Money;
	}
	public String getIsEnd() {
		return isEnd;
	}
	public String getItemList() {
		return itemList;
	}
	public String getItemName() {
		return ItemName;
	}
	public String getItemValue() {
		return ItemValue;
	}
	public String getJb_Name() {
		return jb_Name;
	}
	public String getPageNum() {
		return pageNum;
	}
	public String getRy_JzDate() {
		return ry_JzDate;
	}
	public String getRy_RyKs() {
		return ry_RyKs;
	}
	public String getYy_Name() {
		return yy_Name;
	}
	public String getYyxm_CfDate() {
		return yyxm_CfDate;
	}
	public String getYyxm_CfYs() {
		return yyxm_CfYs;
	}
	public String getYyxm_Dj() {
		return yyxm_Dj;
	}
	public String getYyxm_Gg() {
		return yyxm_Gg;
	}
	public String getYyxm_Money() {
		return yyxm_Money;
	}
	public String getYyxm_Name() {
		return yyxm_Name;
	}
	public String getYyxm_Sl() {
		return yyxm_Sl;
	}
	public String getYyxmlist() {
		return yyxmlist;
	}
	public void setCheckValue(String checkValue) {
		CheckValue = checkValue;
	}
	public void setHz1_Money(String hz1_Money) {
		this.hz1_Money = hz1_Money;
	}
	public void setIsEnd(String isEnd) {
		this.isEnd = isEnd;
	}
	public void setItemList(String itemList) {
		this.itemList = itemList;
	}
	public void setItemName(String itemName) {
		ItemName = itemName;
	}
	public void setItemValue(String itemValue) {
		ItemValue = itemValue;
	}
	public void setJb_Name(String jb_Name) {
		this.jb_Name = jb_Name;
	}
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}
	public void setRy_JzDate(String ry_JzDate) {
		this.ry_JzDate = ry_JzDate;
	}
	public void setRy_RyKs(String ry_RyKs) {
		this.ry_RyKs = ry_RyKs;
	}
	public void setYy_Name(String yy_Name) {
		this.yy_Name = yy_Name;
	}
	public void setYyxm_CfDate(String yyxm_CfDate) {
		this.yyxm_CfDate = yyxm_CfDate;
	}
	public void setYyxm_CfYs(String yyxm_CfYs) {
		this.yyxm_CfYs = yyxm_CfYs;
	}
	public void setYyxm_Dj(String yyxm_Dj) {
		this.yyxm_Dj = yyxm_Dj;
	}
	public void setYyxm_Gg(String yyxm_Gg) {
		this.yyxm_Gg = yyxm_Gg;
	}
	public void setYyxm_Money(String yyxm_Money) {
		this.yyxm_Money = yyxm_Money;
	}
	public void setYyxm_Name(String yyxm_Name) {
		this.yyxm_Name = yyxm_Name;
	}
	public void setYyxm_Sl(String yyxm_Sl) {
		this.yyxm_Sl = yyxm_Sl;
	}
	public void setYyxmlist(String yyxmlist) {
		this.yyxmlist = yyxmlist;
	}
}
