/*
 * Extends RootRsp with a list of HoscashRecord entries, stored and returned without copying or
 * checks.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.HoscashRecord;

import java.util.List;

/**
 * 账户 充值 历史记录
 *
 */
public class HoscashRecordRsp extends RootRsp{

	private static final long serialVersionUID = 1L;
	private List<HoscashRecord> list;
		
	public List<HoscashRecord> getList() {
		return list;
	}
	
	public void setList(List<HoscashRecord> list) {
		this.list = list;
	}

}
