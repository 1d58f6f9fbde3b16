/*
 * Extends RootRsp with a list of ReserveRecord entries, held and returned unchanged and null until
 * setList is called.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.ReserveRecord;

import java.util.List;

/**
 * 预约挂号历史预约记录
 *
 */
public class ReserveRecordRsp extends RootRsp{
	private static final long serialVersionUID = 1L;
	private List<ReserveRecord> list;
	
	public List<ReserveRecord> getList() {
		return list;
	}
	public void setList(List<ReserveRecord> list) {
		this.list = list;
	}
	
}
