/*
 * Serializable holder of six strings describing a queue position: serialno, waitnum, waittime,
 * dept, name and loc. Each field has a plain getter and setter. The wait values are text, so a
 * waitnum of "3" is never compared or computed with here.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class Reminder implements Serializable{
	private static final long serialVersionUID = 1L;
	private String serialno;// 当前排号
	private String waitnum;// 需等待号数
	/**
	 * Minutes are stored as text; nothing turns a value such as "15" into a duration.
	 */
	private String waittime;// 需等待时间(分钟)
	private String dept;// 科室
	private String name;//用户姓名
	/**
	 * loc carries no unit or format comment and is stored exactly as given.
	 */
	private String loc;
	
	public String getDept() {
		return dept;
	}
	public String getLoc() {
		return loc;
	}
	public String getName() {
		return name;
	}
	public String getSerialno() {
		return serialno;
	}
	public String getWaitnum() {
		return waitnum;
	}
	public String getWaittime() {
		return waittime;
	}
	public void setDept(String dept) {
		this.dept = dept;
	}
	public void setLoc(String loc) {
		this.loc = loc;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}
	public void setWaitnum(String waitnum) {
		this.waitnum = waitnum;
	}
	public void setWaittime(String waittime) {
		this.waittime = waittime;
	}
	
}
