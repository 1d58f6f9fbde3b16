/*
 * Locates one department on the hospital map. The "result" intent extra is posted as a department
 * code, and the reply's building, floor, department name and x/y fractions place a single icon
 * with the department name beneath it. Tapping the icon toggles a popup showing the building and
 * floor. Because the reply can arrive before the map layout has a size, drawing is retried from
 * onWindowFocusChanged until it succeeds. A failed request shows a dialog whose button closes the
 * screen.
 */
package com.draneza.hospitalapp.activity.map;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.ConvertUtils;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class MapSignActivity extends FormsActivity {

	@ViewInject(R.id.tvTitle)
	private TextView titleView;
	@ViewInject(R.id.rltMap)
	private RelativeLayout mapLayout;
	@ViewInject(R.id.fltMap)
	private FrameLayout floorLayout;
	@ViewInject(R.id.ivMap)
	private ImageView mapImage;
	/**
	 * These three are package-visible so the popup click listeners can fill and toggle the popup;
	 * onCreate builds all of them.
	 */
	TextView buildingText;
	TextView floorText;
	PopupWindow popup;
	
	/**
	 * 各楼层标签的X、Y轴所在比例
	 */
	private static final double[] xRatios = { 0.265, 0.503, 0.654, 0.043, 0.260, 0.740, 0.860, 0.940 };
	private static final double[] yRatios = { 0.063, 0.128, 0.096, 0.323, 0.287, 0.287, 0.340, 0.220 };

	/**
	 * Static and package-visible so FloorPopupClickListener can index it by marker tag.
	 */
	static String[] floorNames;
	
	private String deptCode = "";
	private String deptName = "";
	/**
	 * Both hold the last reply's values as text. SignPopupClickListener reads them when it opens
	 * the popup.
	 */
	String buildingName = "";
	String floor = "";
	/**
	 * These are fractions of the map layout's size, taken from the reply's "x" and "y" fields, not
	 * pixels.
	 */
	private float xPos = 0F;
	private float yPos = 0F;
	
	private int mapWidth = 0;
	private int mapHeight = 0;

	private int markerWidth, markerHeight, markerOffset, textSize = 16, textColor;
	private int iconResId;

	@OnClick(R.id.btnBack)
	public void back(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_sign);

		floorNames = getResources().getStringArray(R.array.building);
		iconResId = R.drawable.icon_dingwei;
		textSize = 16;
		markerWidth = ConvertUtils.dpToPx(25);
		markerHeight = ConvertUtils.dpToPx(35);
		markerOffset = markerWidth / 3;// 图标调整量

		titleView.setText("院内导航");
		textColor = getResources().getColor(R.color.orange);
		
		View view = LayoutInflater.from(this).inflate(R.layout.map_layout, null);
		buildingText = (TextView) view.findViewById(R.id.tvBuilding);
		floorText = (TextView) view.findViewById(R.id.tvFloor);
		// The size is given in pixels, 400 by 200, with no dp conversion.
		popup = new PopupWindow(view, 400, 200);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.update();
		// Because the popup is focusable, outside-touchable and has a background, a touch outside
		// it can close it, as can a second tap on the icon.
		popup.setBackgroundDrawable(new BitmapDrawable());
		
		
		// This value is read before requestDept, which posts it unchanged as the "dept" parameter.
		deptCode = getIntent().getStringExtra("result");
		requestDept();
	}

	@Override
	public void onException(String path, String exceptionId, String exceptionMsg, String exs) {
		super.onException(path, exceptionId, exceptionMsg, exs);
		DialogUtils.showAlert(this, exceptionMsg);
	}

	@Override
	public void onFailure(String failureId, String failureMsg) {
		super.onFailure(failureId, failureMsg);
		// The dialog's button finishes this activity, because nothing useful can be drawn without
		// a reply.
		DialogUtils.showMessageDialogWithListener(this, ApiPaths.failureMessage(failureId), new ExitDialogClickListener(this));
	}

	/**
	 * 解析并绘制响应
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(String path, String methodName, String params) {
		super.onSuccess(path, methodName, params);

		try {
			Map<String, String> map;
			map = JsonParser.parseMap(params);
			// A missing key becomes the text "null" through the "" + concatenation. For "x" or
			// "y", that text fails Float.valueOf and ends in the catch's alert.
			buildingName = "" + map.get("tolname");
			floor = "" + map.get("floor");
			deptName = "" + map.get("deptname");
			xPos = Float.valueOf("" + (map.get("x")));
			yPos = Float.valueOf("" + (map.get("y")));
			Logger2.infoSaf(buildingName + ";" + floor + ";" + deptName + ";" + xPos + ";" + yPos);
			drawSingleMarker();
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showAlert(this, "数据异常");
		}
	}

	// 地图尚未完成布局（宽度为0）时为false，获得焦点后再绘制
	private boolean needsRedraw = true;
	/**
	 * Places the icon at (mapWidth × xPos, mapHeight × yPos) minus markerOffset, with the label
	 * under it. If the width is zero, it only clears needsRedraw so the next window focus change
	 * calls it again. Each call that gets past that check adds one more icon and label to
	 * mapLayout.
	 */
	private void drawSingleMarker(){
		mapWidth = mapLayout.getWidth();
		mapHeight = mapLayout.getHeight();
		Logger2.debug("w: " + mapWidth + "; h: " + mapHeight);
		
		if(mapWidth == 0){
			needsRedraw = false;
			return;
		}else{
			needsRedraw = true;
		}
		
		ImageView iv = new ImageView(MapSignActivity.this);
		TextView tv = new TextView(MapSignActivity.this);
		iv.setImageResource(iconResId);

		tv.setText(deptName);
		tv.setTextColor(textColor);
		tv.setTextSize(textSize);

		// The label width is estimated as characters × textSize, with no density scaling. For
		// example, a 4-character name gives 64.
		int tvWidth = deptName.length() * textSize;
		RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(markerWidth, markerHeight);
		ivParams.leftMargin = (int) (mapWidth * xPos) - markerOffset;
		ivParams.topMargin = (int) (mapHeight * yPos) - markerOffset;
		Logger2.infoSaf(ivParams.leftMargin + "; " + ivParams.topMargin);

		
		iv.setOnClickListener(new SignPopupClickListener(this, iv));
		
		Logger2.infoSaf("tvWidth: " + tvWidth);
		int tempMargin = (int) (mapWidth * xPos) - markerOffset;
		RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The label is centred on the icon's left margin: with tempMargin 300 and tvWidth 64, the
		// margin is 300 − 32 = 268. A result at or below 0 falls back to 10 dp.
		tvParams.leftMargin = tempMargin - tvWidth / 2 <= 0 ? ConvertUtils.dpToPx(10) : tempMargin - tvWidth / 2;
		// Adding markerHeight puts the label's top at the icon's bottom edge.
		tvParams.topMargin = (int) (mapHeight * yPos) - markerOffset + markerHeight;
		Logger2.infoSaf(tvParams.leftMargin + "; " + tvParams.topMargin);

		mapLayout.addView(iv, ivParams);
		mapLayout.addView(tv, tvParams);
	}
	
	/**
	 * 绘制楼层导航标签
	 */
	private void drawAllMarkers() {
		mapWidth = mapLayout.getWidth();
		mapHeight = mapLayout.getHeight();
		Logger2.debug("w: " + mapWidth + "; h: " + mapHeight);

		for (int i = 0; i < 8; i++) {
			ImageView iv = new ImageView(MapSignActivity.this);
			TextView tv = new TextView(MapSignActivity.this);
			iv.setImageResource(iconResId);

			tv.setText(deptName);
			tv.setTextColor(textColor);
			tv.setTextSize(textSize);

			RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(markerWidth, markerHeight);
			ivParams.leftMargin = (int) (mapWidth * xRatios[i]) - markerOffset;
			ivParams.topMargin = (int) (mapHeight * yRatios[i]) - markerOffset;
			Logger2.infoSaf(ivParams.leftMargin + "; " + ivParams.topMargin);

			iv.setTag(i);
			iv.setOnClickListener(new FloorPopupClickListener(this, iv));
			
			int tvWidth = deptName.length() * textSize;
			Logger2.infoSaf("tvWidth: " + tvWidth);
			int tempMargin = (int) (mapWidth * xRatios[i]) - markerOffset;
			RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvParams.leftMargin = tempMargin - tvWidth / 2 <= 0 ? ConvertUtils.dpToPx(10) : tempMargin - tvWidth / 2;
			tvParams.topMargin = (int) (mapHeight * yRatios[i]) - markerOffset + markerHeight;
			Logger2.infoSaf(tvParams.leftMargin + "; " + tvParams.topMargin);

			mapLayout.addView(iv, ivParams);
			mapLayout.addView(tv, tvParams);
		}
	}

	/**
	 * 请求楼层信息
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void requestDept() {
		List params = new ArrayList<>();
		params.add(new BasicNameValuePair("dept", deptCode));
		// The reply arrives in onSuccess, which parses it and draws the marker.
		sendPostRequest(params, MapSignActivity.this, "/dhFloor.do", 1);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// needsRedraw is false only after drawSingleMarker has met a zero-width map, so every
		// focus change retries until the layout is measured. Before any reply it stays true and
		// nothing is drawn here.
		if(!needsRedraw){
			drawSingleMarker();
		}
	}

}
