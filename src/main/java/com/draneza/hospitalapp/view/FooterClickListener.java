/*
 * Starts XListView's load-more when its footer is clicked, but only if neither a load-more nor a
 * refresh is already running.
 */
package com.draneza.hospitalapp.view;

import android.view.View;

/**
 * 点击footer加载更多
 */
class FooterClickListener
        implements View.OnClickListener {

    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        // 未在加载或刷新时才开始加载更多
        if (!listView.loadingMore && !listView.refreshing) {
            listView.startLoadMore();
        }
    }
}
