/*
 * Click listener for a MapActivity marker. It turns the view's 0-based Integer tag into a building
 * name and a 1-based floor (tag 0 gives floor 1), then sends the floor request.
 */
package com.draneza.hospitalapp.activity.map;

import android.view.View;

class FloorTagClickListener implements View.OnClickListener {
    final MapActivity activity;

    FloorTagClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = (Integer) view.getTag();
        activity.buildingName = MapActivity.floorNames[i];
        activity.floor = i + 1;//楼层从1开始
        activity.requestFloor();
    }
}
