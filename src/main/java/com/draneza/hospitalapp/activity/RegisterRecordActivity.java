/*
 * Lists the user's registration records page by page. initView first posts to "/myHealthCard".
 * callback stores the returned Ry_Name in userInfo and only then requests "/ghList" with the
 * current pageNum. Each "/ghList" reply is parsed into RegisterRecord objects and appended to
 * listregisterRecord, which the adapter shares, and pageNum moves to the reply's PageNum plus one.
 * Pulling to load more repeats the request until IsEnd is "1". A result of 202 for request code 2
 * clears the list and reloads page 1.
 */
package com.draneza.hospitalapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.RegisterRecordMainAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.base.Session;
import com.draneza.saf.utils.DateUtils;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class RegisterRecordActivity extends FormsActivity implements XListViewListener{
	@ViewInject(R.id.tvTitle) 
	private TextView tvTitle;
	@ViewInject(R.id.lltLeft) 
	private LinearLayout lltLeft;
	@ViewInject(R.id.tvRight) 
	private TextView tvRight;
	@ViewInject(R.id.lltRight) 
	private LinearLayout lltRight;
	@ViewInject(R.id.xListView) 
	private XListView fetchListView;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout rltNodata;
	List<RegisterRecord> records;
	private RegisterRecordMainAdapter adapter;
	private String pereDate;
	private Session requestHelper;
	/**
	 * Filled with the card holder's name before the first list request, then handed to the
	 * adapter.
	 */
	private UserInfo userInfo = new UserInfo();
	/**
	 * The next page to request, as text. It starts at "1" and moves only after a page has parsed
	 * fully, so a page that failed is requested again on the next load-more.
	 */
	private String pageNum = "1";
	JSONObject responseBody;
	JSONObject jsonObject;
	String resultMessage;
	String status;
	/**
	 * The list the adapter displays. It is only appended to and cleared, never replaced, so the
	 * adapter always sees the same object.
	 */
	List<RegisterRecord> listregisterRecord = new ArrayList<RegisterRecord>();
	boolean isRefresh = false;
	private int index = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerrecord);
		initView();
	}
	private void initView() {
		tvTitle.setText("挂号记录");
		lltLeft.setVisibility(View.VISIBLE);
		lltRight.setVisibility(View.GONE);
		records = new ArrayList<RegisterRecord>();
		fetchListView.setVisibility(View.VISIBLE);
		fetchListView.setPullLoadEnable(true);
		// Pull-to-refresh is off and pull-to-load-more is on, so paging only moves forward.
		fetchListView.setPullRefreshEnable(false);
		fetchListView.setXListViewListener(this);
		fetchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
			}
		});
		// The card request has to come first; callback sends the list request once a name is
		// known.
		sendRequestCard();
	}
	@OnClick({R.id.lltLeft})
	public void back(View v){
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		}
	}
	@OnItemClick(R.id.xListView)
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	@Override
	public void onException(String code, String url, String body,
			String description) {
		super.onException(code, url, body, description);
		boolean registerList = url.contains("/ghList");
		// Error code "01" on the list request is taken to mean no records and swaps the list for
		// the empty view. Other codes and URLs get only the base handling.
		if (code.equals("01")) {
			if (registerList) {
				rltNodata.setVisibility(View.VISIBLE);
				fetchListView.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void callback(Integer requestCode, String url, String body) {
		super.callback(requestCode, url, body);
		// Both loading indicators are stopped on every reply, including the card reply.
		fetchListView.stopRefresh();
		fetchListView.stopLoadMore();
		try {
			// The head and the "body" field are parsed before the URL is checked. Any reply whose
			// "body" is not a JSON object lands in the outer catch and shows the empty view.
			responseBody=new JSONObject(body);
			jsonObject=responseBody.getJSONObject("head");
			resultMessage=jsonObject.getString("result");
			status=jsonObject.getString("stat");
			String input =responseBody.getString("body");
			JSONObject jsonObject2=new JSONObject(input);
			boolean registerList = url.contains("/myHealthCard");
			if (registerList) {
				try {
					// A missing Ry_Name makes getString throw, and the inner catch shows "数据异常".
					// An empty name shows the empty view and no list request is sent.
					if (!"".equals(jsonObject2.getString("Ry_Name"))&&!jsonObject2.isNull("Ry_Name")) {
						userInfo.setName(jsonObject2.getString("Ry_Name"));
						sendRequest();
					} else {
						fetchListView.setVisibility(View.GONE);
						rltNodata.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogUtils.showMessageDialog(RegisterRecordActivity.this, "数据异常");
				}
			}
			boolean getRegisterList = url.contains("/ghList");
			if (getRegisterList) {
				try {
					// Every item field is read with getString. A missing key throws partway
					// through the loop, and the page is dropped whole.
					if ("00".equals(status)) {
						JSONArray array=jsonObject2.getJSONArray("ItemList");
						// For example, a reply with PageNum "3" sets pageNum to "4" for the next
						// request. A PageNum that is not a number throws before any item is read.
						String nextPageNum=(Integer.parseInt(jsonObject2.getString("PageNum"))+1)+"";
						List<RegisterRecord> pageRecords=new ArrayList<RegisterRecord>();
						for(int i=0;i<array.length();i++) {
							JSONObject json=array.getJSONObject(i);
							RegisterRecord record=new RegisterRecord();
							record.setClinicID(json.getString("ClinicID"));
							record.setClinicSerial(json.getString("ClinicSerial"));
							record.setClinicType(json.getString("ClinicType"));
							record.setDoctorName(json.getString("DoctorName"));
							record.setCharge(json.getString("Charge"));
							record.setYy_Code(json.getString("Yy_Code"));
							record.setKs_Code(json.getString("Ks_Code"));
							record.setRecID(json.getString("RecID"));
							record.setSubKs_Name(json.getString("SubKs_Name"));
							record.setKs_Name(json.getString("Ks_Name"));
							record.setRefundFlag(json.getString("RefundFlag"));
							record.setChargeFlag(json.getString("ChargeFlag"));
							record.setSubKs_Code(json.getString("SubKs_Code"));
							record.setLoc(json.getString("Loc"));
							record.setYy_Name(json.getString("Yy_Name"));
							record.setYy_Addr(json.getString("Yy_Addr")+"");
							// VisitDate and TimeDesc are reformatted here, and the detail screens
							// display them as stored.
							record.setVisitDate(DateUtils.toDashDate(json.getString("VisitDate"))+"");
							record.setTimeDesc(DateUtils.formatDateRange(json.getString("TimeDesc"))+"");
							record.setGh_Date(json.getString("Gh_Date")+"");
							pageRecords.add(record);
						}
						pageNum=nextPageNum;
						// The adapter is created once, with the shared list and userInfo; later
						// pages only notify it. After an empty first page the list is still empty,
						// and neither view changes visibility.
						listregisterRecord.addAll(pageRecords);
						if(listregisterRecord!=null && listregisterRecord.size()>0) {
							fetchListView.setVisibility(View.VISIBLE);
							rltNodata.setVisibility(View.GONE);
							if(adapter!=null) {
								adapter.notifyDataSetChanged();
							}else {
								adapter=new RegisterRecordMainAdapter(this, listregisterRecord,userInfo);
								fetchListView.setAdapter(adapter);
							}
							// IsEnd "1" turns load-more off and shows the no-more-data footer; any
							// other value keeps load-more on.
							if("1".equals(jsonObject2.getString("IsEnd"))) {
								fetchListView.setPullLoadEnable(false);
								fetchListView.showNoMoreData();
							}else {
								fetchListView.setPullLoadEnable(true);
							}
						}
					}else{
						// A stat other than "00" shows the server's message and replaces the list
						// with the empty view, even when earlier pages are already loaded.
						ToastUtils.show(RegisterRecordActivity.this, resultMessage);
						fetchListView.setVisibility(View.GONE);
						rltNodata.setVisibility(View.VISIBLE);
					}
				}catch(Exception e) {
					e.printStackTrace();
					fetchListView.setVisibility(View.GONE);
					rltNodata.setVisibility(View.VISIBLE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			fetchListView.setVisibility(View.GONE);
			rltNodata.setVisibility(View.VISIBLE);
		}
		
	}
	/**
	 * Requests the page held in pageNum with tradeType "1" under request code 11. onLoadMore calls
	 * this method directly.
	 */
	public void sendRequest() {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("tradeType", "1"));
		values.add(new BasicNameValuePair("PageNum", pageNum));
		sendPostRequest(values, this, "/ghList", 11);
	}

	//获取个人信息
	public void sendRequestCard() {
		List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		values.add(new BasicNameValuePair("tradeType", "2"));
		sendPostRequest(values, this, "/myHealthCard", 1);
	}
	@Override
	public void onLoadMore()
	{
		isRefresh = false;
		sendRequest();
	}

	@Override
	public void onRefresh()
	{
		isRefresh = true;
		index = 1;
		sendRequest();
	}
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Result 202 comes from RegisterDetailActivity after a successful cancel. The records are
		// cleared and page 1 is requested directly, and the reply then sets pageNum to the
		// returned PageNum plus one.
		if (arg0==2) {
			if (arg1==202) {
				if (listregisterRecord!=null && listregisterRecord.size()>0) {
					listregisterRecord.clear();
				}
				List<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
				values.add(new BasicNameValuePair("tradeType", "1"));
				values.add(new BasicNameValuePair("PageNum", "1"));
				sendPostRequest(values, this, "/ghList", 11);
			}
		}
	}

}
