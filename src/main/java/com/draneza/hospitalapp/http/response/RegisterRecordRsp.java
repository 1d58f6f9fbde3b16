/*
 * Paged response holding, beside the RootRsp fields, one page of RegisterRecord entries plus the
 * page number and an end flag.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.RegisterRecord;

import java.util.ArrayList;

/**
 * 挂号 历史记录
 *
 */
public class RegisterRecordRsp extends RootRsp {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Declared as ArrayList rather than List, so setItemList accepts only an ArrayList and
	 * getItemList hands back ArrayList methods.
	 */
	private ArrayList<RegisterRecord> ItemList; 
	private String IsEnd; 
	private String PageNum;
	
	public String getIsEnd() {
		return IsEnd;
	}
	public ArrayList<RegisterRecord> getItemList() {
		return ItemList;
	}
	public String getPageNum() {
		return PageNum;
	}
	public void setIsEnd(String isEnd) {
		IsEnd = isEnd;
	}
	public void setItemList(ArrayList<RegisterRecord> arrayList) {
		ItemList = arrayList;
	}
	public void setPageNum(String pageNum) {
		PageNum = pageNum;
	}
	
}
