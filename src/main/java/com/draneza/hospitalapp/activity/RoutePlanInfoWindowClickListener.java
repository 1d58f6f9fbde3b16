/*
 * Info-window click handler that hides the open info window, reaching the map through the marker
 * listener's demo.
 */
package com.draneza.hospitalapp.activity;

import com.baidu.mapapi.map.InfoWindow;

class RoutePlanInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    final RoutePlanMarkerClickListener owner;

    RoutePlanInfoWindowClickListener(RoutePlanMarkerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoWindowClick() {
        owner.demo.baiduMap.hideInfoWindow();//影藏infowindow
    }
}
