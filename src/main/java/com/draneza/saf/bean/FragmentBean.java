/*
 * Holds a fragment with its tag; the fragment can be swapped through setFragment while the tag
 * stays fixed after construction.
 */
package com.draneza.saf.bean;

import android.support.v4.app.Fragment;

/**
 * 页面中的 Fragment 及其标签
 */
public class FragmentBean {

	private Fragment fragment;
	private String tag;

	public FragmentBean(Fragment fragment, String tag) {
		this.fragment = fragment;
		this.tag = tag;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public String getTag() {
		return tag;
	}
}
