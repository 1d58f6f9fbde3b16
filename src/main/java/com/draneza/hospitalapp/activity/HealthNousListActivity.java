/*
 * Shows search results for a keyword passed in the launching Intent under "strResout", one page at
 * a time. onCreate registers the list listener and calls loadData, which reads the keyword and
 * requests page 1 from /jkcsList. onSuccess appends each parsed page to nousList and advances
 * pageNum, and onLoadMore requests the next page with it. Unlike the searchable screen, this state
 * is per instance and results build up across pages.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.HealthNousAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.HealthNous;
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

public class HealthNousListActivity extends FormsActivity implements XListViewListener {
	@ViewInject(R.id.tvTitle)
	private TextView titleText;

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

	private HealthNousAdapter adapter;

	/**
	 * Read once in loadData and sent unchanged with every page.
	 */
	private String keyWord;

	private List<HealthNous> nousList = new ArrayList<HealthNous>();

	/**
	 * Starts at "1" and becomes the reply's PageNum plus one after each successful page.
	 */
	private String pageNum = "1";

	private void loadData() {
		// The keyword must be set before sendRequest, which puts it in the KeyWord pair.
		keyWord = this.getIntent().getStringExtra("strResout");

		sendRequest();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_nous_list);

		titleText.setText("搜索结果");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		// Registering the listener lets a pull-up call onLoadMore.
		listView.setXListViewListener(this);

		loadData();
	}

	/**
	 * 描述：返回.
	 * 
	 * @param v
	 */
	@OnClick(R.id.lltLeft)
	public void back(View v) {

		switch (v.getId()) {
		case R.id.lltLeft:
			this.finish();
			break;
		}
	}

	@Override
	public void onException(String url, String statuscode, String message,
			String srcObj) {
		super.onException(url, statuscode, message, srcObj);
		// When the url argument equals "01", the no-data view replaces the list; otherwise the
		// message is shown in an alert.
		if (url.equals("01")) {
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}else{
			
			DialogUtils.showAlert(this, message);
		}
	}

	@Override
	public void onFailure(String url, String paramStr) {
		super.onFailure(url, paramStr);

		DialogUtils.showMessageDialogWithListener(this, ApiPaths.failureMessage(url),
				new HealthNousListBackExitListener(this));
	}

	@Override
	public void onSuccess(String url, String text, String srcObj) {
		super.onSuccess(url, text, srcObj);
		// Stopped first so the footer ends even when parsing fails.
		listView.stopLoadMore();

		try {
			JSONObject object = new JSONObject(srcObj);

			JSONArray jsonArray = object.getJSONArray("ItemList");
			String nextPageNum = (Integer.parseInt(object.getString("PageNum")) + 1) + "";
			String isEnd = object.getString("IsEnd") + "";

			// 解析json数据
			List<HealthNous> pageNous = new ArrayList<HealthNous>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				HealthNous entity = new HealthNous();
				entity.setArticleCode(json.getString("ArticleCode"));
				entity.setArticleTitle(json.getString("ArticleTitle"));
				entity.setArticleLink(json.optString("ArticleLink"));
				pageNous.add(entity);
			}
			// For example, a reply with PageNum "1" sets pageNum to "2" for the next load-more.
			pageNum = nextPageNum;
			// Pages are appended, so after two pages of 10 items the list holds 20.
			nousList.addAll(pageNous);
			// 确定UI显示
			if (nousList != null && nousList.size() > 0) {

				listView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);
				// The adapter is made once, on the first non-empty page; later pages only notify
				// it, so earlier rows stay.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}else{
					adapter = new HealthNousAdapter(HealthNousListActivity.this,
							nousList);
					listView.setAdapter(adapter);
				}

				// IsEnd "1" turns off pull-to-load and shows the end marker; any other value keeps
				// it on.
				if ("1".equals(isEnd)) {
					listView.setPullLoadEnable(false);
					listView.showLoadEnd();
				} else {
					listView.setPullLoadEnable(true);
				}
			} else {
				// Reached only while no page has yet returned items, because the list is never
				// cleared.
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A missing key or bad JSON shows a generic data-error alert.
			DialogUtils.showAlert(this, "数据异常");
		}
	}

	@Override
	public void onRefresh() {
	}

	// 上拉加载下一页（pageNum 由上一页的回复设为下一页）
	@Override
	public void onLoadMore() {
		sendRequest();
	}

	public void sendRequest() {
		List params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("PageNum", pageNum));
		params.add(new BasicNameValuePair("KeyWord", keyWord));
		sendPostRequest(params, this, "/jkcsList", 1);
	}
}
