/*
 * Serializable record with PageNum, RecDate, Xf_Money, IsEnd, Yy_Name, ItemList and Lb, each a
 * plain string read and written through its own getter and setter.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure,
 * and any change to fields or methods alters it.
 */
public class HealthCardInfo implements Serializable{
    private String PageNum;
    private String RecDate;
    private String Xf_Money;
    private String IsEnd;
    private String Yy_Name;
    /**
     * ItemList is a single string, not a collection; splitting or parsing it is up to the caller.
     */
    private String ItemList;
    private String Lb;
    public String getLb() {
        return Lb;
    }
    public String getPageNum() {
        return PageNum;
    }
    public String getRecDate() {
        return RecDate;
    }
    public String getXf_Money() {
        return Xf_Money;
    }
    public String getIsEnd() {
        return IsEnd;
    }
    public String getYy_Name() {
        return Yy_Name;
    }
    public String getItemList() {
        return ItemList;
    }
    public void setLb(String lb) {
        Lb = lb;
    }
    public void setPageNum(String pageNum) {
        PageNum = pageNum;
    }
    public void setRecDate(String recDate) {
        RecDate = recDate;
    }
    public void setXf_Money(String xf_Money) {
        Xf_Money = xf_Money;
    }
    public void setIsEnd(String isEnd) {
        IsEnd = isEnd;
    }
    public void setYy_Name(String yy_Name) {
        Yy_Name = yy_Name;
    }
    public void setItemList(String itemList) {
        ItemList = itemList;
    }


}
