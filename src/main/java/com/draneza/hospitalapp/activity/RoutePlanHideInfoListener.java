/*
 * Click handler that hides the map's info window and shows RoutePlanDemo's overlay layout, in that
 * order.
 */
package com.draneza.hospitalapp.activity;

import android.view.View;

class RoutePlanHideInfoListener implements View.OnClickListener {

    final RoutePlanDemo demo;

    RoutePlanHideInfoListener(RoutePlanDemo demo) {
        this.demo = demo;
    }

    @Override
    public void onClick(View v) {
        demo.baiduMap.hideInfoWindow();
        demo.overlayLayout.setVisibility(View.VISIBLE);
    }
}
