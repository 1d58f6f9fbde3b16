/*
 * Keeps the guide screen's indicator radio group in step with the pager; the scroll callbacks are
 * ignored.
 */
package com.draneza.hospitalapp.activity.guide;

import android.support.v4.view.ViewPager;

/**
 * 翻页时选中对应的指示点
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// radioIds needs an entry for every page index; a page beyond its length throws
		// ArrayIndexOutOfBoundsException.
		activity.indicatorGroup.check(GuideActivity.radioIds[position]);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
