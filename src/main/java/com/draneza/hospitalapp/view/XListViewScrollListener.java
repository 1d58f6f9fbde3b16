/*
 * Scroll listener that also receives onListScrolled with the scrolled view.
 */
package com.draneza.hospitalapp.view;

import android.view.View;
import android.widget.AbsListView;

public interface XListViewScrollListener extends AbsListView.OnScrollListener {

    void onListScrolled(View view);
}
