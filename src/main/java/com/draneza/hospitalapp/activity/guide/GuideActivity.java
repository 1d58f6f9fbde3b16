/*
 * Shows a two-page introductory pager and then hands off to the main screen. onCreate inflates
 * both page layouts, wraps them in a ViewPagerAdapter and attaches a page-change listener and a
 * jump-button listener, each built with this activity. The jump listener reads the package-visible
 * mainIntent field, so that field must be set before any click can happen, which onCreate does
 * first.
 */
package com.draneza.hospitalapp.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.ViewPagerAdapter;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.base.FormsActivity;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends FormsActivity
//==============================================================================
{
	@ViewInject(R.id.vpGuide)
	private ViewPager viewPager;

	@ViewInject(R.id.rgIndicator)
	RadioGroup indicatorGroup;

	private LayoutInflater inflater;
	private List<View> pages;
	private RelativeLayout page1;
	private RelativeLayout page2;
	private Button jumpButton;
	
	/**
	 * Radio button ids in page order; index 0 belongs to the first page and the two entries match
	 * the two pages added to the pager.
	 */
	static final int[] radioIds = {R.id.rb1, R.id.rb2};

	Intent mainIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		
		// Built once here and reused by the jump listener when it leaves the guide.
		mainIntent = new Intent(this, MainActivity.class);

		pages = new ArrayList<View>();
		inflater = LayoutInflater.from(this);
		page1 = (RelativeLayout) inflater.inflate(R.layout.guide_01, null);
		page2 = (RelativeLayout) inflater.inflate(R.layout.guide_02, null);
		// The jump button lives inside the second page's layout, so it is found on page2 rather
		// than on the activity's content view.
		jumpButton = (Button) page2.findViewById(R.id.btnJump);
		pages.add(page1);
		pages.add(page2);
		
		// The indicator starts on the first button to match the pager's initial page 0.
		indicatorGroup.check(radioIds[0]);

		ViewPagerAdapter adapter = new ViewPagerAdapter(pages);

		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		
		jumpButton.setOnClickListener(new GuideJumpClickListener(this));
	}
}
