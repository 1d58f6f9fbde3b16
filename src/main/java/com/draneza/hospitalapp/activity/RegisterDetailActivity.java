/*
 * Shows one registration record passed in through the launching intent and lets the user cancel
 * it. onCreate fills the labels in showRecord from the serialized "record" extra. The refund flag
 * decides whether the refund button shows, and the charge flag decides both the paid label and
 * which confirm dialog refund opens. Confirming either dialog calls sendRequest, which posts to
 * "/ghAndTh". callback reads the reply's head, and on stat "00" it returns result code 202 to the
 * caller and closes the screen.
 */
package com.draneza.hospitalapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.DateUtils;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegisterDetailActivity extends FormsActivity{
	/**
	 * Holds the head.result text of the last "/ghAndTh" reply, which callback shows as a toast or
	 * a dialog.
	 */
	private String resultMessage;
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
	@ViewInject(R.id.tvGhTime) 
	private TextView tvGhTime;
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
	 * Set by showRecord. sendRequest reads its clinic ID and record ID, so a refund needs
	 * showRecord to have found a record.
	 */
	private RegisterRecord record;
	/**
	 * Holds the launching intent so that callback can hand it back through setResult.
	 */
	private Intent intent;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerdetail);
		showRecord();
	}
	//显示订单信息
	private void showRecord() {
		// The title comes from the "titleRegister" extra. getExtras must not return null here, so
		// the caller has to supply the "record" extra.
		intent=getIntent();	
		String titleRegister=intent.getStringExtra("titleRegister");
		Bundle bundle = getIntent().getExtras();
		record =(RegisterRecord)bundle.getSerializable("record");
		tvTitle.setText(titleRegister);
		lltLeft.setVisibility(View.VISIBLE);
		lltRight.setVisibility(View.GONE);
		if (getAssets()!=null) {
			record=(RegisterRecord)bundle.getSerializable("record");
			if (record!=null) {
				tvName.setText(record.getUserName());
				tvClinicLabel.setText(record.getClinicType()+"");
				// If the doctor name is empty or the literal text "null", a single space is shown
				// instead.
				if("".equals(record.getDoctorName())||"null".equals(record.getDoctorName())){
					tvDoctor.setText(" ");
				}else{
					tvDoctor.setText(record.getDoctorName()+"");
				}
				// If formatDateTime throws, the exception is only printed and tvGhTime keeps the
				// text from the layout.
				try {
					tvTime.setText(record.getVisitDate()+"  "+record.getTimeDesc());
					tvGhTime.setText(DateUtils.formatDateTime(record.getGh_Date()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				tvTotalFee.setText(ConvertUtils.formatMoney(record.getCharge()+""));
				// The sub-department name is preferred. When it is empty or "null", the top-level
				// name from Ks_Name is shown.
				if("".equals(record.getSubKs_Name())||"null".equals(record.getSubKs_Name())){
					tvDepart.setText(record.getKs_Name()+"");
				}else{
					tvDepart.setText(record.getSubKs_Name()+"");
				}
				tvLocation.setText(record.getYy_Name()+"");
				// Each flag comes as either a code or its label: "0"/"不可退" hides the button,
				// "1"/"可退" shows it, and "2"/"已退" hides it. Appending "" turns a null flag into
				// "null", which matches no branch, so the button and the note keep their layout
				// state.
				String refund=record.getRefundFlag()+"";
				if ("0".equals(refund)||"不可退".equals(refund)) {
					tvNote.setText("不可退");
					btnRefund.setVisibility(View.GONE);
				}
				if ("1".equals(refund)||"可退".equals(refund)) {
					btnRefund.setVisibility(View.VISIBLE);
					btnRefund.setText(R.string.refund);
					tvNote.setText("可退");
				}
				if ("2".equals(refund)||"已退".equals(refund)) {
					btnRefund.setVisibility(View.GONE);
					tvNote.setText("已退");
				}
				// "0" or "挂号时扣" shows as paid and "1" or "就诊时扣" as unpaid; any other value leaves
				// the label untouched.
				String charge=record.getChargeFlag();
				if ("0".equals(charge)||"挂号时扣".equals(charge)) {
					tvChargeType.setText("已缴费");
				}
				if ("1".equals(charge)||"就诊时扣".equals(charge)) {
					tvChargeType.setText("未缴费");
				}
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
		// The click acts only when the button text equals the literal "退号". showRecord sets that
		// text from R.string.refund, so the resource must hold the same string, or clicks do
		// nothing.
		if(btnRefund.getText().toString().equals("退号")){
			String charge=record.getChargeFlag();
			// A fee taken at registration gets a dialog saying it returns to the medical account
			// within 10 working days; a fee taken at the visit gets a plain confirm. Both confirm
			// buttons call sendRequest. Any other charge flag opens no dialog.
			if ("0".equals(charge)||"挂号时扣".equals(charge)) {
				DialogUtils.showCustomDialog(RegisterDetailActivity.this, "您的挂号费将在10个工作日内退回至您的医疗账户中。确定退号吗？", "退号", "取消", new OnSendListener(this), new OnCancelListener(this));
			}
			if ("1".equals(charge)||"就诊时扣".equals(charge)) {
				DialogUtils.showCustomDialog(RegisterDetailActivity.this, "确定退号吗？", "退号", "取消", new OnConfirmListener(this), new OnDismissListener(this));
			}
		}
	}
	/**
	 * Confirm handler for the dialog about the fee taken at registration.
	 */
	private class OnSendListener implements DialogInterface.OnClickListener {
		Context cxt;

		public OnSendListener(Context context) {
			cxt = context;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			sendRequest();
		}
	}
	/**
	 * Cancel handler for the plain confirm dialog; only the dialog closes.
	 */
	private class OnDismissListener implements DialogInterface.OnClickListener {
		Context cxt;

		public OnDismissListener(Context context) {
			cxt = context;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}
	private class OnConfirmListener implements DialogInterface.OnClickListener {
		Context cxt;

		public OnConfirmListener(Context context) {
			cxt = context;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			sendRequest();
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
	 * Posts tradeType "2", the record's clinic ID as orderId and its RecID to "/ghAndTh" under
	 * request code 1. The reply is handled in callback.
	 */
	public void sendRequest() {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("tradeType", "2"));
		values.add(new BasicNameValuePair("orderId", record.getClinicID()+""));
		values.add(new BasicNameValuePair("RecID", record.getRecID()+""));
		sendPostRequest(values, this, "/ghAndTh", 1);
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

	@Override
	public void callback(Integer requestCode, String url, String body) {
		super.callback(requestCode, url, body);
		// Only "/ghAndTh" replies are handled. The body must be JSON whose "head" object holds
		// "result" and "stat"; otherwise the exception is printed and nothing is shown.
		boolean registerDetail = url.contains("/ghAndTh");
		try {
			if (registerDetail) {
				JSONObject jsonObject2=new JSONObject(body);
				JSONObject jsonObject3=(JSONObject)jsonObject2.get("head");
				resultMessage=jsonObject3.getString("result");
				String status=jsonObject3.getString("stat");
				// Stat "00" means the cancel went through. Result code 202 tells
				// RegisterRecordActivity to reload its list from page 1, and this screen then
				// finishes. Any other stat shows the server's message and keeps the screen open.
				if ("00".equals(status)) {
					if ("00".equals(status)) {
						setResult(202,intent);
						ToastUtils.show(RegisterDetailActivity.this, "退号成功");
					}else {
						ToastUtils.show(RegisterDetailActivity.this, resultMessage);
					}
					//退出当前页面
					finish();

				} else {
					DialogUtils.showMessageDialog(RegisterDetailActivity.this, resultMessage);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
