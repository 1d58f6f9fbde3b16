/*
 * Shows the result of a top-up. It first displays the amount carried in the HealthCard extra, then
 * fetches the card's current details from /myHealthCard and shows the name, ID number, bank
 * number, balance and the order number passed in. The fetched values are written back into the
 * health card and stored in appCore through setHealthCard and under "healthCard". The confirm
 * button ends the flow through appCore.finishActivities, while the back button closes only this
 * screen.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 充值结果页面
 *
 */
public class MyAddSuccessActivity extends FormsActivity{
	
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;


	@ViewInject(R.id.tvAuthCode)
	private TextView authCodeText;
	@ViewInject(R.id.button)
	private Button confirmButton;
	@ViewInject(R.id.rytShowText)
	private RelativeLayout showTextLayout;
	@ViewInject(R.id.tvShowText)
	private TextView showText;
	@ViewInject(R.id.lytCurrentAccount)
	private LinearLayout currentAccountLayout;
	@ViewInject(R.id.tvCurrentAccount)
	private TextView currentAccountText;
	@ViewInject(R.id.editText)
	private EditText inputEdit;
	@ViewInject(R.id.tvLine1)
	private TextView line1Text;
	@ViewInject(R.id.tvLine2)
	private TextView line2Text;
	@ViewInject(R.id.tvLine3)
	private TextView line3Text;
	@ViewInject(R.id.tvUName)
	private TextView userNameText;

	@ViewInject(R.id.tvUserID)
	private TextView userIdText;
	@ViewInject(R.id.tvCardNO)
	private TextView cardNoText;
	@ViewInject(R.id.tvOther)
	private TextView otherText;
	@ViewInject(R.id.tv_close)
	private TextView closeText;
	@ViewInject(R.id.ibBack)
	private ImageView backImage;
	
	boolean loading = false;
	private HealthCard healthCard = new HealthCard();
	private String orderNo = "";
	
	/**
	 * Expects the extras to hold the HealthCard and OrderNo put there by MyAddMoreMoneyActivity;
	 * the amount shown is the one copied into the card from the order.
	 */
	private void initData(){
		Bundle bundle = getIntent().getExtras();
		healthCard = (HealthCard)bundle.get("HealthCard");
		// String.valueOf displays "null" when no amount was copied into the card.
		showText.setText(new StringBuilder(String.valueOf(healthCard.getAddOfoutMoney())).toString());
		orderNo = bundle.getString("OrderNo");
		// The details request is sent only after orderNo is read, because the callback displays
		// it.
		sendRequest();
	}
	
	@OnClick({R.id.lltLeft, R.id.button})
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;

		case R.id.button:
			// Closes every activity registered in appCore.activities, then this one.
			appCore.finishActivities();
			finish();
			break;
		}

	}

	@Override
	public void callback(Integer id, String url, String json) {
		super.callback(id, url, json);
		if (url.contains("/myHealthCard")) {
			try{
				JSONObject bodyJson = new JSONObject(json);
				JSONObject jsonHead = bodyJson.getJSONObject("head");
				String stat = jsonHead.getString("stat");
				String result = jsonHead.getString("result");
				// Only stat "00" updates the card and views; any other stat shows the result text
				// and leaves the fields as they were.
				if(stat.equals("00")) {
					String body = bodyJson.getString("body");
					JSONObject jsonBody = new JSONObject(body);

					healthCard.setRy_Name(jsonBody.getString("Ry_Name"));
					healthCard.setRy_Sfzh(jsonBody.getString("Ry_Sfzh"));
					healthCard.setBank_No(jsonBody.getString("Bank_No"));
					healthCard.setRy_Money(jsonBody.getString("Ry_Money"));

					userNameText.setText(jsonBody.getString("Ry_Name"));
					userIdText.setText(jsonBody.getString("Ry_Sfzh"));
					cardNoText.setText(jsonBody.getString("Bank_No"));
					// The balance gets a 元 suffix, e.g. "120.50" is shown as "120.50 元".
					otherText.setText(new StringBuilder(String.valueOf(jsonBody.getString("Ry_Money"))).append(" 元").toString());
					currentAccountText.setText(orderNo);
					// Both the setter and the keyed entry end up holding this refreshed card with
					// the new balance.
					appCore.setHealthCard(healthCard);
					appCore.put("healthCard", healthCard);
				} else {
					ToastUtils.show(this, result);
				}
			}catch(Exception e){
				e.printStackTrace();
				DialogUtils.showMessageDialog(this, "数据异常" );
			}
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_add_money_success);
		// Added to the same list that finishActivities works through when the confirm button is
		// pressed.
		appCore.activities.add(this);
		titleText.setText("充值结果");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		closeText.setVisibility(View.GONE);
		initData();
	}

	public void sendRequest() {
		// Sent with no parameters and request id 1; the callback picks the response by its URL.
		sendPostRequest(new ArrayList<>(), this, "/myHealthCard", 1);
	}
}
