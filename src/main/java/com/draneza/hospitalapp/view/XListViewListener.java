/*
 * Callbacks an XListView owner implements to handle refresh and load-more.
 */
package com.draneza.hospitalapp.view;

/**
 * 下拉刷新XListView的回调
 */
public interface XListViewListener {
	
	public void onRefresh();

	public void onLoadMore();
}
