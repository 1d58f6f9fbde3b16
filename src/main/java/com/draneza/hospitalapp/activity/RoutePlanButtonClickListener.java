/*
 * Click handler for the button inside a marker's info window that hides the map's info window,
 * reaching the map through the marker listener.
 */
package com.draneza.hospitalapp.activity;

import android.view.View;

class RoutePlanButtonClickListener implements View.OnClickListener {

    final RoutePlanMarkerClickListener owner;

    RoutePlanButtonClickListener(RoutePlanMarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.demo.baiduMap.hideInfoWindow();//影藏infowindow
    }
}
