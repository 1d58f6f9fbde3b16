/*
 * Opens the registration detail screen for the tapped row. The matching record goes into the
 * intent bundle under "record", the title text goes in "titleRegister", and the screen is started
 * for a result with request code 3.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MianRegisterItemClickListener implements AdapterView.OnItemClickListener {
    final MianRegisterBaoDingActivity activity;

    MianRegisterItemClickListener(MianRegisterBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Bundle bundle = new Bundle();
        // The position is shifted down by one before indexing recordList, so list position 1 maps
        // to record 0.
        bundle.putSerializable("record", (Serializable) this.activity.recordList.get(position - 1));
        Intent intent = new Intent(this.activity, MainRegisterDetailBaodingActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("titleRegister", "挂号详情");
        this.activity.startActivityForResult(intent, 3);
    }
}
