/*
 * Shows the full text of one health-knowledge article. loadData reads a HealthNous from the Intent
 * extras under "HealthNous", puts its title in the header and posts its ArticleCode to
 * /jkcsDetail; onSuccess then writes the reply's ArticleContent into the content text view.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.HealthNous;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HealthNousListInfoActivity extends FormsActivity {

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

	@ViewInject(R.id.tvContent)
	private TextView contentText;
	
	@ViewInject(R.id.tv_close)
	private TextView closeButton;

	private void loadData() {
		// This screen shows text, not a list, so the list view is hidden.
		listView.setVisibility(View.GONE);
		HealthNous entity = new HealthNous();

		// The Intent must carry a HealthNous under "HealthNous"; missing extras or a different
		// type throws here, during onCreate.
		entity = (HealthNous) this.getIntent().getExtras().get("HealthNous");

		titleText.setText(entity.getArticleTitle());

		sendRequest(entity);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_nous_list_info);

		// The title is blanked first and then set to the article title in loadData.
		titleText.setText("");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		loadData();
	}

	/**
	 * 描述：返回.
	 * 
	 * @param v
	 */
	@OnClick(R.id.tv_close)
	public void back(View v) {

		// Closing is bound to the tv_close view only.
		switch (v.getId()) {
		case R.id.tv_close:
			
			finish();
			break;
		}
	}

	@Override
	public void onException(String url, String statuscode, String message,
			String srcObj) {
		super.onException(url, statuscode, message, srcObj);
		// When the url argument equals "01", the no-data view is shown; otherwise the message
		// appears in an alert.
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
				new HealthNousListInfoBackExitListener(this));
	}

	@Override
	public void onSuccess(String url, String text, String srcObj) {
		super.onSuccess(url, text, srcObj);

		try {

			JSONObject object = new JSONObject(srcObj);
			// A reply without ArticleContent throws and shows the data-error alert.
			String contentStr = object.getString("ArticleContent");

			// The leading spaces indent the first line of the article text.
			contentText.setText("       " + contentStr);

		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showAlert(this, "数据异常");
		}
	}

	public void sendRequest(HealthNous entity) {
		List params = new ArrayList<BasicNameValuePair>();
		// Only the article code is sent, with request code 1 and this activity as listener.
		params.add(new BasicNameValuePair("ArticleCode", entity
				.getArticleCode()));
		sendPostRequest(params, this, "/jkcsDetail", 1);
	}
}
