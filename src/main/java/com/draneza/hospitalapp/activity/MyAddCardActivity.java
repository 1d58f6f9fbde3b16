/*
 * Runs the recharge screen. It shows the card holder, ID number, card number and balance from a
 * HealthCard passed in the intent or cached in appCore. The button checks the amount and posts
 * "/chongAndTuiOrder". callback first parses each reply's head into the shared fields response,
 * head, result and stat, then handles a "/myHealthCard" reply by caching the card. It handles an
 * order reply by building an AddOfOutMoney and choosing between the e-token screen and the payment
 * screen from the amount and the user's bindetoken flag.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.AddOfOutMoney;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddCardActivity extends FormsActivity {
	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.button)
	private Button button;// 提交
	@ViewInject(R.id.editText)
	private EditText editText;// 金额
	@ViewInject(R.id.rytEditText)
	private RelativeLayout rytEditText;
	@ViewInject(R.id.textView1)
	private TextView textView1;
	@ViewInject(R.id.tvUName)
	private TextView tvUName;// 姓名
	@ViewInject(R.id.tvUserID)
	private TextView tvUserID;// 身份证号
	@ViewInject(R.id.tvCardNO)
	private TextView tvCardNO;
	@ViewInject(R.id.tvOther)
	private TextView tvOther;
	boolean loaded = false;
	/**
	 * Read from editText when the button is tapped; sendAddOfOutRequest formats it.
	 */
	private String amount = "";
	private HealthCard healthcard = new HealthCard();
	/**
	 * Filled at the start of each callback and read by both branches. If parsing fails, they keep
	 * the previous reply's values, or stay null on the first reply.
	 */
	JSONObject response, head;
	String result, stat;

	@OnClick({ R.id.lltLeft, R.id.button })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		case R.id.button:
			amount = editText.getText().toString();
			// Only an empty field is stopped here; other text is sent as typed.
			if (amount.equals("") || amount.equals(null)) {
				ToastUtils.show(this, "请输入充值金额");
			} else {
				sendAddOfOutRequest();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_refund_money);
		// Adds this screen to the shared appCore.activities list.
		appCore.activities.add(this);
		titleView.setText("充值");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		loadCardInfo();
	}

	private void loadCardInfo() {
		Bundle bundle = getIntent().getExtras();
		// The intent's card is used only when "from" is "MyHealthCardActivity" and a card is
		// attached; otherwise sendRequest falls back to the appCore cache.
		if (bundle.getString("from").equals("MyHealthCardActivity")) {
			healthcard = (HealthCard) bundle.getSerializable("healthCard");
			if (healthcard != null) {
				tvUName.setText(healthcard.getRy_Name());
				tvUserID.setText(healthcard.getRy_Sfzh());
				tvCardNO.setText(healthcard.getBank_No());
				tvOther.setText(healthcard.getRy_Money() + "元");
			} else
				sendRequest();
		} else
			sendRequest();
	}

	@Override
	public void callback(Integer requestId, String serviceId, String response) {
		// The base class sees every reply first; this class then parses the head again for its own
		// branches.
		super.callback(requestId, serviceId, response);
		try {
			this.response = new JSONObject(response);
			this.head = this.response.getJSONObject("head");
			result = head.getString("result");
			stat = head.getString("stat");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On "00", the card fields are copied and shown, with the balance lacking the 元 suffix.
		// The card is cached under "healthCard", which sendRequest reads, and the return skips the
		// order branch.
		if (serviceId.contains("/myHealthCard")) {
			try {
				if (stat.equals("00")) {
					String body = this.response.getString("body"); 
		
					JSONObject jb = new JSONObject(body);
					healthcard.setRy_Name(jb.getString("Ry_Name"));
					healthcard.setRy_Sfzh(jb.getString("Ry_Sfzh"));
					healthcard.setBank_No(jb.getString("Bank_No"));
					healthcard.setRy_Money(jb.getString("Ry_Money"));
					tvUName.setText(jb.getString("Ry_Name"));
					tvUserID.setText(jb.getString("Ry_Sfzh"));
					tvCardNO.setText(jb.getString("Bank_No"));
					tvOther.setText(jb.getString("Ry_Money"));
					appCore.setHealthCard(healthcard);
					appCore.put("healthCard", healthcard);
					return;
				} else {
					ToastUtils.show(this, result);
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(this, "数据异常");
			}
		}
		if (serviceId.contains("/chongAndTuiOrder")) {
			try {
				if (stat.equals("00")) {
					String body = this.response.getString("body");
					JSONObject jb = new JSONObject(body);
					AddOfOutMoney na = new AddOfOutMoney();
					na.setOrderNo(jb.getString("OrderNo"));
					na.setOrderAmount(jb.getString("OrderAmount"));
					na.setIsEtoken(jb.getString("isEtoken"));
					Bundle bundle = new Bundle();
					bundle.putSerializable("HealthCard", healthcard);
					bundle.putSerializable("AddOfOutMoney", na);
					// The threshold test below reads the field's current text, not amount.
					String str=editText.getText().toString();
					// The order is also cached in appCore under "AddOfOutMoney".
					appCore.put("AddOfOutMoney", na);
					// For example, 1500 with Bindetoken "N" opens the e-token screen, while 999
					// goes straight to payment marked "nottoken".
					if (Double.parseDouble(str)>=1000) {
						// Bindetoken comes from the "/cardlistQuery" profile in MyActivity, and
						// MyAddEtotokenActivity sets it to "Y" after a successful bind.
						if ("N".equals(appCore.getUserInfo().getBindetoken())) {
							bundle.putString("isForms", "yestoken");
							bundle.putSerializable("HealthCard", healthcard);
							bundle.putSerializable("AddOfOutMoney", na);
							startWithBundle(MyAddEtotokenActivity.class, bundle);
						} else {
							bundle.putString("isForms", "yestoken");
							startWithBundle(MyAddMoreMoneyActivity.class,bundle);
						}
					} else {
						bundle.putString("isForms", "nottoken");
						startWithBundle(MyAddMoreMoneyActivity.class, bundle);
					}

				} else {
					ToastUtils.show(this, result);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception in this branch, including a parseDouble failure, shows the head's
				// result text.
				DialogUtils.showAlert(this, result);
			}
		}

	}

	/**
	 * 提交充值订单
	 */
	public void sendAddOfOutRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeType", "1"));
		// A whole amount is sent plus ".00", so "250" becomes "250.00"; a decimal amount is sent as typed.
		params.add(new BasicNameValuePair("OrderAmount", amount.contains(".") ? amount : amount + ".00"));
		sendPostRequest(params, this, "/chongAndTuiOrder", 1);
	}

	public void sendRequest() {
		// Reads only the appCore cache; when nothing is cached under "healthCard", the views are
		// left untouched.
		healthcard = (HealthCard) appCore.get("healthCard");
		try {
			if (healthcard != null) {
				tvUName.setText(healthcard.getRy_Name() + "");
				tvUserID.setText(healthcard.getRy_Sfzh() + "");
				tvCardNO.setText(healthcard.getBank_No() + "");
				String s = healthcard.getRy_Money() + "";
				// A null balance becomes "null" through the concatenation above, so it shows as
				// "0.00元", as does an empty one.
				if("".equals(s)||"null".equals(s)||s.equals(null))
					tvOther.setText("0.00"+"元");
				else
				tvOther.setText(s + "元");
			}
		} catch (Exception exception) {
		}
	}
}
