/*
 * ListView with a text header and footer for pull-to-refresh and load-more. Touch handling
 * compares the finger's down and up positions: a long pull down at the top calls onRefresh, a long
 * push up with the footer in view calls startLoadMore. The refreshing and loadingMore flags block
 * repeat requests until the caller ends them through stopRefresh, stopLoadMore or their aliases.
 */
package com.draneza.hospitalapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉（或点击footer）加载更多的ListView。头部占位置0，点击位置需减1。
 */
public class XListView extends ListView {

	boolean loadingMore;
	boolean refreshing;
	private boolean pullLoadEnable;
	private boolean pullRefreshEnable;
	private float downY;
	private XListViewListener listener;
	private TextView headerText;
	private TextView footerText;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The header is added here, before any adapter, so it takes position 0 and shifts item
		// positions by one.
		headerText = addText(context, "正在刷新...", true);
		footerText = addText(context, "查看更多", false);
		footerText.setOnClickListener(new FooterClickListener(this));
	}

	private TextView addText(Context context, String text, boolean header) {
		LinearLayout box = new LinearLayout(context);
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 20, 0, 20);
		// Both texts start hidden; the footer appears only after setPullLoadEnable(true) or
		// showNoMoreData.
		tv.setVisibility(View.GONE);
		box.addView(tv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (header) {
			addHeaderView(box);
		} else {
			addFooterView(box);
		}
		return tv;
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerText.setText("查看更多");
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			// A move of more than 100 pixels counts: down at y 50 and up at y 180 gives dy 130 and
			// triggers refresh if the first row shown is the header.
			if (dy > 100 && pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0) {
				refreshing = true;
				headerText.setVisibility(View.VISIBLE);
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (dy < -100 && !loadingMore && !refreshing && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
		}
		return super.onTouchEvent(ev);
	}

	void startLoadMore() {
		// While load-more is off, including after showNoMoreData, nothing happens and loadingMore
		// stays unchanged.
		if (!pullLoadEnable) {
			return;
		}
		loadingMore = true;
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loadingMore = false;
		if (pullLoadEnable) {
			footerText.setText("查看更多");
		}
	}

	public void endLoadMore() {
		stopLoadMore();
	}

	public void finishLoadMore() {
		stopLoadMore();
	}

	public void stopLoading() {
		stopRefresh();
		stopLoadMore();
	}

	public void initState() {
		stopLoading();
	}

	public void prepare() {
		stopLoading();
	}

	public void resetState() {
		stopLoading();
	}

	public void reset() {
		stopLoading();
	}

	/** 已是最后一页 */
	public void showNoMoreData() {
		loadingMore = false;
		pullLoadEnable = false;
		// pullLoadEnable is cleared, so later pushes up do nothing until setPullLoadEnable(true)
		// restores the footer text.
		footerText.setText("已加载全部");
		footerText.setVisibility(View.VISIBLE);
	}

	public void showLoadEnd() {
		showNoMoreData();
	}

	public void finishLoadAll() {
		showNoMoreData();
	}

	public void markLoadFinished() {
		showNoMoreData();
	}

	public void clearSelection() {
		clearChoices();
	}

	public void refreshList() {
		invalidateViews();
	}
}
