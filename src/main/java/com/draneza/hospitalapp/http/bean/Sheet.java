/*
 * Describes one charge document: its number, class, total fee, department and the list of charged
 * items, all reached through plain accessors. The fee is a String, so nothing here checks that it
 * equals the sum of the items in list1.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 单据列表
 *
 */
public class Sheet implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sheetno; //单据号
    private String sheetclass; //单据类别 对应 结算类别
    private String sheetclassname; //单据类别名称
    private String sheetfee; //单据总共金额
    private String dept; //科室编码
    private String deptname; //科室名称
    /**
     * The setter stores the given list reference and the getter hands the same one back, so a
     * change made through either side is seen by the other.
     */
    private List<Item> list1; //收费项目

    public String getDept() {
        return dept;
    }

    public String getDeptname() {
        return deptname;
    }


    public List<Item> getList1() {
        return list1;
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


    public void setList1(List<Item> list1) {
        this.list1 = list1;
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

    public void setSheetno(String sheetno) {
        this.sheetno = sheetno;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as null and writes list1 through its own toString, so
        // how the items appear depends on how Item renders itself.
        return "Sheet [sheetno=" + sheetno + ", sheetclass=" + sheetclass
                + ", sheetclassname=" + sheetclassname + ", sheetfee="
                + sheetfee + ", dept=" + dept + ", deptname=" + deptname
                + ", list1=" + list1 + "]";
    }

}
