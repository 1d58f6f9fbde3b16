/*
 * Shows the outcome of a pledge cash payment. onCreate inflates the layout, then fills three
 * xUtils-annotated text views from intent extras: the receipt number and two money values. The
 * back area closes the screen.
 */
package com.draneza.hospitalapp.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.utils.ConvertUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PledgeCashSuccessActivity extends FormsActivity{
	@ViewInject(R.id.tvRcptNo)
	private TextView receiptNoView;
	@ViewInject(R.id.tvAmount)
	private TextView amountView;
	@ViewInject(R.id.tvBalance)
	private TextView balanceView;

	/**
	 * Bound by xUtils to the back area. It delegates to the inherited no-argument finish, so a
	 * click just closes this screen.
	 */
	@OnClick(R.id.leftLayout)
	public void finish(View v){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pledgecashsuccess);
		// Extras can be absent. In that case the three views keep their layout text. Amount and
		// balance go through ConvertUtils.formatMoney before display.
		Bundle intent = getIntent().getExtras();
		if (intent != null) {
			receiptNoView.setText(intent.getString("rcptno"));
			amountView.setText(ConvertUtils.formatMoney(intent.getString("amount")));
			balanceView.setText(ConvertUtils.formatMoney(intent.getString("balance")));
		}
	}
	
	
}
