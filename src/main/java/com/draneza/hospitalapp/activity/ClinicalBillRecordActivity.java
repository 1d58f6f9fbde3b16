/*
 * Lists the current hospital's payment records. setupViews binds an empty list to
 * SheetRecordAdapter, shows the no-data panel and posts hosId to "/getBillChargeList.do", passing
 * this activity as the callback target. The overridden callbacks handle the reply: onSuccess
 * parses a ClinicalRecordRsp and refills the list, onException treats code "01" as no data, and
 * onFailure offers a retry. The records list is shared with the adapter, so it is changed in place
 * and never replaced.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.SheetRecordAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.SheetRecord;
import com.draneza.hospitalapp.http.response.ClinicalRecordRsp;
import com.draneza.saf.constant.ErrorConstants;
import com.draneza.saf.data.json.JsonUtils;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
* <p>Title: ClinicalBillRecordActivity</p>
* <p>Description: 缴费记录</p>
*/
public class ClinicalBillRecordActivity extends FormsActivity{

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightView;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	@ViewInject(R.id.lvRecord)
	private ListView recordList;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;
	private SheetRecordAdapter adapter;
	private List<SheetRecord> records;
	
	private String hosId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_clinicalrecord_check);
		setupViews();
	}
	
	private void setupViews() {
		// 初始化标题
		titleView.setText("缴费记录");		
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		
		// hosId must be set here, before sendRequest reads it into the request parameters.
		hosId = appCore.getHospital().getYy_Code();
		records = new ArrayList<SheetRecord>();
		adapter = new SheetRecordAdapter(this, records);
		recordList.setAdapter(adapter);
		// The screen starts in the no-data state and switches only when a non-empty reply arrives.
		recordList.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
		sendRequest();
	}
	
	@Override
	public void onException(String errorCode, String remark, String errorMessage, String detailMessage) {
		super.onException(errorCode, remark, errorMessage, detailMessage);
		// Code "01" is handled as an empty result rather than an error. Any other code shows its
		// error message in a dialog.
		if(errorCode.equals("01")){
			recordList.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}else {
			DialogUtils.showMessageDialog(this,errorMessage);
		}
	}
	
	@Override
	public void onFailure(String httpCode, String httpMsg) {
		super.onFailure(httpCode, httpMsg);
		// The dialog text comes from ErrorConstants for the HTTP code, and RetryListener is given
		// this activity.
		DialogUtils.showRetryCancelDialog(this,ErrorConstants.getMessage(httpCode),new RetryListener(this),null);
	}

	@Override
	public void onSuccess(String serverCode, String msg, String result) {
		super.onSuccess(serverCode, msg, result);
		
		try {
			// Parsing sits inside the try, so malformed JSON or any exception while filling the
			// list ends in a generic data-error dialog.
			ClinicalRecordRsp response = (ClinicalRecordRsp) JsonUtils.fromJson(result, ClinicalRecordRsp.class);
			List<SheetRecord> list = response.getList();
			if (list != null && list.size() > 0) {
				// Clearing and then refilling the same list keeps the adapter's reference valid.
				// For example, 3 old records and a 2-record reply leave exactly 2 on screen after
				// notifyDataSetChanged.
				records.clear();
				records.addAll(list);
				adapter.notifyDataSetChanged();
				recordList.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
			} else {
				recordList.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showMessageDialog(this, "数据异常");
		}
	}
	
	public void sendRequest(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The only request parameter is the hospital code.
		params.add(new BasicNameValuePair("hosId",hosId));
		sendPostRequest(params, this, "/getBillChargeList.do", 1);
	}
	
	@OnClick({R.id.lltLeft})
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		default:
			break;
		}
	}
}
