/*
 * Lists a user's registration records for the main record screen, with hospital, department title,
 * patient name, visit time and refund status. The UserInfo passed in supplies the patient name for
 * every row, and getView also writes that name back into each record through setUserName. Refund
 * status has three recognised states, each setting the label and icon while the cancel button
 * stays hidden. Views that depend on record fields are first reset to blank or hidden, then filled
 * inside a try block.
 */
package com.draneza.hospitalapp.adapter;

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
 * 挂号记录adapter
 */
@SuppressLint("ResourceAsColor")
public class RegisterRecordMainAdapter extends BaseAdapter {
	private List<RegisterRecord> records;
	private Context context;
	private String hospitalId;

	private int moreGrayColor;
	/**
	 * Source of the name shown on every row; the record's own name is not read.
	 */
	private UserInfo user;

	public RegisterRecordMainAdapter(Context context,
			List<RegisterRecord> records, UserInfo user) {
		this.context = context;
		this.records = records;
		this.user = user;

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
		RegisterRecordMainViewHolder holder = null;

		if (convertView == null) {
			holder = new RegisterRecordMainViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.registerrecord_item_main, null);

			// 主体layout
			holder.mainLayout = (LinearLayout) convertView
					.findViewById(R.id.lltMain);
			// 医院名称
			holder.hospitalView = (TextView) convertView
					.findViewById(R.id.tvHospital);
			// 科室
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tvTitle);
			// 是否代理挂号
			holder.agencyView = (TextView) convertView
					.findViewById(R.id.tvIsAgency);
			// 就诊人姓名
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			// 挂号序号
			holder.serialNoView = (TextView) convertView
					.findViewById(R.id.tvSerialNo);
			// 就诊日期和就诊时间段
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			// 是否可退
			holder.refundView = (TextView) convertView
					.findViewById(R.id.tvIsRefund);
			// 取消按钮
			holder.cancelButton = (Button) convertView
					.findViewById(R.id.btnCancel);
			// 退标记
			holder.refundIcon = (ImageView) convertView
					.findViewById(R.id.iv_tui);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.relative);

			convertView.setTag(holder);
		} else {
			holder = (RegisterRecordMainViewHolder) convertView.getTag();
		}

		RegisterRecord record = records.get(position);

		holder.hospitalView.setText(record.getYy_Name() + "");

		// A SubKs_Name that is null, empty or the literal text "null" counts as missing, so the
		// title falls back to Ks_Name; sub-department S with clinic type C gives "S (C)", while no
		// sub-department, department K and clinic type C give "K (C)".
		if ("null".equals(record.getSubKs_Name())
				|| "".equals(record.getSubKs_Name())
				|| record.getSubKs_Name() == null) {
			// With an empty clinic type the title is the department name plus two spaces here, or
			// the bare sub-department name in the other branch.
			if (record.getClinicType().length() != 0
					&& !"".equals(record.getClinicType())) {
				holder.titleView.setText(record.getKs_Name()+ " (" + record.getClinicType() + ")");
			} else {
				holder.titleView.setText(record.getKs_Name() + "  ");
			}
		} else {
			if (record.getClinicType().length() != 0
					&& !"".equals(record.getClinicType())) {
				holder.titleView.setText(record.getSubKs_Name() + " ("
						+ record.getClinicType() + ")");
			} else {
				holder.titleView.setText(record.getSubKs_Name());
			}
		}

		holder.nameView.setText(user.getName() + "");
		// Writing the name into the record too means anything later reading this record through
		// getItem sees the user's name.
		record.setUserName(user.getName() + "");
		// Resetting these before the try keeps them blank or hidden even when the block below
		// throws before reaching them; the serial number is always blanked and never taken from
		// the record.
		holder.serialNoView.setText("   ");
		holder.refundView.setText("");
		holder.cancelButton.setVisibility(View.GONE);
		holder.refundIcon.setVisibility(View.GONE);
		// An exception anywhere in this block is only printed. Other views not yet set keep
		// whatever a recycled row showed.
		try {
			// Visit date and time slot are joined by two spaces; a null part shows as "null".
			holder.timeView.setText(record.getVisitDate() + "  "
					+ record.getTimeDesc());

			// 是否代理挂号
			if (record.getClinicID().equals(hospitalId)) {
				holder.agencyView.setVisibility(View.GONE);
			} else {
				holder.agencyView.setVisibility(View.GONE);
			}

			// 是否可退：可退（'1'）,已退（'2'）,不可退（'0'）
			String refundFlag = record.getRefundFlag() + "";
			// Codes: 0 不可退, 1 可退, 2 已退. Each accepts either the code or the label. A flag matching
			// none, including null as "null", leaves the refund views cleared.
			if ("0".equals(refundFlag) || "不可退".equals(refundFlag)) {
				holder.refundView.setText("不可退");
				holder.cancelButton.setVisibility(View.GONE);
				holder.refundIcon.setVisibility(View.GONE);
			}
			// The three checks are separate ifs, but their accepted values all differ, so at most
			// one of them matches a given flag.
			if ("1".equals(refundFlag) || "可退".equals(refundFlag)) {
				holder.refundView.setText("可退");
				holder.cancelButton.setVisibility(View.GONE);
				holder.refundIcon.setVisibility(View.VISIBLE);
			}
			if ("2".equals(refundFlag) || "已退".equals(refundFlag)) {
				holder.refundView.setText("已退");
				holder.cancelButton.setVisibility(View.GONE);
				holder.refundIcon.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return convertView;
	}
}
