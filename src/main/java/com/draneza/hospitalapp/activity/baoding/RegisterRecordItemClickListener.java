/*
 * Opens the register detail screen for a tapped record, passing the record and the activity's
 * accRem string in a bundle plus a title extra, and waits for a result under request code 123.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class RegisterRecordItemClickListener implements AdapterView.OnItemClickListener
//==========================================================================
{  
	final RegisterRecordBaoDingActivity activity; 
	
	RegisterRecordItemClickListener(RegisterRecordBaoDingActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent detailIntent = new Intent(activity, RegisterDetailBaodingActivity.class);
		Bundle bundle = new Bundle();
		// Item positions run one ahead of record indices: position 3 sends records.get(2); the
		// record must be Serializable to go into the bundle.
		bundle.putSerializable("record", (Serializable) activity.records.get(position - 1));
		bundle.putString("accrem", activity.accRem);
		detailIntent.putExtras(bundle);
		detailIntent.putExtra("titleRegister", "挂号详情");
		activity.startActivityForResult(detailIntent, 123);
	}
}
