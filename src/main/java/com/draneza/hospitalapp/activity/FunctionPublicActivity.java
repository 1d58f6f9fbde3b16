/*
 * Shows a paged list of article links for one service category, chosen by the title passed in the
 * starting intent. initData maps that title to a tradeType code and fires the first request.
 * sendRequest posts the current pageNum and tradeType, and onSuccess appends each returned item to
 * pdfList, advances pageNum and decides whether more pages may be loaded. onLoadMore and onRefresh
 * from the XListView set the refreshing flag before re-requesting, and onFailure reads that flag
 * to choose between an empty-state view and just stopping the list's spinners.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.PdfListAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.PDFBean;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能公告类
 */
public class FunctionPublicActivity extends FormsActivity implements XListViewListener {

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
	//文章列表adapter
	private PdfListAdapter adapter;
	//标识 PDF 类型：jhmy计划免疫 ,jsfw计生服务,jkfw 疾控服务，
	private String tradeType ="";
	
	/**
	 * Page number sent with the next request; starts at "1" and is replaced after each successful
	 * response by the server's PageNum plus one.
	 */
	private String pageNum = "1";
	/**
	 * Accumulates items from every loaded page; the adapter is built over this same list, so
	 * appending here and calling notifyDataSetChanged is how new pages appear.
	 */
	private List<PDFBean> pdfList = new ArrayList<PDFBean>();
	/**
	 * True when the last request came from onRefresh, false after onLoadMore; onFailure uses it to
	 * pick its error display.
	 */
	boolean refreshing = false;
	//提交数据
	private int pageIndex = 1;
	/**初始化数据**/
	private void initData() {
		Intent intent = getIntent();
		intent.getStringExtra("title");
		Bundle bundle = intent.getExtras();
		//标题
		String PDFTitle = bundle.getString("PDFTitle");
		if(PDFTitle.equals("计划免疫")){
			tradeType = "jhmy";
		}
		if(PDFTitle.equals("计生服务")){
			
			tradeType = "jsfw";
		}
		if(PDFTitle.equals("疾控服务")){
			tradeType = "jkfw";
		} 
		titleView.setText(PDFTitle);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		// Only pull-up loading is enabled and pull-down refresh stays off, so paging moves forward
		// through onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		// The first request uses pageNum "1" and the tradeType just chosen.
		sendRequest();
	}

	@OnClick({ R.id.lltLeft, R.id.lltRight })
	public void back(View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_public);
		initData();
	}

	@Override
	public void onException(String errorCode, String errorHead, String errorBody, String errorDebug) {
		super.onException(errorCode, errorHead, errorBody, errorDebug);
		// Error code "01" gets no alert here; any other code shows the server's error body.
		if (!errorCode.equals("01")) {
			DialogUtils.showAlert(this, errorBody);
		}
	}

	@Override
	public void onFailure(String errorCode, String errorDebug) {
		super.onFailure(errorCode, errorDebug);
		// After a failed refresh the list is hidden in favour of the no-data layout; either way
		// the spinners are stopped below before the failure dialog appears.
		if (refreshing) {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		} else {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
		listView.stopRefresh();
		listView.stopLoadMore();
		DialogUtils.showMessageDialogWithListener(this, ApiPaths.failureMessage(errorCode),
				new FunctionPublicBackListener(this));
	}

	@Override
	public void onLoadMore() {
		refreshing = false;
		sendRequest();
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		//每次提交数据时，页面数都从第一页开始
		pageIndex = 1;
		sendRequest();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSuccess(String requestCode, String msgHead, String msgBody) {
		super.onSuccess(requestCode, msgHead, msgBody);
		//下拉刷新停止成功
		listView.stopRefresh();
		listView.stopLoadMore();
		try {
			JSONObject object = new JSONObject(msgBody);
			JSONArray array = object.getJSONArray("ItemList");
			String pageNum = object.getString("PageNum");
			// Next page is the server's page plus one, e.g. PageNum "3" makes the next request ask
			// for "4"; a non-numeric value throws into the catch, which shows the data-error
			// alert.
			this.pageNum = (Integer.parseInt(pageNum) + 1) + "";
			String IsEnd = object.getString("IsEnd") + "";
			// Each item needs both ArticleLink and ArticleTitle; a missing key throws and drops
			// the rest of this response, though items already appended stay in pdfList.
			for (int i = 0; i < array.length(); i++) {
				JSONObject ob = array.getJSONObject(i);
				PDFBean pdf = new PDFBean();
				String ArticleLink = ob.getString("ArticleLink");
				String ArticleTitle = ob.getString("ArticleTitle");
				pdf.setArticleLink(ArticleLink);
				pdf.setArticleTitle(ArticleTitle);
				pdfList.add(pdf);
			}
			//后台反馈数据列表有数据
			if (pdfList != null && pdfList.size() > 0) {
				//listView信息
				listView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				//根据数据创建数据适配器
				if (this.adapter != null) {
					//刷新数据
					this.adapter.notifyDataSetChanged();
				} else {
					//创建数据适配器
					this.adapter = new PdfListAdapter(this, pdfList);
					listView.setAdapter(this.adapter);
				}
				//是否为最后页数据是否是最后一页数据 1表示是最后一比数据  0表示不是最后一页数据
				if ("1".equals(IsEnd)) {
					listView.setPullLoadEnable(false);
					listView.showNoMoreData();
				} else {
					listView.setPullLoadEnable(true);
				}
				return;
			}
			// Reached only when no page loaded so far has produced any item.
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showAlert(this, "数据异常");
		}
	}

	public void sendRequest(){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Both values come from fields: pageNum as advanced by onSuccess, and tradeType as set by
		// initData.
		params.add(new BasicNameValuePair("PageNum", pageNum));
		params.add(new BasicNameValuePair("tradeType", tradeType));
		sendPostRequest(params, this, "/jkArticleList", 1);
	}
}
