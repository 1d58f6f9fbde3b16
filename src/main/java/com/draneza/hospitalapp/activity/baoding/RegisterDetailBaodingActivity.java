/*
 * Shows one registration record handed over by the launching screen and lets the user either
 * cancel it or go on to pay for it. initViews reads the serialized RegisterRecord and the "accrem"
 * extra, fills the views, and uses the record's status code to decide whether the refund and pay
 * buttons appear. A refund click opens a confirmation dialog, and sendRequest posts the record
 * number to /hdOrderCancel. A pay click runs hdRegisterQuery, which posts to /hdOrder. callback
 * handles both replies by URL suffix: a successful order opens PaymentBDActivity with the order
 * details, and a successful cancel returns result code 101 and closes the screen.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterDetailBaodingActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tvHospital)
	private TextView hospitalText;
	@ViewInject(R.id.tvName)
	private TextView nameText;
	@ViewInject(R.id.tvSerialNo)
	private TextView serialNoText;
	@ViewInject(R.id.tvClinicType)
	private TextView clinicTypeText;
	@ViewInject(R.id.tvClinicLabel)
	private TextView clinicLabelText;
	@ViewInject(R.id.tvTime)
	private TextView timeText;
	@ViewInject(R.id.tvDoctor)
	private TextView doctorText;
	@ViewInject(R.id.tvDepart)
	private TextView departmentText;
	@ViewInject(R.id.tvChargeType)
	private TextView chargeTypeText;
	@ViewInject(R.id.tvTotalFee)
	private TextView totalFeeText;
	@ViewInject(R.id.tvPersonalPay)
	private TextView personalPayText;
	@ViewInject(R.id.tvNote)
	private TextView noteText;
	@ViewInject(R.id.btnRefund)
	private Button refundButton;
	@ViewInject(R.id.btn_money)
	private Button payButton;
	
	/**
	 * Kept after initViews so that callback can add the "succees" extra to this same intent and
	 * hand it back through setResult.
	 */
	private Intent intent;
	private SharedPreferences prefs;
	/**
	 * Stays null when the intent has no extras or no "record" entry. In that case the pay button
	 * stays hidden, so hdRegisterQuery and the /hdOrder branch, which both dereference it, are not
	 * reached from this screen's own buttons.
	 */
	private RegisterRecord registerRecord;
	private String resultMessage;
	/**
	 * Defaults to empty, so sendRequest posts an empty ReqestNo if no record was supplied.
	 */
	private String requestNo="";
	/**
	 * Taken from the "accrem" extra and forwarded both to /hdOrder and to the payment screen.
	 */
	private String accRem="";

	private void initViews() {
		appCore.activities.add(this);
		prefs = this.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		Bundle bundle;

		intent = this.getIntent();
		String titleName = intent.getStringExtra("titleRegister");
		bundle = intent.getExtras();
		if (bundle != null) {
			registerRecord = (RegisterRecord) bundle.getSerializable("record");
			accRem = bundle.getString("accrem");
		}

		titleText.setText(titleName);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		refundButton = (Button) findViewById(R.id.btnRefund);
		
		payButton = (Button) findViewById(R.id.btn_money);
		// Hidden by default. Only the status "1" branch below shows it, so a missing record leaves
		// it hidden.
		payButton.setVisibility(View.GONE);

		if (bundle != null) {
			registerRecord = (RegisterRecord) bundle.getSerializable("record");
			if (registerRecord != null) {
				requestNo = registerRecord.getBaodingReqestNo();
				hospitalText.setText(registerRecord.getYy_Name());
				nameText.setText(registerRecord.getUserName());
				clinicLabelText.setText(registerRecord.getClinicType());
				// Empty, null and the literal text "null" all count as no doctor and show blank
				// spaces. The equals calls are written with the literal first, so a null name does
				// not throw before the null check is reached.
				if (!"".equals(registerRecord.getBaodingReqestDoctorName())&&registerRecord.getBaodingReqestDoctorName()!=null&&!"null".equals(registerRecord.getBaodingReqestDoctorName())) {
					doctorText.setText(registerRecord
							.getBaodingReqestDoctorName());
				}else{
					doctorText.setText("  ");
				}
				
				try {
					timeText.setText(String.valueOf(registerRecord
							.getBaodingRequestDay())+"  "+String.valueOf(registerRecord.getBaodingReqestAmpmName()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Appending "" turns a null status into "null", which matches none of the branches
				// and falls through to the expired case.
				String baodingReqestStatus= registerRecord.getBaodingReqestStatus()+"";
				// Statuses "1", "A" and "C" are refundable. "2" means the number was already
				// taken, "0" already refunded and "9" already seen. Anything else is treated as
				// expired.
				if ("1".equals(baodingReqestStatus)||"A".equals(baodingReqestStatus)||"C".equals(baodingReqestStatus)) {
					noteText.setText("可退");
					refundButton.setVisibility(View.VISIBLE);
				} else if ("2".equals(baodingReqestStatus)) {
					noteText.setText("已取号,不可退");
					refundButton.setVisibility(View.GONE);
				}else if ("0".equals(baodingReqestStatus)) {
					noteText.setText("已退号,不可退");
					refundButton.setVisibility(View.GONE);
				}else if ("9".equals(baodingReqestStatus)) {
					noteText.setText("已就诊,不可退");
					refundButton.setVisibility(View.GONE);
				}else {
					noteText.setText("已过期,不可退");
					refundButton.setVisibility(View.GONE);
				}
				
				// Payment state is decided separately from refundability, and only "1" counts as
				// unpaid. For example, status "A" shows both "refundable" and "paid", with the
				// refund button visible and the pay button hidden.
				if("1".equals(baodingReqestStatus)){
					chargeTypeText.setText("未缴费");
					payButton.setVisibility(View.VISIBLE);
				}else{
					chargeTypeText.setText("已缴费");
					payButton.setVisibility(View.GONE);
				}
				// The fee string is shown unchanged with a yuan suffix. A null fee displays as
				// "null 元".
				totalFeeText.setText(String.valueOf(registerRecord
						.getBaodingReqestFee())+" 元");
				if (!"".equals(registerRecord.getBaodingReqestDepartmentName())&&registerRecord.getBaodingReqestDepartmentName()!=null&&!"null".equals(registerRecord.getBaodingReqestDepartmentName())) {
					departmentText.setText(registerRecord
							.getBaodingReqestDepartmentName());
				}else{
					departmentText.setText("   ");
				}
			}
		}
	}

	/**
	 * One handler serves all three clickable views and dispatches on the view id.
	 */
	@OnClick({ R.id.lltLeft, R.id.btnRefund,R.id.btn_money })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		case R.id.btnRefund:
			// Nothing is sent at this point. The dialog's confirm and cancel listeners each
			// receive this activity.
			DialogUtils.showCustomDialog(this, "确定退号吗？", "退号", "取消",
					new RegisterDetailConfirmListener(this),
					new RegisterDetailCancelListener(this));
			break;
		case R.id.btn_money:
			hdRegisterQuery();
			break;
		default:
			break;
		}
	}

	/**
	 * The reply arrives in callback under the /hdOrderCancel branch.
	 */
	public void sendRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ReqestNo", requestNo));
		sendPostRequest(params, this, "/hdOrderCancel", 1);
	}

	@Override
	public void callback(Integer threadId, String url, String response) {
		// The base class sees every reply first. Only URLs ending in /hdOrder or /hdOrderCancel
		// are handled here, and any other URL is ignored.
		super.callback(threadId, url, response);
		if (url.endsWith("/hdOrder")) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONObject headObject = jsonObject.getJSONObject("head");
				resultMessage = headObject.getString("result");
				String status = headObject.getString("stat");
				   String ReqestNo = "";
				   String ReqestFee = "";
				   String orderId = "";
				if ("00".equals(status)) {
					    String body = jsonObject.getString("body");
						JSONObject body1 = new JSONObject(body);
						Object object = body1.get("list");
						JSONArray array = (JSONArray) object;
						// Each entry overwrites the three values, so with several entries the last
						// one wins. An empty list leaves all three as empty strings, and the
						// payment screen still opens.
						for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject2 = array.getJSONObject(i);
						ReqestNo=  jsonObject2.getString("ReqestNo");
						ReqestFee=  jsonObject2.getString("ReqestFee");
						orderId=  jsonObject2.getString("orderId");
						}
						Bundle bundle = new Bundle();
						bundle.putSerializable("ReqestFee", ReqestFee);
						// The card number comes from the displayed record, not from the server
						// reply.
						bundle.putSerializable("cardNo", registerRecord.getBaodingCardNo());
						bundle.putSerializable("accrem", accRem);
						bundle.putString("orderId", orderId);
						bundle.putString("ReqestNo", ReqestNo);
						Intent it = new Intent(RegisterDetailBaodingActivity.this,
								PaymentBDActivity.class);
						it.putExtras(bundle);
						startActivity(it);
				} else {
					 ToastUtils.show(RegisterDetailBaodingActivity.this, resultMessage);
				}
				
			} catch (Exception e) {
				// Parse failures are only printed, so the user gets no message.
				e.printStackTrace();
			}
		}else
		if (url.endsWith("/hdOrderCancel")) {

			try {
				JSONObject jsonObject = new JSONObject(response);
				Object object = jsonObject.get("head");
				JSONObject headObject = (JSONObject) object;
				resultMessage = headObject.getString("result");
				String status = headObject.getString("stat");
				if ("00".equals(status)) {
					ToastUtils.show(RegisterDetailBaodingActivity.this, resultMessage);
					// RegisterRecordBaoDingActivity.onActivityResult reacts to result code 101 on
					// request 123 by clearing and reloading its list.
					intent.putExtra("succees", "succees");
					RegisterDetailBaodingActivity.this.setResult(101, intent);
					finish();
				} else {
					ToastUtils.show(RegisterDetailBaodingActivity.this, resultMessage);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
	}
	
	/**
	 * Sends the record's day, fee and number along with the app user id. accRem+"" sends "null"
	 * when the extra was absent.
	 */
	public void hdRegisterQuery() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("RequestDay",registerRecord.getBaodingRequestDay()));
		params.add(new BasicNameValuePair("ReqestFee", registerRecord.getBaodingReqestFee()));
		params.add(new BasicNameValuePair("ReqestNo",  registerRecord.getBaodingReqestNo()));
		params.add(new BasicNameValuePair("userId",  appCore.getUserId()));
		params.add(new BasicNameValuePair("accrem", accRem+""));
		sendPostRequest(params, this, "/hdOrder", 1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_registerdetail);
		// initViews reads the view fields, so it must run after the layout is set.
		initViews();
	}

	@Override
	public void onException(String exceptionCode, String interfaceCode,
			String stringMessage, String connectionState) {
		super.onException(exceptionCode, interfaceCode, stringMessage,
				connectionState);

	}

	@Override
	public void onFailure(String interfaceCode, String stringMessage) {
		super.onFailure(interfaceCode, stringMessage);

	}

}
