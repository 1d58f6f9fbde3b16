/*
 * Builds the health-card area: a server-fed slideshow, a grid of function icons and three entries
 * for the user's card, top-up and refund. init reads the hospital and the login, card and protocol
 * flags from the intent, preferences and appCore, then requests the slideshow image list. callback
 * turns that reply into image URLs for the SlideShowView. onResume rebuilds the grid on every
 * resume, reloading the protocol flag first. onClick sends each entry through the same login,
 * card-holder and protocol checks before starting the matching screen.
 */
package com.draneza.hospitalapp.activity;

import com.draneza.saf.constant.ServerConfig;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.FunctionAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.bean.Function;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.hospitalapp.view.SlideShowView;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 居民健康卡专区。
 */
public class FunctionNewActivity extends FormsActivity implements View.OnClickListener {
	
	
	/** 标题. */
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	
	/** 返回按钮. */
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	
	/** 我的健康卡. */
	@ViewInject(R.id.tvMyCard)
	private TextView myCardText;
	
	@ViewInject(R.id.tvPrepaidMoney)
	private RelativeLayout  prepaidMoneyLayout;
	
	@ViewInject(R.id.tvRefund)
	private RelativeLayout refundLayout;
	
	/** 功能列表. */
	@ViewInject(R.id.gvContent)
	private GridView contentGrid;
	
	
	
	/** 功能数组. */
	private static String[] functionTitles;
	
	/** The function adapter. */
	private FunctionAdapter functionAdapter;

	
	/** 轮播图. */
	private SlideShowView slideShowView;
	
	/** 轮播图的图片地址. */
	private List<String> imageUrls;
	
	/** 用户信息存储. */
	private SharedPreferences userPrefs;
	
	private Bundle extras;
	private Hospital hospital;


	/** 登录标识. */
	private boolean loggedIn = true;
	
	/** is the user holds a card. */
	private boolean notCardHolder = true; 
	
	/** is the card user had sign the protocol to bind. */
	private boolean notProtocol = false;;

	/**
	 * Pairs by index with the R.array.newfuction strings in onResume, so that array needs at least
	 * these nine entries.
	 */
	private int[] iconIds = { R.drawable.jiankangguanli, R.drawable.yuyueguahao, R.drawable.guahaojilu,R.drawable.jiuzhenjilv,R.drawable.jihuamianyi,
								R.drawable.jikong, R.drawable.jiankangchangshi,R.drawable.jishengfuwu,R.drawable.user};
	
	
	/**
	 * 初始化数据.
	 */
	private void init() {
		userPrefs = getSharedPreferences("userinfo", MODE_PRIVATE);
		extras = getIntent().getExtras();
		if (extras != null) {
			hospital = (Hospital) extras.getSerializable("hospital");
			// A missing "islogin" preference counts as logged in.
			loggedIn = userPrefs.getBoolean("islogin", true);
			// If the intent lacks "isNotCard", Bundle.getBoolean yields false, which makes the
			// card entries show the not-a-card-holder toast.
			notCardHolder = extras.getBoolean("isNotCard");
			// The appCore value is unboxed straight into the boolean field.
			notProtocol = (Boolean) appCore.get("isNotProtocol");
		}
		titleText.setText("唐山市居民健康卡专区");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		sendImageRequest();
		slideShowView = (SlideShowView) findViewById(R.id.slideshowView);
		myCardText = (TextView) findViewById(R.id.tvMyCard);

	}
	
	/**
	 * Call back.
	 *
	 * @param id the id
	 * @param url the url
	 * @param result the result
	 */
	@Override
	public void callback(Integer id, String url, String result) {
		// Reads body.imgList; each imgName becomes ServerConfig.interfaceUrl +
		// "/getScrollImg?imgName=" + name, so names a and b give two URLs in that order.
		if (url.contains("/getScrollImgList")) {
			try {
				JSONObject jsonObject1 = new JSONObject(result);
				JSONObject jsonObject2 = (JSONObject) jsonObject1.get("body");
				JSONArray jsonArray = jsonObject2.getJSONArray("imgList");
				List<String> imgNames = new ArrayList<String>();
				imageUrls = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObjectValue = jsonArray.getJSONObject(i);
					String imgName = jsonObjectValue.getString("imgName");
					imgNames.add(imgName);
					String imgUrl = ServerConfig.interfaceUrl + "/getScrollImg?imgName="
							+ imgName;
					imageUrls.add(imgUrl);
				}
				slideShowView.setImageUrls(imageUrls, FunctionNewActivity.this);
			} catch (Exception e) {
				// Any parse failure leaves a placeholder drawable as the slideshow background
				// instead of images.
				e.printStackTrace();
				findViewById(R.id.slideshowView).setBackgroundResource(
						R.drawable.banner_jiazai_viewpager);
			}

		}
	}

	
	/**
	 * 点击事件.
	 *
	 * @param view the view
	 */
	@Override
	@OnClick({R.id.lltLeft, R.id.tvMyCard, R.id.tvPrepaidMoney, R.id.tvRefund})
	public void onClick(View view) {
		// The protocol flag is read again on each click, so a change made on another screen counts
		// right away.
		notProtocol = (Boolean) appCore.get("isNotProtocol");
		HealthCard healthCard=new HealthCard();
		extras = getIntent().getExtras();
		if (extras == null) {
			extras = new Bundle();
		}
		// A new empty HealthCard goes under "healthCard" in the intent's extras, or in a new
		// Bundle when there are none; only the top-up and refund paths pass this bundle on.
		extras.putSerializable("healthCard", healthCard);
		switch(view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.tvMyCard:
			// Each entry follows the same order: logged out does nothing, notCardHolder false
			// shows the toast, notProtocol false opens the protocol screen, otherwise the target
			// screen opens.
			if (loggedIn) {
				if (!notCardHolder) {
					ToastUtils.show(this, "抱歉，您暂还不是居民健康卡用户");
				} else {
					if (!notProtocol) {
						// Unlike the other two entries, the protocol screen opened from here gets
						// no bundle.
						startWithBundle(TransactCardProtocolActivity.class, null);
					} else {
						startActivity(new Intent(FunctionNewActivity.this, MyHealthCardActivity.class));
					}
				}
			}
			break;
		case R.id.tvPrepaidMoney:
			if (loggedIn) {
				if (!notCardHolder) {
					ToastUtils.show(this, "抱歉，您暂还不是居民健康卡用户");
				} else {
					if (!notProtocol) {
						startWithBundle(TransactCardProtocolActivity.class, extras);
					} else {

						// The target screens get a new bundle holding only "from", not the extras
						// with the HealthCard.
						Bundle bundle = new Bundle();
						bundle.putString("from", "FunctionNewActivity");
						startWithBundle(MyAddCardActivity.class, bundle);
					}
				}
			}
			break;
		case R.id.tvRefund:
			if (loggedIn) {
				if (!notCardHolder) {
					ToastUtils.show(this, "抱歉，您暂还不是居民健康卡用户");
				} else {
					if (!notProtocol) {
						startWithBundle(TransactCardProtocolActivity.class, extras);
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("from", "FunctionNewActivity");
						startWithBundle(RefundMoneyActivity.class, bundle);
					}
				}
			}
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_new);
		init();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		notProtocol = (Boolean) appCore.get("isNotProtocol");
		// Titles are reloaded and a new adapter is built on every resume, so flag changes show in
		// the grid.
		functionTitles = getResources().getStringArray(R.array.newfuction);
		List<Function> list = new ArrayList<Function>();
		for (int i = 0; i < iconIds.length; i++) {
			// Zero ids are skipped, yet the title is still taken by the same index i, keeping icon
			// and title paired.
			if(iconIds[i] != 0) {
				list.add(new Function(iconIds[i],functionTitles[i]));
			}
		}
		// The adapter gets the full titles array and the current login, card and protocol flags.
		functionAdapter = new FunctionAdapter(this, list, functionTitles, loggedIn, notCardHolder, notProtocol);
		contentGrid.setAdapter(functionAdapter);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
		
	public void sendImageRequest() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("index", "2"));
		sendPostRequest(params, this, "/getScrollImgList" ,0 );
	}
}
