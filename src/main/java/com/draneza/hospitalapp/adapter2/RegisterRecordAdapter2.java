/*
 * Shows registration records as list rows with the hospital, department, patient name, queue
 * number, visit day with half-day, and a status label with an icon. The constructor reads the
 * hospital id through the hosting BaseActivity's app core, so the context must be that kind of
 * activity. Rows are recycled through a view holder kept in the view tag. The status can arrive
 * either as a short code or as its display text, and both forms map to the same label.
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

@SuppressLint("ResourceAsColor")
public class RegisterRecordAdapter2 extends BaseAdapter
{
	private Context context;
	private List<RegisterRecord> records;
	private String hosId;
	private UserInfo userInfo;
	private int grayColor;
	
	public RegisterRecordAdapter2(Context context,
			List<RegisterRecord> records,UserInfo userInfo)
	{
		this.context = context;
		this.records = records;
		this.userInfo = userInfo;
		// The cast throws ClassCastException unless the context is a BaseActivity.
		hosId = ((BaseActivity)context).appCore.getUserInfo().getHosId();
		grayColor = context.getResources().getColor(R.color.text_moregray);
	}
	
	@Override
	public int getCount()
	{
		return records.size();
	}

	@Override
	public Object getItem(int position)
	{
		return records.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RegisterRecordViewHolder2 holder;
		if(convertView == null)
		{
			holder = new RegisterRecordViewHolder2();
			
			View view = LayoutInflater.from(context).inflate(R.layout.registerrecord_item, null);
			
			holder.mainLayout = (LinearLayout)view.findViewById(R.id.lltMain);
			holder.hospitalView = (TextView)view.findViewById(R.id.tvHospital);
			holder.titleView = (TextView)view.findViewById(R.id.tvTitle);
			holder.agencyView = (TextView)view.findViewById(R.id.tvIsAgency);
			holder.nameView = (TextView)view.findViewById(R.id.tvName);
			holder.serialView = (TextView)view.findViewById(R.id.tvSerialNo);
			holder.timeView = (TextView)view.findViewById(R.id.tvTime);
			holder.refundView = (TextView)view.findViewById(R.id.tvIsRefund);
			holder.cancelButton = (Button)view.findViewById(R.id.btnCancel);
			holder.refundIcon = (ImageView)view.findViewById(R.id.iv_tui);
			holder.relativeLayout=(RelativeLayout) view.findViewById(R.id.relative);
			
			view.setTag(holder);
			convertView = view;
		}
		else
		{
			holder = (RegisterRecordViewHolder2)convertView.getTag();
		}
		
		final RegisterRecord record = records.get(position);
		holder.hospitalView.setText(record.getYy_Name());
		//科室
		if ("".equals(record.getBaodingReqestDepartmentName())||record.getBaodingReqestDepartmentName()==null||"null".equals(record.getBaodingReqestDepartmentName())) {
			holder.titleView.setText("暂无数据");
		}else{
			holder.titleView.setText(record.getBaodingReqestDepartmentName());
		}
		//就诊人名字
		if ("".equals(record.getUserName())&&record.getUserName()==null) {
			holder.nameView.setText("");
		}else{
			holder.nameView.setText(record.getUserName());
		}
		
		//取号序号
		holder.serialView.setText(record.getBaodingReqestNo());
		
		try
		{
			// a missing half-day name throws here and the time is cleared
			record.getBaodingReqestAmpmName().length();
			// The day and the half-day name are joined with two spaces.
			holder.timeView.setText(record.getBaodingRequestDay() + "  " + record.getBaodingReqestAmpmName());
		}
		catch (Exception e)
		{
			holder.timeView.setText("");
			e.printStackTrace();
		}
		
		// The cancel button is hidden for every row, whatever the status.
		holder.cancelButton.setVisibility(View.GONE);
		// Appending "" turns a null status into the text "null", so isRefund is never null and
		// such a record falls through to the "null" branch below, which shows 不可退 ("not
		// refundable").
		String isRefund = record.getBaodingReqestStatus()+"";
		// Each branch accepts either the short code or the full label. The icon is shown only for
		// codes 1, A and C.
		if("0".equals(isRefund) || "已退号".equals(isRefund))
		{
			holder.refundView.setText("不可退");
			holder.refundIcon.setVisibility(View.GONE);
		}
		else if("1".equals(isRefund) || "预约".equals(isRefund))
		{
			holder.refundView.setText("预约");
			holder.refundIcon.setVisibility(View.VISIBLE);
		
		}else if("A".equals(isRefund) || "已缴费未取号（预约".equals(isRefund))
		{
			holder.refundView.setText("已缴费未取号（预约");
			holder.refundIcon.setVisibility(View.VISIBLE);
		}
		else if("B".equals(isRefund) || "已过期（过期不可退号".equals(isRefund))
		{
			holder.refundView.setText("已过期（过期不可退号");
			holder.refundIcon.setVisibility(View.GONE);
		}
		else if("C".equals(isRefund) || "已缴费未取号（当日）".equals(isRefund))
		{
			holder.refundView.setText("已缴费未取号（当日）");
			holder.refundIcon.setVisibility(View.VISIBLE);
		}
		else if("9".equals(isRefund) || "已就诊 ".equals(isRefund))
		{
			holder.refundView.setText("已就诊 ");
			holder.refundIcon.setVisibility(View.GONE);
		}else if(isRefund.equals("")||isRefund.equals(null)|| "null".equals(isRefund)){
			holder.refundView.setText("不可退");
			holder.refundIcon.setVisibility(View.GONE);
		}
		else
		{
			// Any unrecognised status clears the label and hides the icon.
			holder.refundView.setText("");
			holder.refundIcon.setVisibility(View.GONE);
		}
		return convertView;
	}

}
