/*
 * Shows a map with one destination read from the launching Intent, plans a driving or walking
 * route to it and lets the user step through the route's instructions. onCreate parses the
 * destination into endPoint and sets up the map, the route and geocoder searches, and a location
 * client that reports to RoutePlanLocationListener. SearchButtonProcess builds plan nodes from
 * startPoint and endPoint, and the asynchronous result callbacks draw the first returned route and
 * keep it in routeLine. The previous/next buttons then move stepIndex through that route's steps,
 * centring the map and opening an info window at each step. startPoint is not assigned in this
 * class, so it must be set from outside before a search starts; the location listener is the
 * object given this activity.
 */
package com.draneza.hospitalapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.draneza.hospitalapp.R;

/**
 * Acts as its own click, map-click, geocoder and route-plan listener, and passes pause, resume and
 * destroy on to the MapView so map drawing follows the activity lifecycle.
 */
public class RoutePlanDemo extends Activity implements View.OnClickListener,
		BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener,
		OnGetRoutePlanResultListener {

	// 定位相关
	private LocationClient locationClient;
	private MyLocationConfiguration.LocationMode locationMode;
	private BitmapDescriptor markerIcon;
	private Marker marker;
	private Button customIconButton;
	private TextView titleView;
	private LinearLayout leftButton;

	@Override
	public void onClick(View v) {
		// Only the back area in the title bar is handled here, and it closes the activity.
		switch (v.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		}
	}

	private Button prevButton = null;
	private Button nextButton = null;
	/**
	 * -1 means no step has been shown yet. Each successful route result resets it to -1, so the
	 * first press of next shows step 0.
	 */
	private int stepIndex = -1;
	/**
	 * Route whose steps the previous/next buttons browse. It is set only by a route result without
	 * error, and it is cleared when a new search starts.
	 */
	private RouteLine routeLine = null;
	/**
	 * Last route overlay drawn; changeRouteIcon redraws it, and it does nothing while this is
	 * null.
	 */
	private OverlayManager routeOverlay = null;
	boolean mapLoaded = false;
	private TextView infoView = null;
	MapView mapView = null;
	BaiduMap baiduMap = null;

	// 搜索相关
	private RoutePlanSearch routeSearch = null;
	GeoCoder geoCoder = null;

	// 定位监听
	public RoutePlanLocationListener locationListener = new RoutePlanLocationListener(this);
	boolean locateEnabled = true;
	private BitmapDescriptor overlayIcon = null;
	/**
	 * Text shown in the info window by nodeClick(double, double); onCreate fills it from the
	 * tvAddress extra or a default.
	 */
	private String address = "";
	private String city = "";
	LatLng startPoint;
	/**
	 * Destination of the route search; onCreate parses it from the Intent, and a successful
	 * forward geocode replaces it.
	 */
	LatLng endPoint;
	/**
	 * 发起路线规划搜索示例
	 * 
	 * @param v
	 */
	public void SearchButtonProcess(View v) {
		// Clears the old route and hides the step buttons before searching. The buttons are shown
		// again only when a result arrives without error, so stale steps can't be browsed while
		// the search runs.
		routeLine = null;
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		// Removes the previous route overlay and markers, so only the new result is drawn.
		baiduMap.clear();
		PlanNode stNode = PlanNode.withLocation(startPoint);
		PlanNode enNode = PlanNode.withLocation(endPoint);
		// 实际使用中请对起点终点城市进行正确的设定
		if (v.getId() == R.id.drive) {
			// The result arrives asynchronously in onGetDrivingRouteResult; a walking search is
			// answered in onGetWalkingRouteResult.
			routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
		} else if (v.getId() == R.id.transit) {
			// 公交路线不发起搜索
		} else if (v.getId() == R.id.walk) {
			routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
		}
	}

	/**
	 * 切换路线图标，刷新地图使其生效
	 */
	public void changeRouteIcon(View v) {
		if (routeOverlay == null) {
			return;
		}
		// Removing and re-adding the overlay makes it draw again with whatever icons it supplies
		// at that moment.
		routeOverlay.removeFromMap();
		routeOverlay.addToMap();

	}

	/**
	 * Adds one draggable marker with overlayIcon, which onCreate loads, so this has to run after
	 * onCreate.
	 */
	public void initOverlay() {
		LatLng marker2Position = new LatLng(39.963175, 116.400244);

		MarkerOptions oMarker = new MarkerOptions()
				.position(marker2Position)// 设置在地图上的位置
				.icon(overlayIcon)// 设置要显示的bitmap
				.zIndex(9)// 设置marker覆盖物的z轴高度
				.draggable(true);// 设置是否可拖拽
		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(oMarker);
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				return false;
			}
		});
	}

	/**
	 * Centres the map on the given point and shows address in a popup there. Both geocode
	 * callbacks call it.
	 */
	public void nodeClick(double latitude, double longitude) {
		LatLng nodeLocation = new LatLng(latitude, longitude);
		// A zero latitude or longitude counts as no position. For example, (0, 116.4) returns
		// without moving the map or opening a popup.
		if (latitude == 0 || longitude == 0) {
			return;
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));

		// show popup
		infoView = new TextView(this);
		infoView.setBackgroundResource(R.drawable.popup);
		infoView.setTextColor(0xFF000000);
		infoView.setPadding(20, 10, 20, 20);
		infoView.setText(address);
		infoView.setTextSize(20);
		baiduMap.showInfoWindow(new InfoWindow(infoView, nodeLocation, 0));
		infoView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	// 按上一步/下一步浏览路线节点
	@SuppressWarnings("deprecation")
	public void nodeClick(View v) {
		// Moves one step back or forward along routeLine, centres the map on that step's entrance
		// and shows its instruction text.
		LatLng nodeLocation = null;
		String nodeTitle = null;
		if (routeLine == null || routeLine.getAllStep() == null) {
			return;
		}
		// Before any step has been shown, previous does nothing.
		if (stepIndex == -1 && v.getId() == R.id.pre) {
			return;
		}
		// Example with 3 steps: next moves stepIndex from -1 to 0, 1 and 2, and a fourth press
		// returns unchanged. Previous then goes from 2 to 1 to 0 and stops at 0.
		if (v.getId() == R.id.next) {
			if (stepIndex < routeLine.getAllStep().size() - 1) {
				stepIndex++;
			} else {
				return;
			}
		} else if (v.getId() == R.id.pre) {
			if (stepIndex > 0) {
				stepIndex--;
			} else {
				return;
			}
		}
		// The step class depends on which route kind produced routeLine. Each kind gives the
		// location of its entrance node and its instruction text.
		Object step = routeLine.getAllStep().get(stepIndex);
		if (step instanceof DrivingRouteLine.DrivingStep) {
			nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace()
					.getLocation();
			nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
		} else if (step instanceof WalkingRouteLine.WalkingStep) {
			nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace()
					.getLocation();
			nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
		} else if (step instanceof TransitRouteLine.TransitStep) {
			nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace()
					.getLocation();
			nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
		}

		// A step of an unknown kind, or one missing either value, shows nothing.
		if (nodeLocation == null || nodeTitle == null) {
			return;
		}
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));
		// show popup
		infoView = new TextView(this);
		infoView.setBackgroundResource(R.drawable.popup);
		infoView.setTextColor(0xFF000000);
		infoView.setPadding(10, 5, 10, 5);
		infoView.setText(nodeTitle);
		baiduMap.showInfoWindow(new InfoWindow(infoView, nodeLocation, 0));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView because the layout contains the MapView, which needs the map
		// SDK to be set up first.
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.activity_routeplan);

		Intent intent = getIntent();
		city = "河北省唐山市";
		address = intent.hasExtra("tvAddress") ? intent.getStringExtra("tvAddress") : "示例省示例市示例区示例路1号";
		// The string is "longitude,latitude", so index 1 is the latitude. Double.valueOf keeps
		// every decimal given, such as the sixth decimal of 38.859896.
		String point = intent.hasExtra("Yy_LngLat") ? intent.getStringExtra("Yy_LngLat") : "115.521450,38.859896";
		// A value with no comma has no index 1 and throws here. A part that isn't a number throws
		// NumberFormatException.
		String[] strs = point.split(",");
		double lat = Double.valueOf(strs[1].toString());
		double lon = Double.valueOf(strs[0].toString());
		// LatLng takes latitude first, so the second part of the string comes before the first.
		endPoint = new LatLng(lat, lon);
		
		titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setText("导航");
		leftButton = (LinearLayout) findViewById(R.id.lltLeft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);



		mapView = (MapView) findViewById(R.id.map);
		baiduMap = mapView.getMap();
		MapStatusUpdate u;
		overlayIcon = BitmapDescriptorFactory
		.fromResource(R.drawable.ic_launcher);
		// Starts at zoom level 14 until a route result calls zoomToSpan.
		u = MapStatusUpdateFactory.zoomTo(14);
		baiduMap.setMapStatus(u);
		
		prevButton = (Button) findViewById(R.id.pre);
		nextButton = (Button) findViewById(R.id.next);
		// The step buttons stay hidden until a route result gives them steps to browse.
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		// 地图初始化
		baiduMap.setOnMapClickListener(this);
		// 初始化搜索模块，注册事件监听
		routeSearch = RoutePlanSearch.newInstance();
		// Route and geocode results come back to this activity through the listener methods below.
		routeSearch.setOnGetRoutePlanResultListener(this);
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// 定位初始化
		baiduMap.setMyLocationEnabled(true);

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		// Turns GPS on, asks for coordinates of type bd09ll and asks for a fix every 1000 ms.
		// Fixes are delivered to locationListener.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();

		customIconButton = (Button) findViewById(R.id.customicon);
		customIconButton.setVisibility(View.GONE);

		overlayLayout = (LinearLayout) findViewById(R.id.lyt_overlay);

	}
	LinearLayout overlayLayout;

	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		routeSearch.destroy();
		geoCoder.destroy();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null or failed result shows a toast, but only null stops here. An error result still
		// reaches the checks below, and nothing is drawn unless the error is NO_ERROR.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (result == null) {
				return;
			}
		}
		// For ambiguous start or end points the suggestions are requested and the method returns
		// without drawing.
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义，通过以下接口获取建议查询信息
			result.getSuggestAddrInfo();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			// Only the first route line is used, both for step browsing and for the overlay.
			routeLine = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new RoutePlanDrivingOverlay(this, baiduMap);
			routeOverlay = overlay;
			// The overlay receives marker clicks from now on, replacing any earlier marker
			// listener.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			// Zooms and pans the map so the whole route fits on screen.
			overlay.zoomToSpan();
		}

	}

	/**
	 * Same flow as the driving handler, but the route is drawn with a transit overlay.
	 */
	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (result == null) {
				return;
			}
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义，通过以下接口获取建议查询信息
			result.getSuggestAddrInfo();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			routeLine = result.getRouteLines().get(0);
			TransitRouteOverlay overlay = new RoutePlanTransitOverlay(this, baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	/**
	 * Same flow as the driving handler, but the route is drawn with a walking overlay.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			if (result == null) {
				return;
			}
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 起终点或途经点地址有岐义，通过以下接口获取建议查询信息
			result.getSuggestAddrInfo();
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			routeLine = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new RoutePlanWalkingOverlay(this, baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	@Override
	public void onMapClick(LatLng point) {
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}


	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result != null
				&& result.error == SearchResult.ERRORNO.NO_ERROR) {
			mapView = (MapView) findViewById(R.id.map);
			baiduMap = mapView.getMap();
			MapStatusUpdate u;
			// Marks the found location with icon_en, centres the map there and opens the address
			// popup through nodeClick(double, double).
			baiduMap.addOverlay(new MarkerOptions()
			.position(result.getLocation())
			.icon(BitmapDescriptorFactory
					.fromResource(R.drawable.icon_en)));
			u = MapStatusUpdateFactory.newLatLng(result.getLocation());
			baiduMap.setMapStatus(u);
			nodeClick(result.getLocation().latitude,result.getLocation().longitude);
		} else {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
		}
	}
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
			return;
		}
		baiduMap.addOverlay(new MarkerOptions()
				.position(result.getLocation())
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.icon_en)));
		baiduMap.setMapStatus(MapStatusUpdateFactory
				.newLatLng(result.getLocation()));
		String strInfo = String.format("纬度：%f 经度：%f",
				result.getLocation().latitude, result.getLocation().longitude);
		// A successful forward geocode moves the destination, so the next route search goes to
		// this location.
		endPoint = new LatLng(result.getLocation().latitude, result.getLocation().longitude);
		nodeClick(result.getLocation().latitude,result.getLocation().longitude);
	}
	
	/****
	 * 暂停地图的绘图处理
	 */
	@Override
	protected void onPause() {
		// Map drawing is paused before the activity pauses; onResume restarts it in the same way.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	/****
	 * 恢复地图的绘图处理
	 */
	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
	

}
