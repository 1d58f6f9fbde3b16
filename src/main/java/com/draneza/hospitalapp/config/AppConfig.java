package com.draneza.hospitalapp.config;

/**
 * 应用配置
 */
public class AppConfig {
	// true：请求发往服务器；false：使用本地模拟数据
	public static final boolean ISREQUEST = true;
}
