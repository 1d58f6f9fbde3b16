/*
 * Shows a static registration notice. onCreate sets the title and shows only the left bar item,
 * while the layout supplies the notice text. Clicking the left item finishes the activity, and the
 * three network callbacks pass straight through to FormsActivity.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class RegisterNoticeActivity extends FormsActivity{

	@ViewInject(R.id.tvTitle) 
	private TextView tvTitle;
	@ViewInject(R.id.lltLeft) 
	private LinearLayout lltLeft;
	@ViewInject(R.id.tvRight) 
	private TextView tvRight;
	@ViewInject(R.id.lltRight) 
	private LinearLayout lltRight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registernotice);
		tvTitle.setText("挂号须知");
		lltLeft.setVisibility(View.VISIBLE);
		lltRight.setVisibility(View.GONE);
	}
	/**
	 * The left bar item acts as the back button.
	 */
	@OnClick({R.id.lltLeft})
	public void back(View v){
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		}
	}
	@Override
	public void onSuccess(String tradeType, String infoType, String result) {
		super.onSuccess(tradeType, infoType, result);
	}
	@Override
	public void onFailure(String url, String body) {
		super.onFailure(url, body);

	}
	@Override
	public void onException(String code, String url, String body,
			String description) {
		super.onException(code, url, body, description);
	}
	
}
