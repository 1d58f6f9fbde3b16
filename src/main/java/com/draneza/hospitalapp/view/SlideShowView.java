/*
 * Frame layout wrapping a ViewPager whose pages are ImageViews filled from URLs by the shared
 * ImageLoader singleton; each setImageUrls call replaces all pages with a fresh adapter, and an
 * empty list leaves the pager with no pages.
 */
package com.draneza.hospitalapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.draneza.hospitalapp.adapter.ViewPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：ViewPager中每页一张按URL加载的图片
 */
public class SlideShowView extends FrameLayout {

	private ViewPager pager;

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager);
	}

	public void setImageUrls(List<String> imageUrls, Context context) {
		ImageLoader loader = ImageLoader.getInstance();
		// The loader is initialized once with a default configuration if nothing has initialized
		// it yet.
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context));
		}
		List<View> pages = new ArrayList<View>();
		for (String url : imageUrls) {
			ImageView imageView = new ImageView(context);
			// FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			loader.displayImage(url, imageView);
			pages.add(imageView);
		}
		pager.setAdapter(new ViewPagerAdapter(pages));
	}
}
