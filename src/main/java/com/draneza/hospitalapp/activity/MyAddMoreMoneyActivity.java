/*
 * Confirms payment of an order: it loads the user's bank cards, fills the screen from the health
 * card, the order and the first valid card, lets the user request an SMS verification code, then
 * posts that code (plus a dynamic token when the order requires one) to pay. onCreate starts the
 * /cardlistQuery request. Its callback keeps cards whose number is longer than 18 characters,
 * stores them in appCore under "bankcardlist", and only then runs initData. Until a non-empty list
 * comes back, the views and limitAmount stay empty. A successful /chkCodeSend starts a background
 * countdown that reports to a main-thread handler through the shared countdownSeconds field. A
 * successful /orderPay closes this screen and opens MyAddSuccessActivity.
 */
package com.draneza.hospitalapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.AddOfOutMoney;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.response.Response;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyAddMoreMoneyActivity extends FormsActivity{
	
	@ViewInject(R.id.tvUserID)
	private TextView userIdText;
	@ViewInject(R.id.tvCardNO)
	private TextView cardNoText;
	@ViewInject(R.id.tvOther)
	private TextView otherText;
	@ViewInject(R.id.tv_money)
	private TextView moneyText;
	@ViewInject(R.id.et_code)
	private EditText codeEdit;
	@ViewInject(R.id.et_dtkl)
	private EditText dtklEdit;
	@ViewInject(R.id.et_etotoken)
	private EditText  etotokenEdit;
	@ViewInject(R.id.tv_textview)
	private TextView messageText;
	@ViewInject(R.id.iv_etotoken)
	private ImageView etotokenImage;
	private double amount;
	private double balance;

	private int count;
	private int position;
	long startTime;
	long endTime;
	String [] cardNumbers;//银行卡数组

	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	boolean loading = false;
	private HealthCard healthCard = new HealthCard();
	private AddOfOutMoney orderInfo = new AddOfOutMoney();
	private String inputCode = "";
	private String etotokenInput = "";
	private String lastResult ="";//来自应缴费还是空白
	/**
	 * Shared by CountdownThread, which writes it, and CountdownHandler, which reads it to detect
	 * the end; the thread overwrites this 59 with 58 before posting its first message.
	 */
	int countdownSeconds = 59;
	/**
	 * Request id passed with the /orderPay and /chkCodeSend posts, while the card list query uses
	 * 21; the callback tells responses apart by URL, not by this id.
	 */
	private final int typeOne = 1;
	private final int typeTwo = 2;

	@ViewInject(R.id.tvSelectCard)
	TextView selectCardText;
	@ViewInject(R.id.tvAuthCode)
	TextView authCodeText;
	@ViewInject(R.id.button)
	private Button confirmButton;
	@ViewInject(R.id.rytShowText)
	private RelativeLayout showTextLayout;
	@ViewInject(R.id.tvShowText)
	private TextView showText;
	@ViewInject(R.id.editText)
	private EditText inputEdit;
	@ViewInject(R.id.rytAuthCode)
	private RelativeLayout authCodeLayout;
	@ViewInject(R.id.textView1)
	private TextView textView1;
	@ViewInject(R.id.tvLine1)
	private TextView line1Text;
	@ViewInject(R.id.tvLine2)
	private TextView line2Text;
	@ViewInject(R.id.tvLine3)
	private TextView line3Text;
	@ViewInject(R.id.tvUName)
	private TextView userNameText;

	private List<BankCard> bankCards = new ArrayList<BankCard>();//银行卡列表

	List<BankCard> validCards = new ArrayList<BankCard>();// 有效银行卡列表

	/**
	 * The lmtamt of the first valid card, sent as accrem with both the code request and the
	 * payment request; it stays empty until a card list with a valid card has been processed.
	 */
	String limitAmount = "";

	/**
	 * Runs only from the card-list callback, and does nothing at all when the intent carries no
	 * extras.
	 */
	private void initData(){

		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			HealthCard passedCard = (HealthCard)bundle.get("HealthCard");
			if (passedCard != null) {
				healthCard = passedCard;
			}
			orderInfo =(AddOfOutMoney)bundle.get("AddOfOutMoney");
			// The order shown and paid is the one kept in appCore under "AddOfOutMoney"; it
			// replaces the value just read from the bundle.
			orderInfo = (AddOfOutMoney) appCore.get("AddOfOutMoney");
			lastResult = (String) bundle.get("isForms");
			// isForms picks which token views show: "nottoken" hides the token field, its image
			// and the message, "yestoken" shows all three; the dtkl field is hidden in both cases,
			// and any other value leaves the layout as inflated.
			if("nottoken".equals(lastResult)){
				dtklEdit.setVisibility(View.GONE);
				etotokenEdit.setVisibility(View.GONE);
				etotokenImage.setVisibility(View.GONE);
				messageText.setVisibility(View.GONE);
			}
			if("yestoken".equals(lastResult)){
				dtklEdit.setVisibility(View.GONE);
				etotokenEdit.setVisibility(View.VISIBLE);
				etotokenImage.setVisibility(View.VISIBLE);
				messageText.setVisibility(View.VISIBLE);

			}
			// Copies the order amount into the health card so that MyAddSuccessActivity can
			// display it as the amount paid.
			healthCard.setAddOfoutMoney(orderInfo.getOrderAmount());
			moneyText.setText(orderInfo.getOrderAmount());
			userNameText.setText(healthCard.getRy_Name());
			userIdText.setText(healthCard.getRy_Sfzh());
			cardNoText.setText(healthCard.getBank_No());
			otherText.setText(healthCard.getRy_Money());

			bankCards = (List<BankCard>) appCore.get("bankcardlist");
			//更换银行卡列表
			if(this.validCards!=null && validCards.size()>0){
				selectCardText.setText("支付卡号:   " + validCards.get(0).getCardNo());
				cardNumbers = new String[validCards.size()];
				for(int i = 0;i < validCards.size(); i++){
					cardNumbers[i] = validCards.get(i).getCardNo();
				}
				limitAmount = this.validCards.get(0).getLmtamt();
			}
		}
	}
	/**
	 * Last head result from /chkCodeSend; if parsing throws before it is set, the error dialog
	 * shows the previous value, which is empty until a response has been read.
	 */
	private String resultMessage="";
	@OnClick({R.id.lltLeft, R.id.button, R.id.tvSelectCard,R.id.tvAuthCode})
	public void back(View v) {
		switch (v.getId()) {
			case R.id.lltLeft:
				finish();
				break;
			case R.id.button:
				String code = codeEdit.getText().toString();
				String dtkl = dtklEdit.getText().toString();
				String etoken = etotokenEdit.getText().toString();

				// The code must be non-empty and exactly six characters, e.g. "12345" gets the
				// 验证码有误 toast and no request is sent.
				if(code .equals("") || code.equals(null)) {
					ToastUtils.show(this, "验证码为空");
					break;
				}
				if(code .length()!= 6) {
					ToastUtils.show(this, "验证码有误");
					break;
				}
				// Orders whose isEtoken is "1" also need a non-empty dynamic token before paying;
				// any other value pays with the SMS code alone.
				if(!orderInfo.getIsEtoken().equals("1")){
					sendRequest();
				}else{
					if(etoken .equals("") || etoken.equals(null)) {
						ToastUtils.show(this, "动态口令为空");
						break;
					}
					sendRequest();
				}
				break;
			case R.id.tvSelectCard:
				// The picker opens only after the card-list callback has filled cardNumbers with
				// at least one card.
				if (cardNumbers == null || cardNumbers.length < 1) {
					return;
				}
				DialogUtils.showListDialog(MyAddMoreMoneyActivity.this,"选择银行卡",
						cardNumbers,new CardSelectListener(MyAddMoreMoneyActivity.this));
			break;

			case R.id.tvAuthCode:
				// Hides the keyboard and disables the button until the /chkCodeSend callback
				// either starts the countdown or re-enables it.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(authCodeText.getWindowToken(),0);
				authCodeText.setText("正在获取....");
				authCodeText.setEnabled(false);
				sendRequestCode();
			break;
		}
	}

	@Override
	public void callback(Integer id, String url, String json) {
		super.callback(id, url, json);
		if(url.contains("/chkCodeSend")) {

			try{
				Response	response	=	JsonParser.fromJson(json,	Response.class);
				final String stat = response.getHead().getStat();
				resultMessage= response.getHead().getResult();
				// Any stat other than "00" re-enables the button as 重新发送 and shows the server's
				// result text, so the user can ask for a new code.
				if(!"00".equals(stat)){
					authCodeText.setEnabled(true);
					authCodeText.setText("重新发送");
					DialogUtils.showMessageDialog(this, resultMessage);
					return;
				}
				String body = response.getBody();
                JSONObject jsonBody = new JSONObject(body);
				final String phoneNo = jsonBody.getString("phoneNo");

				// Keeps the button disabled; from here the countdown thread rewrites its text each
				// second, starting from 58.
				authCodeText.setEnabled(false);
				authCodeText.setText("59秒后重新获取");
				CountdownThread countdown = new CountdownThread(MyAddMoreMoneyActivity.this);
				countdown.start();
				if(phoneNo!=null && !"".equals(phoneNo)){
					ToastUtils.show(this,"验证码已发送至手机"+phoneNo);
				}
			}catch(Exception e){
				e.printStackTrace();
				authCodeText.setEnabled(true);
				authCodeText.setText("重新发送");
				DialogUtils.showMessageDialog(this, resultMessage);
			}

		}
		if (url.contains("/orderPay")) {
			try{
				Response	response	=	JsonParser.fromJson(json,	Response.class);
				String stat = response.getHead().getStat();
				String result = response.getHead().getResult();

				// On stat "00" this screen finishes before the success screen starts; the health
				// card carries the amount set in initData and the bundle carries the order number.
				if ("00".equals(stat)) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("HealthCard", healthCard);
					bundle.putString("OrderNo", orderInfo.getOrderNo());
					finish();
					startWithBundle(MyAddSuccessActivity.class, bundle);
				} else {
					ToastUtils.show(this,result);
				}
			}catch(Exception e){
				e.printStackTrace();
				DialogUtils.showMessageDialog(this, "数据异常");
			}

		}

		if(url.endsWith("/cardlistQuery")) {
			try {
				JSONObject  jsonObject = new JSONObject(json);
				String head = jsonObject.getString("head");
				JSONObject jsonObjecthead = new JSONObject(head);
				jsonObject.getJSONObject("head");
				String result = jsonObjecthead.getString("result");
				String stat = jsonObjecthead.getString("stat");
				// Stat "98" marks the login as lost and starts authorization; "00" with an empty
				// saplist leaves the screen unfilled, and any other stat shows the result text.
				if("98".equals(stat)) {
					app.setLogin(false);
					LoginManager.authorize(MyAddMoreMoneyActivity.this, null);
				}else if ("00".equals(stat)) {
					String saplist = jsonObject.getString("body");
					JSONObject bodyJsonObject = new JSONObject(saplist);
					JSONArray bodyArray = bodyJsonObject.getJSONArray("saplist");
					if(bodyArray.length()!=0){
						//获取以前在界面上是显示的银行卡，需要刷新时将其清空
						bankCards = new ArrayList<BankCard>();
						for (int i = 0; i <bodyArray.length(); i++) {
							JSONObject query = bodyArray.getJSONObject(i);
							BankCard  bankCard = new BankCard();
							bankCard.setUserid(query.getString("userid"));
							bankCard.setCardNo(query.getString("accno"));
							bankCard.setAlias(query.getString("alias"));
							bankCard.setProbank(query.getString("probank"));
							bankCard.setAccdef(query.getString("accdef"));
							bankCard.setLmtamt(query.getString("lmtamt"));
							bankCard.setTime(query.getString("time"));
							bankCard.setIfncal(query.getString("ifncal"));
							bankCards.add(bankCard);
						}
						// Only numbers longer than 18 characters are kept, e.g. a 19-character
						// card number is added to validCards and a 16-character one is dropped.
						for(int i = 0; i < bankCards.size(); i++){
							if(bankCards.get(i).getCardNo().toString().length() > 18){
								validCards.add(bankCards.get(i));
							}
						}
						appCore.put("bankcardlist", validCards);
						// initData runs after the list is stored, because it reads validCards for
						// the default card, the picker and limitAmount.
						initData();
					}
				} else {
					ToastUtils.show(MyAddMoreMoneyActivity.this, result);
				}
			} catch(Exception e){
			e.printStackTrace();
			Log.i("---", "e = " + e.toString());
			DialogUtils.showMessageDialog(this, "数据异常");
		}
		}
	}

	int cardIndex = 0;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_more_money);
		// Registered so that appCore.finishActivities on the success screen also closes
		// this screen.
		appCore.activities.add(this);
		titleText.setText("确认支付");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		// This request starts the chain that eventually fills the screen through the callback and
		// initData.
		sendRequestBD();
	}
    /**
     * Both branches send OrderNo, chkCode and accrem, and the branch for isEtoken "1" adds
     * etokenval from the token field; String.valueOf turns a null order number into the text
     * "null".
     */
    public void sendRequest() {
    	String orderNo = orderInfo.getOrderNo();
    	inputCode = codeEdit.getText().toString();
    	String isEtoken = orderInfo.getIsEtoken();
    	String userId = appCore.getUserId();
    	List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		if(!orderInfo.getIsEtoken().equals("1")){

			params.add(new BasicNameValuePair("OrderNo",
					new StringBuilder(String.valueOf(orderNo)).toString()));
			params.add(new BasicNameValuePair("chkCode",
					new StringBuilder(String.valueOf(inputCode)).toString()));
			params.add(new BasicNameValuePair("accrem",
					new StringBuilder(String.valueOf(limitAmount)).toString()));
		}else{

			params.add(new BasicNameValuePair("OrderNo",
					new StringBuilder(String.valueOf(orderNo)).toString()));
			params.add(new BasicNameValuePair("etokenval",
					new StringBuilder(String.valueOf(etotokenEdit.getText().toString())).toString()));
			params.add(new BasicNameValuePair("chkCode",
					new StringBuilder(String.valueOf(inputCode)).toString()));
			params.add(new BasicNameValuePair("accrem",
					new StringBuilder(String.valueOf(limitAmount)).toString()));
		}


    	sendPostRequest(params, this, "/orderPay", typeOne);
	}

	/*
     * 卡列表查询 21
     */
    public void sendRequestBD() {
        sendPostRequest(new ArrayList<BasicNameValuePair>(), this, "/cardlistQuery", 21);
    }

	/**
	 *发送验证码请求
	 */
	public void sendRequestCode() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("accrem",
				limitAmount));
		sendPostRequest(params, this, "/chkCodeSend", typeOne);
	}
	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there and may safely update views.
	 */
	Handler handler = new CountdownHandler(this);

	private class CountdownThread extends Thread {
		private Context context;

		public CountdownThread(Context context) {
			this.context = context;
		}

		@Override
		public void run() {
			// Posts 58, 57, … down to 0, one second apart. The post-decrement leaves
			// countdownSeconds at -1 right after 0 is posted, which ends the loop and is the value
			// the handler checks to re-enable the button. A full run takes about 59 seconds.
			countdownSeconds = 58;
			while (countdownSeconds > -1) {
				handler.sendEmptyMessage(countdownSeconds--);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Static, holding only a weak reference, so pending countdown messages do not keep a finished
	 * activity alive; messages that arrive after it is collected are dropped.
	 */
	private static class CountdownHandler extends Handler {
		WeakReference<MyAddMoreMoneyActivity> outReference;

		CountdownHandler(MyAddMoreMoneyActivity context) {
			outReference = new WeakReference<MyAddMoreMoneyActivity>(context);
		}

		@Override
		public void handleMessage(Message msg) {
			MyAddMoreMoneyActivity context = outReference.get();
			if (context == null) return;

			context.authCodeText.setText(msg.what + "秒后重新获取");
			// Only the final message sees -1, so the 重新发送 text replaces the "0秒后重新获取" set just
			// before it.
			if (context.countdownSeconds == -1) {
				context.authCodeText.setEnabled(true);
				context.authCodeText.setText("重新发送");
			}
		}

	}
}
