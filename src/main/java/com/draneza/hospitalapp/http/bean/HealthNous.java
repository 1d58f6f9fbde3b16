package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class HealthNous implements Serializable{

	private static final long serialVersionUID = 1L;

	private String ArticleCode;
	private String ArticleTitle;
	
	public String getArticleCode() {
		return ArticleCode;
	}
	public String getArticleTitle() {
		return ArticleTitle;
	}
	public void setArticleCode(String articleCode) {
		ArticleCode = articleCode;
	}
	public void setArticleTitle(String articleTitle) {
		ArticleTitle = articleTitle;
	}
	
	@Override
	public String toString() {
		// Prints both fields; a null field appears as "null".
		return "HealthNous [ArticleCode=" + ArticleCode + ", ArticleTitle=" + ArticleTitle + "]";
	}
	
}
