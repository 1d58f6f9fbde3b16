/*
 * Shows the result of a refund. onCreate calls showResult, which reads the card, refund amount and
 * order number from the extras set by RefundMoneyActivity and fills the labels. It also posts an
 * empty /myHealthCard request under tag 25; callback uses the reply to update the card object and
 * the app-wide cache, not the visible labels. The header back area and the button both just finish
 * the screen.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import org.json.JSONObject;

/**
 * 退款成功
 *
 */
public class RefundMoneySuccsessActivity extends FormsActivity {

	@ViewInject(R.id.tv_cardID)
	private TextView cardIdText;
	@ViewInject(R.id.ibBack)
	private ImageView backButton;
	private int stateCode;
	private int requestType;
	@ViewInject(R.id.ll_refund_money)
	private LinearLayout refundLayout;

	@ViewInject(R.id.ll_other)
	private LinearLayout otherLayout;
	private String orderNo;
	String resultMessage;
	@ViewInject(R.id.button)
	private Button okButton;
	@ViewInject(R.id.tvTitle)
	private TextView titleText;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightText;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.lytCurrentAccount)
	private LinearLayout accountLayout;

	// 订单编号
	@ViewInject(R.id.tvCurrentAccount)
	private TextView accountText;

	// 充值／退款金额
	@ViewInject(R.id.tvShowText)
	private TextView amountText;

	@ViewInject(R.id.textView1)
	private TextView titleHint;

	@ViewInject(R.id.tvLine1)
	private TextView lineOne;

	@ViewInject(R.id.tvLine2)
	private TextView lineTwo;

	@ViewInject(R.id.tvLine3)
	private TextView lineThree;

	@ViewInject(R.id.tvLine7)
	private TextView lineSeven;

	// 持卡人姓名
	@ViewInject(R.id.tvUName)
	private TextView userNameText;

	// 持卡人证件号码
	@ViewInject(R.id.tvUserID)
	private TextView userIdText;

	// 账号
	@ViewInject(R.id.tvCardNO)
	private TextView cardNoText;

	// 账户余额
	@ViewInject(R.id.tvOther)
	private TextView otherText;

	@ViewInject(R.id.text1)
	private TextView hintOne;

	@ViewInject(R.id.text2)
	private TextView hintTwo;

	@ViewInject(R.id.rl_cardID)
	private RelativeLayout cardIdLayout;

	boolean hasRequested = false;
	private HealthCard healthCard = new HealthCard();
	private AddOfOutMoney addOutMoney = new AddOfOutMoney();
	private String repayResult = "";

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_function_out_money_success);
		titleText.setText("退款结果");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
		showResult();
	}

	

	/**
	 * showResult hides lltLeft, so in practice the button (or the system Back key) is the way out.
	 */
	@OnClick({R.id.lltLeft, R.id.button})
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.button:

			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Requires extras holding a non-null "healthCard"; a null card makes the getter calls below
	 * throw. Hiding leftLayout here overrides the VISIBLE set in onCreate.
	 */
	private void showResult() {
		leftLayout.setVisibility(View.GONE);
		Bundle bundle = this.getIntent().getExtras();
		healthCard = (HealthCard) bundle.getSerializable("healthCard");
		String refundmoney = bundle.getString("refundmoney");
		orderNo = bundle.getString("OrderNo");
		// The request runs asynchronously, so the labels below are filled from the extras before
		// any reply arrives.
		sendRequest();
		// The amount text from the extras gets ".0" appended, so "50" displays as "50.0".
		this.amountText.setText(refundmoney + ".0");
		userNameText.setText(healthCard.getRy_Name());
		userIdText.setText(healthCard.getRy_Sfzh());
		cardNoText.setText(healthCard.getBank_No());
		accountText.setText(orderNo);
	}

	@Override
	public void callback(Integer tag, String url, String response) {
		super.callback(tag, url, response);
		// healthCard is the object taken from the extras, so a successful reply updates it in
		// place, including XfMoney, and caches it under the same two stores that
		// RefundMoneyActivity uses.
		if (url.contains("/myHealthCard")) {
			try {
				JSONObject o = new JSONObject(response);
				JSONObject head = o.getJSONObject("head");
				String stat = head.getString("stat");
				resultMessage = head.getString("result");
				if (stat.equals("00")) {
					String body = o.getString("body");
					o = new JSONObject(body);
					healthCard.setRy_Name(o.getString("Ry_Name"));
					healthCard.setRy_Sfzh(o.getString("Ry_Sfzh"));
					healthCard.setBank_No(o.getString("Bank_No"));
					healthCard.setXfMoney(o.getString("XfMoney"));
					healthCard.setRy_Money(o.getString("Ry_Money"));
					appCore.setHealthCard(healthCard);
					appCore.put("healthCard", healthCard);

				} else {
					// On a non-"00" status, the server's result text is shown as a toast and the
					// cache is left unchanged.
					ToastUtils.show(
							RefundMoneySuccsessActivity.this,
							resultMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(RefundMoneySuccsessActivity.this,
						"数据异常");
			}
		}

	}

	/**
	 * 发送"居民健康卡请求 "
	 */
	public void sendRequest() {
		// The form has no parameters; the reply comes back through callback under tag 25.
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		sendPostRequest(formparams, RefundMoneySuccsessActivity.this,
				"/myHealthCard", 25);
	}
}
