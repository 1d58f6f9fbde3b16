/*
 * Shows a registration record taken from the launching intent, with fixed placeholder text in some
 * fields, and lets the user cancel it. showRecord fills the labels and picks the refund button's
 * text from the refund flag. refund opens a confirm dialog only when that text matches
 * R.string.refund. Confirming posts to "/ghAndTh", and onSuccess shows the reply's "refundtype"
 * value in a dialog whose button closes the screen. Unlike RegisterDetailActivity, no result code
 * is set before finishing.
 */
package com.draneza.hospitalapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class RegisterDetailMainActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle) 
	private TextView tvTitle;
	@ViewInject(R.id.lltLeft) 
	private LinearLayout lltLeft;
	@ViewInject(R.id.tvRight) 
	private TextView tvRight;
	@ViewInject(R.id.lltRight) 
	private LinearLayout lltRight;
	@ViewInject(R.id.tvHospital) 
	private TextView tvHospital;
	@ViewInject(R.id.tvName) 
	private TextView tvName;
	@ViewInject(R.id.tvSerialNo) 
	private TextView tvSerialNo;
	@ViewInject(R.id.tvClinicType) 
	private TextView tvClinicType;
	@ViewInject(R.id.tvClinicLabel) 
	private TextView tvClinicLabel;
	@ViewInject(R.id.tvTime) 
	private TextView tvTime;
	@ViewInject(R.id.tvDoctor) 
	private TextView tvDoctor;
	@ViewInject(R.id.tvDepart) 
	private TextView tvDepart;
	@ViewInject(R.id.tvLocation) 
	private TextView tvLocation;
	@ViewInject(R.id.tvChargeType) 
	private TextView tvChargeType;
	@ViewInject(R.id.tvTotalFee) 
	private TextView tvTotalFee;
	@ViewInject(R.id.tvPersonalPay) 
	private TextView tvPersonalPay;
	@ViewInject(R.id.tvNote) 
	private TextView tvNote;
	@ViewInject(R.id.btnRefund) 
	private Button btnRefund;
	/**
	 * Set in showRecord. The confirm handler reads its clinic ID and record ID for the request.
	 */
	private RegisterRecord record;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerdetail_main);
		showRecord();
	}
	//显示订单信息
	private void showRecord() {
		getIntent();	
		// getExtras must not return null here, so the caller has to supply the "record" extra.
		Bundle bundle = getIntent().getExtras();
		record =(RegisterRecord)bundle.getSerializable("record");
		tvTitle.setText("挂号详情");
		lltLeft.setVisibility(View.VISIBLE);
		lltRight.setVisibility(View.GONE);
		record=(RegisterRecord)bundle.getSerializable("record");
		if (record!=null) {
			tvHospital.setText(record.getYy_Name()+"");
			// The name is the fixed text "待定", and the location is the record's Loc with "待定"
			// appended.
			tvName.setText("待定");
			tvSerialNo.setText(record.getRecID()+"");
			tvClinicType.setText(record.getClinicType()+"");
			tvClinicLabel.setText(record.getClinicType()+"");
			tvTime.setText(record.getVisitDate()+" "+record.getTimeDesc());
			tvDoctor.setText(record.getDoctorName()+"");
			tvDepart.setText(record.getSubKs_Name()+"");
			tvLocation.setText(record.getLoc()+"待定");
			tvChargeType.setText(record.getChargeFlag()+"");
			tvTotalFee.setText(ConvertUtils.formatMoney(record.getCharge()+""));
			tvPersonalPay.setText(ConvertUtils.formatMoney(record.getCharge())+"");
			tvNote.setText(ConvertUtils.convertChargeFlag(record.getChargeFlag()));
			String refund=record.getRefundFlag()+"";
			// A refund flag of "1" or "可退" labels the button with R.string.refund. Any other
			// value, including a null flag that becomes "null", hides the button and relabels it
			// register_again, which also stops refund from opening the dialog.
			if("1".equals(refund)||"可退".equals(refund)) {
				btnRefund.setText(R.string.refund);
			}else {
				btnRefund.setVisibility(View.GONE);
				btnRefund.setText(R.string.register_again);
			}
		}

	}
	@OnClick({R.id.lltLeft})
	public void back(View v){
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		}
	}
	@OnClick({R.id.btnRefund})
	public void refund(View v){
		// The comparison uses the resource string, so only records that showRecord marked
		// refundable reach the dialog.
		if(btnRefund.getText().toString().equals(getResources().getString(R.string.refund))){
			DialogUtils.showCustomDialog(RegisterDetailMainActivity.this, "确定退号吗？", "退号", "取消", new OnNoopListener(this), new OnCancelListener(this));
		}
	}
	@Override
	public void onException(String code, String url, String body,
			String description) {
		super.onException(code, url, body, description);
		// The raw response body is used as the dialog text.
		DialogUtils.showMessageDialog(this, body);
	}

	@Override
	public void onFailure(String url, String msg) {
		super.onFailure(url, msg);
		// ApiPaths.failureMessage chooses the message from the request URL.
		DialogUtils.showMessageDialog(this, ApiPaths.failureMessage(url));
	}

	@Override
	public void onSuccess(String tradeType, String infoType, String result) {
		super.onSuccess(tradeType,infoType, result);
		// The reply is matched when tradeType contains "/ghAndTh". A non-empty map shows its
		// "refundtype" entry, which reads "null" if the key is missing, and closing that dialog
		// finishes the screen. An empty or null map, or a parse exception, shows "数据异常" and keeps
		// the screen open.
		boolean registerDetail = tradeType.contains("/ghAndTh");
		try {
			if (registerDetail) {
				Map<String, Object> map = JsonParser.parseToMap(result);
				if(map!=null && map.size()>0){
					String refundtype = map.get("refundtype")+"";
					Logger2.infoSaf("refundtype: "+refundtype);
					DialogUtils.showMessageDialogWithListener(this, refundtype, new OnExitListener(this));
				}else{
					DialogUtils.showMessageDialog(RegisterDetailMainActivity.this, "数据异常");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showMessageDialog(RegisterDetailMainActivity.this, "数据异常");
		}
	}
	
	private class OnCancelListener implements DialogInterface.OnClickListener {
		Context cxt;

		public OnCancelListener(Context context) {
			cxt = context;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	}
	
	/**
	 * Dialog button handler that finishes this activity once the refund reply has been read.
	 */
	private class OnExitListener implements DialogInterface.OnClickListener {
		Context cxt;

		public OnExitListener(Context context) {
			cxt = context;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
	}
	private class OnNoopListener implements DialogInterface.OnClickListener {
		Context cxt;

		public OnNoopListener(Context context) {
			cxt = context;
		}

		// 确认退号：与 RegisterDetailActivity 相同的 "/ghAndTh" 请求，回复由 onSuccess 处理
		@Override
		public void onClick(DialogInterface dialog, int which) {
			List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
			// Sends tradeType "2", orderId from the clinic ID and RecID under request code 1.
			values.add(new BasicNameValuePair("tradeType", "2"));
			values.add(new BasicNameValuePair("orderId", record.getClinicID()+""));
			values.add(new BasicNameValuePair("RecID", record.getRecID()+""));
			sendPostRequest(values, RegisterDetailMainActivity.this, "/ghAndTh", 1);
		}
	}


}
