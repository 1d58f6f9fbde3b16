/*
 * Shows one registration record handed in by the caller and lets the user cancel it. onCreate
 * inflates the layout, then initViews reads the serialized "record" extra, fills each text view
 * and uses the record's status to decide whether the refund button shows. Tapping refund opens a
 * confirm dialog whose listeners receive this activity. sendRequest posts the stored request
 * number to /hdOrderCancel, and callback reads the reply head. On stat "00" the activity returns
 * result code 301 on its launch intent and closes.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MainRegisterDetailBaodingActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;

	@ViewInject(R.id.tvRight)
	private TextView rightView;

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	/**
	 * 医院
	 */
	@ViewInject(R.id.tvHospital)
	private TextView hospitalView;
	/**
	 * 姓名
	 */
	@ViewInject(R.id.tvName)
	private TextView nameView;
	/**
	 * 门诊订单
	 */
	@ViewInject(R.id.tvSerialNo)
	private TextView serialNoView;
	
	/**
	 * 挂号类别
	 */
	@ViewInject(R.id.tvClinicType)
	private TextView clinicTypeView;
	/**
	 * 号别
	 */
	@ViewInject(R.id.tvClinicLabel)
	private TextView clinicLabelView;

	/**
	 * 就诊时间
	 */
	@ViewInject(R.id.tvTime)
	private TextView timeView;
	/**
	 * 挂号时间
	 */
	@ViewInject(R.id.tvGHTime)
	private TextView registerTimeView;
	/**
	 * 出诊医生
	 */
	@ViewInject(R.id.tvDoctor)
	private TextView doctorView;
	/**
	 * 科室
	 */
	@ViewInject(R.id.tvDepart)
	private TextView departView;
	/**
	 * 缴费状态
	 */
	@ViewInject(R.id.tvChargeType)
	private TextView chargeTypeView;
	/**
	 * 总费用
	 */
	@ViewInject(R.id.tvTotalFee)
	private TextView totalFeeView;
	
	 /**
     * 个人支付
     */
    @ViewInject(R.id.tvPersonalPay)
    private TextView personalPayView;
    
    /**
     * 注释
     */
    @ViewInject(R.id.tvNote)
    private TextView noteView;
	
    @ViewInject(R.id.btnRefund)
    private Button refundButton;
    
    @ViewInject(R.id.btn_money)
    private Button moneyButton;
	private Intent intent;
	private RegisterRecord record;
	/**
	 * Empty until initViews copies it from the record; sendRequest posts whatever it holds at that
	 * time.
	 */
	private String requestNo = "";
	
	private void initViews() {
		
		// The activity adds itself to the shared appCore.activities set.
		appCore.activities.add(this);
		// Kept in a field because callback later adds a success flag to this same intent and hands
		// it back through setResult.
		intent = getIntent();
		String title = intent.getStringExtra("titleRegister");
		
		Bundle bundle =getIntent().getExtras();
		record = (RegisterRecord) bundle.getSerializable("record");
		titleView.setText(title);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		refundButton=(Button) findViewById(R.id.btnRefund);
		refundButton.setVisibility(View.GONE);
		moneyButton=(Button) findViewById(R.id.btn_money);
		moneyButton.setVisibility(View.GONE);
		if (null != bundle) {
			record = (RegisterRecord) bundle.getSerializable("record");
			if (null != record) {

				requestNo = record.getBaodingReqestNo();
				
				nameView.setText(record.getUserName());
				// Clinic type, doctor and department are each shown only when non-null, non-empty
				// and not the literal text "null"; otherwise a few spaces are shown instead.
				if (!"".equals(record.getClinicType()) && record.getClinicType() !=null && !"null".equals(record.getClinicType())) {
					
					clinicLabelView.setText(record.getClinicType()); 
				}else{
					clinicLabelView.setText("  ");
				}
				if (!"".equals(record.getBaodingReqestDoctorName()) && record.getBaodingReqestDoctorName() !=null && !"null".equals(record.getBaodingReqestDoctorName())) {
					
					doctorView.setText(record.getBaodingReqestDoctorName());  
				}else{
					doctorView.setText("  ");
				}
				
				//时段描述超过10个字时显示日期和时段，4个字、空或"null"时显示空格，否则只显示日期
				 try {
					// Worked cases: a 12-character description shows the date plus the
					// description, a 4-character one shows a single space, and a 6-character one
					// shows the date alone. A null description throws at length(), and the catch
					// leaves the time view unchanged.
					if(record.getBaodingReqestAmpmName().length()>10)
					{
						timeView.setText(record.getBaodingRequestDay()+"  "+record.getBaodingReqestAmpmName());
					}else
						if(4==record.getBaodingReqestAmpmName().length()||"".equals(record.getBaodingReqestAmpmName())|"null".equals(record.getBaodingReqestAmpmName()))	{
						timeView.setText(" ");
					}else{
						timeView.setText(record.getBaodingRequestDay());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				registerTimeView.setText("  ");
				
				// The fee string is shown as given, with the yuan unit appended.
				totalFeeView.setText(record.getBaodingReqestFee()+" 元");
				 if (!"".equals(record.getBaodingReqestDepartmentName()) && record.getBaodingReqestDepartmentName() !=null && !"null".equals(record.getBaodingReqestDepartmentName())) {
					 departView.setText(record.getBaodingReqestDepartmentName());
				 }else{
					 departView.setText("   ");
				 }
				
				hospitalView.setText(record.getYy_Name());
				// String.valueOf turns a null status into the text "null", which the last check
				// below catches. The checks run one after another, but any value matches at most
				// one. "1", "A" and "C" allow a refund, while "0", "B", "9", empty and null do
				// not. Any other value leaves the note as laid out and the refund button hidden,
				// as set above.
				String str1 = new StringBuilder(String.valueOf(record.getBaodingReqestStatus())).toString();
				String str3 = new StringBuilder(String.valueOf(record.getBaodingReqestNo())).toString();
				if("0".equals(str1)||"已退号".equals(str1))
				{
					noteView.setText("不可退");
					refundButton.setVisibility(View.GONE);
				}
				if("1".equals(str1)||"预约".equals(str1))
				{
					noteView.setText("可退");
					refundButton.setVisibility(View.VISIBLE);
				}
				if("A".equals(str1)||"已缴费未取号（预约".equals(str1))
				{
					noteView.setText("可退");
					refundButton.setVisibility(View.VISIBLE);
				}
				if("B".equals(str1)||"已过期（过期不可退号".equals(str1))
				{
					noteView.setText("不可退");
					refundButton.setVisibility(View.GONE);
				}
				if("C".equals(str1)||"已缴费未取号（当日）".equals(str1))
				{
					noteView.setText("可退");
					refundButton.setVisibility(View.VISIBLE);
				}
				if("9".equals(str1)||"已就诊 ".equals(str1))
				{
					noteView.setText("不可退");
					refundButton.setVisibility(View.GONE);
				}	
				if("".equals(str1)||str1.equals(null)||"null".equals(str1))
				{
					noteView.setText("不可退");
					refundButton.setVisibility(View.GONE);
				}
				
				// The charge label depends only on whether this value is "0". The payment button
				// stays hidden in both branches.
				if("0".equals(str3))
				{
					chargeTypeView.setText("未缴费");
					moneyButton.setVisibility(View.GONE);
				}
				else
				{
					chargeTypeView.setText("已缴费");
					moneyButton.setVisibility(View.GONE);
				}
			}
		}

	}
	

	
	/**
	 * One handler serves the back, refund and pay clicks and dispatches on the view id.
	 */
	@OnClick({ R.id.lltLeft,R.id.btnRefund,R.id.btn_money })
	public void back(final View v) {
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.btnRefund:
			// Nothing is sent here. The dialog's confirm and cancel listeners receive this
			// activity and act after the user answers.
			DialogUtils.showCustomDialog(this, "确定退号吗？", "退号", "取消",
					new MainRegisterConfirmListener(this),
					new MainRegisterCancelListener(this));
			break;
		case R.id.btn_money:
			Bundle bu = new Bundle();
			// The payment screen receives the fee and the card number under the keys "ReqestFee"
			// and "cardNo".
			bu.putSerializable("ReqestFee", record.getBaodingReqestFee()); 
			bu.putSerializable("cardNo", record.getBaodingCardNo());
			 Intent inte = new Intent(this, PaymentBDActivity.class);
			 inte.putExtras(bu); 
			 startActivity(inte);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews writes into views from this layout, so it must run after setContentView.
		setContentView(R.layout.activity_bd_main_registerdetail);
		initViews();
	}

	public void sendRequest() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("ReqestNo",requestNo));	
		// Task id 1 tags this post. callback recognises the reply by "/hdOrderCancel" in its text
		// argument.
		sendPostRequest(parameters, this, "/hdOrderCancel", 1);
	}
	
	@Override
	public void callback(Integer tash, String text, String data) {
		super.callback(tash, text, data);
		 // Replies for other paths are ignored. A head.stat of "00" means success, and head.result
		 // is shown as a toast in both outcomes.
		 if (text.contains("/hdOrderCancel")) {

             try {
                 JSONObject obj = new JSONObject(data);
                 JSONObject head = (JSONObject) obj.get("head");
                 String result = head.getString("result");
                 resultMessage = result;
                 String stat = head.getString("stat");

                 if ("00".equals(stat)) {

                     ToastUtils.show(this, resultMessage);
                     intent.putExtra("succees", "succees");
     				// 301 is the result code the record list screen checks in onActivityResult
     				// before it clears and reloads its list.
     				setResult(301, intent);

 					finish();

                 } else {

                     ToastUtils.show(this, resultMessage);
                 }

             } catch (Exception e) {
                 // Malformed JSON or a missing head field ends here, and no message is shown to
                 // the user.
                 e.printStackTrace();
             }
         }
             
	}
	
	@Override
	public void onFailure(String tash, String text) {
		super.onFailure(tash, text);
	}

	@Override
	public void onException(String code, String tash, String text, String data) {
		super.onException(code, tash, text, data);
	}
	
	private String resultMessage;
}
