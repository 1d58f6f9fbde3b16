/*
 * Handles a tap on a function cell by choosing an activity from the function's name and the
 * adapter's flags. When DateUtils.isInHourRange returns false, only "用户须知" opens, and every other
 * name shows a maintenance toast. When it returns true, the card-based functions check login, then
 * health-card status, then binding. Unbound users are sent to TransactCardProtocolActivity
 * instead.
 */
package com.draneza.hospitalapp.adapter2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.draneza.hospitalapp.activity.TransactCardProtocolActivity;
import com.draneza.hospitalapp.activity.baoding.ClinicalBillRecordBDActivity;
import com.draneza.hospitalapp.activity.baoding.HospitalBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.PayBDActivity;
import com.draneza.hospitalapp.activity.baoding.RegisterRecordBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.SeeADoctorBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.UserKnowBaoDingActivity;
import com.draneza.hospitalapp.bean.Function;
import com.draneza.saf.utils.DateUtils;
import com.draneza.saf.view.dialog.ToastUtils;

/**
 * 功能列表点击监听器
 *
 */
class FunctionClickListener implements View.OnClickListener{

	final FunctionAdapter adapter;
	
	private final Function function;

	FunctionClickListener(FunctionAdapter adapter,Function function) {
		this.adapter=adapter;
		this.function = function;
	}

	@Override
	public void onClick(View view) {	
		 // Checked again on every tap against the adapter's current session token; the result is
		 // not stored.
		 boolean isTrue = DateUtils.isInHourRange(adapter.sessionToken);
			if(isTrue){
			// Names are matched by exact string. A user who is not logged in gets no toast and
			// nothing opens.
			if("检查报告".equals(function.getName())) {
				if(adapter.loggedIn){
					// Non-holders see a toast and return before the binding check.
					if(!adapter.healthCardHolder){					  
						ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
						return;
					}

					if(!adapter.bound){
			    			Intent intent = new Intent(adapter.context,TransactCardProtocolActivity.class);  
			    			adapter.context.startActivity(intent);	    			
					}else {
						Intent intent = new Intent(adapter.context,SeeADoctorBaoDingActivity.class);  
						intent.putExtra("title", "报告列表");			
						adapter.context.startActivity(intent);
					}
				}
			}else if("预约挂号".equals(function.getName())) {
				if(adapter.loggedIn){
					if(!adapter.healthCardHolder){					  
						  ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
						  return;
					  }

					if(!adapter.bound){
			    			Intent intent = new Intent(adapter.context,TransactCardProtocolActivity.class);  
			    			adapter.context.startActivity(intent);
					}else{					
						Intent intent = new Intent(adapter.context,HospitalBaodingActivity.class);
						// Of the card-based branches, only this one passes the city id on.
						intent.putExtra("cityid", adapter.cityId);
						adapter.context.startActivity(intent);
					}
				}									 
			}else if("挂号记录".equals(function.getName())) {
			if(adapter.loggedIn){
			  if(!adapter.healthCardHolder){  
				  ToastUtils.show(adapter.context, "抱歉，您暂还不是居民健康卡用户");
				  return;
			  }
			  if(!adapter.bound){
				  Intent intent = new Intent(adapter.context,TransactCardProtocolActivity.class);  
				  adapter.context.startActivity(intent);
			    }else{

					Intent intent = new Intent(adapter.context,RegisterRecordBaoDingActivity.class);  
					intent.putExtra("title", "挂号记录");
					adapter.context.startActivity(intent);
			    }
			}										
			}
			//缴费
			if("缴费".equals(function.getName())) {
				Bundle bundle = new Bundle();
				 Intent intent =  new Intent();	 
				 intent.putExtras(bundle);
				intent.putExtra("title", "缴费");
				intent.setClass(adapter.context, PayBDActivity.class);
				adapter.context.startActivity(intent);
			}else if( "缴费记录".equals(function.getName())) {
				if(adapter.loggedIn){
						  Intent intent = new Intent(adapter.context,ClinicalBillRecordBDActivity.class);
						  adapter.context.startActivity(intent);
				}										
			}					
			if("用户须知".equals(function.getName())) {
				Intent intent = new Intent(adapter.context,UserKnowBaoDingActivity.class);
				 adapter.context.startActivity(intent);
			}
		} else {
			// "用户须知" opens whatever DateUtils.isInHourRange returns.
			if("用户须知".equals(function.getName())) {
				Intent intent = new Intent(adapter.context,UserKnowBaoDingActivity.class);
				 adapter.context.startActivity(intent);
			}else{
				Toast.makeText(adapter.context," 系统维护时间:23:30-1:30,在此期间您暂不能使用院内挂号 、缴费、查询等功能。", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
