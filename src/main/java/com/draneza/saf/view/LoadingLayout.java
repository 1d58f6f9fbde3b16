/*
 * Compound view that shows one of three states: a spinning loading image, a no-data message, or a
 * failure message with a tap-to-retry area. It inflates its children once at construction. Each
 * show method makes the whole layout visible and exactly one of the three frames visible. hide
 * collapses the whole layout without touching the frames, and the next show call sets them again.
 */
package com.draneza.saf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draneza.hospitalapp.R;

/**
 * 加载布局
 */
public class LoadingLayout extends LinearLayout {
	private FrameLayout loadingView;

	private ProgressBar progressBar;
	private ImageView loadImage;

	private FrameLayout noDataView;
	private TextView noDataTextView;

	private FrameLayout failedView;
	private LinearLayout failedLayout;
	private TextView failedTextView;

	public LoadingLayout(Context context) {
		super(context);
		initView();
	}

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/* 初始化视图 */
	private void initView() {
		// Passing this as the root attaches the inflated layout directly, so view is this layout
		// and the lookups search its children.
		View view = inflate(getContext(), R.layout.layout_loading, this);
		loadingView = (FrameLayout) view.findViewById(R.id.fltLoad);
		noDataView = (FrameLayout) view.findViewById(R.id.fltNoData);
		failedView = (FrameLayout) view.findViewById(R.id.fltFailed);
		failedLayout = (LinearLayout) view.findViewById(R.id.lltFailed);
		progressBar = (ProgressBar) view.findViewById(R.id.pbLoad);
		loadImage = (ImageView) view.findViewById(R.id.ivLoad);
		noDataTextView = (TextView) view.findViewById(R.id.tvNoData);
		failedTextView = (TextView) view.findViewById(R.id.tvFailed);

		// Two full turns about the image center every 2000 ms at linear speed, which is 360
		// degrees per second, repeating forever since -1 is Animation.INFINITE.
		RotateAnimation mAnimation = new RotateAnimation(0f, 720f,
		        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
		        0.5f);

		mAnimation.setInterpolator(new LinearInterpolator());
		mAnimation.setDuration(2000);
		mAnimation.setRepeatCount(-1);
		mAnimation.setRepeatMode(Animation.RESTART);

		// The animation is started once here, and no show or hide method restarts or stops it.
		loadImage.startAnimation(mAnimation);
	}

	/**
	 * 显示加载
	 */
	public void showLoading() {
		this.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.GONE);
		failedView.setVisibility(View.GONE);
	}

	/**
	 * 隐藏显示
	 */
	public void hide() {
		this.setVisibility(View.GONE);
	}

	/**
	 * 显示加载失败
	 */
	public void showFailed() {
		this.setVisibility(View.VISIBLE);
		// The text is reset to the default prompt each time, so setFailedText only sticks if it is
		// called after showFailed.
		failedTextView.setText(R.string.prompt_loadfailed);
		loadingView.setVisibility(View.GONE);
		noDataView.setVisibility(View.GONE);
		failedView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示无数据
	 */
	public void showNoData() {
		this.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		noDataView.setVisibility(View.VISIBLE);
		failedView.setVisibility(View.GONE);
	}

	/**
	 * 设置加载失败提示文本
	 * 
	 * @param text
	 *            提示文本
	 */
	public void setFailedText(String text) {
		failedTextView.setText(text);
	}

	/**
	 * 设置无数据提示文本
	 * 
	 * @param text
	 *            提示文本
	 */
	public void setNoDataText(String text) {
		noDataTextView.setText(text);
	}

	/**
	 * 设置重试监听器
	 * 
	 * @param listener
	 */
	public void setOnRetryListener(OnClickListener listener) {
		failedLayout.setOnClickListener(listener);
	}
}
