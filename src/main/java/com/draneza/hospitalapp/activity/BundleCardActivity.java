/*
 * Shows a card-binding success screen for the Hospital passed in the intent's "hospital" extra.
 * The back area closes the screen. The confirm button hands the hospital to
 * TransactCardProtocolActivity, both in a Bundle and through the Session singleton, and then
 * finishes this screen.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.saf.base.Session;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * @description： 恭喜绑卡成功，可以选择是否开通手机付费
 */
public class BundleCardActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView title;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.tv_close)
	private TextView closeText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tvShowContent)
	private TextView contentText;
	@ViewInject(R.id.button)
	private Button confirmButton;
	
	private Bundle hospitalBundle = new Bundle();
	private Hospital hospital;
	
	private void initViews(){
		title.setText("掌上医疗");
		leftLayout.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
		    	// If the activity starts without extras, hospital stays null, and that null is
		    	// what the confirm button forwards.
		    	hospital = (Hospital) extras.getSerializable("hospital");
		}
	}
	
	/**
	 * lltRight is bound here but falls to the default branch, so tapping it does nothing.
	 */
	@OnClick(value={R.id.lltLeft,R.id.lltRight,R.id.button})
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.button:
			hospitalBundle.putSerializable("hospital", hospital);
			Session.getInstance().setHospital(hospital);
			startWithBundle(TransactCardProtocolActivity.class, hospitalBundle);
			// Finishing after starting the next screen removes this one from the back stack.
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bundlecard);
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
