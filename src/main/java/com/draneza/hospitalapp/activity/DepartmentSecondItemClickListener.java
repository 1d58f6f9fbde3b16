/*
 * Click handler for the second-level department list. It highlights the row and opens
 * DepartSourceActivity with the sub-department's name and code and the first-level department
 * picked earlier.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.draneza.hospitalapp.http.bean.DepartSecond;

import java.io.Serializable;

class DepartmentSecondItemClickListener implements AdapterView.OnItemClickListener {

    final DepartmentActivity activity;

    DepartmentSecondItemClickListener(DepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception on the way, such as a bad index or failed cast, is only logged, and no
        // screen is opened.
        try {
            activity.secondAdapter.setSelectedPosition(position);
            activity.secondAdapter.notifyDataSetChanged();
            // The key "deptCode" carries the sub-department name, not its code; the + "" turns a
            // null name or code into the text "null".
            Bundle bundle = new Bundle();
            // 传递二级科室名称
            bundle.putString("deptCode", ((DepartSecond) activity.secondDeparts.get(position))
                    .getSubKs_Name() + "");
            // 传递SubKs_Code
            bundle.putString("SubKs_Code", ((DepartSecond) activity.secondDeparts.get(position))
                    .getSubKs_Code() + "");
            // 传递一级科室信息
            bundle.putSerializable("departFirst",
                    (Serializable) activity.departs.get(activity.selectedPosition));
            // The first-level department comes from activity.selectedPosition, which the
            // first-level listener sets, so it is the last first-level row clicked.
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(activity, DepartSourceActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.i("--5---DepartmentActivity------", "---181---" + e.toString());
        }
    }
}
