/*
 * Adds to the RootRsp return fields a list of SheetRecord entries and a total string.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.SheetRecord;

import java.util.List;

/**
 * 
 * 	缴费记录
 */
public class ClinicalRecordRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	/**
	 * The total is stored as set; it is never computed from or checked against the list.
	 */
	private String totalcharge;	//合计
	private List<SheetRecord> list;
	
	public List<SheetRecord> getList() {
		return list;
	}
	public String getTotalcharge() {
		return totalcharge;
	}
	public void setList(List<SheetRecord> list) {
		this.list = list;
	}
	public void setTotalcharge(String totalcharge) {
		this.totalcharge = totalcharge;
	}
	
}
