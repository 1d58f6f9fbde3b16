/*
 * Confirms a Baoding appointment slot and creates its order. On create it reads the chosen slot
 * from appCore ("hdHyList", "map", "registerlist") and shows it. It also posts /hdjzMessageQuery
 * with the stored user id and name; the reply fills in the patient, card, account and phone and
 * stores the phone in appCore's user info. The confirm button posts /hdOrderCreate, built from the
 * slot data and those reply fields. A "00" reply saves the order id and ReqestNo to the "userinfo"
 * preferences and opens PaymentBDActivity with the order fields in a bundle. accrem is filled only
 * by the query reply, so an order posted before it arrives sends "null" as accrem.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.TextFormatter;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterConfirmBaodingActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightTitleView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.tv_hospital_names)
	private TextView hospitalNameView;
	@ViewInject(R.id.tv_outpatient_names)
	private TextView outpatientNameView;
	@ViewInject(R.id.tv_doctor_names)
	private TextView doctorNameView;
	@ViewInject(R.id.tv_rank_outcall)
	private TextView rankView;
	@ViewInject(R.id.tv_haoyuan_surplus)
	private TextView surplusView;
	@ViewInject(R.id.tv_jiuzhen_date)
	private TextView dateView;
	@ViewInject(R.id.lay_jiuzhenrenxx)
	private LinearLayout patientInfoLayout;
	@ViewInject(R.id.lay_Timepb)
	private LinearLayout timeProgressLayout;
	@ViewInject(R.id.tv_patient)
	private TextView patientView;
	@ViewInject(R.id.tv_bankcard)
	private TextView bankCardView;
	@ViewInject(R.id.tv_phone)
	private TextView phoneView;
	@ViewInject(R.id.tv_ts)
	private TextView tipView;
	@ViewInject(R.id.btn_regustra)
	private TextView registerButton;
	private List<Map<String, Object>> registerList;
	private Map<String, Object> hdHyMap;	//号源信息
	/**
	 * Read from appCore under "map" in showRegisterInfo; supplies the shown slot fields and the
	 * names sent in the order request.
	 */
	Map<String, Object> registerInfo;
	/**
	 * Reused across confirm taps; each successful /hdOrderCreate reply overwrites the same keys
	 * before PaymentBDActivity is opened.
	 */
	private Bundle resultBundle = new Bundle();
	private String beginTime;
	private String endTime;
	private String userPhone;
	/**
	 * Set only from the /hdjzMessageQuery reply, and sent both to /hdOrderCreate and, through the
	 * bundle, to the payment screen.
	 */
	private String accrem;
	private String cardNo;
	/** 全部银行卡信息*/
	List<BankCard> bankCardList = new ArrayList<BankCard>();
	/** 银行卡集合 */
	private List<BankCard> bankCardListCopy = new ArrayList<BankCard>();
	/**
	 * The "userinfo" preferences: read for user_id and cusname, and written with order_id and
	 * ReqestNo after an order is created.
	 */
	private SharedPreferences prefs;

	/**
	 * 加载传递参数
	 */
	private void loadIntentData() {
		appCore.activities.add(this);
		prefs = getSharedPreferences("userinfo", 0);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			beginTime = bundle.getString("beginTime");
			endTime = bundle.getString("endTime");
			// The userPhone from the intent is replaced by the query reply whenever that reply has
			// a list entry.
			userPhone = bundle.getString("userPhone");
		}
		titleView.setText("挂号");
		leftLayout.setVisibility(View.VISIBLE);
		tipView.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		timeProgressLayout.setVisibility(View.GONE);
		patientInfoLayout.setVisibility(View.VISIBLE);
		// Slot data shared through appCore; hdRegisterQuery later reads its codes, day, half-day
		// name, TimeType and fee from it.
		hdHyMap = (Map<String, Object>) appCore.get("hdHyList");
		bankCardList = (List<BankCard>) appCore.get("bankcardlist");
		// Any exception while posting the query or filling the views, such as a missing "map"
		// entry, closes the screen.
		try{
			hdjzMessageQuery();
			showRegisterInfo();
		}catch(Exception e){
			finish();
		}
	}

	/**
	 * 显示所选号源信息
	 */
	private void showRegisterInfo() {
		registerInfo = (Map<String, Object>) appCore.get("map");
		registerList = (List<Map<String, Object>>) appCore
				.get("registerlist");
		// Appending "" turns a missing key into the text "null" instead of throwing.
		hospitalNameView.setText(registerInfo.get("ReqestDepartmentName") + ""); // 院区
		outpatientNameView.setText(registerInfo.get("ReqestChargeName") + ""); // 门诊名称
		String requestdayShow = registerInfo.get("RequestDay") + "";
		// Removes the last 8 characters: a value of 18 characters keeps its first 10, and one
		// shorter than 8 throws, which loadIntentData turns into finish().
		requestdayShow = requestdayShow.substring(0,
				requestdayShow.length() - 8);
		doctorNameView.setText(requestdayShow + "    "
				+ registerInfo.get("ReqestAmpmName")); // 挂号日期 (时间段名称)
		rankView.setText(registerInfo.get("ReqestFee") + "元");// 挂号费
		surplusView.setText(registerInfo.get("ReqestDoctorName") + ""); // 医生姓名
		dateView.setText(registerInfo.get("EmpComment") + "");
		// cardNo is assigned only in the /hdjzMessageQuery branch of callback, so this shows
		// whatever that branch has stored so far.
		if(bankCardList!=null&&bankCardList.size()>0){//显示收款卡号
			bankCardView.setText(cardNo);
		}
	}

	@OnClick({ R.id.lltLeft, R.id.btn_regustra })
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.btn_regustra:// 确认挂号
			hdRegisterQuery();
			break;
		default:
			break;
		}
	}

	@Override
	public void callback(Integer requestCode, String url, String result) {
		if (url.contains("/hdjzMessageQuery")) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject headJson = jsonObject.getJSONObject("head");
				String msg = headJson.getString("result");
				String stat = headJson.getString("stat");
				// The body is parsed only after stat is checked, so an error reply without a body
				// object still reaches the message handling below.
				if ("00".equals(stat)) {
					String str = jsonObject.getString("body");
					JSONObject bodyJson = new JSONObject(str);
					JSONArray bodyList = (JSONArray) bodyJson.get("list");
					// Each entry overwrites cardNo, accrem, userPhone and the views, so with
					// several entries the last one wins; an empty list leaves them and the confirm
					// button as they were.
					for (int i = 0; i < bodyList.length(); i++) {
						JSONObject map = bodyList.getJSONObject(i);
						cardNo = map.getString("cardno");
						accrem = (String) map.getString("accrem");
						userPhone = (String) map.getString("userPhone");
						String username = (String) map.getString("username");
						/** 就诊人姓名 */
						patientView.setText(username);
						bankCardView.setText(cardNo);
						phoneView.setText(TextFormatter.maskPhoneNumber(userPhone));
						// The user's phone is stored in full, and that value is what
						// hdRegisterQuery later sends as mobleno.
						appCore.getUserInfo().setTel(userPhone);
						registerButton.setVisibility(View.VISIBLE);
					}
				}else {
					// The confirm button is hidden for every stat other than "00"; "50" and "01"
					// get fixed texts, and any other stat shows head.result.
					registerButton.setVisibility(View.GONE);
					if("50".equals(stat)){
						ToastUtils.show(RegisterConfirmBaodingActivity.this,"查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
					}else if("01".equals(stat)){
						ToastUtils.show(RegisterConfirmBaodingActivity.this,"查询到您未在本应用签约，请前往预约挂号进行签约");
					}else {	
						ToastUtils.show(RegisterConfirmBaodingActivity.this, msg);
					} 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (url.contains("/hdOrderCreate")) {
			try {
				Map<String, Object> map = JsonParser.parseToMap(result);
				Map<String, Object> headMap = (Map<String, Object>) map
						.get("head");
				String stat = (String) headMap.get("stat");
				String msg = (String) headMap.get("result");
				if ("00".equals(stat)) {
					Map<String, Object> bodyMap = (Map<String, Object>) map
							.get("body");
					List<Map<String, Object>> listBody = (List<Map<String, Object>>) bodyMap
							.get("list");
					// Only the first list entry is used; an empty list throws, and the exception
					// is only logged.
					Map<String, Object> bm = listBody.get(0);
					String requestDay = (String) bm.get("RequestDay");
					String beginTime = (String) bm.get("beginTime");
					String endTime = (String) bm.get("endTime");
					String reqestFee = (String) bm.get("ReqestFee");
					String orderId = (String) bm.get("orderId");
					String reqestAmpm = (String) bm.get("ReqestAmpm");
					String reqestNo = (String) bm.get("ReqestNo");

					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("ReqestNo", reqestNo);
					editor.putString("order_id", orderId);
					// commit() writes synchronously, so the order id and ReqestNo are saved before
					// the payment screen starts.
					editor.commit();
					resultBundle.putString("RequestDay", requestDay);
					resultBundle.putString("beginTime", beginTime);
					resultBundle.putString("endTime", endTime);
					resultBundle.putString("ReqestFee", reqestFee);
					resultBundle.putString("orderId", orderId);
					// cardNo and accrem come from the earlier query reply, not from this one; the
					// payment screen sends accrem to /chkCodeSend and /hdOrderPay.
					resultBundle.putString("cardNo", cardNo);
					resultBundle.putString("accrem", accrem);
					resultBundle.putString("ReqestAmpm", reqestAmpm);
					resultBundle.putString("ReqestNo", reqestNo);
					startWithBundle(PaymentBDActivity.class, resultBundle);
				}else {
					ToastUtils.show(RegisterConfirmBaodingActivity.this, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_register);
		loadIntentData();
	}

	/**
	 * Builds the order from two maps: codes, day, half-day and fee from hdHyMap, and display names
	 * from registerInfo, so it relies on loadIntentData having read both.
	 */
	public void hdRegisterQuery() {			// 保定-挂号订单创建接口
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		String requestDay=(String) hdHyMap.get("RequestDay");
		// Drops the time part " 0:00:00" (the last 8 characters); a null or shorter RequestDay
		// throws here, outside any try.
		requestDay=requestDay.substring(0, requestDay.length() - 8);
		paramsList.add(new BasicNameValuePair("ReqestDepartmentCode", hdHyMap
				.get("ReqestDepartmentCode") + ""));
		paramsList.add(new BasicNameValuePair("ReqestDoctorCode", hdHyMap
				.get("ReqestDoctorCode") + ""));
		paramsList.add(new BasicNameValuePair("ReqestChargeType", hdHyMap
				.get("ReqestChargeType") + ""));
		paramsList.add(new BasicNameValuePair("ReqestChargeName", registerInfo
				.get("ReqestChargeName") + ""));
		paramsList.add(new BasicNameValuePair("ReqestDepartmentName",
				registerInfo.get("ReqestDepartmentName") + ""));
		paramsList.add(new BasicNameValuePair("ReqestDoctorName", registerInfo
				.get("ReqestDoctorName") + ""));
		paramsList.add(new BasicNameValuePair("RequestDay", requestDay));
		// The half-day name maps 上午 to "a", 下午 to "p" and 全天 to "d"; any other name leaves
		// ReqestAmpm out of the request.
		if ("上午".equals(hdHyMap.get("ReqestAmpmName"))) {
			paramsList.add(new BasicNameValuePair("ReqestAmpm", "a"));
		} else if ("下午".equals(hdHyMap.get("ReqestAmpmName"))) {
			paramsList.add(new BasicNameValuePair("ReqestAmpm", "p"));
		} else if ("全天".equals(hdHyMap.get("ReqestAmpmName"))) {
			paramsList.add(new BasicNameValuePair("ReqestAmpm", "d"));
		}
		// Only slots whose TimeType is "1" send the intent's beginTime and endTime; every other
		// slot sends both as empty strings.
		if("1".equals(hdHyMap.get("TimeType"))){
			paramsList.add(new BasicNameValuePair("beginTime", beginTime));
			paramsList.add(new BasicNameValuePair("endTime", endTime));
		}else{
			paramsList.add(new BasicNameValuePair("beginTime", ""));
			paramsList.add(new BasicNameValuePair("endTime", ""));
		}
		paramsList.add(new BasicNameValuePair("ReqestFee", hdHyMap
				.get("ReqestFee") + ""));
		// Appending "" sends the text "null" when no query reply has set accrem.
		paramsList.add(new BasicNameValuePair("accrem", accrem + ""));
		paramsList.add(new BasicNameValuePair("CusName", appCore.getUserInfo()
				.getCusname() + ""));// 账户姓名
		paramsList.add(new BasicNameValuePair("mobleno", appCore.getUserInfo()
				.getTel()));// 上送手机号
		sendPostRequest(paramsList, RegisterConfirmBaodingActivity.this,
				"/hdOrderCreate", 1);
	}

	public void hdjzMessageQuery() {// 查询就诊人及绑定卡信息
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		// Reads the preferences itself instead of relying on the field; a missing user_id or
		// cusname is sent as an empty string.
		prefs = getSharedPreferences("userinfo", 0);
		String userId = prefs.getString("user_id", "");
		String userName = prefs.getString("cusname", "");
		paramsList.add(new BasicNameValuePair("userId", userId));
		paramsList.add(new BasicNameValuePair("userName", userName));
		sendPostRequest(paramsList, RegisterConfirmBaodingActivity.this,
				"/hdjzMessageQuery", 42);
	}
}
