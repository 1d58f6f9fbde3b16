/*
 * Location callback for RoutePlanDemo. Each fix moves the map's own-location marker. Only while
 * locateEnabled is true does a fix also set startPoint, pan the map to it and start a reverse
 * geocode; that path then clears the flag.
 */
package com.draneza.hospitalapp.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 封装的定位监听器
 */
public class RoutePlanLocationListener implements BDLocationListener {

    final RoutePlanDemo demo;

    public RoutePlanLocationListener(RoutePlanDemo demo) {
        this.demo = demo;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A missing fix or a mapView that is null skips the whole update.
        if (location == null || demo.mapView == null) {
            return;
        }


        // Accuracy comes from the fix's radius, but the direction is fixed at 100 whatever the
        // device's heading.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        demo.baiduMap.setMyLocationData(locData);


        // locateEnabled works as a one-shot switch: the first fix after it is set does the full
        // path below, and later fixes stop here.
        if (!demo.locateEnabled) {//第一次定位的时候才需要定位
            return;
        }
        // The flag is cleared before the work below, so a second fix arriving later does not pan
        // the map again.
        demo.locateEnabled = false;
        demo.startPoint = new LatLng(location.getLatitude(), location.getLongitude());
        // 更新地图
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(demo.startPoint);
        demo.baiduMap.animateMapStatus(msu);
        // 反地理编码
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(demo.endPoint);
        demo.geoCoder.reverseGeoCode(option);
    }

    /**
     * Not marked as an override, and its body is empty.
     */
    public void onLocationIgnored(BDLocation location) {
    }
}
