/*
 * Opens the patient edit screen for the tapped row. The row's record is passed under "jiuzhenList"
 * along with its index, and the screen is started for a result with request code 56.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyjiuzhenItemClickListener implements AdapterView.OnItemClickListener {
    final MyjiuzhenBaoDingActivity activity;

    MyjiuzhenItemClickListener(MyjiuzhenBaoDingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.activity,
                MyjiuzhenrenUpdetaBaoDingActivity.class);
        // Both the record lookup and the stored "position" use position − 1, so list position 1 is
        // record index 0 and the edit screen receives that same index.
        bundle.putSerializable("jiuzhenList", (Serializable) this.activity.records.get(position - 1));
        bundle.putInt("position", position - 1);
        intent.putExtras(bundle);
        this.activity.startActivityForResult(intent, 56);
    }
}
