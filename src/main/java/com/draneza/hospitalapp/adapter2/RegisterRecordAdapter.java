/*
 * Binds RegisterRecord appointments to rows showing hospital, patient, doctor, time, refund status
 * and a department title. The constructor casts the context to BaseActivity to read the current
 * user's hospital id, and it looks up a gray color once. getView reuses rows through a
 * RegisterRecordViewHolder. On every bind it hides the cancel button, clears the status text and
 * hides the refund icon before applying the record, so nothing carries over from the row's
 * previous record.
 */
package com.draneza.hospitalapp.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.base.BaseActivity;

import java.util.List;

/**
 * 挂号记录适配器
 *
 */
@SuppressLint("ResourceAsColor")
public class RegisterRecordAdapter extends BaseAdapter{
	
	private String hospitalId;
	private Context context;
	private List<RegisterRecord> records;
	private UserInfo user;
	private int grayColor;
	
	public RegisterRecordAdapter(Context context,List<RegisterRecord> records,UserInfo user) {
		this.context = context;
		this.records = records;
		this.user = user;
		// Throws ClassCastException unless the context is a BaseActivity.
		this.hospitalId = ((BaseActivity)context).appCore.getUserInfo().getHosId();
		// The color is looked up once here rather than on every bind.
		this.grayColor=context.getResources().getColor(R.color.text_moregray);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegisterRecordViewHolder holder;
		
		if (convertView == null) {
			holder = new RegisterRecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.registerrecord_item_main, null);
			
			holder.container = (LinearLayout) convertView.findViewById(R.id.lltMain);
			holder.hospitalName = (TextView)convertView.findViewById(R.id.tvHospital);
			holder.title =(TextView)convertView.findViewById(R.id.tvTitle);
			holder.agencyFlag = (TextView)convertView.findViewById(R.id.tvIsAgency);
			
			holder.patientName = (TextView)convertView.findViewById(R.id.tvName);
			holder.serialNo = (TextView)convertView.findViewById(R.id.tvSerialNo);
			holder.time = (TextView)convertView.findViewById(R.id.tvTime);
			holder.refundStatus = (TextView)convertView.findViewById(R.id.tvIsRefund);
			holder.cancelButton = (Button)convertView.findViewById(R.id.btnCancel);
		    holder.refundIcon= (ImageView)convertView.findViewById(R.id.iv_tui);
			holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.relative);
			
			convertView.setTag(holder);
		} else {
			holder = (RegisterRecordViewHolder) convertView.getTag();
		}

		final RegisterRecord registerRecord = records.get(position);
		
	    String typeStr = "";
		holder.hospitalName.setText(registerRecord.getYy_Name());

		if("".equals(registerRecord.getUserName())&&registerRecord.getUserName()==null){
		holder.patientName.setText("");			
		}else{
		holder.patientName.setText(registerRecord.getUserName());
		}
			
		
		// A null doctor name shows as blank.
		if(registerRecord.getBaodingReqestDoctorName()==null||registerRecord.getBaodingReqestDoctorName().length()==0||"".equals(registerRecord.getBaodingReqestDoctorName())|"null".equals(registerRecord.getBaodingReqestDoctorName())){
			holder.serialNo.setText("   ");			
		}else{
		holder.serialNo.setText(registerRecord.getBaodingReqestDoctorName().toString());
		}
		try {
			// Chooses the time text from the length of the AM/PM name. Longer than 10 characters
			// gives day plus name, joined by two spaces. Exactly 4 characters, empty or "null"
			// gives a blank. Anything else gives the day alone. An exception also gives a
			// blank.
			if(registerRecord.getBaodingReqestAmpmName().length()>10){
			/* 显示日期和上下午时段 */ 
			typeStr = registerRecord.getBaodingRequestDay()+"  "+registerRecord.getBaodingReqestAmpmName();	
			holder.time.setText(typeStr);			
		   }else if(registerRecord.getBaodingReqestAmpmName().length()==4||"".equals(registerRecord.getBaodingReqestAmpmName())|"null".equals(registerRecord.getBaodingReqestAmpmName())){
			typeStr = " ";	
			holder.time.setText(typeStr);						   
		   }else{
			/* 仅显示日期 */
			 typeStr = registerRecord.getBaodingRequestDay();	
			 holder.time.setText(typeStr);
		   }
	} catch (Exception e) {
		// Reached, for example, when the AM/PM name is null, because length() is called on it
		// before any other check.
		holder.time.setText(" ");
		e.printStackTrace();
	}
		// Hidden on every bind; nothing in this adapter makes it visible.
		holder.cancelButton.setVisibility(View.GONE);
		
		/*设置挂号记录的退号状态 */ 
		String isOrNot=(registerRecord.getBaodingReqestStatus())+"";
		String isOrNoTui = registerRecord.getBaodingReqestNo()+"";
		// These checks are independent ifs rather than else-ifs. If more than one matches, the
		// last one wins. A status matching none shows no status text and no icon.
		holder.refundStatus.setText("");
		holder.refundIcon.setVisibility(View.GONE);
		// Example: a status of "A" matches only the third check, so it shows "已缴费未取号（预约" with the
		// icon visible.
		if("0".equals(isOrNot)||"已退号".equals(isOrNot)){
			holder.refundStatus.setText("不可退");
			holder.refundIcon.setVisibility(View.GONE);
		}	
		
		if("1".equals(isOrNot)||"预约".equals(isOrNot)){
			holder.refundStatus.setText("预约");
			holder.refundIcon.setVisibility(View.VISIBLE);
		}	
		
		if("A".equals(isOrNot)||"已缴费未取号（预约".equals(isOrNot)){
			holder.refundStatus.setText("已缴费未取号（预约");
			holder.refundIcon.setVisibility(View.VISIBLE);
			
		}	
		
		if("B".equals(isOrNot)||"已过期（过期不可退号".equals(isOrNot)){
			holder.refundStatus.setText("已过期（过期不可退号");
			holder.refundIcon.setVisibility(View.GONE);
		}	
		
		if("C".equals(isOrNot)||"已缴费未取号（当日）".equals(isOrNot)){
			holder.refundStatus.setText("已缴费未取号（当日）");
			holder.refundIcon.setVisibility(View.VISIBLE);
			
		}	 	
		
		if("9".equals(isOrNot)||"已就诊 ".equals(isOrNot)){
			holder.refundStatus.setText("已就诊 ");
			holder.refundIcon.setVisibility(View.GONE);
		}	
		
		// This check runs last, so a blank or "null" status always ends as "不可退" with no icon.
		if(("".equals(isOrNot))||(isOrNot.equals(null))||"null".equals(isOrNot)){
			holder.refundStatus.setText("不可退");
			holder.refundIcon.setVisibility(View.GONE);
		}	
		
		/*设置 title*/
		String departMentName = registerRecord.getBaodingReqestDepartmentName();
		String clinicTypeMent = registerRecord.getClinicType();
		// A blank, null or "null" department becomes two spaces, so the title never shows the word
		// "null".
		if("".equals(departMentName)||departMentName==null||"null".equals(departMentName)){
				
				departMentName = "  ";								
		}
				
		holder.title.setText(departMentName+"("+clinicTypeMent+")");								
				
		// The final title is the department plus the clinic type in parentheses, or the department
		// plus two spaces when the type is blank, null or "null". For example, "内科" with "普通"
		// gives "内科(普通)".
		if(("".equals(clinicTypeMent))||(clinicTypeMent==null)||"null".equals(clinicTypeMent)){	
			holder.title.setText(departMentName+"  ");
		}else{
			holder.title.setText(departMentName+"("+clinicTypeMent+")");	
		}	
		
		return convertView;
	}
}
