/*
 * Item click handler for RegisterRecordMainActivity that opens RegisterDetailActivity for the
 * clicked record, titled "挂号详情". It waits for a result so the list screen learns when the detail
 * screen closes.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class RegisterRecordMainItemClickListener implements AdapterView.OnItemClickListener {

    final RegisterRecordMainActivity activity;

    RegisterRecordMainItemClickListener(RegisterRecordMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Bundle extr = new Bundle();
        // position - 1 maps row 1 to recordList.get(0), because the list's first row is not backed by
        // a record.
        extr.putSerializable("record", (Serializable) activity.recordList.get(position - 1));
        // The record travels as a Serializable extra under "record", so the record type must stay
        // Serializable or the cast fails.
        Intent intent = new Intent(activity, RegisterDetailActivity.class);
        intent.putExtras(extr);
        intent.putExtra("titleRegister", "挂号详情");
        // Request code 2 is the value RegisterRecordMainActivity receives in its result callback
        // when the detail screen returns.
        activity.startActivityForResult(intent, 2);
    }
}
