/*
 * Shows the detail of one prescription payment record. onCreate sets the layout and then calls
 * initView, initData and initListener in that order. initView reads the "record" and "checkMark"
 * extras, fills the department and fee text and finds the list view. initData sets the title and
 * posts payBillNo, checkMark and the cached "accrem" value to /hdPrescriptionDetail. The reply
 * comes back through callback, which binds the body's "list" to a PrescriptionAdapter when stat is
 * "00" and otherwise toasts the head's result text.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;
import com.draneza.hospitalapp.adapter2.PrescriptionAdapter;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DingdandetailsBDActivity extends FormsActivity implements
		View.OnClickListener {

	private Context context = this;
	// 日期格式化
	public static SimpleDateFormat compactDateFormat = new SimpleDateFormat(
			"yyyyMMdd");
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	BaodingSheetRecord sheetRecord = new BaodingSheetRecord();

	// 标题部分与返回部分
	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	// 从左边起数第1个是返回图标

	@ViewInject(R.id.tvRight)
	private TextView rightView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	private TextView departNameView, statusView, departmentView, payMoneyView;

	private ListView detailListView;

	private List<Map<String, Object>> detailList; // 列表数据

	private PrescriptionAdapter detailAdapter; // 列表适配器

	private List<Map<String, Object>> listItems; // 数据列表

	private Bundle extras; // 附加信息

	/**
	 * payBillNo starts as "", so when the intent has no extras the request sends an empty bill
	 * number and checkMark stays null.
	 */
	private String payBillNo = "", checkMark, accremValue;

	// 加载处方详情
	private void loadPrescriptionDetail() {

		List<NameValuePair> list = new ArrayList<NameValuePair>();

		List<BankCard> allCards = new ArrayList<BankCard>();

		// Every load reads accrem fresh from appCore rather than keeping it between
		// loads.
		accremValue = (String) appCore.get("accrem");

		list.add(new BasicNameValuePair("accrem", accremValue));//
		list.add(new BasicNameValuePair("payBillNo", payBillNo));//
		list.add(new BasicNameValuePair("checkMark", checkMark));//
		// The request id 1 is not used to route the reply; callback matches on the command path
		// instead.
		sendPostRequest(list, this, "/hdPrescriptionDetail", 1);
	}

	// 把获取的数据显示在列表上
	private void showDetailList(List<Map<String, Object>> listItems) {

		detailAdapter = new PrescriptionAdapter(DingdandetailsBDActivity.this,
				listItems);

		detailListView.setAdapter(detailAdapter);

	}

	/**
	 * 回调验证加载处方详情数据
	 */
	@Override
	public void callback(Integer id, String command, String response) {
		// The base handling runs first, and then this screen parses the reply.
		super.callback(id, command, response);
		try {

			// A reply that fails to parse, or that lacks head or body, throws inside this try. The
			// catch only prints the trace, so the list stays empty and no message is shown.
			Map<String, Object> responseMap = JsonParser.parseToMap(response);
			Map<String, Object> headMap = (Map<String, Object>) responseMap
					.get("head");
			String stat = (String) headMap.get("stat");
			String result = (String) headMap.get("result");
			Map<String, Object> bodyMap = (Map<String, Object>) responseMap
					.get("body");

			// Replies for any other command fall through unhandled.
			if (command.contains("/hdPrescriptionDetail")) {
				if ("00".equals(stat)) {
					// The adapter is built over the list returned by the server, with no copy or
					// filtering.
					listItems = (List<Map<String, Object>>) bodyMap.get("list");
					showDetailList(listItems);
				} else {
					ToastUtils.show(this, result);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 初始化数据
	public void initData() {
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		titleView.setText("处方详情");
		loadPrescriptionDetail();
	}

	public void initListener() {

		leftLayout.setOnClickListener(this);

	}

	public void initView() {
		extras = this.getIntent().getExtras();
		if (extras != null) {
			sheetRecord = (BaodingSheetRecord) extras
					.getSerializable("record");
			// The department and fee views are filled only when extras exist; otherwise they keep
			// their layout text.
			payBillNo = sheetRecord.getPayBillNo();
			checkMark = extras.getString("checkMark");
			departmentView = (TextView) findViewById(R.id.tv_keshiname);
			departmentView.setText(sheetRecord.getPrescriptionName());
			payMoneyView = (TextView) findViewById(R.id.tv_paymoney);
			// The fee gets a currency suffix, so a fee of 12.5 displays as "12.5 元".
			payMoneyView.setText(sheetRecord.getPrescriptionFee() + " 元");
		}
		// These lookups run even without extras, so detailListView is set before any reply reaches
		// showDetailList.
		departNameView = (TextView) findViewById(R.id.tv_departname);
		detailListView = (ListView) findViewById(R.id.lv_xiangxi);
	}

	@Override
	public void onClick(View v) {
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
		// The layout must be set before initView, because its findViewById calls search this
		// content view.
		setContentView(R.layout.activity_bd_dingdan_details);
		initView();
		initData();
		initListener();

	}

}
