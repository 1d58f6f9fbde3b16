/*
 * Opens RegisterConfirmActivity for the tapped register source. It passes the RegisterSource bean
 * as the serializable extra "source" and starts the screen from the adapter's context. Each
 * register button gets its own listener, bound to the source its row shows.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.RegisterConfirmActivity;
import com.draneza.hospitalapp.http.bean.RegisterSource;

class RegisterClickListener implements View.OnClickListener {
	final RegisterSourceAdapter adapter;
	private final RegisterSource source;

	RegisterClickListener(RegisterSourceAdapter adapter0, RegisterSource source0) {
		adapter = adapter0;
		source = source0;

	}

	@Override
	public void onClick(View v) {
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("source", source);
		Intent intent = new Intent();
		intent.putExtras(mBundle);
		intent.setClass(adapter.context, RegisterConfirmActivity.class);
		adapter.context.startActivity(intent);

	}
}
