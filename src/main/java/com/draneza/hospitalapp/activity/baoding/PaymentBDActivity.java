/*
 * Pays a Baoding registration order after an SMS code check, using order fields carried in the
 * starting intent. The code button saves its label, disables itself and posts /chkCodeSend.
 * callback then either starts the countdown thread or restores the label and clickability through
 * resetSendCodeButton. The pay button posts /hdOrderPay with the typed code. A "00" reply puts the
 * returned list in appCore under "paylist" and opens the result screen with the extras this
 * activity was started with.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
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
public class PaymentBDActivity extends FormsActivity {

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
	/** 获取验证码按钮原文字 */
	private CharSequence codeButtonText;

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
	/**
	 * Holds the intent's own extras, which are passed on to the result screen after payment; it is
	 * null when the intent had no extras.
	 */
	private Bundle extras;
	/**
	 * Handler built with this activity; the countdown thread from onSmsCodeSent receives the same
	 * activity.
	 */
	Handler handler = new PaymentBDCountdownHandler(PaymentBDActivity.this);

	/**
	 * 加载传递参数
	 */
	private void loadIntentData() {
		appCore.activities.add(this);
		// Kept as a field so the incoming fields, such as orderId and ReqestFee, reach the result
		// screen without being rebuilt.
		extras = getIntent().getExtras();
		if (extras != null) {
			requestDay = extras.getString("RequestDay");
			beginTime = extras.getString("beginTime");
			endTime = extras.getString("endTime");
			reqestFee = extras.getString("ReqestFee");
			orderId = extras.getString("orderId");
			cardNo = extras.getString("cardNo");
			accrem = extras.getString("accrem");
			reqestAmpm = extras.getString("ReqestAmpm");
			reqestNo = extras.getString("ReqestNo");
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
		// Only the account is sent; the reply's body.phoneNo names the phone the code went to.
		sendPostRequest(paramsList, this, "/chkCodeSend",1);
	}

	/**
	 * 提交付款订单
	 */
	private void submitPayment() {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("orderId", orderId));
		paramsList.add(new BasicNameValuePair("chkCode", codeEdit.getText().toString()));
		paramsList.add(new BasicNameValuePair("accrem", accrem));
		paramsList.add(new BasicNameValuePair("ReqestNo", reqestNo));
		// Posted with request code 30, while the SMS request uses 1; callback chooses its branch
		// by URL, not by this code.
		sendPostRequest(paramsList, this, "/hdOrderPay",30);
	}

	/**
	 * 短信成功发送，开始倒计时
	 */
	private void onSmsCodeSent() {
		progressBar.setVisibility(View.GONE);
		new PaymentBDCountdownThread(PaymentBDActivity.this).start();
		Toast.makeText(PaymentBDActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 短信请求未成功，恢复获取验证码按钮
	 */
	private void resetSendCodeButton() {
		progressBar.setVisibility(View.GONE);
		// codeButtonText is saved when the code button is tapped, so this restores the label shown
		// before "正在加载..."; no message is shown on this path.
		sendCodeButton.setText(codeButtonText);
		sendCodeButton.setClickable(true);
	}

	@OnClick({ R.id.lltLeft, R.id.btn_pay, R.id.btn_code })
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.btn_pay:
			// Only an exactly empty code blocks payment; a space or any other text is posted as
			// typed.
			if ("".equals(codeEdit.getText().toString())) {
				Toast.makeText(PaymentBDActivity.this, "短信验证码不能为空",
						Toast.LENGTH_SHORT).show();
			} else {
				submitPayment();
			}
			break;
		case R.id.btn_code:
			progressBar.setVisibility(View.VISIBLE);
			// The label is saved before it is overwritten so resetSendCodeButton can restore it;
			// the button ignores taps while the request is pending.
			codeButtonText = sendCodeButton.getText();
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
		if (url.contains("/chkCodeSend")) {
			// Set once onSmsCodeSent has run, so a later failure such as a reply without body
			// leaves the running countdown alone instead of resetting the button.
			boolean sent = false;
			try {
				Map<String, Object> map = JsonParser.parseToMap(result);
				Map<String, Object> headMap = (Map<String, Object>) map
						.get("head");
				String stat = (String) headMap.get("stat");
				String message = (String) headMap.get("result");
				if ("00".equals(stat)) {
					onSmsCodeSent();
					sent = true;
					Map<String, Object> bodyMap = (Map<String, Object>) map
							.get("body");
					String phoneNo =(String)bodyMap.get("phoneNo");
					
					ToastUtils.show(PaymentBDActivity.this, "验证码已发送至手机"+phoneNo);
				} else {
					// Any stat other than "00" restores the button without showing head.result.
					resetSendCodeButton();
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (!sent) {
					resetSendCodeButton();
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
					List<Map<String, Object>> payList = (List<Map<String, Object>>)bodyMap.get("list");
					appCore.put("paylist", payList);
					// The incoming extras are forwarded as they are; nothing from the reply is
					// added to them.
					startWithBundle(RegistrationResultBaodingActivity.class, extras);
				} else {
					ToastUtils.show(PaymentBDActivity.this, msg);
				}
			} catch (Exception e) {
				// If parsing fails before startWithBundle, no screen opens and the user sees no
				// message; the error is only logged.
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_payment);
		loadIntentData();
	}
}
