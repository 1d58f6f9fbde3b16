/*
 * Serializable article entry with a code, title, link and content text, all read through getters;
 * toString prints only the code and title.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class HealthNous implements Serializable{

	private static final long serialVersionUID = 1L;

	private String ArticleCode;
	private String ArticleTitle;
	private String ArticleLink;
	private String ArticleContent;
	
	public String getArticleCode() {
		return ArticleCode;
	}
	public String getArticleLink() {
		return ArticleLink;
	}
	public String getArticleContent() {
		return ArticleContent;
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
	public void setArticleLink(String articleLink) {
		ArticleLink = articleLink;
	}
	
	@Override
	public String toString() {
		// Link and content are left out of the output, so a log line stays short even for long
		// article text.
		return "HealthNous [ArticleCode=" + ArticleCode + ", ArticleTitle=" + ArticleTitle + "]";
	}
	
}
