/*
 * Serializable sub-department entry holding a SubKs_Code and SubKs_Name pair; instances sit in a
 * DepartFirst's SubKslist.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class DepartSecond implements Serializable{

	private static final long serialVersionUID = 1L;

	private String SubKs_Code;
	private String SubKs_Name;
	public String getSubKs_Code() {
		return SubKs_Code;
	}
	public String getSubKs_Name() {
		return SubKs_Name;
	}
	public void setSubKs_Code(String subKs_Code) {
		SubKs_Code = subKs_Code;
	}
	public void setSubKs_Name(String subKs_Name) {
		SubKs_Name = subKs_Name;
	}
}
