/*
 * Leaves the guide for the main screen: starts the activity's prepared mainIntent, applies the
 * slide animation pair right after the start call, and finishes the guide so back does not return
 * to it.
 */
package com.draneza.hospitalapp.activity.guide;

import android.view.View;

import com.draneza.hospitalapp.R;

class GuideJumpClickListener implements View.OnClickListener
//==============================================================================
{
	final GuideActivity activity;
	
	GuideJumpClickListener(GuideActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		activity.startActivity(activity.mainIntent);
		activity.overridePendingTransition(R.anim.move_right_in, R.anim.move_left_out);
		activity.finish();
	}
}
