/*
 * A ListView subclass that can only be created from a layout, because its one constructor needs an
 * AttributeSet.
 */
package com.draneza.saf.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 布局中使用的列表
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
