/*
 * Serializable health card summary holding Bank_No, the Ry_ fields, several money amounts
 * (ChongZiMoney, CheXiaoMoney, TiXianMoney, ToBankMoney, XfMoney), an isFirst flag marking a first
 * top-up and an addOfoutMoney value. Every field is a string, so amounts and flags must be parsed
 * or compared by the caller.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class HealthCard implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String Bank_No;
	private String Ry_Sex;
	private String Ry_Name;
	/**
	 * Money values arrive and stay as text; no rounding, sign or format rule is applied here.
	 */
	private String Ry_Money;
	private String Ry_Sfzh;
	private String ChongZiMoney;
	private String CheXiaoMoney;
	private String TiXianMoney;
	private String ToBankMoney;
	private String XfMoney;
	/**是否首次充值 */
	private String isFirst;
	/**
	 * A plain string, not an AddOfOutMoney object; any structure inside it is left for the caller
	 * to interpret.
	 */
	private String addOfoutMoney;
	public String getAddOfoutMoney() {
		return addOfoutMoney;
	}
	public String getBank_No() {
		return Bank_No;
	}
	public String getCheXiaoMoney() {
		return CheXiaoMoney;
	}
	public String getChongZiMoney() {
		return ChongZiMoney;
	}
	/**
	 * Returns the flag text as stored, so callers compare strings rather than test a boolean.
	 */
	public String getIsFirst() {
		return isFirst;
	}
	public String getRy_Money() {
		return Ry_Money;
	}
	public String getRy_Name() {
		return Ry_Name;
	}
	public String getRy_Sex() {
		return Ry_Sex;
	}
	public String getRy_Sfzh() {
		return Ry_Sfzh;
	}
	public String getTiXianMoney() {
		return TiXianMoney;
	}
	public String getToBankMoney() {
		return ToBankMoney;
	}
	public String getXfMoney() {
		return XfMoney;
	}
	public void setAddOfoutMoney(String addOfoutMoney) {
		this.addOfoutMoney = addOfoutMoney;
	}
	public void setBank_No(String bank_No) {
		Bank_No = bank_No;
	}
	public void setCheXiaoMoney(String cheXiaoMoney) {
		CheXiaoMoney = cheXiaoMoney;
	}
	public void setChongZiMoney(String chongZiMoney) {
		ChongZiMoney = chongZiMoney;
	}
	public void setIsFirst(String isFirst) {
		this.isFirst = isFirst;
	}
	public void setRy_Money(String ry_Money) {
		Ry_Money = ry_Money;
	}
	public void setRy_Name(String ry_Name) {
		Ry_Name = ry_Name;
	}
	public void setRy_Sex(String ry_Sex) {
		Ry_Sex = ry_Sex;
	}
	public void setRy_Sfzh(String ry_Sfzh) {
		Ry_Sfzh = ry_Sfzh;
	}
	public void setTiXianMoney(String tiXianMoney) {
		TiXianMoney = tiXianMoney;
	}
	public void setToBankMoney(String toBankMoney) {
		ToBankMoney = toBankMoney;
	}
	public void setXfMoney(String xfMoney) {
		XfMoney = xfMoney;
	}
}
