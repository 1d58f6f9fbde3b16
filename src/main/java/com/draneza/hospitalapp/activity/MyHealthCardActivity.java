/*
 * Shows the user's health card: the holder's details, two balances and a paged list of card
 * transactions, with buttons that open the prepaid and refund screens. Each onResume either shows
 * a card cached in appCore or requests /myHealthCard. It then restarts paging and requests page 1
 * of /getZDList. Both replies arrive in callback, which is told apart by URL. Card data is cached
 * back into appCore, and transaction pages build up in cardInfos, which backs the list adapter.
 * pageIndex is shared between the requests and the reply handler, so load-more walks through the
 * pages in order.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.HealthCardAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.hospitalapp.http.bean.HealthCardInfo;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 功能描述: 健康卡-我的健康卡
 * 
 */
public class MyHealthCardActivity extends FormsActivity implements View.OnClickListener, XListViewListener {

	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	// 预缴金额
	@ViewInject(R.id.tvPrepaidMoney)
	private TextView prepaidMoneyText;
	@ViewInject(R.id.butPrepaidMoney)
	private TextView prepaidButton;

	// 退款(领取)
	@ViewInject(R.id.tvRefund)
	private TextView refundText;
	@ViewInject(R.id.butRefund)
	private TextView refundButton;

	// 刷卡消费列表
	@ViewInject(R.id.xListView)
	XListView cardList;
	@ViewInject(R.id.rltNoData)
	private RelativeLayout noDataLayout;

	/**
	 * Created on the first non-empty page and reused afterwards, so later pages only notify it
	 * that cardInfos changed.
	 */
	private HealthCardAdapter cardInfoAdapter;
	private TextView userNameText;// 用户名称
	private TextView idText;// 身份证
	private TextView healthNoText;// 健康卡卡号

	private TextView consumeMoneyText;// 消费余额
	private TextView otherMoneyText;// 其他余额

	private UserInfo userInfo;
	/**
	 * Passed to the prepaid and refund screens in the click bundles; onResume and sendRequest
	 * replace it with the copy cached in appCore.
	 */
	private HealthCard healthCard = new HealthCard();
	private List<HealthCardInfo> cardInfos = new ArrayList<HealthCardInfo>();
	String resultMessage;
	/**
	 * Number of the next page to request. onResume resets it to 1, and each fully parsed list page
	 * adds one.
	 */
	public int pageIndex = 1;
	boolean pendingFlag = false;
	private int startPage = 1;

	private void initViews() {
		titleText.setText("我的健康卡");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		userNameText = (TextView) findViewById(R.id.tvUName);
		idText = (TextView) findViewById(R.id.tvID);
		healthNoText = (TextView) findViewById(R.id.tvHealNO);
		consumeMoneyText = (TextView) findViewById(R.id.tvXfMoney);
		otherMoneyText = (TextView) findViewById(R.id.tvOherMoney);
		leftLayout = (LinearLayout) findViewById(R.id.lltLeft);
		prepaidButton = (TextView) findViewById(R.id.butPrepaidMoney);
		refundButton = (TextView) findViewById(R.id.butRefund);
		// Clicks on these three views go to onClick. With pull-refresh off and pull-load on, this
		// activity is the listener for the list's load-more callback.
		leftLayout.setOnClickListener(this);
		prepaidButton.setOnClickListener(this);
		refundButton.setOnClickListener(this);
		cardList.setPullLoadEnable(true);
		cardList.setPullRefreshEnable(false);
		cardList.setXListViewListener(this);
		cardList.setOnItemClickListener(new HealthCardItemClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_function_my_card);
		initViews();
	}
	@Override
	public void callback(Integer what, String url, String result) {
		// Both requests are sent with the same code, 23, so replies are told apart by URL path.
		// The two checks are separate ifs, not an else chain.
		super.callback(what, url, result);
		// 异步请求-健康卡信息
		if (url.contains("/myHealthCard")) {
			try {
				JSONObject json = new JSONObject(result);
				JSONObject headJson = json.getJSONObject("head");
				String stat = headJson.getString("stat");
				resultMessage = headJson.getString("result");
				// A head.stat of "00" means success. The card fields are shown and copied into
				// healthCard, which is cached in appCore twice: once through setHealthCard, read
				// by onResume and sendRequest, and once under the "healthCard" key, read back in
				// onResume's other-balance branch.
				if (stat.equals("00")) {
					String bodyStr = json.getString("body");
					JSONObject bodyJson = new JSONObject(bodyStr);
					healthCard.setRy_Name(bodyJson.getString("Ry_Name"));
					healthCard.setRy_Sfzh(bodyJson.getString("Ry_Sfzh"));
					healthCard.setBank_No(bodyJson.getString("Bank_No"));
					healthCard.setXfMoney(bodyJson.getString("XfMoney"));
					healthCard.setRy_Money(bodyJson.getString("Ry_Money"));
					userNameText.setText(bodyJson.getString("Ry_Name"));
					idText.setText(bodyJson.getString("Ry_Sfzh"));
					healthNoText.setText(bodyJson.getString("Bank_No"));
					consumeMoneyText.setText(bodyJson.getString("XfMoney") + "");
					otherMoneyText.setText(bodyJson.getString("Ry_Money"));
					appCore.setHealthCard(healthCard);
					appCore.put("healthCard", healthCard);
				} else {
					ToastUtils.show(this, resultMessage);
				}
			} catch (Exception e) {
				// A missing head or body field lands here and shows a fixed toast; the views keep
				// their earlier text.
				e.printStackTrace();
				ToastUtils.show(this, "数据异常");
			}
		}
		// 获取记录列表
		if (url.contains("/getZDList")) {
			try {
				JSONObject json = new JSONObject(result);
				JSONObject bodyJson = json.getJSONObject("body");
				JSONArray jsonArr = bodyJson.getJSONArray("ItemList");
				
				String isEndString=bodyJson.getString("IsEnd")+"";
				List<HealthCardInfo> pageInfos = new ArrayList<HealthCardInfo>();
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject objBean = jsonArr.getJSONObject(i);
					HealthCardInfo cardInfoBean = new HealthCardInfo();
					cardInfoBean.setRecDate(objBean.getString("RecDate"));
					cardInfoBean.setLb(objBean.getString("Lb"));
					cardInfoBean.setYy_Name(objBean.getString("Yy_Name"));
					cardInfoBean.setXf_Money(objBean.getString("Xf_Money"));
					pageInfos.add(cardInfoBean);
				}
				// Page 1 replaces the list, and later pages append to it. The page advances once
				// the whole page is read, so the next load-more asks for the following page.
				if(pageIndex == 1){
					cardInfos.clear();
				}
				pageIndex ++;
				cardInfos.addAll(pageInfos);
				// If page 1 has zero items, cardInfos is empty and the empty-state layout takes
				// the list's place. An empty later page keeps the earlier rows visible.
				if (cardInfos != null && cardInfos.size() > 0) {
					cardList.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
					if(cardInfoAdapter != null){
						cardInfoAdapter.notifyDataSetChanged();
					}else {
						cardInfoAdapter = new HealthCardAdapter(this, cardInfos);
						cardList.setAdapter(cardInfoAdapter);
					}
					// An IsEnd of "1" means there are no further pages, so load-more is switched
					// off and the list is told all data is loaded. Any other value keeps load-more
					// on and only ends the current load.
					if("1".equals(isEndString)){
						cardList.setPullLoadEnable(false);
						cardList.finishLoadAll();
					}else{
						cardList.setPullLoadEnable(true);
						cardList.finishLoadMore();
					}
				} else {
					noDataLayout.setVisibility(View.VISIBLE);
					cardList.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// A malformed page, such as one without body or ItemList, hides the list and shows
				// the empty state even if earlier pages had loaded. pageIndex is not advanced, so
				// the next load-more asks for the same page again.
				e.printStackTrace();
				noDataLayout.setVisibility(View.VISIBLE);
				cardList.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// 返回
		case R.id.lltLeft:
			finish();
			break;
		// 预缴金额
		case R.id.butPrepaidMoney:
			// The prepaid and refund screens both receive the current healthCard and a "from" tag
			// naming this activity.
			Bundle bundle = new Bundle();
			bundle.putSerializable("healthCard", healthCard);
			bundle.putString("from", "MyHealthCardActivity");
			startWithBundle(MyAddCardActivity.class, bundle);
			break;
		// 领取退款
		case R.id.butRefund:
			Bundle bundle2 = new Bundle();
			bundle2.putSerializable("healthCard", healthCard);
			bundle2.putString("from", "MyHealthCardActivity");
			startWithBundle(RefundMoneyActivity.class, bundle2);
			break;
		}
	}

	@Override
	public void onFailure(String url, String msg) {
		super.onFailure(url, msg);
		noDataLayout.setVisibility(View.GONE);
		cardList.setVisibility(View.GONE);
	}

	@Override
	public void onException(String url, String code, String message, String dialogType) {
		super.onException(url, code, message, dialogType);
		ToastUtils.show(this, message);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case android.view.KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A card cached in appCore is shown at once with no card request; only when none is cached
		// does sendRequest fetch one.
		healthCard = appCore.getHealthCard();
		appCore.get("healthCard");
		if (healthCard == null) {
			sendRequest();
		} else {

			userNameText.setText(healthCard.getRy_Name() + "" + "");
			idText.setText(healthCard.getRy_Sfzh() + "" + "");
			healthNoText.setText(healthCard.getBank_No()+ "" + "");

			String xf_Money = healthCard.getXfMoney()+ "" + "";
			// A null balance becomes the text "null" after concatenation, so that string is
			// tested. Here 0.00 + "" yields "0.0", while the other balance below is set to "0.00".
			if ("".equals(xf_Money) || "null".equals(xf_Money) || xf_Money.equals(null)) {
				consumeMoneyText.setText(0.00 + "");
			} else {
				consumeMoneyText.setText(xf_Money);
			}

			String ry_Money = healthCard.getRy_Money()+ "" + "";
			if ("".equals(ry_Money) || "null".equals(ry_Money) || ry_Money.equals(null)) {
				otherMoneyText.setText("0.00");
			} else {
				healthCard = (HealthCard) appCore.get("healthCard");
				otherMoneyText.setText(healthCard.getRy_Money());
			}

		}
		
		// Each return to the screen restarts paging. With pageIndex at 1, the request sends
		// PageNum=1, and the reply replaces cardInfos and leaves pageIndex at 2 for the next
		// load-more.
		pageIndex = 1;
		sendListRequest();
	}

	/**
	 * Sends the current pageIndex without resetting it, so it asks for the page after the last one
	 * parsed.
	 */
	@Override
	public void onRefresh() {
		sendListRequest();
	}

	@Override
	public void onLoadMore() {
		sendListRequest();
	}
	public void sendListRequest() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("PageNum", pageIndex + ""));
		sendPostRequest(params, this, "/getZDList", 23);
	}

	public void sendRequest() {
		// Reached from onResume only when appCore holds no card, so healthCard normally ends up as
		// a new empty HealthCard. The views keep their text until the /myHealthCard reply fills
		// them.
		healthCard = (HealthCard) appCore.get("healthCard");
		healthCard = appCore.getHealthCard();
		if (healthCard == null) {
			healthCard = new HealthCard();
		} else {
			userNameText.setText(healthCard.getRy_Name() + "" + "");
			idText.setText(healthCard.getRy_Sfzh() + "" + "");
			healthNoText.setText(healthCard.getBank_No()+ "" + "");

			String xf_Money = healthCard.getXfMoney()+ "" + "";
			if ("".equals(xf_Money) || "null".equals(xf_Money) || xf_Money.equals(null)) {
				consumeMoneyText.setText(0.00 + "");
			} else {
				consumeMoneyText.setText(xf_Money);
			}

			String ry_Money = healthCard.getRy_Money()+ "" + "";
			if ("".equals(ry_Money) || "null".equals(ry_Money) || ry_Money.equals(null)) {
				otherMoneyText.setText("0.00");
			} else {
				otherMoneyText.setText(ry_Money);
			}
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tradeType", "1"));
		sendPostRequest(params, this, "/myHealthCard", 23);
	}

}
