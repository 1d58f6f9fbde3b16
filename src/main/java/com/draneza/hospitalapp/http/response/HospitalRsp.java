/*
 * Paged response carrying, beside the RootRsp fields, one page of Hospital entries, the page
 * number and an end flag, all as set.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Hospital;

import java.util.List;

/**
 * 首页-附近 医院列表
 *
 */
public class HospitalRsp extends RootRsp {
	private static final long serialVersionUID = 1L;
	private List<Hospital> ItemList; 
	/**
	 * IsEnd and PageNum stay text exactly as received, so a caller deciding whether to request
	 * another page must interpret them itself.
	 */
	private String IsEnd; 
	private String PageNum;
	
	public String getIsEnd() {
		return IsEnd;
	}
	public List<Hospital> getItemList() {
		return ItemList;
	}
	public String getPageNum() {
		return PageNum;
	}
	public void setIsEnd(String isEnd) {
		IsEnd = isEnd;
	}
	public void setItemList(List<Hospital> itemList) {
		ItemList = itemList;
	}
	public void setPageNum(String pageNum) {
		PageNum = pageNum;
	}

}
