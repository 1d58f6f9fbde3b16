/*
 * Lets the user bind an ETOKEN serial number and then goes on to a bill payment screen. The submit
 * button hides the keyboard, checks that the field is not empty and calls sendRequest, which posts
 * the number to /bindEtoken. callback stores head.stat and head.result in fields. On "00" it marks
 * the shared user info as bound, opens PayInfoBDActivity with the forwarded record and closes;
 * otherwise it only shows the result text.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.AddOfOutMoney;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddEtotokenBaoDingActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	/**
	 * 关闭绑定人
	 */
	@ViewInject(R.id.tv_close)
	private TextView closeView;
	/**
	 * 提交按钮
	 */
	@ViewInject(R.id.button)
	private Button submitButton;
	/**
	 * 点击编辑搜索入口
	 */
	@ViewInject(R.id.et_etotoken)
	private EditText etokenInput;
	/**
	 * 卡号编辑搜索入口指示文字
	 */
	@ViewInject(R.id.tv_textview)
	private TextView tipView;
	/**
	 * 扫描绑定人
	 */
	@ViewInject(R.id.iv_etotoken)
	private ImageView etokenImage;
	/**
	 * 输入框背景
	 */
	@ViewInject(R.id.ll)
	private LinearLayout contentLayout;
	/**
	 * 搜索关闭
	 */
	@ViewInject(R.id.tv_searchclose)
	private TextView searchCloseView;
	boolean busy = false;
	private HealthCard healthCard = new HealthCard();
	private AddOfOutMoney addMoney = new AddOfOutMoney();
	/**
	 * These hold the head fields of the last reply that parsed. If a reply fails to parse, they
	 * keep their earlier values; stat starts as null, which never equals "00".
	 */
	String stat;
	String result = "";
	
	private void initView() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
		// Hides any soft keyboard attached to the input field's window as the screen opens.
		imm.hideSoftInputFromWindow(etokenInput.getWindowToken(), 0); 
		
		// The search-close control starts hidden, and nothing in this class shows it again.
		searchCloseView.setVisibility(View.GONE);
		
		Bundle bundle = getIntent().getExtras();
	}

	/**
	 * Taps on the close text, scan image, hint text and input field are registered but fall
	 * through to default and do nothing.
	 */
	@OnClick({ R.id.lltLeft, R.id.tv_close, R.id.button ,R.id.iv_etotoken,R.id.tv_searchclose,R.id.tv_textview,R.id.et_etotoken})
	public void back(final View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
			imm.hideSoftInputFromWindow(etokenInput.getWindowToken(), 0); 
			finish();
			break;
			
		case R.id.button:
			InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
			imm1.hideSoftInputFromWindow(etokenInput.getWindowToken(), 0); 
			String inputNO = etokenInput.getText().toString();
			// Only the exact empty string is rejected, so input made only of spaces is still sent.
			if (!inputNO.equals("")&&!inputNO.equals(null)) {
				sendRequest( inputNO);
			}else {
				ToastUtils.show(this, "请输入ETOKEN序列号");
			}
			break;	
		case R.id.tv_searchclose:
			etokenInput.setText("");
			break;
			
		default:
			break;
		}
	}
	
	
	
	public void sendRequest(String EtokenNO) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("etokenno", EtokenNO));			
		// Task id 1 tags this post. callback matches the reply by "/bindEtoken" in its text
		// argument.
		sendPostRequest(parameters,  this, "/bindEtoken", 1);
	}
	
	
	@Override
	public void callback(Integer tash, String text, String data) {
		super.callback(tash, text, data);
		try {
			JSONObject obj = new JSONObject(data);
			JSONObject head = obj.getJSONObject("head");
			stat = head.getString("stat");
			result = head.getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		} 

		 // The head is parsed before the path check. The stat tested below therefore belongs to
		 // this reply only if parsing succeeded.
		 if (text.contains("/bindEtoken")) {

             try {
					if ("00".equals(stat)) {
						// The shared user info is marked as ETOKEN-bound before moving on.
						appCore.getUserInfo().setBindetoken("Y");
						Bundle bundle=new Bundle();
						// The bundle carries this activity's own healthCard field, not the one
						// held by appCore.
						bundle.putSerializable("HealthCard", healthCard);
						bundle.putString("isForms", "yestoken");
						// The bill record goes back with it, so PayInfoBDActivity reloads the same bill.
						bundle.putSerializable("record", getIntent().getSerializableExtra("record"));
						// The payment screen is started before this one finishes, and the toast is
						// shown afterwards using this activity as context.
						startWithBundle(PayInfoBDActivity.class, bundle);
			        	finish();
			        	ToastUtils.show(this, result);
			        }else {
			        	ToastUtils.show(this, result);
					}
				}  catch (Exception e) {
					e.printStackTrace();
					// Any exception while handling the reply shows a generic data-error alert.
					DialogUtils.showAlert(this, "数据异常");
				}
         }
             
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_etotoken);
		
		// The title and header are set after setContentView, because they write into views from
		// that layout.
		titleView.setText("开通大额支付");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		initView();
	}
	
	

}
