/*
 * Holds a list of SeeDoctorRecord entries; unlike the other responses here it extends nothing, so
 * it has no return code, message or token.
 */
package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;

import java.util.List;

/**
 * 门诊历史就诊历史
 *
 */
public class SeeDoctorRecordRsp{
	private static final long serialVersionUID = 1L;
	private List<SeeDoctorRecord> list;
	
	public List<SeeDoctorRecord> getList() {
		return list;
	}
	
	public void setList(List<SeeDoctorRecord> list) {
		this.list = list;
	}
}
