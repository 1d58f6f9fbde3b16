/*
 * Serializable top-level department entry for a hospital, carrying hospital code and name, the
 * department's Ks_Code and Ks_Name, and a list of DepartSecond sub-departments.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;
import java.util.List;

public class DepartFirst implements Serializable{

	private static final long serialVersionUID = 1L;

	private String hospitalCode;
	private String hospitalName;
	private String Ks_Code;
	private String Ks_Name;
	/**
	 * The setter stores the given list reference and the getter hands back that same list, so a
	 * change made through either is seen by the other; it stays null until set.
	 */
	private List<DepartSecond> SubKslist;
	
	public String getHospitalCode() {
		return hospitalCode;
	}
	public String getHospitalName() {
		return hospitalName;
	}
	public String getKs_Code() {
		return Ks_Code;
	}
	public String getKs_Name() {
		return Ks_Name;
	}
	public List<DepartSecond> getSubKslist() {
		return SubKslist;
	}
	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}
	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}
	public void setKs_Code(String ks_Code) {
		Ks_Code = ks_Code;
	}
	public void setKs_Name(String ks_Name) {
		Ks_Name = ks_Name;
	}
	public void setSubKslist(List<DepartSecond> subKslist) {
		SubKslist = subKslist;
	}
}
