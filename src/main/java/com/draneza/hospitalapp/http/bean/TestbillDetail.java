package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

/**
 * 检验结果明细
 */
public class TestbillDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String testno; //检验单号
	private String no; //序号
	private String code; //项目编码
	private String name; //项目名称
	private String result; //结果
	private String unit; //单位
	private String flag; //高低标志
	private String id;
	private String reportdate; //报告日期
	private String ref; //参考值
}
