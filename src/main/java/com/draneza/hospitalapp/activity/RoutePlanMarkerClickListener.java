/*
 * Marker click handler that builds a button labelled "显示位置>", turns it into a bitmap and shows it
 * as an info window at the clicked marker. A click on the window or on the button hides the window
 * again through the two listeners made here.
 */
package com.draneza.hospitalapp.activity;

import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.draneza.hospitalapp.R;

class RoutePlanMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final RoutePlanDemo demo;

    RoutePlanMarkerClickListener(RoutePlanDemo demo) {
        this.demo = demo;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A new Button is made on each marker click; the application context is used, not the
        // activity.
        Button button = new Button(demo.getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText("显示位置>");
        InfoWindow.OnInfoWindowClickListener listener = new RoutePlanInfoWindowClickListener(this);

        button.setOnClickListener(new RoutePlanButtonClickListener(this));
        LatLng ll = marker.getPosition();
        // -47 is the info window's vertical offset from the marker position.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
        //显示在地图中
        demo.baiduMap.showInfoWindow(mInfoWindow);
        return false;
    }
}
