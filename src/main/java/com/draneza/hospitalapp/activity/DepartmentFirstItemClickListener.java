/*
 * Click handler for the first-level department list. It marks the row, fills the shared
 * second-level list with that department's sub-departments, and refreshes the second-level adapter
 * 20 ms later through DepartmentRefreshRunnable.
 */
package com.draneza.hospitalapp.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.draneza.hospitalapp.http.bean.DepartFirst;

class DepartmentFirstItemClickListener implements AdapterView.OnItemClickListener {

    final DepartmentActivity activity;

    DepartmentFirstItemClickListener(DepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // selectedPosition is read later by DepartmentSecondItemClickListener to choose which
        // first-level department to pass on.
        activity.selectedPosition = position;
        activity.departAdapter.setSelectedPosition(position);
        activity.departAdapter.notifyDataSetChanged();
        // The list is cleared and refilled in place rather than replaced, so anything holding this
        // list sees the new sub-departments.
        activity.secondDeparts.clear();
        activity.secondDeparts.addAll(((DepartFirst) activity.departs.get(position))
                .getSubKslist());
        // 使用handler延迟20ms刷新列表
        new Handler().postDelayed(new DepartmentRefreshRunnable(this), 20);
    }
}
