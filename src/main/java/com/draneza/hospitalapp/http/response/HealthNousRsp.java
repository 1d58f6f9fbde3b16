/*
 * A paged response: beside the RootRsp fields it holds one page of HealthNous items, the page
 * number and an end-of-list flag.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.HealthNous;

import java.util.List;

public class HealthNousRsp extends RootRsp {

	private static final long serialVersionUID = 1L;
	
	/**
	 * IsEnd and PageNum are strings, so callers compare text rather than booleans or numbers;
	 * nothing here converts them.
	 */
	private String IsEnd;
    private String PageNum;
    private List<HealthNous> ItemList;
	
	public String getIsEnd() {
		return IsEnd;
	}
	public List<HealthNous> getItemList() {
		return ItemList;
	}
	public String getPageNum() {
		return PageNum;
	}
	public void setIsEnd(String isEnd) {
		IsEnd = isEnd;
	}
	public void setItemList(List<HealthNous> itemList) {
		ItemList = itemList;
	}
	public void setPageNum(String pageNum) {
		PageNum = pageNum;
	}
	
}
