/*
 * Shows a static about screen. onCreate inflates the layout and then fills the title bar, app name
 * and version label. A click on the back area or the close text finishes the activity. The three
 * network callbacks only pass through to FormsActivity, because this screen sends no request.
 */
package com.draneza.hospitalapp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.constant.AppConfig;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * @description： 关于
 */
public class AboutActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle) 
	private TextView title;
	@ViewInject(R.id.lltLeft) 
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight) 
	private TextView rightText;
	@ViewInject(R.id.lltRight) 
	private LinearLayout rightLayout;
	@ViewInject(R.id.tv_close) 
	private TextView closeText;
	@ViewInject(R.id.ivIcon) 
	private ImageView icon;
	@ViewInject(R.id.tvAppName) 
	private TextView appNameText;
	@ViewInject(R.id.tvVersion) 
	private TextView versionText;

	/**
	 * Runs after setContentView, because the injected views can only be used once the layout is
	 * inflated. The left back area is shown and the right-hand title-bar area is hidden.
	 */
	private void initViews() {
		title.setText("关于");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		Drawable appIcon = AppConfig.appIcon;
		
		appNameText.setText("示例机构   河北掌上医疗");
		// The label is "版本号 " followed by AppConfig.version as read at this moment, and it is not
		// refreshed while the screen stays open.
		versionText.setText("版本号 "+AppConfig.version);
	}
	
	/**
	 * Both ids are bound, and a click on either lltLeft or tv_close finishes the screen.
	 */
	@OnClick({R.id.lltLeft, R.id.tv_close})
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
		case R.id.tv_close:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_setting_about);
		initViews();
	}
	
	@Override
	public void onSuccess(String path, String retCode, String decodeMsg) {
		super.onSuccess(path, retCode, decodeMsg);
	}
	
	@Override
	public void onException(String retCode, String path, String decodeMsg, String errNo) {
		super.onException(retCode, path, decodeMsg, errNo);
	}
	
	@Override
	public void onFailure(String method, String msg) {
		super.onFailure(method, msg);
	}
	
}
