/*
 * Transit-route overlay for RoutePlanDemo that supplies the route's start and end icons only after
 * the activity's mapLoaded flag is true.
 */
package com.draneza.hospitalapp.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.draneza.hospitalapp.R;

class RoutePlanTransitOverlay extends TransitRouteOverlay {

    final RoutePlanDemo demo;

    public RoutePlanTransitOverlay(RoutePlanDemo demo, BaiduMap baiduMap) {
        super(baiduMap);
        this.demo = demo;
    }

    @Override
    public BitmapDescriptor getStartMarker() {
        // While mapLoaded is false, null is returned and this class supplies no start icon.
        if (demo.mapLoaded)
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        // The end icon follows the same mapLoaded check as the start icon.
        if (demo.mapLoaded)
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        return null;
    }
}
