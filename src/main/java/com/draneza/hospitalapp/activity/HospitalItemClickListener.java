/*
 * Opens DepartmentActivity for a tapped hospital row, passing the chosen Hospital both as a
 * serializable extra under "hospital" and through the Session singleton.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.saf.base.Session;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
	
	final HospitalActivity hospitalActivity;
	
	HospitalItemClickListener(HospitalActivity paramHospitalActivity) {
		this.hospitalActivity = paramHospitalActivity;
	}
	
	public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Any pull refresh or load-more still in progress is stopped before the list is left.
		hospitalActivity.listView.stopRefresh();
		hospitalActivity.listView.stopLoadMore();
		// the list has a header row, so positions start at 1
		Hospital localHospital = (Hospital) hospitalActivity.hospitalList
				.get(paramInt - 1);
		// Tapping position 1 yields index 0, the first hospital in hospitalList.
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("hospital", localHospital);
		// Session holds the same Hospital object that the bundle carries.
		Session.getInstance().setHospital(localHospital);
		Intent localIntent = new Intent();
		localIntent.putExtras(localBundle);
		localIntent.setClass(hospitalActivity,
				DepartmentActivity.class);
		hospitalActivity.startActivity(localIntent);
	}
	
}
