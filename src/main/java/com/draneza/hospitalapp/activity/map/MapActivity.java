/*
 * Shows the hospital map with eight numbered markers. Tapping a marker stores its building and
 * floor and posts the floor to the server, and a non-empty reply opens BuildingActivity with the
 * parsed list. Markers are laid out once, on the first window focus, because their positions are
 * fractions of the map layout's measured size. Errors and failures are shown as alerts, and the
 * scan button swaps this screen for ScanActivity.
 */
package com.draneza.hospitalapp.activity.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.response.BuildingRsp;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.BitmapUtils;
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MapActivity extends FormsActivity {
	
	private Context context;

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.rltMap)
	private RelativeLayout mapLayout;
	@ViewInject(R.id.ivMap)
	private ImageView mapImage;
	
	private int mapWidth, mapHeight;
	private int markerWidth, markerHeight, markerOffset;
	/**
	 * Stays false until drawMarkers has run once, so later focus changes do not add a second set
	 * of markers.
	 */
	private boolean markersDrawn;
	
	/**
	 * 各楼层标签的X、Y轴所在比例
	 */
	private static final double[] xRatios = { 0.265, 0.503, 0.654, 0.043, 0.260, 0.740, 0.860, 0.940 };
	/**
	 * Both arrays are indexed by marker 0 to 7, in step with floorNames, so all three need at
	 * least eight entries in the same order.
	 */
	private static final double[] yRatios = { 0.063, 0.128, 0.096, 0.323, 0.287, 0.287, 0.340, 0.220 };
	
	/**
	 * Static so FloorTagClickListener can index it by marker tag; it is refilled on every
	 * onCreate.
	 */
	static String[] floorNames;
	/**
	 * Both are set by FloorTagClickListener just before requestFloor. buildingName becomes the
	 * title of the next screen, and floor is the posted value.
	 */
	String buildingName;
	int floor;
	
	@OnClick(R.id.btnBack)
	public void back(View v){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		context = this;
		
		floorNames = getResources().getStringArray(R.array.building);
		
		markerWidth = ConvertUtils.dpToPx(25);
		markerHeight = ConvertUtils.dpToPx(35);
		// For example, if 25 dp converts to 75 px, the offset is 25 px. It is subtracted from both
		// margins in drawMarkers and also sets the number's position on the icon.
		markerOffset = markerWidth / 3;//图标调整量
		
		titleView.setText("院内导航");
	}
	
	@Override
	public void onException(String path, String exceptionId, String exceptionMsg, String exs) {
		super.onException(path, exceptionId, exceptionMsg, exs);
		DialogUtils.showAlert(this, exceptionMsg);
	}
	
	@Override
	public void onFailure(String failureId, String failureMsg) {
		super.onFailure(failureId, failureMsg);
		DialogUtils.showAlert(this, ApiPaths.failureMessage(failureId));
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String path, String methodName, String params) {
		super.onSuccess(path, methodName, params);
		try {
			BuildingRsp rsp = JsonParser.parseObject(params, BuildingRsp.class);
			// Only a non-null response with at least one entry opens BuildingActivity. An empty
			// list and a parse exception both end in the same alert.
			if(rsp != null && rsp.getList() != null && rsp.getList().size() > 0){
				Bundle bundle = new Bundle();
				// These keys must match the ones BuildingActivity reads in its onCreate.
				bundle.putString("building", buildingName);
				bundle.putSerializable("rsp", rsp);
				startWithBundle(BuildingActivity.class, bundle);
			}else{
				DialogUtils.showAlert(this, "数据异常");
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showAlert(this, "数据异常");
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	final void requestFloor(){
		List params = new ArrayList<>();
		params.add(new BasicNameValuePair("floor", floor + ""));
		// This activity is passed as the callback, so the reply arrives in onSuccess, onFailure or
		// onException.
		sendPostRequest(params,MapActivity.this, "/floorMsg.do", 1);
	}
	
	/**
	 * 绘制楼层导航标签
	 */
	private void drawMarkers(){
		mapWidth = mapLayout.getWidth();
		mapHeight =  mapLayout.getHeight();
		Logger2.debug("w: " +  mapWidth + "; h: " +  mapHeight);
		
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_dingwei);
		// The loop bound must stay equal to the length of the ratio arrays.
		for(int i = 0; i < 8; i ++){
			ImageView iv = new ImageView(MapActivity.this);
			// The icon carries the marker's 1-based number, which is the same value
			// FloorTagClickListener later sends as floor.
			iv.setImageBitmap(BitmapUtils.drawWatermark(context, bitmap, markerWidth,markerHeight, (i + 1) + "", markerOffset, markerOffset * 2 + 5));
			iv.setTag(i);
			iv.setOnClickListener(new FloorTagClickListener(this));

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Example: a 1000 px wide map with xRatios[1] = 0.503 gives 503, and subtracting an
			// offset of 25 gives a left margin of 478.
			params.leftMargin = (int) (mapWidth * xRatios[i]) - markerOffset;
			params.topMargin = (int) (mapHeight * yRatios[i]) - markerOffset;
			Logger2.infoSaf(params.leftMargin + "; " + params.topMargin);
			mapLayout.addView(iv, params);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Drawing happens here rather than in onCreate because the layout is sized only once the
		// window is shown. Markers are drawn only once, on the first gain of focus.
		if(hasFocus && !markersDrawn){
			markersDrawn = true;
			drawMarkers();
		}
	} 
	
	@OnClick(R.id.btnScan)
	public void scan(View v){
		// Finishing here means back from the scanner does not return to this map.
		start(ScanActivity.class);
		finish();
	}
}
