/*
 * Lists the signed-in user's registration records. initViews configures the list and calls
 * hdjzMessageQuery, which posts the user id and name from the "userinfo" preferences. A "00" reply
 * supplies the card number, user name, hospital and accrem, and then triggers sendRequest to
 * /hdOrderList. Each order in that reply becomes a RegisterRecord appended to records, which
 * RegisterRecordAdapter2 displays. Error statuses and exceptions swap the list for the empty
 * layout. onActivityResult clears and reloads the list when a detail screen reports result code
 * 101.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.RegisterRecordAdapter2;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.base.Session;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * [保定挂号记录]
 *
 */
@SuppressLint("HandlerLeak")
public class RegisterRecordBaoDingActivity extends FormsActivity implements
		XListViewListener {
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.xListView)
	private XListView recordListView;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout emptyLayout;
	private List<RegisterRecord> recordItems;
	private RegisterRecordAdapter2 adapter;

	JSONObject responseJson,headJson;
	String resultMessage,statusCode;
	private String tempText;
	private Session loadTask;
	private SharedPreferences prefs;
	private UserInfo userInfo = new UserInfo();
	private String defaultStatus = "1";
	/**
	 * The list wrapped by the adapter. It is cleared only in onActivityResult, and each successful
	 * /hdOrderList reply appends to it.
	 */
	List<RegisterRecord> records = new ArrayList<RegisterRecord>();
	private String userName = "";
	private String cardNo = "";
	private String userId = "";
	private String hospitalName ="";
	String accRem = "";

	boolean isRefreshing=false;
	private int currentPage = 1;

	private void initViews() {
		titleText.setText("挂号记录");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		recordItems = new ArrayList<RegisterRecord>();
		recordListView.setVisibility(View.VISIBLE);
		recordListView.reset();
		// Load-more is enabled and pull-to-refresh is disabled.
		recordListView.setPullLoadEnable(true);
		recordListView.setPullRefreshEnable(false);
		recordListView.setXListViewListener(this);
		recordListView
				.setOnItemClickListener(new RegisterRecordItemClickListener(
						this));
		// The sign-up query must succeed before any order list is requested.
		hdjzMessageQuery();
	}

	@OnClick({ R.id.lltLeft
	})
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void callback(Integer threadId, String url, String response) {
		super.callback(threadId, url, response);
		try {
			// Head and body are parsed before the URL dispatch. A reply without a JSON body
			// therefore lands in the outer catch and shows the empty layout for either endpoint,
			// and stopRefresh and stopLoadMore are then skipped.
			responseJson = new JSONObject(response);
			headJson = responseJson.getJSONObject("head");
			resultMessage = headJson.getString("result");
			statusCode = headJson.getString("stat");
			String body = responseJson.getString("body");
			JSONObject jobody = new JSONObject(body);
			recordListView.stopRefresh();
			recordListView.stopLoadMore();
			if (url.contains("/hdjzMessageQuery")) {
				try {

					// "00" loads the orders. "50" means the card was unbound and must be signed up
					// again, and "01" means the user never signed up in this app. Any other status
					// shows the server's message.
					if ("00".equals(statusCode)) {
						Object object = jobody.get("list");
						JSONArray array = (JSONArray) object;
						// Each entry overwrites the shared fields, so the last one wins. An empty
						// list keeps the previous values but still requests the orders.
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.getJSONObject(i);
							cardNo = jsonObject.getString("cardno");
							userName = jsonObject.getString("username");
							hospitalName =  jsonObject.getString("Yy_Name");
							accRem =  jsonObject.getString("accrem");
						}
						sendRequest();
					} else if("50".equals(statusCode)){
						ToastUtils.show(RegisterRecordBaoDingActivity.this, "查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
					}else if("01".equals(statusCode)){
						ToastUtils.show(RegisterRecordBaoDingActivity.this, "查询到您未在本应用签约，请前往预约挂号进行签约");
					}else {
						ToastUtils.show(RegisterRecordBaoDingActivity.this, resultMessage);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (url.contains("/hdOrderList")) {
				try {
					if ("00".equals(statusCode)) {
						JSONArray jsonArray = jobody.getJSONArray("list");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject2 = jsonArray.getJSONObject(i);
							RegisterRecord record = new RegisterRecord();
							record.setBaodingReqestDepartmentName(jsonObject2
									.getString("ReqestDepartmentName"));
							record.setBaodingReqestDoctorName(jsonObject2
									.getString("ReqestDoctorName"));
							record.setBaodingRequestDay(jsonObject2
									.getString("RequestDay"));
							record.setBaodingReqestAmpmName(jsonObject2
									.getString("ReqestAmpmName"));
							record.setBaodingReqestNo(jsonObject2
									.getString("ReqestNo"));
							record.setBaodingReqestFee(jsonObject2
									.getString("ReqestFee"));
							record.setBaodingReqestStatus(jsonObject2
									.getString("ReqestStatus"));
							// Every record gets this fixed hospital name, which overrides the
							// Yy_Name read from the sign-up query.
							hospitalName = "示例综合诊疗中心";
							record.setUserName(userName);
							record.setBaodingCardNo(cardNo);
							record.setYy_Name(hospitalName);
							records.add(record);
						}
						// records is never null. If it is still empty after a "00" reply,
						// visibility is left unchanged and the empty layout is not shown.
						if (records != null && records.size() > 0) {
							recordListView.setVisibility(View.VISIBLE);
							emptyLayout.setVisibility(View.GONE);
							// The adapter is created once around records, so later loads only need
							// a change notification.
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							} else {
								adapter = new RegisterRecordAdapter2(
										RegisterRecordBaoDingActivity.this,
										records, userInfo);
								recordListView.setAdapter(adapter);
							}
						} else if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					} else {
						ToastUtils.show(RegisterRecordBaoDingActivity.this, resultMessage);
						recordListView.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
					}

				} catch (Exception e) {
					e.printStackTrace();
					recordListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			recordListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	public void hdjzMessageQuery() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Missing preference values default to empty strings.
		prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		userId = prefs.getString("user_id", "");
		String cusName = prefs.getString("cusname","");

		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("userName", cusName));
		sendPostRequest(params, this, "/hdjzMessageQuery", 42);
	}

	public void sendRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends no parameters; the reply is handled in the /hdOrderList branch of callback.
		sendPostRequest(params, this, "/hdOrderList", 11);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 is the result code RegisterDetailBaodingActivity returns after a successful cancel.
		// The list is cleared first so the reload does not append to the old entries, and any
		// exception is discarded.
		if (requestCode == 123 && 101 == resultCode) {
			try {
				records.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				sendRequest();
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void onLoadMore() {
		// Only clears the flag; no further page is requested.
		isRefreshing=false;
	}

	@Override
	public void onRefresh() {
		// Reloads the orders without clearing records, so the reply is appended to the current
		// entries.
		isRefreshing=true;
		sendRequest();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerrecord);
		initViews();
	}

	@Override
	public void onException(String exceptionCode, String interfaceCode,
			String stringMessage, String connectionState) {
		super.onException(exceptionCode, interfaceCode, stringMessage,
				connectionState);
		// Exception code "01" on either endpoint replaces the list with the empty layout. The
		// /ghList branches here and in onFailure do nothing.
		if (exceptionCode.equals("01")) {
			if (interfaceCode.contains("/hdjzMessageQuery") || interfaceCode.contains("/hdOrderList")) {
				recordListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		} else if (interfaceCode.contains("/ghList")) {

		}

	}

	@Override
	public void onFailure(String interfaceCode, String stringMessage) {
		super.onFailure(interfaceCode, stringMessage);
		if (interfaceCode.contains("/ghList")) {

		}
	}

}
