/*
 * Lists the signed-in user's registration records in a paged XListView. On start it posts
 * "/myHealthCard" (tradeType 1), and callback reads Ry_Name from that reply. Only a non-empty name
 * is stored in userInfo and followed by a "/ghList" post (tradeType 2) for the current pageNum.
 * Each ghList reply is parsed into RegisterRecord objects, appended to recordList, and shown by
 * one adapter built over that same list; pageNum then moves to the reply's PageNum plus one. A 202
 * activity result empties recordList and requests page 1 again.
 */
package com.draneza.hospitalapp.activity;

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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 挂号记录列表
 * 
 */
public class RegisterRecordMainActivity extends FormsActivity implements XListViewListener {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightTextView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.xListView)
	private XListView listView;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;

	private List<RegisterRecord> records;
	private RegisterRecordMainAdapter adapter;
	/**
	 * Gets only the name from the health card reply, and is handed to the adapter when the adapter
	 * is first built.
	 */
	private UserInfo userInfo = new UserInfo();
	/**
	 * Value sent as PageNum; it starts at "1" and is replaced by the reply's PageNum + 1 after
	 * each fully parsed page, so a reply with PageNum "2" makes the next request ask for "3".
	 */
	private String pageNum ="1";
	/**
	 * Holds every loaded row across pages; the adapter reads this same list object, so it is
	 * changed in place with addAll and clear and never reassigned.
	 */
	List<RegisterRecord> recordList = new ArrayList<RegisterRecord>();
	boolean isRefreshing = false;

	JSONObject response;
	JSONObject head;
	private String cachedText;
	private Session loader;
	String result;
	String stat;

	private int page = 1;

	/**
	 * initViews runs after setContentView because it configures views from the
	 * fragment_registerrecord_main layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_registerrecord_main);
		initViews();
	}

	@OnItemClick(R.id.xListView)
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	/**
	 * Sets up the header and the list: pulling to load more is on and pulling to refresh is off.
	 * The first page is not requested here directly but through the health card reply.
	 */
	private void initViews() {
		titleView.setText("挂号记录");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		records = new ArrayList<RegisterRecord>();
		listView.setVisibility(View.VISIBLE);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new RegisterRecordMainItemClickListener(RegisterRecordMainActivity.this));

		// 先查询健康卡，取得姓名后再加载挂号记录
		sendRequestCard();
	}

	@OnClick(R.id.lltLeft)
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Posts "/ghList" with tradeType 2 and the current pageNum under request id 11; the reply
	 * reaches callback, where the method string contains "/ghList".
	 */
	public void sendRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeType", "2"));
		params.add(new BasicNameValuePair("PageNum",pageNum));
		sendPostRequest(params, this, "/ghList", 11);
	}

	/**
	 * Handles both requests by matching a substring of method. The refresh and load-more
	 * indicators are stopped first so they end on every reply, including ones that fail to parse.
	 */
	@Override
	public void callback(Integer id, String method, String text) {

		super.callback(id, method, text);
		listView.stopRefresh();
		listView.stopLoadMore();
		try {
			// Both responses share this envelope: head carries result and stat, and body is read
			// as text and parsed again. A missing key here skips the branches below and shows the
			// empty view from the outer catch.
			response = new JSONObject(text);
			head = response.getJSONObject("head");
			result = head.getString("result");
			stat = head.getString("stat");
			String body = response.getString("body");
			JSONObject object = new JSONObject(body);
			if (method.contains("/myHealthCard")) {
				try {
					// getString runs before isNull. A missing Ry_Name throws into the inner catch
					// and shows the "数据异常" alert rather than the empty view. A JSON null comes
					// back as text and is then caught by isNull, so the empty view is shown.
					if ("".equals(object.getString("Ry_Name")) || object.isNull("Ry_Name")) {
						listView.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.VISIBLE);
					} else {
						userInfo.setName(object.getString("Ry_Name"));
						// Records are requested only after a name is stored, so without a card
						// name the list is never filled.
						sendRequest();
					}
				} catch (Exception e) {
					e.printStackTrace();
					DialogUtils.showAlert(RegisterRecordMainActivity.this, "数据异常");
				}
			}
			if (method.contains("/ghList")) {
				try {
					// stat "00" marks success; any other stat shows the head's result text as a
					// toast and switches to the empty view.
					if ("00".equals(stat)) {
						JSONArray itemArray = object.getJSONArray("ItemList");
						// Next page number is the reply's PageNum plus one, for example "1"
						// becomes "2"; a non-numeric PageNum throws and the whole page is dropped.
						String nextPageNum =new StringBuilder(String.valueOf(Integer.parseInt(object.getString("PageNum"))+1)).toString();
						String IsEnd = new StringBuilder(String.valueOf(object.getString("IsEnd"))).toString();
						// A missing field in any item throws into the catch below, and the page
						// is dropped whole.
						List<RegisterRecord> pageRecords = new ArrayList<RegisterRecord>();
						for (int i = 0; i < itemArray.length(); i++) {
							JSONObject o = itemArray.getJSONObject(i);	
							RegisterRecord record = new RegisterRecord();
								record.setClinicID(o.getString("ClinicID"));
								record.setClinicSerial(o.getString("ClinicSerial"));
								record.setClinicType(o.getString("ClinicType"));
								record.setDoctorName(o.getString("DoctorName"));
								record.setCharge(o.getString("Charge"));
								record.setYy_Code(o.getString("Yy_Code"));
								record.setKs_Code(o.getString("Ks_Code"));
								record.setRecID(o.getString("RecID"));
								record.setSubKs_Name(o.getString("SubKs_Name"));
								record.setKs_Name(o.getString("Ks_Name"));
								record.setRefundFlag(o.getString("RefundFlag"));
								record.setChargeFlag(o.getString("ChargeFlag"));
								record.setSubKs_Code(o.getString("SubKs_Code"));
								record.setLoc(o.getString("Loc"));
								record.setYy_Name(o.getString("Yy_Name"));
								record.setYy_Addr(new StringBuilder(String.valueOf(o.getString("Yy_Addr"))).toString());
								// Visit date and time range are reformatted through DateUtils
								// before they are stored, so the adapter receives display-ready
								// text.
								record.setVisitDate(new StringBuilder(String.valueOf(DateUtils.toDashDate(o.getString("VisitDate")))).toString());
								record.setTimeDesc(new StringBuilder(String.valueOf(DateUtils.formatDateRange(o.getString("TimeDesc")))).toString());
								record.setGh_Date(new StringBuilder(String.valueOf(o.getString("Gh_Date"))).toString());
								pageRecords.add(record);
						}
						// pageNum advances only after every item has parsed, so a page that failed
						// is asked for again with the same number on the next load-more.
						pageNum = nextPageNum;
						recordList.addAll(pageRecords);
						if (recordList != null && recordList.size() > 0) {
							listView.setVisibility(View.VISIBLE);
							noDataLayout.setVisibility(View.GONE);
							// The adapter is built once over recordList; later pages only notify
							// it, because the rows are already in the shared list.
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							} else {
								adapter = new RegisterRecordMainAdapter(RegisterRecordMainActivity.this, recordList, userInfo);
								listView.setAdapter(adapter);
							}
							// IsEnd "1" turns off further load-more and shows the no-more-data
							// footer; any other value keeps loading enabled.
							if("1".equals(IsEnd)){
								listView.setPullLoadEnable(false);
								listView.showNoMoreData();
							}else{
								listView.setPullLoadEnable(true);
							}
						} 
					} else {
						ToastUtils.show(RegisterRecordMainActivity.this, result);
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

	/**
	 * Both XListView callbacks end in sendRequest, which sends whatever pageNum currently holds.
	 */
	@Override
	public void onRefresh() {
		isRefreshing = true;
		page = 1;
		sendRequest();
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		sendRequest();
	}

	/**
	 * Only ghList failures stop the load-more footer here; the base class handles the rest.
	 */
	@Override
	public void onFailure(String operationCode, String message) {
		super.onFailure(operationCode, message);
		if (operationCode.contains("/ghList")) {
			listView.stopLoadMore();
		}
	}
	public void sendRequestCard(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeType", "1"));
		sendPostRequest(params, this, "/myHealthCard", 1);
	}

	/**
	 * Error code "01" on a ghList request hides the list and shows the empty view; other codes
	 * change nothing here beyond the base class handling.
	 */
	@Override
	public void onException(String code, String operationCode, String message, String type) {
		super.onException(code, operationCode, message, type);
		if (code.equals("01")) {
			if (operationCode.contains("/ghList")) {
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (operationCode.contains("/ghList")) {
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 202) {
			// Result code 202 (a refund in RegisterDetailActivity) reloads from page 1. The list is
			// emptied first so the reply replaces the rows instead of appending, and pageNum is reset
			// from that reply.
			if (recordList != null && recordList.size() > 0) {
				recordList.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
			// Same parameters as sendRequest except that PageNum is fixed at "1", independent of
			// the current pageNum.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tradeType", "2"));
			params.add(new BasicNameValuePair("PageNum","1"));
			sendPostRequest(params, this, "/ghList", 11);
		}
	}
}
