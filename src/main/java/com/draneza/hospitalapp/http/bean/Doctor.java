/*
 * Serializable doctor listing that combines clinic class and label, department name, doctor name,
 * hospital name and speciality text. Every field is a string set and read through plain accessors
 * with no validation or defaults.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class Doctor implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All six fields start null, so a caller displaying a Doctor must handle any field the source
	 * left out.
	 */
	private String clinicclass;
	private String cliniclabel;
	private String deptname;
	private String doctor;
	private String hosname;
	private String speciality;
	public String getClinicclass() {
		return clinicclass;
	}
	public String getCliniclabel() {
		return cliniclabel;
	}
	public String getDeptname() {
		return deptname;
	}
	public String getDoctor() {
		return doctor;
	}
	public String getHosname() {
		return hosname;
	}
	public String getSpeciality() {
		return speciality;
	}
	public void setClinicclass(String clinicclass) {
		this.clinicclass = clinicclass;
	}
	public void setCliniclabel(String cliniclabel) {
		this.cliniclabel = cliniclabel;
	}
	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}
	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}
	public void setHosname(String hosname) {
		this.hosname = hosname;
	}
	public void setSpeciality(String speciality) {
		this.speciality = speciality;
	}
}
