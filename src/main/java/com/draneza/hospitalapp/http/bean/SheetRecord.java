/*
 * Holds a paid charge record with the same fields as Sheet plus hospital name, record number and
 * patient name, each behind a getter and setter. It is a separate class rather than a subclass, so
 * a change to one of the two field sets is not picked up by the other.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费记录
 *
 */
public class SheetRecord implements Serializable {
    /**
     * With the version id fixed at 1, adding a field still lets older serialized records be read;
     * the new field then comes back null.
     */
    private static final long serialVersionUID = 1L;
    private String sheetno; //单据号
    private String sheetclass; //单据类别 对应 结算类别
    private String sheetclassname; //单据类别名称
    private String sheetfee; //单据总共金额
    private String dept; //科室编码
    private String deptname; //科室名称
    /**
     * As in Sheet, the list is stored and returned by reference, not copied.
     */
    private List<Item> list1; //收费项目
    private String hosname; //医院名称
    private String patientid; //病历号
    private String patientname; //病人姓名

    public String getDept() {
        return dept;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getHosname() {
        return hosname;
    }

    public List<Item> getList1() {
        return list1;
    }

    public String getPatientid() {
        return patientid;
    }

    public String getPatientname() {
        return patientname;
    }

    public String getSheetclass() {
        return sheetclass;
    }

    public String getSheetclassname() {
        return sheetclassname;
    }

    public String getSheetfee() {
        return sheetfee;
    }

    public String getSheetno() {
        return sheetno;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setHosname(String hosname) {
        this.hosname = hosname;
    }

    public void setList1(List<Item> list1) {
        this.list1 = list1;
    }

    public void setPatientid(String patientid) {
        this.patientid = patientid;
    }

    public void setPatientname(String patientname) {
        this.patientname = patientname;
    }

    public void setSheetclass(String sheetclass) {
        this.sheetclass = sheetclass;
    }

    public void setSheetclassname(String sheetclassname) {
        this.sheetclassname = sheetclassname;
    }

    public void setSheetfee(String sheetfee) {
        this.sheetfee = sheetfee;
    }

    /**
     * No toString is overridden here, so printing a record gives the default class name and hash
     * rather than its fields.
     */
    public void setSheetno(String sheetno) {
        this.sheetno = sheetno;
    }
}
