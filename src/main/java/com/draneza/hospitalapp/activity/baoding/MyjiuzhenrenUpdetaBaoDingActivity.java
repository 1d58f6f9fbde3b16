/*
 * Lets the user edit the phone number of one registered patient or delete that patient. onCreate
 * only sends /cardlistQuery; the views are bound, filled and given listeners through initView,
 * initData and initListener only when that reply has status 00 and a non-empty saplist, after the
 * parsed cards are stored in appCore under bankcardlist. initView takes the patient map passed
 * under jiuzhenList and filters the stored cards into the choices for the card picker. onClick
 * routes the back, save, card-pick and delete taps. Saves go to /hdRegister and deletions to
 * /hdjzDeleteMessage; success sets result code 56 or 101, which the patient list screen checks
 * before it queries again.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description：保定市河北大学附属医院 编辑就诊人
 */
public class MyjiuzhenrenUpdetaBaoDingActivity extends FormsActivity implements View.OnClickListener{

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	
	Button saveButton;							//保存按钮
	String cardNo;
	String pendingStr;
	String remark;
	TextView bankCardView;		//卡号TextView
	private TextView cardTypeView,cardTypesView;
	private TextView patientNameView;				//就诊人TextView
	private TextView hostNameView;						//就诊医院TextView
	EditText phoneEdit;										//手机号输入Edit
	String cardText;
	private TextView infoView;
	private LinearLayout phoneLayout;
	private TextView phoneHintView;
	private LinearLayout cardPickLayout;				//选择卡布局，点击选择卡
	private LinearLayout cardLayout;					//卡片布局
	/**
	 * Index read from the extras under position; the /hdRegisterQuery reply uses it to pick this
	 * patient's row from body.list.
	 */
	private int selectedPosition;									//就诊人列表中所选位置
	/**
	 * Drawable put back on the save button whenever it is shown as disabled; assigned in initView.
	 */
	int btnBackgroundRes;										//按钮的背景Drawable资源ID
	
//*************************************************
	private List<BankCard> bankCards;
	/**
	 * Debit cards whose number has more than 18 characters; this list is never cleared here, so
	 * each run of initView appends to it.
	 */
	List<BankCard> selectedCards = new ArrayList<BankCard>();
	String userPhone, accrem;
	/**
	 * Items for the card-picker dialog, built in initView from selectedCards or rebuilt from the
	 * /hdRegisterQuery reply.
	 */
	String[] cardNumbers; //可选择的卡号
	private boolean enabled = true;
	/**
	 * Patient map passed in from the list under jiuzhenList; after a successful save its userPhone
	 * entry is updated in place.
	 */
	Map<String, Object> jiuzhenInfo;	//用于保存后显示在就诊人列表
	private ImageButton backImageButton;
	Intent intent=null;
	private ImageView arrowImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_my_jiuzhenren_edit);
		// No views are bound here; initView, initData and initListener run only from callback
		// after the card list arrives, so until then no click listeners are set.
		sendRequestBD();
	}

	//就诊人登记信息查询
	public void hdRegisterQuery() 
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sent with no parameters; the reply is handled by the /hdRegisterQuery branch of
		// callback.
		sendPostRequest(params, this, "/hdRegisterQuery", 1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try{
			
			// Only the first back-key event finishes the screen and is consumed; auto-repeat
			// events while the key is held go to the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				finish();
				return true;
			}
			return super.onKeyDown(keyCode, event);
			
			} catch (Exception e2) {
				Log.i("----编辑就诊人--411--", "e2 = " + e2.toString());
				
				return super.onKeyDown(keyCode, event);
					}
	}
	
	/**
	 * 初始化布局
	 */
	public void initView() 
	{
		btnBackgroundRes = (R.drawable.btn_update_user_grid);
		Intent intent_wd = getIntent();
		Bundle bundle_wd = intent_wd.getExtras();
		// The patient map must have been put into the extras as a Serializable under jiuzhenList.
		jiuzhenInfo = (Map<String, Object>) bundle_wd.getSerializable("jiuzhenList");
		
		saveButton = (Button) findViewById(R.id.btn_baocunren);
		
		patientNameView = (TextView) findViewById(R.id.tv_renpatient);
		hostNameView = (TextView) findViewById(R.id.tv_huanzhehost);
		bankCardView = (TextView) findViewById(R.id.tv_bankstrcard);
		phoneEdit = (EditText) findViewById(R.id.ed_cardphong);
		cardTypeView = (TextView) findViewById(R.id.tv_cardtype);
		cardTypesView = (TextView) findViewById(R.id.tv_card_types);
		infoView = (TextView) findViewById(R.id.textView1);
		phoneLayout = (LinearLayout) findViewById(R.id.lay_phone);
		phoneHintView = (TextView) findViewById(R.id.tv_phone_xs);
		cardPickLayout = (LinearLayout) findViewById(R.id.lay_yunnan_card);//点击选择所绑卡号
		cardLayout = (LinearLayout) findViewById(R.id.lay_crdr);
		leftLayout = (LinearLayout) findViewById(R.id.lltLeft);
		
		if(bundle_wd!=null && jiuzhenInfo.size()>0){
			
			selectedPosition = bundle_wd.getInt("position");
			
			patientNameView.setText((String) jiuzhenInfo.get("username"));	//就诊人
			hostNameView.setText((String) jiuzhenInfo.get("Yy_Name"));	//就诊医院
			// String concatenation turns a missing accrem into the text null rather than a null
			// parameter.
			accrem = jiuzhenInfo.get("accrem") + "";				
			userPhone = (String) jiuzhenInfo.get("userPhone");	//手机号
			phoneEdit.setText(userPhone);	//手机号
			cardNo = (String) jiuzhenInfo.get("cardno");		//卡号
			bankCardView.setText(cardNo);
			
			// Reads back the list that callback stored under bankcardlist just before it called
			// initView.
			bankCards = (List<BankCard>) appCore.get("bankcardlist");
			if( bankCards!=null && bankCards.size()>0)
			{
				//淘汰掉信用卡数据--只保留借记卡
				for(int i=0; i< bankCards.size(); i++)
				{
					if( "信用卡".equals( bankCards.get(i).getAlias())) 
					{
						bankCards.remove(i);
						// Stepping back after a removal stops the next card, which has moved into
						// index i, from being skipped; for example, with credit cards at indexes 0
						// and 1, both are removed.
						i--;
					}
				}
				//选择卡号长度大于18位的卡
				for(int i=0; i< bankCards.size(); i++)
				 {
					 // Keeps cards whose number is longer than 18 characters, so a 19-digit number
					 // stays and a 16-digit one is dropped.
					 if( bankCards.get(i).getCardNo().toString().length() > 18 ) 
					 {
						selectedCards.add(bankCards.get(i));
					 }
				}
				
				// Picker items follow the order of selectedCards, so index i holds the number of
				// the i-th selected card.
				cardNumbers = new String[selectedCards.size() ];
				for(int i = 0; i < selectedCards.size();i++)
				{
					cardNumbers[i] = selectedCards.get(i).getCardNo();
				}
				
				
			}
		}
	}
	
	
	/**
	 * 按钮设置
	 * @param flag false,true
	 */
	public void isUpdeta(boolean flag) 
	{
		// true enables and focuses the button on the blue background; false disables it and
		// restores btnBackgroundRes.
		if (flag) {//flag=true时，保存按钮可用，显示蓝色背景
			saveButton.setEnabled(flag);
			saveButton.setFocusable(flag);
			saveButton.setBackgroundResource(R.drawable.btn_blue);
		} 
		else {//flag=false时，保存按钮不可用，恢复默认背景
			saveButton.setEnabled(flag);
			saveButton.setFocusable(flag);
			saveButton.setBackgroundResource(btnBackgroundRes);
		}
	}
	
	/**
	 * 初始化数据
	 */
	public void initData() 
	{
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		
		saveButton.setVisibility(View.VISIBLE);
		// The button starts unfocusable on the default background; initData does not call
		// setEnabled.
		saveButton.setFocusable(false);
		saveButton.setBackgroundResource(btnBackgroundRes);
		
		titleView.setText("编辑就诊人");
		
	}
	
	/**
	 * 初始化事件
	 */
	public void initListener() 
	{
		leftLayout.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		cardPickLayout.setOnClickListener(this);
		
		phoneEdit.addTextChangedListener(new MyjiuzhenrenTextWatcher(this));
	}
	
	public void sendRequestBD()
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Request id 21 is passed, but callback dispatches on the URL suffix /cardlistQuery.
		sendPostRequest(params, this, "/cardlistQuery", 21);
	}

	/**
	 * 保定市河北大学附属医院----编辑就诊人
	 */
	@Override
	public void callback(Integer callId, String url, String result) {
		super.callback(callId, url, result);

		try {
			// head and body are parsed once for all branches, and each URL test below is
			// independent, so a reply goes into every branch whose text its URL contains.
			Map<String, Object> responseMap = JsonParser.parseToMap(result);
			Map<String, Object> headMap = (Map<String, Object>) responseMap.get("head");
			String stat = (String) headMap.get("stat");
			String resultMsg = (String) headMap.get("result");
			Map<String, Object> bodyMap = (Map<String, Object>) responseMap.get("body");
			
			
//**************************银行卡绑定查询*****************************
			if (url.endsWith("/cardlistQuery")) 
			{
				try
			{	
				// The card-list branch parses the same text again with org.json; getString throws
				// a JSONException if head or body is missing, and the catch below logs it.
				JSONObject jsonObj = new JSONObject(result);
				String head_String = jsonObj.getString("head");
				new JSONObject(head_String);
				String resultfail = jsonObj.getJSONObject("head").getString("result");
				
				// Status 98 means the login is lost: the app flag and the stored login state are
				// cleared, and nothing else happens on this screen.
				if ("98".equals(stat)) {
					app.setLogin(false);
					LoginManager.clearLoginState(this);
					return;
				}
			else if ("00".equals(stat))
			{
				String body_String = jsonObj.getString("body");
				JSONObject jsonBodyObj = new JSONObject(body_String);
				JSONArray list_1 =jsonBodyObj.getJSONArray("saplist");	
				
				// An empty saplist stops here with a prompt to bind a card, so the views are never
				// bound and no listeners are attached.
				if(list_1.length()==0)
				{
					AlertDialog.Builder dialog = new AlertDialog.Builder(MyjiuzhenrenUpdetaBaoDingActivity.this);
					dialog.setTitle("提示");
					dialog.setMessage("您还没绑定19位卡号的借记卡!");
					dialog.setPositiveButton("去绑卡", new MyjiuzhenrenAddCardListener(this));
					dialog.setNegativeButton("取消", new MyjiuzhenrenDismissListener(this));
					dialog.show();
					return;
				}
				else
				{

					bankCards = new ArrayList<BankCard>();
					// Every saplist entry must carry all eight keys; getString throws on a missing
					// key, and then no list is stored and the views stay unbound.
					for (int i = 0;i<list_1.length();i++) 
					{
						JSONObject sap = list_1.getJSONObject(i);
						BankCard bankCard = new BankCard();
						bankCard.setUserid(sap.getString("userid"));
						bankCard.setCardNo(sap.getString("accno"));
						bankCard.setAlias(sap.getString("alias"));
						bankCard.setProbank(sap.getString("probank"));
						bankCard.setAccdef(sap.getString("accdef"));
						bankCard.setLmtamt(sap.getString("lmtamt"));
						bankCard.setTime(sap.getString("time"));
						bankCard.setIfncal(sap.getString("ifncal"));
						
						bankCards.add(bankCard);
					}
					// Stored before initView, which reads the list back from appCore under the
					// same key.
					appCore.put("bankcardlist", bankCards);
					
					// Order matters: initView binds the views that initData and initListener use.
					initView();
					initData();
					initListener();
				}
			}
			else 
			{
				ToastUtils.show(this, resultfail);
			}
			}
				catch (JSONException e) {
					e.printStackTrace();
					Log.i("---", "e = " + e.toString());
				}
			}
			
//*******************各种接口********************************
			// ------------ 就诊人登记信息查询------------		
			if (url.contains("/hdRegisterQuery")) {
				try {
					if ("00".equals(stat)) {
						List<Map<String, Object>> listProve = (List<Map<String, Object>>) bodyMap.get("list");
										
						appCore.put("registerlist", listProve);
						// Picks this patient's row by the position given in the extras; an index
						// past the end of the list throws, and the catch below logs it.
						Map<String, Object> data = listProve.get(selectedPosition);
										
						accrem = (String) data.get("accrem");
						userPhone = (String) data.get("userPhone");
							
						phoneEdit.setText(userPhone);
						// Replaces the picker items with the cardNo of every registered row; a
						// missing key becomes the text null through concatenation.
						cardNumbers = new String[listProve.size()];
		
						for (int i = 0; i < listProve.size(); i++) {
							cardNumbers[i] = 
									listProve.get(i).get("cardNo") + "";
						}
					}
					 else if ("01".equals(stat)) {
					} 
					 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// ------------删除就诊人信息------------			
			if (url.contains("/hdjzDeleteMessage"))
			{
				try {
					if ("00".equals(stat)) 
					{
						// 101 tells the calling list screen that the patient was deleted; the
						// toast below shows the server message whether or not deletion succeeded.
						this.setResult(101);
						finish();
						//返回code 可实现在Activity启动代码处的重新加载
					}
					ToastUtils.show(this, resultMsg);
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
			
			// ------------保存就诊人修改------------
			if (url.contains("/hdRegister")) 
			{
				try {
					if ("00".equals(stat)) 
					{
						//编辑保存成功时，更新jiuzhenInfo里面的手机号
						jiuzhenInfo.put("userPhone", phoneEdit.getText().toString());
						
						// Shows the save button as disabled again after a successful save; result
						// 56 then makes the list screen query again when this screen closes.
						isUpdeta(false); 
						this.setResult(56);
						//返回code 可实现在Activity启动代码处的重新加载
					}
						
					ToastUtils.show(this, resultMsg);
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
		
	@Override
	public void onClick(View view) {
		try{
		switch (view.getId()) {
		case R.id.lltLeft://返回按钮
		{
			finish();
			break;
		}
		case R.id.btn_baocunren://编辑表单里的保存按钮
		{
			registerCard();
			break;
		}
		case R.id.lay_yunnan_card://点击选择所绑的银行卡卡号
		{
			// The dialog lists whatever cardNumbers last held, from initView or the
			// /hdRegisterQuery reply.
			new AlertDialog.Builder(this).setItems(cardNumbers, new MyjiuzhenrenChoiceListener(this)).create().show();	
			break;
		}
		case R.id.lltRight://删除就诊人
			{
				DialogUtils.showCustomDialog(MyjiuzhenrenUpdetaBaoDingActivity.this , "您确定删除就诊人吗？", "确定", "取消", new MyjiuzhenrenSaveListener(this), new MyjiuzhenrenCancelListener(this));
			}
			break;
		default:
			break;
		}
		
		}catch (Exception e) {
			Log.i("----编辑就诊人--254--", "e = " + e.toString());
		}
	}

	//保存就诊人修改的手机号
	private void registerCard(){
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only accrem and the current text of the phone field are sent; the card number shown on
		// screen is not part of the save.
		params.add(new BasicNameValuePair("accrem", accrem)); //卡账号
		params.add(new BasicNameValuePair("userPhone", phoneEdit.getText().toString())); //手机号
		sendPostRequest(params, this, "/hdRegister", 1);
	}
	
	
	//***********************删除就诊人信息**********************************
	final void deleteMessage(){
		// Sends the patient's accrem with the current user id and the fixed hospital name; a 00
		// reply ends this screen with result 101.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accrem", accrem)); //卡账号
		
		UserInfo userinfo = app.getUserInfo();
		params.add(new BasicNameValuePair("userId", userinfo.getUsrid()));
		params.add(new BasicNameValuePair("Yy_Name", "保定市河北大学附属医院"));
		
		sendPostRequest(params, this, "/hdjzDeleteMessage", 1); 
	}
}
