/*
 * Lets the user search health-knowledge articles by keyword and shows the matches in a
 * pull-to-load list. A tap on the search view, handled in back, copies the box text into the
 * static keyWord, resets pageNum to "1" and calls sendRequest, which posts PageNum and KeyWord to
 * /jkcsList. The base FormsActivity then calls onSuccess, onException or onFailure. onSuccess
 * parses one page, advances pageNum and builds a new adapter, and onLoadMore sends the next
 * request with the values it left behind. Because keyWord and pageNum are static, every instance
 * of this activity shares them and they outlive a finished screen.
 */
package com.draneza.hospitalapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HealthNousActivity extends FormsActivity implements XListViewListener {
	@ViewInject(R.id.tvTitle)
	private TextView titleText;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightText;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	@ViewInject(R.id.rltNoData)
	RelativeLayout noDataLayout;

	@ViewInject(R.id.tv_search)
	private TextView searchButton;

	@ViewInject(R.id.et_search)
	EditText searchEdit;

	@ViewInject(R.id.xListView)
	XListView listView;

	/**
	 * The results of the current search; onSuccess clears and refills it.
	 */
	@ViewInject(R.id.rltNoData)
	List<HealthNous> nousList = new ArrayList<HealthNous>();

	/**
	 * Built anew on each successful response; the search click only notifies it after clearing the
	 * list, so old rows vanish before new results arrive.
	 */
	HealthNousAdapter adapter;

	@ViewInject(R.id.tv_search_close)
	TextView clearButton;
	/**
	 * Page to request next, as a string; a new search sets it to "1" and onSuccess sets it to the
	 * reply's PageNum plus one.
	 */
	static String pageNum = "1";

	ProgressDialog progressDialog2 = null;

	/**
	 * Keyword sent with every request; it is copied from the box only on a search click, so
	 * onLoadMore reuses it even if the box has since been edited.
	 */
	static String keyWord = "";

	/**
	 * 描述：关闭流.
	 * 
	 * @param is
	 * @param bos
	 */
	final void closeStreams(InputStream is, ByteArrayOutputStream bos) {
		// Each stream is closed in its own try, so a failure closing the input stream still lets
		// the output stream close; either argument may be null.
		if (is != null) {
			try {
				is.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (bos != null) {
			try {
				bos.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 描述：查询初始方法.
	 * 
	 */
	private void initSearch() {

		// The list stays hidden until a search returns at least one item.
		listView.setVisibility(View.GONE);
		listView.setXListViewListener(this);
		if ("".equals(searchEdit.getText().toString())
				|| searchEdit.getText().toString().equals(null)) {
			clearButton.setVisibility(View.GONE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}

		// Editor-action and text-change listeners are attached here, each built with this
		// activity.
		searchEdit.setOnEditorActionListener(new HealthNousSearchActionListener(
				this));

		searchEdit.addTextChangedListener(new HealthNousKeywordWatcher(this));

	}

	/**
	 * 描述：返回.
	 * 
	 * @param v
	 */
	@OnClick({ R.id.lltLeft, R.id.tv_search, R.id.tv_search_close })
	public void back(View v) {

		// One handler serves three views: the back layout, the clear button and the search button.
		switch (v.getId()) {
		case R.id.lltLeft:
			// The keyboard is hidden before finishing so it does not stay on screen.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					searchEdit.getWindowToken(), 0);
			finish();
			break;
		case R.id.tv_search_close:
			searchEdit.setText("");
			break;
		case R.id.tv_search:
			// The list is cleared and the adapter notified before the empty-keyword check, so even
			// an empty search wipes the shown results.
			if (nousList != null) {
				nousList.clear();
			}else{
				nousList = new ArrayList<HealthNous>();
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			keyWord = searchEdit.getText().toString();

			// An empty keyword only shows a prompt toast; no request is sent.
			if (keyWord.equals("") || keyWord.equals(null)) {
				ToastUtils.show(this, "请输入关键字");
			} else {
				searchEdit.clearFocus();

				InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm2.hideSoftInputFromWindow(
						searchEdit.getWindowToken(), 0);

				nousList.clear();
				// A new search always starts at page 1, whatever page an earlier search reached.
				pageNum = "1";
				sendRequest();// 第一次请求
				
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_nous);
		titleText.setText("健康常识");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		initSearch();
	}

	@Override
	public void onException(String url, String statuscode, String message,
			String srcObj) {
		super.onException(url, statuscode, message, srcObj);
		// When the url argument equals "01", the no-data view replaces the list; any other value
		// shows the message in an alert.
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

		// The message comes from ApiPaths for the failed path and is shown with a listener built
		// on this activity.
		DialogUtils.showMessageDialogWithListener(this, ApiPaths.failureMessage(url),
				new HealthNousBackExitListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back finishes the activity and consumes the key.
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onSuccess(String url, String text, String srcObj) {
		super.onSuccess(url, text, srcObj);
		// Stopped first so the load-more footer ends even when parsing throws.
		listView.stopLoadMore();
		try {
			JSONObject object = new JSONObject(srcObj);

			JSONArray jsonArray = object.getJSONArray("ItemList");
			// For example, PageNum "2" gives nextPageNum "3"; a non-numeric value throws into the
			// catch and leaves pageNum unchanged.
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
			// pageNum advances only after every item has parsed, so a bad item leaves the next
			// request asking for the same page.
			pageNum = nextPageNum;
			// Since the list is cleared first, a load-more reply replaces the shown rows with the
			// new page instead of appending to them.
			nousList.clear();
			nousList.addAll(pageNous);
			// 确定UI显示
			if (nousList != null && nousList.size() > 0) {

				listView.setVisibility(View.VISIBLE);
				noDataLayout.setVisibility(View.GONE);

				// A new adapter is built and set on every non-empty response.
				adapter = new HealthNousAdapter(HealthNousActivity.this,
						nousList);
				listView.setAdapter(adapter);

				// IsEnd "1" marks the last page: pull-to-load is turned off and the end marker
				// shown; any other value keeps loading on.
				if ("1".equals(isEnd)) {
					listView.setPullLoadEnable(false);
					listView.showLoadEnd();
				} else {
					listView.setPullLoadEnable(true);
				}
			} else {
				// An empty ItemList hides the list and shows the no-data view.
				listView.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A missing key or bad JSON shows a generic data-error alert.
			DialogUtils.showAlert(this, "数据异常");
		}
	}

	/**
	 * Pull-to-refresh does nothing on this screen.
	 */
	@Override
	public void onRefresh() {
	}

	// 上拉加载下一页（pageNum 由上一页的回复设为下一页）
	@Override
	public void onLoadMore() {
		sendRequest();
	}

	public void sendRequest() {
		// Both values go out as form pairs, with request code 1 and this activity as listener.
		List params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("PageNum", pageNum));
		params.add(new BasicNameValuePair("KeyWord", keyWord));
		sendPostRequest(params, this, "/jkcsList", 1);
	}
}
