/*
 * Lists the user's paid clinical bills through two chained requests. setupPage posts an empty form
 * to /hdjzMessageQuery. On stat "00", callback stores body.list under appCore "registerlist",
 * takes accrem from its first entry and calls sendRequest, which posts accrem with payType "Y" to
 * /hdPayList. The /hdPayList reply is parsed with org.json into BaodingSheetRecord objects,
 * appended to payedRecords and shown through ClinicalRecordAdapter. A refusal or error on either
 * step hides the list and shows the no-data layout.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.ClinicalRecordAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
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

public class ClinicalBillRecordBDActivity extends FormsActivity implements
		XListViewListener {

	@ViewInject(R.id.tvTitle)
	private TextView titleTextView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightTextView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.lvRecord)
	private XListView recordList;

	@ViewInject(R.id.rltNoData)
	private RelativeLayout rltNoData;
	/**
	 * Created once in setupPage and only appended to, so a later reply adds rows instead of
	 * replacing them.
	 */
	private List<BaodingSheetRecord> payedRecords;

	private ClinicalRecordAdapter adapter;

	/**
	 * Copied from the first entry of the /hdjzMessageQuery list. sendRequest reads it, and every
	 * record built from /hdPayList is stamped with it.
	 */
	private String accrem;

	List<BankCard> hdUserList=new ArrayList<BankCard>();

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_clinicalrecord_check);
		setupPage();
	}

	private void setupPage() {

		titleTextView.setText("缴费记录");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		recordList = (XListView) findViewById(R.id.lvRecord);
		// Visible at start; callback later swaps it with rltNoData depending on the outcome.
		recordList.setVisibility(View.VISIBLE);
		recordList.initState();
		payedRecords=new ArrayList<BaodingSheetRecord>();

		hdUserList=(List<BankCard>) appCore.get("bankcardlist");

		hdRegisterQuery();
	}

	@Override
	public void onException(String code, String msg, String url, String method) {
		super.onException(code, msg, url, method);
	}

	@Override
	public void onFailure(String url, String method) {
		super.onFailure(url, method);
	}

	@Override
	public void callback(Integer reqCode, String url, String result) {
		// Both request kinds land here and are told apart by url substring, not by the request
		// codes 33 and 1. The first try block also parses /hdPayList replies. If that throws, its
		// catch does nothing for that url and the second block still runs.
		super.callback(reqCode, url, result);
		try {
			Map<String, Object> resultMap = JsonParser.parseToMap(result);
			Map<String, Object> head = (Map<String, Object>) resultMap
					.get("head");
			String stat = (String) head.get("stat");
			String msg = (String) head.get("result");
			Map<String, Object> items = (Map<String, Object>) resultMap
					.get("body");

			if (url.contains("/hdjzMessageQuery")) {

				if ("00".equals(stat)) {

					List<Map<String, Object>> hdRegisterList;

					hdRegisterList = (List<Map<String, Object>>) items
							.get("list");
					appCore.put("registerlist", hdRegisterList);
					// An empty list makes get(0) throw. The catch then shows "未查询到签约信息" and the
					// no-data layout, and no /hdPayList request is sent.
					accrem = (String) hdRegisterList.get(0).get("accrem");
					// 发送加缴费信息记录请求．
					sendRequest();

				} else if ("50".equals(stat)) {

					// Stats "50" and "01" each toast their own text, and any other non-"00" stat
					// toasts head.result. All three hide the list and show rltNoData.
					ToastUtils.show(ClinicalBillRecordBDActivity.this, "查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
					recordList.setVisibility(View.GONE);
					rltNoData.setVisibility(View.VISIBLE);
				} else if ("01".equals(stat)) {
					ToastUtils.show(ClinicalBillRecordBDActivity.this, "查询到您未在本应用签约，请前往预约挂号进行签约");
					recordList.setVisibility(View.GONE);
					rltNoData.setVisibility(View.VISIBLE);
				} else {
					ToastUtils.show(ClinicalBillRecordBDActivity.this, msg);
					recordList.setVisibility(View.GONE);
					rltNoData.setVisibility(View.VISIBLE);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (url.contains("/hdjzMessageQuery")) {
				ToastUtils.show(ClinicalBillRecordBDActivity.this, "未查询到签约信息");
				recordList.setVisibility(View.GONE);
				rltNoData.setVisibility(View.VISIBLE);
			}
		}

		if (url.contains("/hdPayList")) {
			try {
				// 加入所有数据
				JSONObject jsonObject = new JSONObject(result);
				// getString returns the body object as JSON text, which is parsed again into
				// jsonObject2. A missing body or list throws and lands in the catch below.
				Object objBody = jsonObject.getString("body");
				JSONObject jsonObject2 = new JSONObject(objBody + "");
				JSONArray array = (JSONArray) jsonObject2.get("list");
				for (int i = 0; i < array.length(); i++) {

					JSONObject item = (JSONObject) array.get(i);

					BaodingSheetRecord record = new BaodingSheetRecord();
					// getString throws when an item lacks any of these keys. Records added before
					// the bad item stay in payedRecords, but the catch hides the list.
					record.setPayBillNo(item.getString("payBillNo"));
					record.setReqestDepartmentName(item
							.getString("ReqestDepartmentName"));// 开单科室名称
					record.setReqestDoctorName(item.getString("ReqestDoctorName"));// 开单医生名称
					record.setDiagnosisResult(item.getString("diagnosisResult"));// 诊断结果
					record.setRequestDay(item.getString("RequestDay"));// 申请时间
					record.setRequestFee(item.getString("RequestFee"));// 申请金额
					// Takes the field accrem, not a value from the item.
					record.setAccrem(accrem);
					payedRecords.add(record);
				}

				if (payedRecords != null && payedRecords.size() > 0) {
					recordList.setVisibility(View.VISIBLE);
					rltNoData.setVisibility(View.GONE);

					// The first non-empty reply creates the adapter over payedRecords; later
					// replies only call notifyDataSetChanged on the existing adapter.
					if (adapter != null) {

						adapter.notifyDataSetChanged();
					}else {
						adapter = new ClinicalRecordAdapter(ClinicalBillRecordBDActivity.this, payedRecords);
						recordList.setAdapter(adapter);
					}

				} else {
					// Reached when no records have been collected, for example a first reply whose
					// list has zero items.
					recordList.setVisibility(View.GONE);
					rltNoData.setVisibility(View.VISIBLE);

				}

			} catch (Exception e) {

				e.printStackTrace();
				recordList.setVisibility(View.GONE);
				rltNoData.setVisibility(View.VISIBLE);
			}

		}

	}

	public void hdRegisterQuery() {
		List<NameValuePair> datas = new ArrayList<NameValuePair>();
	
		// The form is empty, and callback never checks request code 33.
		sendPostRequest(datas, ClinicalBillRecordBDActivity.this,
				"/hdjzMessageQuery", 33);
	}

	public void sendRequest() {
		List<NameValuePair> datas = new ArrayList<NameValuePair>();

		datas.add(new BasicNameValuePair("accrem", accrem));

		// payType is always "Y" in this request.
		datas.add(new BasicNameValuePair("payType", "Y"));
		sendPostRequest(datas, ClinicalBillRecordBDActivity.this,
				"/hdPayList", 1);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

}
