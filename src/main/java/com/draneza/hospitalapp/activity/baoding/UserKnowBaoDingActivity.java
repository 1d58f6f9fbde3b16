/*
 * User notice screen: it sets the title and shows the back area on create, and closes when the
 * back area or the close text is tapped.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class UserKnowBaoDingActivity extends FormsActivity{
	
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tv_close)
	private TextView closeText;
	@ViewInject(R.id.tvShowContent)
	private TextView contentText;
	@ViewInject(R.id.button)
	private Button button;
	
	/**
	 * Only lltLeft and tv_close finish the screen. Taps from the other bound ids reach the switch and do
	 * nothing.
	 */
	@OnClick({R.id.lltLeft, R.id.lltRight, R.id.button, R.id.tv_close})
	public void back(View v){
		switch (v.getId()) {
		case R.id.lltLeft:
		case R.id.tv_close:
			UserKnowBaoDingActivity.this.finish();
			break;
		}
	}
	
	/**
	 * Only the title and the back area are set up here; contentText and button keep whatever the
	 * layout gives them.
	 */
	private void initView(){
		titleText.setText("用户须知");
		leftLayout.setVisibility(View.VISIBLE);
	}
	
	private void refreshContent(){
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_user_know);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refreshContent has an empty body, so coming back to this screen changes nothing beyond
		// what the base onResume does.
		refreshContent();
	}
	
}
