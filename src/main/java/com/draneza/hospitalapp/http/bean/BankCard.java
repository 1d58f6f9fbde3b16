/*
 * Serializable record of one bound bank card, with its type, number, bank, alias, owning user id,
 * transaction type, daily limit, binding time and three further codes, all kept as strings.
 * Setters store values as given and getters return them unchanged, and toString joins every field
 * into one line.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class BankCard  implements Serializable{

	/**
	 * An explicit version id stops Java serialization from deriving one from the class shape, so
	 * adding a field does not by itself make older serialized cards unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/** 卡类型 */
	private String cardFlag;
	/** 卡号*/
	private String cardNo;
	/** 银行*/
	private String bank;
	/** 卡别名*/
	private String alias;
	/** 用户id*/
	private String userid;
	/** 交易类型*/
	private String trntyp;
	/** 每日限额*/
	private String lmtamt;
	/** 绑卡时间*/
	private String time;
	/**
	 * These three fields carry no description here; they are stored and returned as opaque
	 * strings.
	 */
	private String ifncal;
	private String probank;
	private String accdef;
	public String getAccdef() {
		return accdef;
	}
	public String getAlias() {
		return alias;
	}
	
	
	public String getBank() {
		return bank;
	}
	
	
	public String getCardFlag() {
		return cardFlag;
	}
	
	
	public String getCardNo() {
		return cardNo;
	}
	
	
	public String getIfncal() {
		return ifncal;
	}
	
	
	public String getLmtamt() {
		return lmtamt;
	}
	
	
	public String getProbank() {
		return probank;
	}
	
	
	public String getTime() {
		return time;
	}
	
	
	public String getTrntyp() {
		return trntyp;
	}
	
	
	public String getUserid() {
		return userid;
	}
	
	
	public void setAccdef(String accdef) {
		this.accdef = accdef;
	}
	
	
	public void setAlias(String alias) {
		this.alias = alias;
	}
	
	
	public void setBank(String bank) {
		this.bank = bank;
	}
	
	
	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}
	
	
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
	
	public void setIfncal(String ifncal) {
		this.ifncal = ifncal;
	}
	
	
	public void setLmtamt(String lmtamt) {
		this.lmtamt = lmtamt;
	}
	
	
	public void setProbank(String probank) {
		this.probank = probank;
	}
	
	
	public void setTime(String time) {
		this.time = time;
	}
	
	
	public void setTrntyp(String trntyp) {
		this.trntyp = trntyp;
	}
	
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	
	@Override
	public String toString() {
		// All eleven fields are printed in declaration order, unset ones show as null, and cardNo
		// appears exactly as stored.
		return "BankCard [cardFlag=" + cardFlag + ", cardNo=" + cardNo
				+ ", bank=" + bank + ", alias=" + alias + ", userid=" + userid
				+ ", trntyp=" + trntyp + ", lmtamt=" + lmtamt + ", time="
				+ time + ", ifncal=" + ifncal + ", probank=" + probank
				+ ", accdef=" + accdef + "]";
	} 
	
	
}
