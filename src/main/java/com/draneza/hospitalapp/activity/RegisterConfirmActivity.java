/*
 * Shows the registration slot passed in as the Serializable "source" extra and lets the user place
 * the order for it. onCreate inflates the layout, then initData fills the views from the source
 * and from appCore. Once the agreement box is ticked, the confirm button posts the slot's fields
 * to "/ghOrder". On a success code, onSuccess overwrites the source with the server's reply,
 * copies in the user's name, and passes it under the same key to RegisterConfirmAffirmActivity.
 * The source field is read by initData, sendReserveRequest and onSuccess, so the extra must be
 * present before either button is used.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Patient;
import com.draneza.hospitalapp.http.bean.RegisterSource;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.DateUtils;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class RegisterConfirmActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView title;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tvLocation)
	private TextView location;
	@ViewInject(R.id.tvName)
	private TextView name;
	@ViewInject(R.id.tvClinicType)
	private TextView clinicType;
	@ViewInject(R.id.tvClinicLabel)
	private TextView clinicLabel;
	@ViewInject(R.id.tvTime)
	private TextView time;
	@ViewInject(R.id.tvDoctor)
	private TextView doctor;
	@ViewInject(R.id.tvDepart)
	private TextView depart;
	@ViewInject(R.id.tvPrice)
	private TextView price;
	@ViewInject(R.id.cbAgree)
	private CheckBox agreeCheck;
	@ViewInject(R.id.btnConfirm)
	private Button confirmButton;
	private RegisterSource source;
	private Patient patient;
	private UserInfo userInfo;
	private String tempText1;
	private String tempText2;
	private String tempText3;
	private String tempText4;
	private String tempText5;
	/**
	 * Starts at 1, but initData overwrites it with appCore.getFrom().
	 */
	private int registerType = 1;

	/**
	 * 初始化数据
	 */
	private void initData() {
		// Each screen of this flow adds itself to this list; the result screen's confirm button
		// calls appCore.finishActivities().
		appCore.activities.add(this);
		title.setText("挂号");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		patient = appCore.getPatient();
		userInfo = appCore.getUserInfo();
		registerType = appCore.getFrom();

		// getExtras() is dereferenced directly, so the Intent must carry extras. A missing
		// "source" key leaves source null and skips all of the view filling below.
		source = (RegisterSource) getIntent().getExtras()
				.getSerializable("source");
		if (source != null) {
			location.setText(source.getYy_Name());
			// The sub-department name is shown when present; a null or empty one falls back to the
			// department name.
			if (source.getSubKs_Name() == null
					|| source.getSubKs_Name().equals("")) {
				depart.setText(source.getKs_Name() + "");
			} else {
				depart.setText(source.getSubKs_Name() + "");
			}
			clinicLabel.setText(source.getClinicType() + "");
			doctor.setText(source.getDoctorName() + "");
			Log.i("----RegisterConfirmActivity----144---", "---source---"
					+ source.toString());
			// A range such as "08:00:00至11:30:00" becomes "08:00-11:30" by keeping the first five
			// characters of each side. Each side must have at least five characters, or substring
			// throws.
			if (source.getTimeDesc().contains("至")) {
				String[] temp = source.getTimeDesc().split("至");
				String startTime = temp[0].substring(0, 5);
				String endTime = temp[1].substring(0, 5);
				String newTimeDesc = startTime + "-" + endTime;
				time.setText(source.getVisitDate() + "  " + newTimeDesc);
			} else {
				time.setText(source.getVisitDate() + "  "
						+ source.getTimeDesc());
			}
			price.setText(ConvertUtils.formatMoney(source.getCharge() + ""));
			// Only "1" is shown as refundable; any other value, including "0", shows 不可退.
			if (source.getRefundFlag().equals("1")) {
				clinicType.setText("可退");
			} else {
				clinicType.setText("不可退");
			}
			// The patient name comes from appCore's UserInfo here, not from the source.
			name.setText(appCore.getUserInfo().getName());
		}

	}

	@OnClick({ R.id.lltLeft })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the registration notice screen, which the user is asked to agree to before confirming.
	 */
	@OnClick(R.id.btnCommit)
	public void goToNotice(View v) {
		startActivity(new Intent(RegisterConfirmActivity.this,
				RegisterNoticeActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is inflated before initData because initData writes into views from this
		// layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerconfirm);
		initData();
	}

	@Override
	public void onException(String code, String url, String messege, String flag) {
		// For "/ghOrder" the message passed in is shown after the base class has handled the
		// error. Other URLs are left to the base class alone.
		super.onException(code, url, messege, flag);
		if (url.contains("/ghOrder")) {
			DialogUtils.showAlert(this, messege);
		}
	}

	@Override
	public void onFailure(String url, String messege) {
		// A failed order request shows the message ApiPaths chooses for the URL, not a server
		// text.
		super.onFailure(url, messege);
		if (url.contains("/ghOrder")) {
			DialogUtils.showAlert(this, ApiPaths.failureMessage(url));
		}
	}

	@Override
	public void onSuccess(String url, String code, String body) {
		super.onSuccess(url, code, body);
		if (url.contains("/ghOrder")) {
			try {
				JSONObject object = new JSONObject(body);
				// Only a reply whose code text equals "操作成功" moves forward. Any other code keeps
				// the user on this screen with no message from this method.
				if (code.equals("操作成功")) {
					// The reply replaces every displayed field of source, so the next screen shows
					// what the server returned rather than what was sent. A missing key makes
					// getString throw and lands in the catch below.
					source.setOrderId(object.getString("orderId"));
					source.setCharge(object.getString("Charge"));
					source.setChargeFlag(object.getString("ChargeFlag"));
					source.setClinicID(object.getString("ClinicID"));
					source.setClinicType(object.getString("ClinicType"));
					source.setDoctorName(object.getString("DoctorName"));
					source.setKs_Code(object.getString("Ks_Code"));
					source.setKs_Name(object.getString("Ks_Name"));
					source.setRefundFlag(object.getString("RefundFlag"));
					source.setSubKs_Code(object.getString("SubKs_Code"));
					source.setSubKs_Name(object.getString("SubKs_Name"));
					source.setTimeDesc(object.getString("TimeDesc"));
					// VisitDate is passed through DateUtils.toDashDate before being stored.
					source.setVisitDate(DateUtils.toDashDate(object
							.getString("VisitDate")));
					source.setYy_Code(object.getString("Yy_Code"));
					source.setYy_Name(object.getString("Yy_Name"));
					// Later screens read the patient name from the source rather than from
					// appCore, so it is copied in here.
					source.setUserName(appCore.getUserInfo().getName());
					// 挂号跳转到RegisterConfirmAffirmActivity
					Bundle bundle = new Bundle();
					bundle.putSerializable("source", source);
					startWithBundle(RegisterConfirmAffirmActivity.class, bundle);

				}
			} catch (Exception e) {
				// Any parse error or missing field ends in the generic 数据异常 alert, and no
				// navigation happens.
				e.printStackTrace();
				DialogUtils.showAlert(this, "数据异常");
			}
		}
	}

	/**
	 * Bound to the confirm button. It shows a toast and returns without sending while the
	 * agreement box is unchecked.
	 */
	@OnClick(R.id.btnConfirm)
	public void refund(View view) {
		if (!agreeCheck.isChecked()) {
			ToastUtils.show(this, "请先阅读并同意挂号须知");
			return;
		}
		sendReserveRequest();

	}

	/**
	 * Sends the slot to "/ghOrder" as form pairs, mostly copied unchanged from source. The
	 * overrides above react only to replies whose URL contains that path.
	 */
	public void sendReserveRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ClinicID", source.getClinicID()));
		params.add(new BasicNameValuePair("ClinicType", source.getClinicType()));
		params.add(new BasicNameValuePair("Yy_Code", source.getYy_Code()));
		params.add(new BasicNameValuePair("Yy_Name", source.getYy_Name()));
		params.add(new BasicNameValuePair("Ks_Code", source.getKs_Code()));
		params.add(new BasicNameValuePair("Ks_Name", source.getKs_Name()));
		params.add(new BasicNameValuePair("SubKs_Code", source.getSubKs_Code()));
		params.add(new BasicNameValuePair("SubKs_Name", source.getSubKs_Name()));
		// Dashes are stripped before sending, so "YYYY-MM-DD" becomes "YYYYMMDD". getVisitDate()
		// must not be null.
		String date = source.getVisitDate().replace("-", "");
		params.add(new BasicNameValuePair("VisitDate", date));
		params.add(new BasicNameValuePair("TimeDesc", source.getTimeDesc()));
		params.add(new BasicNameValuePair("Charge", source.getCharge()));
		params.add(new BasicNameValuePair("ChargeFlag", source.getChargeFlag()));
		params.add(new BasicNameValuePair("DoctorName", source.getDoctorName()));
		params.add(new BasicNameValuePair("RefundFlag", source.getRefundFlag()));
		sendPostRequest(params, this, "/ghOrder", 1);
	}
}
