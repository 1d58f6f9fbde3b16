package com.draneza.hospitalapp.http.response;

import com.draneza.hospitalapp.http.bean.Doctor;

import java.util.List;

/**
 * Adds only a Doctor list to the RootRsp fields.
 */
public class DoctorRsp extends RootRsp {
	private static final long serialVersionUID = 1L;
	private List<Doctor> list;

	public List<Doctor> getList() {
		return list;
	}

	public void setList(List<Doctor> list) {
		this.list = list;
	}
}
