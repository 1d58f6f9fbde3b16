/*
 * Main menu screen for this hospital module. setupViews reads the hospital, city id and schedule
 * date from the extras and the login flag from the "userinfo" preferences, then sets the title,
 * wires click listeners and requests the banner image list. callback turns each returned image
 * name into a URL for the SlideShowView, or falls back to a placeholder background if parsing
 * fails. onResume rebuilds the function grid every time the screen comes to the front. It pairs
 * each non-zero drawable in ivResIds with the name at the same index in R.array.newfuctionbaoding
 * and passes the flags, city and date to FunctionAdapter.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.bean.Function;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.hospitalapp.adapter2.FunctionAdapter;
import com.draneza.hospitalapp.view.SlideShowView;
import com.draneza.saf.constant.ServerConfig;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class FunctionNewBaoDingActivity extends FormsActivity implements
		View.OnClickListener

{

	// 顶部标题相关内容
	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	// 我的就诊卡
	@ViewInject(R.id.tvMyCard)
	private TextView myCardView;

	// 我要余额预存
	@ViewInject(R.id.tvPrepaidMoney)
	private RelativeLayout prepaidMoneyLayout;

	// 我要退款
	@ViewInject(R.id.tvRefund)
	private RelativeLayout refundLayout;

	// 内容
	@ViewInject(R.id.gvContent)
	private GridView contentGrid;

	// 医院
	private Hospital hospital;

	// 功能适配器
	private FunctionAdapter functionAdapter;

	private SlideShowView slideShowView;

	private SharedPreferences userPrefs;

	private Bundle extras;

	// 模式
	private String defaultMode = "1";
	/**
	 * loggedIn is only overwritten when extras exist, and it is read with true as the default, so
	 * it is true unless "islogin" is stored as false.
	 */
	private boolean loggedIn = true;
	/**
	 * prepaidEnabled and refundEnabled are never changed in this class, so the adapter always
	 * receives true for both.
	 */
	private boolean prepaidEnabled = true;
	private boolean refundEnabled = true;
	private String cityId = null;

	/**
	 * Index order matters: entry i is named by itemNames[i] in onResume. The string array
	 * therefore needs at least as many entries as this array's six.
	 */
	private int[] ivResIds = { R.drawable.yuyueguahao_bd,
			R.drawable.jiaofei_bd, R.drawable.jianchabaogao,
			R.drawable.guahaojilu_bd, R.drawable.jiaofeijilu_bd,
			R.drawable.yonghuxuezhi_bd };

	// 初始化控件
	private void setupViews() {
		// Login state comes from the private "userinfo" preferences, the same store other screens
		// read for "cusname".
		userPrefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);

		extras = this.getIntent().getExtras();
		if (extras != null) {
			hospital = (Hospital) extras.getSerializable("hospital");

			loggedIn = userPrefs.getBoolean("islogin", true);

			cityId = extras.getString("cityid");

			// 排班日期
			scheduleDate = extras.getString("strDate");
		}

		titleView.setText("示范健康中心");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		// Listeners are attached to views looked up again by id, after the title bar was
		// configured through the injected fields.
		leftLayout = (LinearLayout) findViewById(R.id.lltLeft);
		leftLayout.setOnClickListener(this);

		myCardView = (TextView) findViewById(R.id.tvMyCard);
		myCardView.setOnClickListener(this);

		prepaidMoneyLayout = (RelativeLayout) findViewById(R.id.tvPrepaidMoney);
		prepaidMoneyLayout.setOnClickListener(this);

		refundLayout = (RelativeLayout) findViewById(R.id.tvRefund);
		refundLayout.setOnClickListener(this);
		// The banner request is sent before slideShowView is assigned below. Its callback uses
		// that field.
		sendImageRequest();
		// 轮播图初始化
		slideShowView = (SlideShowView) findViewById(R.id.slideshowView);

		myCardView = (TextView) findViewById(R.id.tvMyCard);

	}

	/**
	 * 回调验证
	 */
	@Override
	public void callback(Integer id, String command, String response) {

		// Only the banner reply is handled, and the base callback is not called here.
		if (command.contains("/getScrollImgList")) {

			try {
				JSONObject responseMap = new JSONObject(response);

				// The head is read but its status is not checked; a reply is used as long as
				// body.imgList parses.
				JSONObject headMap = (JSONObject) responseMap.get("head");

				JSONObject bodyMap = (JSONObject) responseMap.get("body");

				// 声明一个JSONArray类型来接收从服务器传过来对象数组。
				JSONArray imageAry = bodyMap.getJSONArray("imgList");
				// 图片名称集合
				List<String> imageNames = new ArrayList<String>();

				// For imgList [{"imgName":"a.jpg"},{"imgName":"b.jpg"}], the loop yields two URLs
				// in server order, ending in "/getScrollImg?imgName=a.jpg" and "...=b.jpg".
				String imageName = null;
				imageUrls = new ArrayList<String>();
				for (int i = 0; i < imageAry.length(); i++) {
					JSONObject image = imageAry.getJSONObject(i);
					imageName = image.getString("imgName");

					imageNames.add(imageName);

					// Each imgName is appended to the image address, giving one URL per
					// entry in server order.
					String value = ServerConfig.interfaceUrl + "/getScrollImg?imgName="
							+ imageName;

					// 将拼接好的Url地址装进集合
					imageUrls.add(value);
				}

				slideShowView.setImageUrls(imageUrls,
						FunctionNewBaoDingActivity.this);

			} catch (Exception e) {
				// A missing body, imgList or imgName lands here, and the banner shows the
				// placeholder drawable instead of images.
				e.printStackTrace();
				findViewById(R.id.slideshowView).setBackgroundResource(

				R.drawable.banner_jiazai_viewpager);

			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every click stores a fresh empty HealthCard under "healthCard" in this screen's own
		// intent and re-reads extras from it. Only the back layout then acts.
		HealthCard healthCard = new HealthCard();

		this.getIntent().putExtra("healthCard", healthCard);

		extras = this.getIntent().getExtras();

		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * itemNames is static, so all instances share it, and each onResume reloads it.
	 */
	private static String[] itemNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_function_new);
		setupViews();
	}

	private String scheduleDate;

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		extras = this.getIntent().getExtras();

		itemNames = getResources().getStringArray(R.array.newfuctionbaoding);
		List<Function> functionList = new ArrayList<Function>();

		for (int i = 0; i < ivResIds.length; i++) {
			// Zero drawables are skipped while i keeps names aligned. If ivResIds[1] were 0, the
			// list would hold items 0, 2, 3, 4 and 5 with their matching names, while the adapter
			// still receives the full itemNames.
			if (ivResIds[i] != 0) {
				functionList.add(new Function(ivResIds[i], itemNames[i]));
			}
		}
		// A new adapter is built on every resume, not just in onCreate.
		functionAdapter = new FunctionAdapter(
				FunctionNewBaoDingActivity.this, functionList,
				itemNames, loggedIn, prepaidEnabled, refundEnabled, cityId,
				scheduleDate);

		contentGrid.setAdapter(functionAdapter);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	private List<String> imageUrls;

	/* 发送请求导航栏图片 */
	public void sendImageRequest() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("index", "3"));
		// Request id 0 is passed, but callback routes on the "/getScrollImgList" command.
		sendPostRequest(list, this, "/getScrollImgList", 0);
	}
}
