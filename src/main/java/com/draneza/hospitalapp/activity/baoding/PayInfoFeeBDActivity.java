/*
 * Shows a Baoding registration order's number, fee and card from the intent extras and pays it
 * after an SMS code check. Tapping the code button saves its label, disables it and posts
 * /chkCodeSend with the account. The reply either starts the countdown thread or restores the
 * button through resetSendCodeButton. Tapping pay posts /hdOrderPay with the typed code. A "00"
 * reply stores the returned list in appCore under "paylist" and opens the result screen followed
 * by a token or top-up screen. Both replies arrive in callback, which tells them apart by URL.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.MyAddEtotokenActivity;
import com.draneza.hospitalapp.activity.MyAddMoreMoneyActivity;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 支付手续费界面
 * 
 */
public class PayInfoFeeBDActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightTitleView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tv_orderId)
	private TextView orderIdView;
	@ViewInject(R.id.tv_ReqestFee)
	private TextView feeView;
	@ViewInject(R.id.tv_cardma)
	private TextView cardView;

	@ViewInject(R.id.et_msg_code)
	private EditText codeEdit;
	@ViewInject(R.id.btn_code)
	Button sendCodeButton;
	@ViewInject(R.id.pb_sendSMSCode)
	private ProgressBar progressBar;
	/** 发送验证码按钮原始文字 */
	private CharSequence sendCodeText;

	@ViewInject(R.id.btn_pay)
	private Button payButton;

	/** 挂号日期 */
	private String requestDay;
	/** 开始时间 */
	private String beginTime;
	/** 结束时间*/
	private String endTime;
	/** 预约费用*/
	private String reqestFee;
	/** 订单号*/
	private String orderId;
	/**时段*/
	private String reqestAmpm;
	/** 卡号 */
	private String cardNo;
	/** 账号*/
	private String accrem;
	/** 预约挂号号序*/
	private String reqestNo;
	/** 科室名称*/
	private String departmentName;

	/**
	 * Starts empty and is not filled from the intent; callback adds only "isForms", before the
	 * top-up screen, so the screens opened after payment get no order fields through it.
	 */
	private Bundle extras = new Bundle();

	/**
	 * Handler built with this activity; the countdown thread started in onSmsCodeSent is given the
	 * same activity.
	 */
	Handler handler = new PayInfoFeeBDCountdownHandler(PayInfoFeeBDActivity.this);

	/**
	 * 加载传递参数
	 */
	private void loadIntentData() {
		// Registers this screen in appCore's shared activity list.
		appCore.activities.add(this);
		Bundle bundle = getIntent().getExtras();
		// Without extras every order field stays null, and showOrderInfo then shows the fee as
		// "null元" because of the string concatenation.
		if (bundle != null) {
			requestDay = bundle.getString("RequestDay");
			beginTime = bundle.getString("beginTime");
			endTime = bundle.getString("endTime");
			reqestFee = bundle.getString("ReqestFee");
			orderId = bundle.getString("orderId");
			cardNo = bundle.getString("cardNo");
			accrem = bundle.getString("accrem");
			reqestAmpm = bundle.getString("ReqestAmpm");
			reqestNo = bundle.getString("ReqestNo");
			departmentName = bundle.getString("ksName");
		}
		titleView.setText("付款");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		showOrderInfo();
	}

	/**
	 * 显示订单信息
	 */
	private void showOrderInfo() {
		orderIdView.setText(orderId);
		feeView.setText(reqestFee + "元");
		cardView.setText(cardNo);
	}

	/**
	 * 短信验证码请求
	 */
	private void requestSmsCode() {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("accrem", accrem));
		// Only the account is sent; the phone the code went to comes back in the reply as
		// body.phoneNo.
		sendPostRequest(paramsList, this, "/chkCodeSend", 1);
	}

	/**
	 * 提交付款订单
	 */
	private void submitPayment() {
		leftLayout.setFocusable(false);
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("ReqestNo", reqestNo));
		paramsList.add(new BasicNameValuePair("orderId", orderId));
		// The code is read at submit time, after back() has rejected an empty field; whitespace is
		// not trimmed and is sent as typed.
		paramsList.add(new BasicNameValuePair("chkCode", codeEdit.getText()
				.toString()));
		paramsList.add(new BasicNameValuePair("accrem", accrem));
		// The same accrem value is sent under both accrem and etokenval.
		paramsList.add(new BasicNameValuePair("etokenval", accrem));
		paramsList.add(new BasicNameValuePair("departmentName", departmentName));
		sendPostRequest(paramsList, this, "/hdOrderPay", 1);
	}

	/**
	 * 短信成功发送，开始倒计时
	 */
	private void onSmsCodeSent() {
		progressBar.setVisibility(View.GONE);
		// onSmsCodeSent itself leaves the code button unclickable and its label unchanged.
		new PayInfoFeeBDCountdownThread(PayInfoFeeBDActivity.this).start();
		Toast.makeText(PayInfoFeeBDActivity.this, "短信发送成功", Toast.LENGTH_SHORT)
				.show();
	}

	@OnClick({ R.id.lltLeft, R.id.btn_pay, R.id.btn_code })
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.btn_pay:
			// Only an exactly empty string blocks payment; any other input, even a single space,
			// goes on to submitPayment.
			if ("".equals(codeEdit.getText().toString())) {
				Toast.makeText(PayInfoFeeBDActivity.this, "短信验证码不能为空",
						Toast.LENGTH_SHORT).show();
			} else {
				submitPayment();
			}
			break;
		case R.id.btn_code:
			progressBar.setVisibility(View.VISIBLE);
			// The current label is saved before it is replaced, so resetSendCodeButton can put it
			// back; turning clickable off makes taps do nothing while the request is pending.
			sendCodeText = sendCodeButton.getText();
			sendCodeButton.setText("正在加载...");
			sendCodeButton.setClickable(false);
			requestSmsCode();
			break;
		default:
			break;
		}
	}

	@Override
	public void callback(Integer requestCode, String url, String result) {
		// The two URL checks are separate ifs matched by substring, so the branch depends on the
		// path in url and not on requestCode, which both requests pass as 1.
		if (url.contains("/chkCodeSend")) {
			// Records that onSmsCodeSent already ran, so a later exception, such as a reply
			// without body, does not also reset the button while the countdown runs.
			boolean smsSent = false;
			try {
				Map<String, Object> map = JsonParser.parseToMap(result);
				Map<String, Object> headMap = (Map<String, Object>) map
						.get("head");
				String stat = (String) headMap.get("stat");
				String message = (String) headMap.get("result");
				// Only "00" counts as success; any other stat shows the server's message and
				// lets the user request a code again.
				if ("00".equals(stat)) {
					onSmsCodeSent();
					smsSent = true;
					Map<String, Object> bodyMap = (Map<String, Object>) map
							.get("body");
					String phoneNo = (String) bodyMap.get("phoneNo");

					ToastUtils.show(PayInfoFeeBDActivity.this, "验证码已发送至手机"+phoneNo);
				} else {
					// Falls back to a fixed text when head.result is missing.
					resetSendCodeButton(message != null ? message : "短信发送失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (!smsSent) {
					resetSendCodeButton("短信发送失败");
				}
			}
		}
		if (url.contains("/hdOrderPay")) {
			try {
				Map<String, Object> map = JsonParser.parseToMap(result);
				Map<String, Object> headMap = (Map<String, Object>) map
						.get("head");
				String stat = (String) headMap.get("stat");
				String msg = (String) headMap.get("result");
				if ("00".equals(stat)) {
					Map<String, Object> bodyMap = (Map<String, Object>) map
							.get("body");
					List<Map<String, Object>> payList = (List<Map<String, Object>>) bodyMap
							.get("list");
					// The paid list is shared through appCore under "paylist" before any screen is
					// opened.
					appCore.put("paylist", payList);
					// The result screen is started first, and then a second screen in the same
					// callback: the token-binding screen when getBindetoken() is "N", otherwise
					// the top-up screen with isForms set to "yestoken".
					startWithBundle(RegistrationResultBaodingActivity.class, extras);
					if ("N".equals(appCore.getUserInfo().getBindetoken())) {
						startWithBundle(MyAddEtotokenActivity.class, extras);
					} else {
						extras.putString("isForms", "yestoken");
						startWithBundle(MyAddMoreMoneyActivity.class, extras);
					}
					ToastUtils.show(PayInfoFeeBDActivity.this, msg);
				} else {

					ToastUtils.show(PayInfoFeeBDActivity.this, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any parse or cast error lands here after the payment request was already sent,
				// so the toast asks the user to check the order status.
				ToastUtils.show(PayInfoFeeBDActivity.this, "支付结果获取失败，请查看订单状态");
			}
		}
	}

	/**
	 * 恢复发送验证码按钮并提示
	 */
	private void resetSendCodeButton(String message) {
		progressBar.setVisibility(View.GONE);
		sendCodeButton.setText(sendCodeText);
		sendCodeButton.setClickable(true);
		ToastUtils.show(PayInfoFeeBDActivity.this, message);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_payment_fee);
		loadIntentData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns false without calling the superclass, so the default back handling
		// does not run and the left header layout, which calls finish(), is the way out; other
		// keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return false;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
