/*
 * Routes a tap on a home-screen function to its screen by comparing the Function's display name
 * with fixed labels. Gated entries need the adapter's loggedIn flag. They then show a toast to
 * users who are not health-card users, then send users without a signed protocol to
 * TransactCardProtocolActivity. Only users passing all three checks reach the target screen.
 * Public-service entries open FunctionPublicActivity with their label passed as extras.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.FunctionPublicActivity;
import com.draneza.hospitalapp.activity.HealthNousActivity;
import com.draneza.hospitalapp.activity.HospitalActivity;
import com.draneza.hospitalapp.activity.RegisterRecordActivity;
import com.draneza.hospitalapp.activity.ReportActivity;
import com.draneza.hospitalapp.activity.SeeADoctorActivity;
import com.draneza.hospitalapp.activity.TransactCardProtocolActivity;
import com.draneza.hospitalapp.activity.UserKnowActivity;
import com.draneza.hospitalapp.bean.Function;
import com.draneza.saf.view.dialog.ToastUtils;

class FunctionClickListener implements View.OnClickListener {
	final FunctionAdapter adapter;
	private final Function function;

	FunctionClickListener(FunctionAdapter adapter0, Function function0) {
		adapter = adapter0;
		function = function0;

	}

	@Override
	public void onClick(View v) {
		// Labels are matched by exact equality, so a Function whose name matches none of them
		// makes the tap do nothing.
		if ("健康管理".equals(function.getName())) {
			// 判断是否登录
			if (adapter.loggedIn) {
				// The health-card check runs before the protocol check, so a user who fails both
				// only gets the toast and never the protocol screen.
				if (!adapter.isHealthCardUser) {
					ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
					return;
				}
				// 判断是否已签约协议
				if (!adapter.hasSignedProtocol) {
					Intent intent = new Intent(adapter.context, TransactCardProtocolActivity.class);
					adapter.context.startActivity(intent);
					return;
				}

				Intent intent = new Intent(adapter.context, ReportActivity.class);
				intent.putExtra("title", "健康管理");
				adapter.context.startActivity(intent);
			}

		} else if ("计划免疫".equals(function.getName())) {
			// The label is set twice on the same intent: as a serializable "PDFTitle" in the
			// bundle and as a plain "title" string extra.
			Bundle mBundle = new Bundle();
			Intent intent = new Intent();
			mBundle.putSerializable("PDFTitle", "计划免疫");
			intent.putExtras(mBundle);

			intent.putExtra("title", "计划免疫");

			intent.setClass(adapter.context, FunctionPublicActivity.class);
			adapter.context.startActivity(intent);

		} else if ("预约挂号".equals(function.getName())) {
			// 判断是否登录
			if (adapter.loggedIn) {
				if (!adapter.isHealthCardUser) {
					ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
					return;
				}
				// 判断是否已签约协议
				if (!adapter.hasSignedProtocol) {
					Intent intent = new Intent(adapter.context, TransactCardProtocolActivity.class);
					adapter.context.startActivity(intent);
					return;
				}

				Intent intent = new Intent(adapter.context, HospitalActivity.class);
				adapter.context.startActivity(intent);
			}

		} else if ("挂号记录".equals(function.getName())) {
			if (adapter.loggedIn) {
				if (!adapter.isHealthCardUser) {
					ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
					return;
				}
				// 判断是否已签约协议
				if (!adapter.hasSignedProtocol) {
					Intent intent = new Intent(adapter.context, TransactCardProtocolActivity.class);
					adapter.context.startActivity(intent);
					return;
				}

				Intent intent = new Intent(adapter.context, RegisterRecordActivity.class);
				intent.putExtra("title", "挂号记录");
				adapter.context.startActivity(intent);
			}

		} else if ("疾控服务".equals(function.getName())) {
			Bundle mBundle = new Bundle();
			Intent intent = new Intent();
			mBundle.putSerializable("PDFTitle", "疾控服务");
			intent.putExtras(mBundle);

			intent.putExtra("title", "疾控服务");

			intent.setClass(adapter.context, FunctionPublicActivity.class);
			adapter.context.startActivity(intent);

		} else if ("健康常识".equals(function.getName())) {
			// This entry needs only the login flag and skips the health-card and protocol checks.
			if (adapter.loggedIn) {
				Intent intent = new Intent(adapter.context, HealthNousActivity.class);
				adapter.context.startActivity(intent);
			}

		} else if ("计生服务".equals(function.getName())) {
			Bundle mBundle = new Bundle();
			Intent intent = new Intent();
			mBundle.putSerializable("PDFTitle", "计生服务");
			intent.putExtras(mBundle);

			intent.putExtra("title", "计生服务");

			intent.setClass(adapter.context, FunctionPublicActivity.class);
			adapter.context.startActivity(intent);
		}

		// This check sits outside the else-if chain and folds the login test into its condition. A
		// name equals at most one label, so at most one screen opens per tap.
		if ("就诊记录".equals(function.getName()) && adapter.loggedIn) {
			if (!adapter.isHealthCardUser) {
				ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
				return;
			}
			// 判断是否已签约协议
			if (!adapter.hasSignedProtocol) {
				Intent intent = new Intent(adapter.context, TransactCardProtocolActivity.class);
				adapter.context.startActivity(intent);
				return;
			}

			Intent intent = new Intent(adapter.context, SeeADoctorActivity.class);
			adapter.context.startActivity(intent);
		}

		// Opens with no login, card or protocol checks.
		if ("用户须知".equals(function.getName())) {
			Intent intent = new Intent(adapter.context, UserKnowActivity.class);
			adapter.context.startActivity(intent);
		}
	}
}
