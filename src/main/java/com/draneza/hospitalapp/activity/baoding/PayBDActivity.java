/*
 * Shows the items this hospital's patient still has to pay, using two requests in sequence.
 * setupPage sends /hdjzMessageQuery; on status 00 the first patient's accrem is kept and stored in
 * appCore, and sendRequest asks /hdPayList for unpaid items (payType N) on that account. callback
 * parses each entry of the pay list into a BaodingSheetRecord, appends it to records and shows the
 * list through a PaymentSheetAdapter. It falls back to the no-data layout on an empty list, an
 * error status or a parse failure.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.PaymentSheetAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.data.json.JsonParser;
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

/**
 * @Description：保定市河北大学附属医院 剩余应缴列表
 */
public class PayBDActivity extends FormsActivity implements XListViewListener{

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.xListView)
	private XListView listView;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;
	
	/**
	 * Created once in setupPage and only ever appended to, so the adapter always wraps this same
	 * list object.
	 */
	private List<BaodingSheetRecord> records;
	private PaymentSheetAdapter adapter;
	private String accountRem;
	/**
	 * Status and message of the latest reply; the /hdPayList branch overwrites resultMessage with
	 * its own.
	 */
	String status, resultMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_pay);
		
		setupPage();
	}

	private void setupPage() {
		
		// Registers this screen in appCore's shared activity list.
		appCore.activities.add(this);
		
		/************  保定市河北大学附属医院---剩余应缴列表 ***************/ 
		titleView.setText("缴费");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		
		listView = (XListView) findViewById(R.id.xListView);
		listView.setVisibility(View.VISIBLE);
		listView.prepare();
		records = new ArrayList<BaodingSheetRecord>();
		hdRegisterQuery();
	}
	
	@OnClick({R.id.lltLeft})
	public void back(View v)
	{
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;

		default:
			break;
		}
	}
	
	
	/**
	 * 保定市河北大学附属医院 -- 就诊人信息查询，获取卡账号
	 */
	public void hdRegisterQuery() 
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends the patient query /hdjzMessageQuery with no parameters and request id 33; callback
		// dispatches on the URL, not on the id.
		sendPostRequest(params, this, "/hdjzMessageQuery", 33);
	}
	
	/**
	 * 保定市河北大学附属医院的---接口
	 */
	@Override
	public void callback(Integer callId, String url, String result) {
		super.callback(callId, url, result);
		try {
			// Failures while parsing head and body are only logged here; the /hdPayList branch
			// sits outside this try and parses the reply again by itself.
			Map<String, Object> responseMap = JsonParser.parseToMap(result);//响应map
			Map<String, Object> headMap = (Map<String, Object>) responseMap.get("head");
			status = (String) headMap.get("stat");
			resultMessage = (String) headMap.get("result");
			Map<String, Object> bodyMap = (Map<String, Object>) responseMap.get("body");
			
			
//*******************接口********************************
			
			// ------------ 就诊人信息查询------------		
			if (url.contains("/hdjzMessageQuery")) {
				try {
					if ("00".equals(status)) {
						List<Map<String, Object>> listProve = (List<Map<String, Object>>) bodyMap.get("list");
										
						appCore.put("registerlist", listProve);
						
						// Only the first patient's accrem is used. An empty list throws, which is
						// caught below, so no pay list is requested and the no-data view is
						// shown.
						Map<String, Object> data = listProve.get(0);//默认取第一条
						
							// For example, with two patients only the first row's accrem is used.
							accountRem = (String) data.get("accrem");	//卡账号
							appCore.put("accrem", accountRem);	//保存 accrem
							// The pay list is requested only after the account is known, because
							// sendRequest reads accountRem.
							sendRequest();		//直接跳到下一个方法，显示缴费列表
					}
					else {
						if ("50".equals(status)) {
							ToastUtils.show(this, "查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
						} 
						else if ("01".equals(status)) {
							ToastUtils.show(this, "查询到您未在本应用签约，请前往预约挂号进行签约");
						} else {
							ToastUtils.show(this, resultMessage);
						}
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
		}
			
//*******************剩余应缴列表********************************
		if (url.contains("/hdPayList")) 
		{
			try {
				
				JSONObject jsonObj = new JSONObject(result);	//获取整个result
				// head is read through JsonParser and body through org.json; a missing body or
				// list throws, and the catch then shows the no-data layout.
				Map<String, Object> headMap1 = (Map<String, Object>) JsonParser.parseToMap(result).get("head");
				String stat = (String) headMap1.get("stat");
				resultMessage = (String) headMap1.get("result");
				
				String statString = (String) headMap1.get("stat");
				
				String body_String = jsonObj.getString("body");
				
				JSONObject jsonBodyObj = new JSONObject(body_String);
				JSONArray jsonList = (JSONArray) jsonBodyObj.get("list");
				
				// Each entry needs all six keys, otherwise getString throws and the catch hides
				// the list, although the entries before it were already appended.
				for (int i = 0; i < jsonList.length(); i++) {
					JSONObject save = (JSONObject) jsonList.get(i);
					
					BaodingSheetRecord baodingSheetRecord = new BaodingSheetRecord();
					
					baodingSheetRecord.setPayBillNo(save.getString("payBillNo"));
					baodingSheetRecord.setReqestDepartmentName(save.getString("ReqestDepartmentName"));
					baodingSheetRecord.setReqestDoctorName(save.getString("ReqestDoctorName"));
					baodingSheetRecord.setDiagnosisResult(save.getString("diagnosisResult"));
					baodingSheetRecord.setRequestDay(save.getString("RequestDay"));
					baodingSheetRecord.setRequestFee(save.getString("RequestFee"));
					
					records.add(baodingSheetRecord);
				}
				
				// records is never cleared, so a later reply appends to it; for example, replies
				// with 3 and then 2 items give 5 rows.
				if (records != null && records.size() > 0) 
				{
					listView.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
					
					// The first non-empty reply creates the adapter; later ones only notify it,
					// since it wraps the same records list.
					if(adapter!=null)
					{
						adapter.notifyDataSetChanged();
					}
					else{
						adapter = new PaymentSheetAdapter(this, records);
						listView.setAdapter(adapter);
					}
					
				}
				else{
					// A 00 status with no items shows only the no-data layout and no toast; any
					// other status also shows the server message, or the text null if there is
					// none.
					if(!"00".equals(statString))
					{
						ToastUtils.show(this, resultMessage+"");
					}
					listView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}
				
			  } catch (Exception e) 
			  {
				e.printStackTrace();
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onException(String url, String statusCode, String exceptionType, String message) 
	{
		super.onException(url, statusCode, exceptionType, message);
	}

	@Override
	public void onFailure(String message, String url) {
		super.onFailure(message, url);
	}
	
	/**
	 * Pull-to-refresh and load-more do nothing; the list is loaded only through the request chain
	 * started in setupPage.
	 */
	public void onRefresh() {
		
	}
	
	public void onLoadMore() {
	
	}
	

	//*******************剩余缴费列表********************************
	public void sendRequest(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
		
		params.add(new BasicNameValuePair("accrem", accountRem));
		// payType N goes with the accrem taken from the first patient in the patient query.
		params.add(new BasicNameValuePair("payType", "N"));
		
		sendPostRequest(params, this, "/hdPayList", 1);
	}
	
}
