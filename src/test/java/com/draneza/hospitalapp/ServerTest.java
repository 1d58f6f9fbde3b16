package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.ReportActivity;
import com.draneza.hospitalapp.activity.start.LoadingActivity;
import com.draneza.saf.constant.ApiPaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import hbpm.HospitalServer;

/** The start's server calls (update check, banners) and the reply envelope, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		// No data argument is passed here, unlike the start command, so tests change the loaded
		// data in place instead.
		server = AppDriver.startServer(null);
		// With "first" set to false the start skips the guide, as StartTest's later-start case
		// shows; commit writes the flag before any activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putBoolean("first", false).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Returns the loading screen itself; callers get the screen it opened with AppDriver.next().
	 */
	private LoadingActivity start() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		AppDriver.run(2000);
		return loading;
	}

	private AlertDialog newVersion(boolean forced) {
		return newVersion("1.1.0", forced);
	}

	/**
	 * Writes version and forced into the server's update object before the start, so the app's
	 * update check sees them. The version must be newer than the app's, or no dialog appears and
	 * the latest-dialog lookup yields null.
	 */
	private AlertDialog newVersion(String version, boolean forced) {
		server.data().getAsJsonObject("update").addProperty("version", version);
		server.data().getAsJsonObject("update").addProperty("forced", forced);
		start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertEquals(server.data().getAsJsonObject("update").get("newFunction").getAsString(),
				shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		return dialog;
	}

	@Test
	public void startWithoutNewerVersionShowsMainWithTheListedBanners() {
		start();
		// The default data's version is not newer, so no update dialog is shown.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		Activity main = AppDriver.next();
		assertTrue(main instanceof MainActivity);
		AppDriver.run(3000);
		ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.slideshowView)).getChildAt(0);
		// There is one pager page per entry of the server's scrollImages array.
		assertEquals(server.data().getAsJsonArray("scrollImages").size(), pager.getAdapter().getCount());
		assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
	}

	@Test
	public void optionalUpdateLaterGoesOnToMain() {
		// a newer version with fewer parts than 1.0.0
		newVersion("1.1", false).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// In an optional update the positive button is the later choice, after which the start
		// goes on to main.
		AppDriver.run(2000);
		assertTrue(AppDriver.next() instanceof MainActivity);
	}

	@Test
	public void updateNowDownloadsTheFileAndStartsTheInstall() throws Exception {
		// Marks external storage as mounted, the state in which the download to
		// getExternalStorageDirectory is run here.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		newVersion(false).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		AppDriver.run(3000);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory() + "/draneza/", "HospitalApp.apk"), apk);
		assertEquals("APK 1.1.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
	}

	@Test
	public void forcedUpdateOffersOnlyTheUpdate() {
		AlertDialog dialog = newVersion(true);
		// A forced update relabels the positive button and hides the other two buttons.
		assertEquals("更新", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		AppDriver.run(3000);
		// Even after waiting, nothing is started while the forced dialog is up: neither main nor
		// an install.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void serverDownStillReachesMainAndRequestsFail() {
		// Stopping the server before the start makes every request fail, yet the start must still
		// reach main and show the failure toast.
		server.stop();
		start();
		Activity main = AppDriver.next();
		assertTrue(main instanceof MainActivity);
		AppDriver.run(3000);
		assertEquals("服务器请求失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void replyEnvelopeCodesReachTheScreensHandlers() {
		// ReportActivity is built on its own, without the start, so callback can be given reply
		// strings by hand.
		ReportActivity screen = Robolectric.buildActivity(ReportActivity.class).setup().get();
		AppDriver.run(2000);
		// 00: the success handler lists the body's reports
		screen.callback(0, "/jcbgList", "{\"head\":{\"stat\":\"00\",\"result\":\"成功\"},\"body\":{\"PageNum\":\"1\","
				+ "\"IsEnd\":\"1\",\"ItemList\":[{\"Yy_Name\":\"唐山市工人医院\",\"PerformedKs_Name\":\"放射科\","
				+ "\"ExamClass\":\"CT\",\"ExamDateTime\":\"2026-12-01\",\"ExamNo\":\"E1\",\"ExamStatus\":\"已出\","
				+ "\"ExamSubClass\":\"胸部\",\"PDFLink\":\"\"}]}}");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.xListView).getVisibility());
		// The adapter counts two rows more than the reply's one ItemList entry.
		assertEquals(1, ((ListView) screen.findViewById(R.id.xListView)).getAdapter().getCount() - 2);
		// 99: the failure handler shows the path's failure message
		screen.callback(0, "/jcbgList", "{\"head\":{\"stat\":\"99\",\"result\":\"查询失败\"},\"body\":{}}");
		// For code 99 the message comes from ApiPaths for the request path, not from head.result.
		assertEquals(ApiPaths.failureMessage("/jcbgList"), message());
		// another code: the exception handler shows the server's message
		screen.callback(0, "/jcbgList", "{\"head\":{\"stat\":\"05\",\"result\":\"卡状态异常\"},\"body\":{}}");
		assertEquals("卡状态异常", message());
		// an empty body: the exception handler with the data error
		screen.callback(0, "/jcbgList", "");
		// An empty reply string cannot be parsed, so the data-error message is shown.
		assertEquals("服务器数据异常", message());
		// 98: login timed out, the saved login is cleared
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putBoolean("islogin", true).commit();
		screen.callback(0, "/jcbgList", "{\"head\":{\"stat\":\"98\",\"result\":\"超时\"},\"body\":{}}");
		assertEquals("登录超时，请重新登录。", ShadowToast.getTextOfLatestToast());
		// The flag is read with a default of true, so this passes only if false was written, not
		// if the key were merely removed.
		assertFalse(app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("islogin", true));
		// 54: the message, then a forced logout
		screen.callback(0, "/jcbgList", "{\"head\":{\"stat\":\"54\",\"result\":\"账户已在其他设备登录\"},\"body\":{}}");
		assertEquals("账户已在其他设备登录", message());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Gives the logout started by the positive click time to finish before its toast is read.
		AppDriver.run(100);
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
	}

	private static String message() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}
}
