/*
 * Serializable record of one prescription visit, holding the dispensary code and name, doctor,
 * prescid and visit date as strings, plus a list of DirectDetail drug lines.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;
import java.util.List;

public class Direct implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dispensary;
	private String dispensaryname;
	private String doctor;
	private String prescid;
	private String visitdate;
	/**
	 * Holds the drug lines for this prescid; the same list reference passes through the setter and
	 * getter, and it is null until setList1 is called.
	 */
	private List<DirectDetail> list1;
	public String getDispensary() {
		return dispensary;
	}
	public String getDispensaryname() {
		return dispensaryname;
	}
	public String getDoctor() {
		return doctor;
	}
	public List<DirectDetail> getList1() {
		return list1;
	}
	public String getPrescid() {
		return prescid;
	}
	public String getVisitdate() {
		return visitdate;
	}
	public void setDispensary(String dispensary) {
		this.dispensary = dispensary;
	}
	public void setDispensaryname(String dispensaryname) {
		this.dispensaryname = dispensaryname;
	}
	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}
	public void setList1(List<DirectDetail> list1) {
		this.list1 = list1;
	}
	public void setPrescid(String prescid) {
		this.prescid = prescid;
	}
	public void setVisitdate(String visitdate) {
		this.visitdate = visitdate;
	}
	
}
