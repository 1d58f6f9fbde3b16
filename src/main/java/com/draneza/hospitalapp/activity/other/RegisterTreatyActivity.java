/*
 * Shows the registration agreement and, on Next, opens the registration page in WebViewActivity
 * while closing itself. The title and agreement views are filled in onCreate after the layout is
 * set, and the agreement text is passed through HalfWidthConverter. The request callbacks only
 * hand on to FormsActivity.
 */
package com.draneza.hospitalapp.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.util.HalfWidthConverter;
import com.draneza.saf.constant.ServerConfig;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/*******************************************************************************
 * @explain： 注册协议页面
 */
public class RegisterTreatyActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView	titleView;
	@ViewInject(R.id.tvTreaty)
	private TextView	treatyView;

	@OnClick(R.id.ibBack)
	public void back(View v) {
		finish();
	}

	@OnClick(R.id.btnNext)
	public void next(View v) {
		Bundle bundle = new Bundle();
		// The title travels with the url to WebViewActivity, which shows it and also checks it for
		// 注册 to decide whether to attach WebJsBridge.
		bundle.putString("title", getString(R.string.register));
		bundle.putString("url", ServerConfig.registerUrl);
		// FromsType "MainActivity" selects the WebViewActivity branch that reads the title and url
		// extras.
		bundle.putString("FromsType", "MainActivity");
		startWithBundle(WebViewActivity.class, bundle);
		// Finishing here means leaving the web page does not come back to the agreement.
		finish();
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The injected views are used only after the layout is set.
		setContentView(R.layout.activity_registertreaty);
		titleView.setText("注册协议");

		HalfWidthConverter.convertTextToHalfWidth(treatyView);
	};

	/**
	 * Callbacks defer entirely to FormsActivity's handling.
	 */
	@Override
	public void onException(String errorCode, String thirdErrorCode, String errorMsg, String thirdErrorMsg) {		super.onException(errorCode, thirdErrorCode, errorMsg, thirdErrorMsg);
	}
	
	@Override
	public void onFailure(String errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
	}
	
	@Override
	public void onSuccess(String errorCode, String errorMsg, String jsonFields) {
		super.onSuccess(errorCode, errorMsg, jsonFields);
	}
}
