/*
 * Shows the signed-in user's registered patients for this hospital. onCreate binds the views,
 * reads the stored customer name and sends /hdjzMessageQuery with the user's id and name. The
 * reply arrives in callback, which either fills the XListView through a ClinicVisitAdapter or
 * hides it behind the no-data layout with a toast. When a child screen returns result code 101 or
 * 56, the same query is sent again so the list shows the change.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.ClinicVisitAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @Description:保定市河北大学附属医院 就诊人列表
 */
public class MyjiuzhenBaoDingActivity extends FormsActivity implements XListViewListener{

	@ViewInject(R.id.tvTitle)
	private TextView titleView;		//标题
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;	//左上方布局，包括左上方图标
	@ViewInject(R.id.tvRight)
	private TextView rightText;		//右上方文本
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;	//右上方布局
	@ViewInject(R.id.xListView)
	private XListView listView;
	
	String cusName;
	private ClinicVisitAdapter adapter;	
	private Button addButton;		//添加就诊人按钮
	private List<Map<String, Object>> dataList;
	List<Map<String, Object>> records;//就诊人列表数据
	private Map<String, Object> pendingData;
	
	private LinearLayout noSomeoneLayout;
	private LinearLayout failLayout;
	private RelativeLayout noDataLayout;
	private SharedPreferences prefs;
	Intent launchIntent=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_my_jiuzhen);
		
		// initView must run before initData, because initData's error path hides listView and
		// shows noDataLayout, both looked up in initView.
		initView();
		initData();
		initListener();
	}
	
	public void initView() 
	{
		listView = (XListView) findViewById(R.id.xListView);
		addButton = (Button) findViewById(R.id.btn_addpers);
		
		noSomeoneLayout = (LinearLayout) findViewById(R.id.lay_nosomeone);
		failLayout = (LinearLayout) findViewById(R.id.lay_shibai);
		
		noDataLayout = (RelativeLayout) findViewById(R.id.rltNoData);
	}

	//保定市河北大学附属医院配置数据
	@SuppressLint("ResourceAsColor")
	public void initData() 
	{
		titleView.setText("就诊人");
		leftLayout.setVisibility(View.VISIBLE);
		prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		
		// Falls back to an empty string when the preference was never written.
		cusName = prefs.getString("cusname", "");
		// Any exception while building or sending the query is logged here, and the screen shows
		// the no-data layout instead of the list.
		try{
			queryMessages();
		}catch(Exception ed){
			ed.printStackTrace();
			listView.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void initListener() {
		leftLayout.setOnClickListener(new MyjiuzhenCloseListener(this));
		listView.prepare();
		listView.setOnItemClickListener(new MyjiuzhenItemClickListener(this));
	}
	
	/**
	 * Pull-to-refresh and load-more do nothing here; the list reloads only through queryMessages.
	 */
	public void onRefresh(){}
	public void onLoadMore(){}
	
	//保定市---河北大学附属医院---就诊人信息查询
	private void queryMessages(){
		
		UserInfo userinfo = app.getUserInfo();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("userId", userinfo.getUsrid()));
		param.add(new BasicNameValuePair("userName", userinfo.getName()));
		
		// Request id 1 is passed, but callback dispatches on the URL, so the reply is handled by
		// the /hdjzMessageQuery branch.
		sendPostRequest(param, this, "/hdjzMessageQuery", 1);
	}
	
	
	
	/**
	 * 保定市---河北大学附属医院---就诊人信息查询
	 * json数据 （list显示）
	 * @param list
	 */
	private void showList(final List<Map<String, Object>> list) {

		// A new adapter is built for every successful reply and replaces the previous one instead
		// of updating it.
		adapter = new ClinicVisitAdapter(this, list);
		listView.setAdapter(adapter);
		
	}


	/**
	 * 河北大学附属医院就诊人接口处理
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void callback(Integer callId, String url, String result) {
		super.callback(callId, url, result);
		
		try {
			// Expects a JSON object with head.stat, head.result and body; if parsing or a cast
			// fails, the outer catch only logs and the views stay as they were.
			Map<String, Object> responseMap = JsonParser.parseToMap(result);
			Map<String, Object> headMap = (Map<String, Object>) responseMap.get("head");
			String stat = (String) headMap.get("stat");
			String resultMsg = (String) headMap.get("result");
			Map<String, Object> bodyMap = (Map<String, Object>) responseMap.get("body");
			
//*******************各种接口********************************
			if (url.contains("/hdjzMessageQuery")) {//就诊人信息查询
				try {
					// stat is dereferenced directly, so a reply without head.stat throws a
					// NullPointerException, which the inner catch logs.
					if (stat.equals("00"))
					{
						listView.setVisibility(View.VISIBLE);
						noDataLayout.setVisibility(View.GONE);
						// body.list holds one map per patient, and each becomes one row; for
						// example, two entries give two rows.
						records = (List<Map<String, Object>>) bodyMap.get("list");
						showList(records);
					} 
					else {
						// Known codes get fixed messages: 50 for a card that was unbound before,
						// 01 for no signing with this app; any other code shows the server's
						// head.result text.
						if ("50".equals(stat)) {
							ToastUtils.show(this, "查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
						} 
						else if ("01".equals(stat)) {
							ToastUtils.show(this, "查询到您未在本应用签约，请前往预约挂号进行签约");
						} else {
							ToastUtils.show(this, resultMsg);
						}
						listView.setVisibility(View.GONE);
						noDataLayout.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//删除或编辑就诊人返回后重新查询
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only the result code is checked and the request code is ignored, so any child that
		// returns 101 (patient deleted) or 56 (edit saved) triggers a fresh query.
		if(resultCode==101)//删除就诊人后返回
		{
			queryMessages();
		}
		if(resultCode==56)//编辑保存后返回
		{
			queryMessages();
		}
	}
	
}
