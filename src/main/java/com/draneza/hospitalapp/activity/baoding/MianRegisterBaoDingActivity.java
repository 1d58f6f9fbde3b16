/*
 * Lists the signed-in user's registration records using two requests in sequence. initViews sets
 * up the list and calls hdjzMessageQuery, which posts the user id and name saved in the "userinfo"
 * preferences to /hdjzMessageQuery. When that reply has stat "00", callback keeps the card number
 * and user name from the returned list and calls sendRequest, which posts /ghlist. Each /ghlist
 * entry becomes a RegisterRecord appended to recordList, which is shown through a single adapter.
 * A result code of 301 from the detail screen clears the list and repeats /ghlist.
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
import com.draneza.hospitalapp.adapter2.RegisterRecordAdapter;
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

@SuppressLint("HandlerLeak")
public class MianRegisterBaoDingActivity extends FormsActivity implements
		XListViewListener {
	/**
	 * 标题栏
	 */
	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	/**
	 * 左按钮布局
	 */
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	/**
	 * 右按钮
	 */
	@ViewInject(R.id.tvRight)
	private TextView rightView;
	/**
	 * 右布局
	 */
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	
	/**
	 * 记录
	 */
	@ViewInject(R.id.xListView)
	private XListView listView;
	/**
	 * 无数据
	 */
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;
	private List<RegisterRecord> records;
	private RegisterRecordAdapter adapter;
	private String pendingText;
	private Session requestHelper;
	private SharedPreferences prefs;	
	private UserInfo userInfo = new UserInfo();
	
	private String pageNumber="1";

	List<RegisterRecord> recordList = new ArrayList<RegisterRecord>();
	JSONObject response;
	JSONObject head;
	String result;
	String stat;
	private String userName = "";
	private String cardNo= "";
	private String userId= "";
	boolean isRefresh = false;
	private int page = 1;
	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleView.setText("挂号记录");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		records = new ArrayList<RegisterRecord>();
		listView.setVisibility(View.VISIBLE);
		listView.resetState();
		// Load-more is enabled and pull-to-refresh is disabled. onLoadMore only clears isRefresh
		// and requests nothing.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		// Item taps are handled by a separate listener that is given this activity.
		listView.setOnItemClickListener(new MianRegisterItemClickListener(
				MianRegisterBaoDingActivity.this));
		hdjzMessageQuery();

	}

	@OnClick({ R.id.lltLeft })
	public void back(final View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		}
	}

	@Override
	public void callback(Integer tash, String text, String data) {
		super.callback(tash, text, data);
		try {
			// Every reply is parsed the same way before its path is checked, and head.result,
			// head.stat and a JSON body are all required. If any of them is missing, the outer
			// catch hides the list and shows the no-data layout, and stopRefresh and stopLoadMore
			// are not reached.
			response = new JSONObject(data);
			head = response.getJSONObject("head");
			 result = head.getString("result");
			stat = head.getString("stat");
			String body = response.getString("body");
			JSONObject jsonBody = new JSONObject(body);
			

			
			
			listView.stopRefresh();
			listView.stopLoadMore();
			if (text.contains("/hdjzMessageQuery")) {
				try {
					if ("00".equals(stat)) {
						 JSONArray GhList = (JSONArray) jsonBody.get("list");
						 // Each entry overwrites cardNo and userName, so with several entries the
						 // last one wins. With an empty list, both keep their previous values and
						 // /ghlist is still requested.
						 for (int i = 0; i < GhList.length(); i++) {
							 
							 JSONObject JO = GhList.getJSONObject(i);
							 cardNo = JO.getString("cardno");
							 userName = JO.getString("username");
						 }
						 sendRequest();
					}else if("99".equals(stat)){
						if("上送卡号异常".equals(result)){
							ToastUtils.show(this,"查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
						}
						else{
							ToastUtils.show(this,result);
						}
						
					}
					 	else {
						
						ToastUtils.show(this,"查询到您未在本应用签约，请前往预约挂号进行签约");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
					
				
			}
			
			if (text.contains("/ghlist")) {
				try {
					if ("00".equals(stat)) {
						JSONArray GhList = jsonBody.getJSONArray("GhList");
						// Records are appended to recordList, not replaced. onActivityResult
						// empties the list before it reloads.
						for (int i = 0; i < GhList.length(); i++) {
							JSONObject JO = GhList.getJSONObject(i);
							RegisterRecord rr = new RegisterRecord();
							rr.setYy_Name(JO.getString("yy_name"));
							rr.setBaodingReqestDepartmentName(JO.getString("ks_name"));
							rr.setBaodingReqestDoctorName(JO.getString("doctorname"));
							rr.setBaodingRequestDay(JO.getString("visitdate"));
							rr.setBaodingReqestAmpmName(JO.getString("timedesc"));
							// The server's status field goes into the request-number property and
							// refundflag goes into the status property. The detail screen reads
							// them back under those names to choose the charge label and the
							// refund note.
							rr.setBaodingReqestNo(JO.getString("status"));
							rr.setBaodingReqestFee(JO.getString("charge"));
							rr.setBaodingReqestStatus(JO.getString("refundflag"));
							rr.setClinicType(JO.getString("clinictype"));
							// Name and card number come from the earlier /hdjzMessageQuery reply,
							// not from this entry.
							rr.setUserName(userName);
							rr.setBaodingCardNo(cardNo);
							recordList.add(rr);
						
						}
						if(recordList!=null&&recordList.size()>0){							
							listView.setVisibility(View.VISIBLE);
							noDataLayout.setVisibility(View.GONE);
						// The adapter wraps recordList itself and is created only once, so later
						// loads just call notifyDataSetChanged.
						if (null != adapter) {
							adapter.notifyDataSetChanged();
						} else {
							adapter = new RegisterRecordAdapter(this, recordList,userInfo);
							listView.setAdapter(adapter);
						}
						}else{
							// A "00" reply with an empty GhList shows the no-data layout.
							listView.setVisibility(View.GONE);
							noDataLayout.setVisibility(View.VISIBLE);
						}
						
					} else {
						
						ToastUtils.show(this, result);
						listView.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					listView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onException(String code, String tash, String text, String data) {
		super.onException(code, tash, text, data);
		// Code "01" on the /ghlist path swaps the list for the no-data layout. Other codes and
		// paths leave the screen as it is.
		if (code.equals("01")) {
			if (tash.contains("/ghlist")) {
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}

		} else {
			if (tash.contains("/ghList")) {

			}

		}
	}

	@Override
	public void onFailure(String tash, String text) {
		super.onFailure(tash, text);
		if (tash.contains("/ghList")) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerrecord);
		initViews();
	}

	
	public void hdjzMessageQuery() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Reads the saved user id and customer name; a missing key is sent as an empty string.
		prefs = this.getSharedPreferences("userinfo",
				Context.MODE_PRIVATE);
		userId = this.prefs.getString("user_id", "");
		String userName = this.prefs.getString("cusname", "");
		parameters.add(new BasicNameValuePair("userId", userId));
		parameters.add(new BasicNameValuePair("userName", userName));
		sendPostRequest(parameters, this, "/hdjzMessageQuery", 42);
		
	}
	
	public void sendRequest() {

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Posts an empty form with task id 11; the card and name from the previous step are not
		// sent.
		sendPostRequest(parameters,  this, "/ghlist", 11);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 3 with result 301 is what a successful cancellation on the detail screen
		// returns. The list is emptied first so that the reload does not duplicate entries.
		if (requestCode == 3 && resultCode == 301) {
			recordList.clear();
			sendRequest();
		}
	}


	@Override
	public void onRefresh() {
		isRefresh = true;
		// Posts /ghlist again without clearing recordList, so the reply is appended to the current
		// entries.
		sendRequest();

	}

	@Override
	public void onLoadMore() {
		isRefresh = false;

	}
}
