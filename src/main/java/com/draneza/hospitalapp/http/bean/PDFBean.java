/*
 * Serializable pair of strings, ArticleLink and ArticleTitle, with plain accessors. It declares no
 * serialVersionUID, so the runtime computes one from the class shape.
 */
package com.draneza.hospitalapp.http.bean;

import java.io.Serializable;

public class PDFBean implements Serializable{
	private String ArticleLink;
	private String ArticleTitle;
	
	public String getArticleLink() {
		return ArticleLink;
	}
	public String getArticleTitle() {
		return ArticleTitle;
	}
	public void setArticleLink(String articleLink) {
		ArticleLink = articleLink;
	}
	public void setArticleTitle(String articleTitle) {
		ArticleTitle = articleTitle;
	}
	
	

}
