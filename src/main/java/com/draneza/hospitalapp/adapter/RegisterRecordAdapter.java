/*
 * Lists registration records, filling hospital name, patient name, record id, visit time and
 * refund status for each RegisterRecord. Rows come from registerrecord_item and are recycled
 * through a RegisterRecordViewHolder in the row tag. The refund flag picks one of two states:
 * refundable shows the refund icon, anything else shows the not-refundable label, and the cancel
 * button is hidden in both. Construction reads the user's hospital id through the activity's
 * appCore and a grey colour from resources.
 */
package com.draneza.hospitalapp.adapter;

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
import com.draneza.saf.base.BaseActivity;

import java.util.List;

/**
 * 挂号记录adapter
 */
public class RegisterRecordAdapter extends BaseAdapter {
	private List<RegisterRecord> records;
	private Context context;
	private String hospitalId;

	private int moreGrayColor;

	public RegisterRecordAdapter(Context context, List<RegisterRecord> records) {
		this.context = context;
		this.records = records;

		// The context must be a BaseActivity; the id is the user's hospital (hosId).
		hospitalId = ((BaseActivity) context).appCore.getUserInfo().getHosId();
		moreGrayColor = context.getResources().getColor(R.color.text_moregray);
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
		RegisterRecordViewHolder holder = null;

		if (convertView == null) {
			holder = new RegisterRecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.registerrecord_item, null);

			// 主体layout
			holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.lltMain);
			// 医院名称
			holder.hospitalView = (TextView) convertView.findViewById(R.id.tvHospital);
			// 科室
			holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
			// 是否代理挂号
			holder.agencyView = (TextView) convertView.findViewById(R.id.tvIsAgency);
			// 就诊人姓名
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			// 挂号序号
			holder.serialNoView = (TextView) convertView.findViewById(R.id.tvSerialNo);
			// 就诊日期和就诊时间段
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			// 是否可退
			holder.refundView = (TextView) convertView.findViewById(R.id.tvIsRefund);
			// 退标记
			holder.refundIcon = (ImageView) convertView.findViewById(R.id.iv_tui);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.relative);
			// 取消按钮
			holder.cancelButton = (Button) convertView.findViewById(R.id.btnCancel);

			convertView.setTag(holder);
		} else {
			holder = (RegisterRecordViewHolder) convertView.getTag();
		}

		RegisterRecord record = records.get(position);

		holder.hospitalView.setText(record.getYy_Name() + "");

		holder.nameView.setText(record.getUserName());
		// Appending "" turns the record id into text whatever its type; a null id shows as "null".
		holder.serialNoView.setText(record.getRecID() + "");
		// Date and time slot are joined by two spaces, so date D and slot S give "D  S".
		holder.timeView.setText(record.getVisitDate() + "  " + record.getTimeDesc());
		// 是否可退：可退（'1'）
		String refundFlag = record.getRefundFlag() + "";
		// The flag is accepted as the code "1" or as the label 可退; both branches set all three
		// refund views, so a recycled row keeps nothing from its previous record.
		if ("1".equals(refundFlag) || "可退".equals(refundFlag)) {
			holder.refundView.setText("可退");
			holder.cancelButton.setVisibility(View.GONE);
			holder.refundIcon.setVisibility(View.VISIBLE);
		} else {
			holder.refundView.setText("不可退");
			holder.cancelButton.setVisibility(View.GONE);
			holder.refundIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
