/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem adds the page at the
 * given index to the pager and returns that view as the page key. destroyItem removes the page,
 * and isViewFromObject matches a view to its key by identity. No page state is saved or restored.
 */
package com.draneza.hospitalapp.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager主界面滑动adapter
 */
public class ViewPagerAdapter extends PagerAdapter {
	
	private List<View> pages;

	public ViewPagerAdapter(List<View> pages){
		this.pages = pages;
	}
	
	@Override
	public void destroyItem(View paramView, int paramInt, Object paramObject) {
		((ViewPager)paramView).removeView((View) this.pages.get(paramInt));
	}

	@Override
	public void finishUpdate(View paramView) {}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public Object instantiateItem(View paramView, int paramInt) {
		((ViewPager)paramView).addView((View) this.pages.get(paramInt), 0);
		return this.pages.get(paramInt);
	}

	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}

	@Override
	public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
		
	}

	@Override
	public Parcelable saveState() {
		// Returning null gives the pager no adapter state to keep, which matches the empty
		// restoreState.
		return null;
	}

	@Override
	public void startUpdate(View paramView) {
		
	}

}
