/*
 * Shows the user's examination reports in a paged XListView. initViews posts "/jcbgList" with
 * pageNum. onSuccess parses ItemList into Report objects, appends them to reports (the list the
 * single ReportAdapter reads) and moves pageNum to the reply's PageNum plus one. IsEnd "1" stops
 * further loading. Failures open a dialog wired to ReportBackListener.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.ReportAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Report;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检查报告
 */
public class ReportActivity extends FormsActivity implements XListViewListener{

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

	/**
	 * Taken from appCore when the views are set up.
	 */
	private UserInfo userInfo;
	private List<Report> reportList;
	private ReportAdapter adapter;
	/**
	 * PageNum sent with each request; it starts at "1" and becomes the reply's PageNum + 1 once a
	 * page parses fully, so reply "1" leads to a request for "2".
	 */
	private String pageNum = "1";
	/**
	 * Accumulates reports from every page; the adapter is built over this same list, so new pages
	 * only need a notify.
	 */
	private List<Report> reports = new ArrayList<Report>();
	boolean isRefreshing = false;
	private int page = 1;
	/**
	 * Overwritten by each item's Yy_Name, so after a page it holds the last item's hospital name,
	 * which decides whether the list is shown.
	 */
	private String hospitalName = "";
	private String performedDeptName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_report);

		initViews();
	}

	/**
	 * Configures the header with load-more on and pull-to-refresh off, then requests the first
	 * page at once.
	 */
	private void initViews() {
		titleView.setText("健康管理");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		userInfo = appCore.getUserInfo();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		sendRequest();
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
	 * Sends only PageNum to "/jcbgList" with request id 1.
	 */
	public void sendRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("PageNum", pageNum));
		sendPostRequest(params, this, "/jcbgList", 1);
	}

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
	 * The response is read directly as an object holding ItemList, PageNum and IsEnd, with no head
	 * or stat check. Indicators are stopped first so they end even when parsing fails.
	 */
	@Override
	public void onSuccess(String url, String operationCode, String response) {
		super.onSuccess(url, operationCode, response);
		listView.stopRefresh();
		listView.stopLoadMore();
		try {
			JSONObject object = new JSONObject(response);
			JSONArray itemArray = object.getJSONArray("ItemList");
			// A missing or non-numeric PageNum throws here, before any item is read, and ends in
			// the alert below.
			String nextPageNum = new StringBuilder(String.valueOf(Integer.parseInt(object.getString("PageNum")) + 1)).toString();
			String IsEnd = new StringBuilder(String.valueOf(object.getString("IsEnd"))).toString();
			List<Report> pageReports = new ArrayList<Report>();
			for (int i = 0; i < itemArray.length(); i++) {
				JSONObject o = itemArray.getJSONObject(i);
				Report report = new Report();
                this.hospitalName=o.getString("Yy_Name");
                this.performedDeptName=o.getString("PerformedKs_Name");
				report.setExamClass(o.getString("ExamClass"));
				report.setExamDateTime(o.getString("ExamDateTime"));
				report.setExamNo(o.getString("ExamNo"));
				report.setExamStatus(o.getString("ExamStatus"));
				report.setExamSubClass(o.getString("ExamSubClass"));
				report.setPDFLink(o.getString("PDFLink"));
				report.setPerformedDeptName(o.getString("PerformedKs_Name"));
				report.setYy_Name(o.getString("Yy_Name"));
				pageReports.add(report);
			}
			// pageNum and the list change only after the whole page has parsed, so a failing item
			// leaves both untouched.
			pageNum = nextPageNum;
			reports.addAll(pageReports);
			if (reports != null && reports.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				} else {
					adapter = new ReportAdapter(this, reports);
					listView.setAdapter(adapter);
				}
				// IsEnd "1" disables load-more and shows the no-more-data footer; otherwise
				// loading stays enabled.
				if("1".equals(IsEnd)){
					listView.setPullLoadEnable(false);
					listView.showNoMoreData();
				}else{
					listView.setPullLoadEnable(true);
				}
                // 最后一条记录没有医院名称时按无数据处理
                if(!hospitalName.equals("") && !hospitalName.equals(null) && !hospitalName.equals("null")){
                     
                }else {
               	 listView.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.VISIBLE);
				}
			} else {
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showAlert(this, "数据异常");
		}
	}

	/**
	 * When isRefreshing is set, the list is replaced by the empty view; otherwise only the
	 * indicators stop. A dialog with the operation's failure message is shown in both cases.
	 */
	@Override
	public void onFailure(String operationCode, String message) {
		super.onFailure(operationCode, message);
		if (isRefreshing) {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		DialogUtils.showMessageDialogWithListener(this, ApiPaths.failureMessage(operationCode), new ReportBackListener(
				ReportActivity.this));
	}

	/**
	 * Type "01" shows the empty view; any other type shows the server message in an alert.
	 */
	@Override
	public void onException(String type, String operationCode, String message, String msgCd) {
		super.onException(type, operationCode, message, msgCd);
		if (type.equals("01")) {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			DialogUtils.showAlert(this, message);
		}

	}
}
