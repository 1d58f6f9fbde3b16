/*
 * Lets the user refund money from the health-card medical account. onCreate calls loadCardInfo,
 * which fills the cardholder fields from the HealthCard passed in the intent or, failing that,
 * from the cached copy through sendRequest. The confirm button checks that an amount was typed and
 * then asks for confirmation in a dialog; its listeners are separate classes. callback drives the
 * server chain. A successful /chongAndTuiOrder reply stores the order number and at once posts
 * /orderRepay. A successful /orderRepay opens RefundMoneySuccsessActivity with the card, amount
 * and order number, then closes this screen. A /myHealthCard reply refreshes the fields and the
 * app-wide cached card.
 */
package com.draneza.hospitalapp.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 退款
 *
 */
public class RefundMoneyActivity extends FormsActivity {

	@ViewInject(R.id.ibBack)
	private ImageView backButton;
	private int stateCode;
	private int requestType;
	@ViewInject(R.id.ll_refund_money)
	private LinearLayout refundLayout;

	@ViewInject(R.id.ll_other)
	private LinearLayout otherLayout;
	/**
	 * Set only from a successful /chongAndTuiOrder reply; sendOutSuccesRequest and the hand-off to
	 * the result screen both read it, so it must be set before either runs.
	 */
	private String orderNo;
	String resultMessage;
	
	@ViewInject(R.id.tvTitle)
	private TextView titleText;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightText;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.editText)
	private EditText amountEdit;

	@ViewInject(R.id.rytEditText)
	private RelativeLayout amountLayout;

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

	@ViewInject(R.id.tv_cardID)
	private TextView cardIdText;

	boolean hasRequested = false;
	/**
	 * Starts as an empty HealthCard, but loadCardInfo and sendRequest may replace it with the
	 * intent extra or the cached object, and either of those can be null.
	 */
	private HealthCard healthCard = new HealthCard();
	private AddOfOutMoney addOutMoney = new AddOfOutMoney();
	private String repayResult = "";

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_function_add_card);
		titleText.setText("退款");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
		loadCardInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hides the keyboard for the amount field each time the screen comes back to the
		// foreground.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
	}

	

	@OnClick({R.id.lltLeft, R.id.button, R.id.rl_cardID, R.id.ll_other, R.id.tvOther, R.id.tv_cardID})
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.button:
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
			String editText = amountEdit.getText().toString();
			// toString never returns null, so this test only requires non-empty text; any typed
			// characters pass it.
			if (!"".equals(editText + "") && !(editText + "").equals(null)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("");
				// The message warns that the balance can only be refunded to the bank health card,
				// and asks the user to confirm.
				builder.setMessage("居民健康卡医疗账户余额只能退至星河金融居民健康卡，确定退款吗？");
				builder.setPositiveButton("确定退款",
						new RefundConfirmListener(RefundMoneyActivity.this));
				builder.setNegativeButton("取消退款",
						new RefundCancelListener(RefundMoneyActivity.this));
				builder.create();
				builder.show();

			} else {
				ToastUtils.show(RefundMoneyActivity.this,"请输入退款金额");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Requires intent extras that carry a "from" string; a missing bundle or key makes the equals
	 * call throw. The intent's card is used only when "from" is "MyHealthCardActivity".
	 */
	private void loadCardInfo() {
		Bundle bundle = this.getIntent().getExtras();
		String from = bundle.getString("from");
		if (from.equals("MyHealthCardActivity")) {//我的居民健康卡
			healthCard = (HealthCard) bundle.getSerializable("healthCard");
			if (healthCard != null) {
				userNameText.setText(healthCard.getRy_Name());
				userIdText.setText(healthCard.getRy_Sfzh() ); 
				cardNoText.setText(healthCard.getBank_No() ); 
				otherText.setText((healthCard.getRy_Money())  );
				cardIdText.setText(healthCard.getBank_No() ); 
			} else {
				sendRequest();
			}
		} else {
			sendRequest();
		}
	}

	@Override
	public void callback(Integer tag, String url, String response) {
		super.callback(tag, url, response);
		// Replies are routed by URL substring, not by tag. A success here returns early, so the
		// later branches are never checked for this reply.
		if (url.contains("/myHealthCard")) {
			try {
				JSONObject o = new JSONObject(response);
				JSONObject head = o.getJSONObject("head");
				String stat = head.getString("stat");
				resultMessage = head.getString("result");
				// "00" is the success status in all three branches; on any other status the
				// server's "result" text is shown instead.
				if (stat.equals("00")) {
					String body = o.getString("body");
					o = new JSONObject(body);
					healthCard.setRy_Name(o.getString("Ry_Name"));
					healthCard.setRy_Sfzh(o.getString("Ry_Sfzh"));
					healthCard.setBank_No(o.getString("Bank_No"));
					healthCard.setRy_Money(o.getString("Ry_Money"));
					userNameText.setText((o.getString("Ry_Name")));
					userIdText.setText(o.getString("Ry_Sfzh"));
					cardNoText.setText(o.getString("Bank_No"));
					otherText.setText(o.getString("Ry_Money"));
					cardIdText.setText(o.getString("Bank_No"));
					// The card is stored twice, and the "healthCard" key is the one that
					// sendRequest later reads back.
					appCore.setHealthCard(healthCard);
					appCore.put("healthCard", healthCard);
					return;
				} else {
					ToastUtils.show(RefundMoneyActivity.this, resultMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(RefundMoneyActivity.this, "数据异常");
			}
		}
		if (url.contains("/chongAndTuiOrder")) {
			try {
				JSONObject o = new JSONObject(response);
				JSONObject head = o.getJSONObject("head");
				String stat = head.getString("stat");
				if (stat.equals("00")) {
					String body = o.getString("body");
					o = new JSONObject(body);
					// The order number goes into addOutMoney and orderNo, but only orderNo is sent
					// on and passed to the next screen.
					addOutMoney.setOrderNo(o.getString("OrderNo"));
					orderNo = o.getString("OrderNo");
					// A refund needs two steps: creating the order produces OrderNo, which is then
					// submitted to /orderRepay.
					sendOutSuccesRequest();
					return;
				} else {
					ToastUtils.show(RefundMoneyActivity.this, head.getString("result"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(RefundMoneyActivity.this, "数据异常");
			}
		}

		if (url.contains("/orderRepay")) {
			try {
				JSONObject o = new JSONObject(response);
				JSONObject head = o.getJSONObject("head");
				String stat = head.getString("stat");
				repayResult = head.getString("result");
				if(!stat.equals("00")){
					DialogUtils.showAlert(RefundMoneyActivity.this, repayResult);
				}else{
					Bundle bundle = new Bundle();
					bundle.putSerializable("healthCard", healthCard);
					bundle.putString("from", "RefundMoneyActivity");
					// The amount is passed exactly as typed, for example "50", without the ".00"
					// that the order request adds.
					bundle.putString("refundmoney", amountEdit.getText()
							.toString());
					bundle.putString("OrderNo", orderNo);
					startWithBundle(RefundMoneySuccsessActivity.class, bundle);
					// Finishing here means Back from the result screen does not come back to this
					// form.
					finish();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(RefundMoneyActivity.this, "数据异常");
			}
		}
	}

	/**
	 * Creates the refund order: tradeType "2" is sent with the amount to /chongAndTuiOrder under
	 * tag 27, and the reply is handled in callback.
	 */
	public void sendAddOfOutRequest() {
		String OrderAmount = this.amountEdit.getText().toString();
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("tradeType", "2"));
		// ".00" is appended when the text as typed has no decimal part, so "50" is sent as "50.00".
		formparams.add(new BasicNameValuePair("OrderAmount", OrderAmount.contains(".")
				? OrderAmount : OrderAmount + ".00"));
		sendPostRequest(formparams, RefundMoneyActivity.this,
				"/chongAndTuiOrder", 27);
	}

	/**
	 * Submits the stored orderNo to /orderRepay under tag 26; callback calls it only after orderNo
	 * has been set.
	 */
	public void sendOutSuccesRequest() {
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("OrderNo", orderNo));
		sendPostRequest(formparams, RefundMoneyActivity.this,
				"/orderRepay", 26);
	}

	/**
	 * 从缓存读取居民健康卡信息并显示
	 */
	public void sendRequest() {
		healthCard = (HealthCard) appCore.get("healthCard");
		try {
			if(healthCard != null) {
				// Appending "" turns a null getter result into the text "null" rather than
				// throwing.
				userNameText.setText((healthCard.getRy_Name() + "")  );
				userIdText.setText((healthCard.getRy_Sfzh() + "") );
				cardNoText.setText((healthCard.getBank_No() + "")  );
				cardIdText.setText((healthCard.getBank_No() + "")  );
				String money = (healthCard.getRy_Money() + "")  ;
				// A missing balance becomes "null" after concatenation, so both a null and an
				// empty Ry_Money display as "0.00元".
				if ("".equals(money+"") || "null".equals(money+"")||(money + "").equals(null)){
					otherText.setText("0.00元");
				}else{
					otherText.setText(money) ;
				}
			}
		} catch (Exception e) {
		}
	}
}
