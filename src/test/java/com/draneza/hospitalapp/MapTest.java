/*
 * Robolectric tests drive three parts of the app against a local HospitalServer that is started
 * before each test and stopped after it: route planning to a hospital, the floor map with its
 * building markers, and the QR scanning screen. Each test reaches its screen through a helper
 * (routeScreen, mapScreen, scanScreen) that clicks through the app and takes the next started
 * activity, then checks texts, toasts, dialogs and intents. Tests that need a location set the
 * static LocationClient.position, and tearDown resets it. QR pictures are drawn with zxing and
 * handed to the gallery pick as a PNG served by the shadow content resolver.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.RoutePlanDemo;
import com.draneza.hospitalapp.activity.map.BuildingActivity;
import com.draneza.hospitalapp.activity.map.MapActivity;
import com.draneza.hospitalapp.activity.map.MapSignActivity;
import com.draneza.hospitalapp.activity.map.ScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import hbpm.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/** 0.01° south of the hospital RoutePlanDemo routes to (115.52145, 38.859896). */
	private static final String SOUTH_OF_HOSPITAL = "38.849896,115.52145";

	/**
	 * Each test gets its own server: it is created in setUp and stopped in tearDown.
	 */
	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
		// the sound device: any sound plays for 150 ms (R.raw.beep is 0.15 s)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
	}

	@After
	public void tearDown() {
		// The position is static, so it outlives the test instance; without this reset a later
		// test would inherit it, and withoutAFixThereIsNoRoute depends on having no position at
		// all.
		LocationClient.position = null;
		server.stop();
	}

	/** Lets the app run until the request under way is answered (its progress dialog gone). */
	private static void answered() {
		// If no progress dialog is showing after this first run, the method returns at once;
		// otherwise it polls at most 100 more times at 200 ms, so it gives up after about 20 s of
		// app time.
		AppDriver.run(200);
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
				&& ShadowDialog.getLatestDialog().isShowing(); i++) {
			AppDriver.run(200);
		}
	}

	// ---------------------------------------------------------------- route to the hospital

	/** 掌上医疗 → the Baoding row's map button → RoutePlanDemo. */
	private Activity routeScreen() {
		// The route screen does not need a signed-in user, so the activity is built directly
		// without logging in.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rltHospital).performClick();
		Activity zones = AppDriver.next();
		AppDriver.run(500);
		ListView list = zones.findViewById(R.id.xListView);
		// A ListView's header views come first among its children, so 1 + the header count is the
		// second data row.
		View row = list.getChildAt(1 + list.getHeaderViewsCount());
		row.findViewById(R.id.butBaiduMap).performClick();
		Activity route = AppDriver.next();
		AppDriver.run(500);
		return route;
	}

	@Test
	public void routeToHospitalStepsThroughItsNodes() {
		// One degree of latitude is about 111.2 km, so 0.01° is about 1112 m, which is the
		// distance the route steps below report.
		LocationClient.position = SOUTH_OF_HOSPITAL;
		Activity route = routeScreen();
		assertTrue(route instanceof RoutePlanDemo);
		// the first fix reverse-geocodes the hospital: its address pops up there
		assertTrue(AppDriver.describe(route).contains("[示例省示例市示例区示例路1号]"));

		// Driving must be planned before next is shown and usable, so the test runs the app
		// between the click and the visibility check.
		route.findViewById(R.id.drive).performClick();
		AppDriver.run(200);
		assertEquals(View.VISIBLE, route.findViewById(R.id.next).getVisibility());
		route.findViewById(R.id.next).performClick();
		assertTrue(AppDriver.describe(route).contains("[从起点向北行驶1112米]"));
		route.findViewById(R.id.next).performClick();
		assertTrue(AppDriver.describe(route).contains("[到达终点]"));
		// Pressing next on the last node keeps showing the end node, and pre then steps back to
		// the first.
		route.findViewById(R.id.next).performClick();
		assertTrue(AppDriver.describe(route).contains("[到达终点]"));
		route.findViewById(R.id.pre).performClick();
		assertTrue(AppDriver.describe(route).contains("[从起点向北行驶1112米]"));

		// Switching to walking plans a new route, so the step text changes from driving to walking
		// over the same 1112 m.
		route.findViewById(R.id.walk).performClick();
		AppDriver.run(200);
		route.findViewById(R.id.next).performClick();
		assertTrue(AppDriver.describe(route).contains("[从起点向北步行1112米]"));
	}

	@Test
	public void hospitalRowMapButtonRoutesToThatHospital() {
		// 0.01° south of 示范市人民医院 (118.186,39.631)
		LocationClient.position = "39.621,118.186";
		MainActivity main = AppDriver.signedIn("zhangwei", "zw123456");
		main.findViewById(R.id.rltHospital).performClick();
		Activity zones = AppDriver.next();
		AppDriver.run(500);
		ListView list = zones.findViewById(R.id.xListView);
		// the Tangshan row: /cardlistQuery, then /myHealthCard → the zone's grid
		list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
		answered();
		answered();
		Activity zone = AppDriver.next();
		AppDriver.clickGridEntry(zone, "预约挂号");
		Activity hospitals = AppDriver.next();
		answered();
		ListView rows = hospitals.findViewById(R.id.xListView);
		// The map button of the first hospital row opens the route screen for that hospital, not
		// for the Baoding row used by routeScreen.
		rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.butBaiduMap).performClick();
		Activity route = AppDriver.next();
		AppDriver.run(500);
		assertTrue(route instanceof RoutePlanDemo);
		assertTrue(AppDriver.describe(route), AppDriver.describe(route).contains("[示范市人民医院]"));
		route.findViewById(R.id.drive).performClick();
		AppDriver.run(200);
		route.findViewById(R.id.next).performClick();
		assertTrue(AppDriver.describe(route), AppDriver.describe(route).contains("[从起点向北行驶1112米]"));
	}

	@Test
	public void withoutAFixThereIsNoRoute() {
		// No position is set here, so planning has no start point: the screen shows a toast and
		// keeps next hidden.
		Activity route = routeScreen();
		route.findViewById(R.id.drive).performClick();
		AppDriver.run(200);
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, route.findViewById(R.id.next).getVisibility());
	}

	// ---------------------------------------------------------------- floor map

	private MapActivity mapScreen() {
		// the window gets focus once shown: the markers are drawn then
		MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().windowFocusChanged(true).get();
		// Gives the app time to add the markers after the focus change.
		AppDriver.run(100);
		return map;
	}

	/** The building marker numbered number (1-8) on the map. */
	private static View marker(Activity map, int number) {
		ViewGroup layout = map.findViewById(R.id.rltMap);
		for (int i = 0; i < layout.getChildCount(); i++) {
			// Markers are tagged with their zero-based index, so marker 1 has tag 0; children with
			// no Integer tag never match.
			if (Integer.valueOf(number - 1).equals(layout.getChildAt(i).getTag())) {
				return layout.getChildAt(i);
			}
		}
		// Throwing an AssertionError fails the test and names the marker that is missing.
		throw new AssertionError("no marker " + number);
	}

	@Test
	public void buildingMarkerListsItsFloors() {
		MapActivity map = mapScreen();
		assertTrue(AppDriver.describe(map).contains("[院内导航]"));
		marker(map, 1).performClick();
		answered();
		Activity building = AppDriver.next();
		assertTrue(building instanceof BuildingActivity);
		AppDriver.run(100);
		String text = AppDriver.describe(building);
		assertTrue(text, text.contains("[门诊楼]") && text.contains("[3F] [心血管内科 呼吸内科 消化内科 专家诊区]"));
		// back on the map, the window has focus again: still one marker a building
		map.onWindowFocusChanged(false);
		map.onWindowFocusChanged(true);
		ViewGroup layout = map.findViewById(R.id.rltMap);
		int markers = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			// Only children tagged with an Integer count as markers; the other views in the layout
			// are ignored. The expected count is 8, one for each marker numbered 1 to 8.
			markers += layout.getChildAt(i).getTag() instanceof Integer ? 1 : 0;
		}
		assertEquals(8, markers);
	}

	@Test
	public void buildingWithoutFloorsShowsTheServersMessage() {
		MapActivity map = mapScreen();
		// Marker 2's building has no floors on the server, so no screen is started and the
		// server's message appears in an alert.
		marker(map, 2).performClick();
		answered();
		assertNull(AppDriver.next());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("暂无该楼宇的楼层信息"));
	}

	// ---------------------------------------------------------------- scanning a QR code

	/** MapActivity's scan button → ScanActivity. */
	private ScanActivity scanScreen() throws Exception {
		MapActivity map = mapScreen();
		map.findViewById(R.id.btnScan).performClick();
		// The scan button closes the map as it opens the scanner.
		assertTrue(map.isFinishing());
		return (ScanActivity) AppDriver.next();
	}

	/** A 300 px picture: the text as a QR code (zxing core), or for null a plain grey square. */
	private static Bitmap picture(String text) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// A grey square with no text gives a picture that holds no code; a QR code is drawn in
		// black on white.
		bitmap.eraseColor(text == null ? Color.LTGRAY : Color.WHITE);
		if (text != null) {
			// The UTF-8 hint makes the Chinese department names encode as UTF-8 bytes.
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
					Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
			for (int x = 0; x < 300; x++) {
				for (int y = 0; y < 300; y++) {
					// The matrix has the same size as the bitmap, so each set cell becomes exactly
					// one black pixel.
					if (matrix.get(x, y)) {
						bitmap.setPixel(x, y, Color.BLACK);
					}
				}
			}
		}
		return bitmap;
	}

	/** Presses 相册 and picks the picture from the gallery (a content URI the resolver serves as a PNG). */
	private static void pick(ScanActivity scan, Bitmap picture) {
		scan.findViewById(R.id.tvPic).performClick();
		// Clicking 相册 starts a GET_CONTENT request, which the test takes from the application
		// shadow instead of letting it run.
		Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/7");
		ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
		// The stream must be registered before the result is delivered, because the activity reads
		// the URI while it handles the result.
		resolver.registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		// The result goes back as the answer to the recorded request, with the picture's URI as
		// its data.
		shadowOf(scan).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
		AppDriver.run(100);
	}

	@Test
	public void scannedDepartmentShowsItsFloorOnTheMap() throws Exception {
		ScanActivity scan = scanScreen();
		pick(scan, picture("心血管内科"));
		assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
		Vibrator vibrator = (Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE);
		// A successful scan vibrates for 200 ms before the floor-map screen opens.
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
		assertTrue(scan.isFinishing());
		Activity sign = AppDriver.next();
		assertTrue(sign instanceof MapSignActivity);
		answered();
		ViewGroup layout = sign.findViewById(R.id.rltMap);
		// The screen adds the department label last and its mark just before it, so they are the
		// last two children.
		View label = layout.getChildAt(layout.getChildCount() - 1);
		assertEquals("心血管内科", ((TextView) label).getText().toString());
		ImageView mark = (ImageView) layout.getChildAt(layout.getChildCount() - 2);
		mark.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals("门诊楼", ((TextView) popup.getContentView().findViewById(R.id.tvBuilding)).getText().toString());
		assertEquals("所在楼层：3F", ((TextView) popup.getContentView().findViewById(R.id.tvFloor)).getText().toString());
	}

	@Test
	public void scannedLinkAsksBeforeOpeningTheBrowser() throws Exception {
		ScanActivity scan = scanScreen();
		pick(scan, picture("https://example.org/guide"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message goes on after the comma, so only its start is compared.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("即将前往外部页面，页面地址是：https://example.org/guide,"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.run(100);
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://example.org/guide", browser.getDataString());
	}

	@Test
	public void pictureWithoutCodeIsRejected() throws Exception {
		ScanActivity scan = scanScreen();
		pick(scan, picture(null));
		assertEquals("图片中没有二维码", ShadowToast.getTextOfLatestToast());
		// A rejected picture leaves the scanner open so another one can be picked.
		assertFalse(scan.isFinishing());
	}

	@Test
	public void unknownDepartmentShowsTheServersMessage() throws Exception {
		ScanActivity scan = scanScreen();
		pick(scan, picture("不存在的科室"));
		// An unknown department still opens the sign screen; the failure only appears once its
		// request is answered.
		assertTrue(AppDriver.next() instanceof MapSignActivity);
		answered();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("未找到该科室的位置"));
	}
}
