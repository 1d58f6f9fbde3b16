/*
 * Pays for a registration order after SMS verification. initViews copies the order fields from the
 * launching bundle and shows the order id, fee and card number. Tapping the code button shows a
 * spinner, disables the button and posts accrem to /chkCodeSend. A "00" reply starts a
 * RegisterFeeBDCountdownThread, and any other outcome restores the button. Tapping pay requires a
 * non-empty code, then posts it with the order id to /hdPaySubmit. On success the result list goes
 * into appCore under "paylist", RegistrationPayFeeBaodingActivity opens with the fee, and this
 * screen finishes.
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

public class RegisterFeeBDActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.tv_orderId)
	private TextView orderIdText; 
	@ViewInject(R.id.tv_ReqestFee)
	private TextView feeText;
	@ViewInject(R.id.tv_cardma)
	private TextView cardNoText; 
	
	@ViewInject(R.id.et_msg_code)
	private EditText codeEdit;
	@ViewInject(R.id.btn_code)
	Button codeButton;
	@ViewInject(R.id.pb_sendSMSCode)
	private ProgressBar progressBar;
	
	@ViewInject(R.id.btn_pay)
	private Button payButton;

	/**
	 * Built with this activity, like the countdown thread started in onCodeSent.
	 */
	Handler handler = new RegisterFeeBDCountdownHandler(this);
	
	private String requestDay;
	private String beginTime;
	private String endTime;
	private String reqestFee;
	private String orderId;
	private String ampmName;
	private String cardNo;
	private String accRem;
	private String departmentName;
	private String reqestNo;
	/**
	 * Receives only ReqestFee before it is passed to the result screen.
	 */
	private Bundle paymentBundle = new Bundle();
	/**
	 * Holds the button label captured on the first tap so that resetCodeButton can put it back.
	 */
	private CharSequence codeButtonText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_payment_fee);
		initViews();
	}
	
	private void initViews(){
		appCore.activities.add(this);
		// Without extras every order field stays null. fillOrderInfo then shows empty order and
		// card fields and "null元" as the fee.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			requestDay = bundle.getString("RequestDay");
			beginTime = bundle.getString("beginTime");
			endTime = bundle.getString("endTime");
			reqestFee = bundle.getString("ReqestFee");
			orderId = bundle.getString("orderId");
			cardNo = bundle.getString("cardNo");
			accRem = bundle.getString("accrem");
			ampmName = bundle.getString("ReqestAmpm");
			reqestNo = bundle.getString("ReqestNo");
		    departmentName = bundle.getString("ksName");

		}
		
		titleText.setText("付款");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		
		fillOrderInfo();
	}
	
	private void fillOrderInfo(){
		orderIdText.setText(orderId);
		feeText.setText(reqestFee + "元");
		cardNoText.setText(cardNo);	
	}
	
	@OnClick({R.id.lltLeft, R.id.btn_code, R.id.btn_pay })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		case R.id.btn_code:
			progressBar.setVisibility(View.VISIBLE);
			// The label is saved before it is replaced with the loading text, and the button is
			// made unclickable so repeated taps cannot send duplicate code requests while one is
			// pending.
			codeButtonText = codeButton.getText();
			codeButton.setText("正在加载...");
			codeButton.setClickable(false);
			sendCodeRequest();
			break;
		case R.id.btn_pay:
			// Only an empty field is rejected. Any other text, including spaces, is submitted as
			// the code.
			if ("".equals(codeEdit.getText().toString())) {
				Toast.makeText(RegisterFeeBDActivity.this, "短信验证码不能为空", Toast.LENGTH_SHORT).show();
			}else{
				submitPayment();
			}
			break;
		default:
			break;
		}
	}
	
	private void sendCodeRequest(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accrem", accRem));
		sendPostRequest(params, this, "/chkCodeSend",
				1);
	}
	
	private void submitPayment(){
		leftLayout.setFocusable(false);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("orderId", orderId));
		params.add(new BasicNameValuePair("chkCode", codeEdit.getText().toString()));
		params.add(new BasicNameValuePair("accrem", accRem));
		// accRem is sent under two keys, accrem and etokenval.
		params.add(new BasicNameValuePair("etokenval", accRem));
		params.add(new BasicNameValuePair("departmentName", departmentName));
		sendPostRequest(params, this, "/hdPaySubmit",
				30);
	}
	
	/**
	 * Unlike the other screens, this does not call super.callback. The two URL checks are
	 * independent ifs using contains.
	 */
	@Override
	public void callback(Integer requestCode, String url, String response) {
		if(url.contains("/chkCodeSend")){
			// Marks that the success path has already started the countdown. For example, if body
			// or phoneNo is missing, the exception is thrown after onCodeSent. Because sent is
			// then true, the button is not reset and the failure toast is skipped.
			boolean sent = false;
			try {
				Map<String, Object> dataMap = JsonParser.parseToMap(response);
				Map<String,Object> headMap=(Map<String, Object>) dataMap.get("head");
				String resultState = (String) headMap.get("stat");
				String resultMessage = (String) headMap.get("result");
				// For any status other than "00" the server message is shown, and the button is
				// restored so the code can be requested again.
				if ("00".equals(resultState)) {
					onCodeSent();
					sent = true;
					Map<String,Object> bodyMap=(Map<String, Object>) dataMap.get("body");
					String phoneNo= (String) bodyMap.get("phoneNo");
					// A missing phoneNo makes the toast read "null" after the prefix.
					ToastUtils
							.show(RegisterFeeBDActivity.this,
									"验证码已发送至手机" + phoneNo);
				} else {
					resetCodeButton();
					ToastUtils.show(RegisterFeeBDActivity.this, resultMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (!sent) {
					resetCodeButton();
					ToastUtils.show(RegisterFeeBDActivity.this, "验证码发送失败");
				}
			}
		}
		
		if(url.contains("/hdPaySubmit")){
			try {
				Map<String, Object> dataMap = JsonParser.parseToMap(response);
				Map<String,Object> headMap=(Map<String, Object>) dataMap.get("head");
				String resultState = (String) headMap.get("stat");
				String resultMessage = (String) headMap.get("result");
				if ("00".equals(resultState)) {
					Map<String,Object> bodyMap = (Map<String, Object>) dataMap.get("body");
					List<Map<String, Object>> dataList = (List<Map<String, Object>>) bodyMap.get("list");
					// Only the fee travels in the bundle. The result list is handed over through
					// appCore under "paylist".
					paymentBundle.putString("ReqestFee", reqestFee);
					appCore.put("paylist",dataList);	
					startWithBundle(RegistrationPayFeeBaodingActivity.class, paymentBundle);
					// Finishing after starting the next screen removes this payment form from the
					// back stack.
					finish();
					ToastUtils.show(RegisterFeeBDActivity.this, resultMessage);
				} else {
					ToastUtils.show(RegisterFeeBDActivity.this, resultMessage);
				}
			} catch (Exception e) {
				// The pay button is never disabled, so after a failure the user can submit again.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Hides the spinner and starts the countdown. It does not restore the label or clickability,
	 * which stay as set by the tap in back().
	 */
	private void onCodeSent() {
		progressBar.setVisibility(View.GONE);
		new RegisterFeeBDCountdownThread(this).start();
		Toast.makeText(RegisterFeeBDActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Undoes the tap handling in back(): hides the spinner and restores the saved label and
	 * clickability.
	 */
	private void resetCodeButton() {
		progressBar.setVisibility(View.GONE);
		codeButton.setText(codeButtonText);
		codeButton.setClickable(true);
	}
}
