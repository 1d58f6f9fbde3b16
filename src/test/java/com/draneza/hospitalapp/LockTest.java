/*
 * Drives the app's gesture-lock screens end to end under Robolectric, against a local
 * HospitalServer that is started before each test and stopped after it. The helpers build on one
 * another. start() runs the splash and returns the screen it routes to, and lockSettings() signs
 * in and opens 密码管理. lockOn() switches the lock on by drawing a pattern twice, and draw() turns
 * cell numbers into touch events. Tests then check the tips, toasts and dialogs, and the
 * "userinfo" shared preferences the lock screens write, such as the stored pattern and the
 * "isShowLooc" flag. Native graphics mode lets colourAt() read real pixels from the pattern view.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.lock.LockModifyActivity;
import com.draneza.hospitalapp.activity.lock.LockSettingActivity;
import com.draneza.hospitalapp.activity.lock.LockSetupActivity;
import com.draneza.hospitalapp.activity.lock.LockShowActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.activity.start.LoadingActivity;
import com.draneza.saf.view.LockPatternView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import hbpm.HospitalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockTest {

	/**
	 * Started in setUp and stopped in tearDown, so each test runs against its own server.
	 */
	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
		// Sets "first" to false before any screen runs; commit() writes it synchronously, so the
		// splash launched in start() already reads the value.
		prefs().edit().putBoolean("first", false).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static SharedPreferences prefs() {
		// The same preferences file the lock and login screens write; every assertion on stored
		// state reads its keys from here.
		return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	}

	/** Starts the app as a person does: the splash, then the screen it routes to. */
	private static Activity start() {
		Robolectric.buildActivity(LoadingActivity.class).setup();
		// Advancing 2000 ms of simulated time lets the splash's timed routing fire before next()
		// picks up the screen it opened.
		AppDriver.run(2000);
		return AppDriver.next();
	}

	/** From the start: 登录 on the main screen, then My → 密码管理. */
	private static LockSettingActivity lockSettings() {
		Activity main = start();
		main.findViewById(R.id.tvRight).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		// Drains every screen started during sign-in until next() returns null, so the next call
		// returns the screen opened from My rather than one left over from login.
		while (AppDriver.next() != null) {
		}
		main.findViewById(R.id.rltMy).performClick();
		Activity my = AppDriver.next();
		my.findViewById(R.id.tvPwdManage).performClick();
		return (LockSettingActivity) AppDriver.next();
	}

	/** Draws a pattern given as cell numbers 1-9 (row by row) with touch events on the screen's pattern view. */
	private static void draw(Activity activity, String cells) {
		LockPatternView view = (LockPatternView) activity.findViewById(R.id.lock_pattern);
		// A screen built this way may not be laid out yet, which leaves the view 0x0 and would
		// send every touch to the origin; laying out the decor view at 480x800 gives it a real
		// size.
		if (view.getWidth() == 0) {
			View decor = activity.getWindow().getDecorView();
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
		}
		// Each cell is a third of the shorter side. For example, if the view is 480 wide and at
		// least as tall, size is 160, and cell 5 (index 4) is touched at x = 160 * (1 + 0.5) =
		// 240, y = 240.
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < cells.length(); i++) {
			int index = cells.charAt(i) - '1';
			float x = size * (index % 3 + 0.5f);
			float y = size * (index / 3 + 0.5f);
			// The first cell starts the stroke and the later ones move through cells; event times
			// step by 20 ms so the events arrive in order.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, x, y, 0));
			// An ACTION_UP 10 ms after the last move ends the gesture, so the view handles the
			// finished pattern.
			if (i == cells.length() - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		// Lets the screen react to the finished pattern before the caller reads its tip.
		AppDriver.run(100);
	}

	private static String tip(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tvWrongTip)).getText().toString();
	}

	/** Hands the finished screen's result back to the screen that started it. */
	private static void returnResult(Activity caller, Activity started) {
		// Only a finishing screen has a result worth delivering; this assertion catches a screen
		// that stayed open.
		assertTrue(started.isFinishing());
		// Feeds the caller's result handling by hand with the started screen's own intent, result
		// code and result intent.
		shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
				shadowOf(started).getResultIntent());
		AppDriver.run(100);
	}

	/** Switch on in 密码管理 and draw the pattern twice; returns the settings screen. */
	private static LockSettingActivity lockOn(String pattern) {
		LockSettingActivity setting = lockSettings();
		setting.findViewById(R.id.btnSwitch).performClick();
		Activity setup = AppDriver.next();
		assertTrue(setup instanceof LockSetupActivity);
		draw(setup, pattern);
		// After the first drawing the screen asks for the pattern again; the 1100 ms wait covers
		// the delay after which a drawn pattern is cleared (see restartAsksForThePatternThenMain).
		assertEquals("请再次绘制手势密码", tip(setup));
		AppDriver.run(1100);
		draw(setup, pattern);
		returnResult(setting, setup);
		return setting;
	}

	/** 修改 on the settings screen. */
	private static Activity modify(LockSettingActivity setting) {
		setting.findViewById(R.id.btnModify).performClick();
		Activity modify = AppDriver.next();
		assertTrue(modify instanceof LockModifyActivity);
		return modify;
	}

	/** Draws wrong patterns until the five-tries dialog, checking the countdown, then presses its 确定. */
	private static void fiveWrong(Activity activity) {
		// Four wrong drawings count the remaining tries down from 4 to 1 in the tip, and the fifth
		// brings up the dialog instead; "9876" is never the pattern these tests set.
		for (int left = 4; left > 0; left--) {
			draw(activity, "9876");
			assertEquals("密码错误，还可以再输入" + left + "次。", tip(activity));
			AppDriver.run(1100);
		}
		draw(activity, "9876");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你已连续5次输错密码，手势密码已关闭并已退出登录状态。", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.run(100);
	}

	private static void assertLoggedOutAndLockOff() {
		// Each default is the opposite of the expected value (true, "x"), so a missing key fails
		// the check instead of passing by default.
		assertFalse(prefs().getBoolean("islogin", true));
		assertFalse(prefs().getBoolean("isShowLooc", true));
		assertEquals("", prefs().getString("user_id", "x"));
	}

	@Test
	public void switchOnSetsAPatternDrawnTwice() {
		lockOn("1235");
		assertEquals("手势密码已开启", ShadowToast.getTextOfLatestToast());
		// The pattern is stored under a key that joins the signed-in account id with "pattern".
		assertEquals("1235", prefs().getString("zhangweipattern", ""));
		assertTrue(prefs().getBoolean("isShowLooc", false));
	}

	@Test
	public void setupRejectsShortAndMismatchedPatternsAndBackTurnsTheLockOff() {
		LockSettingActivity setting = lockSettings();
		setting.findViewById(R.id.btnSwitch).performClick();
		Activity setup = AppDriver.next();
		// Three cells are below the four-cell minimum. "1235" is then accepted as the first
		// drawing, and "1478" fails to match it, so nothing is stored.
		draw(setup, "123");
		assertEquals("至少连接4个点，请重新绘制。", tip(setup));
		AppDriver.run(1100);
		draw(setup, "1235");
		AppDriver.run(1100);
		draw(setup, "1478");
		assertEquals("两次密码不一致，请重新输入。", tip(setup));
		assertEquals("", prefs().getString("zhangweipattern", ""));
		// Back abandons setup; the result it returns leaves the settings screen with the lock off.
		setup.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		returnResult(setting, setup);
		assertFalse(prefs().getBoolean("isShowLooc", true));
	}

	/** The colour the pattern view paints at the centre of a cell (1-9). */
	private static int colourAt(Activity activity, int cell) {
		View view = activity.findViewById(R.id.lock_pattern);
		// Renders the view into an ARGB bitmap and reads the pixel at the cell's centre, using the
		// same geometry as draw().
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
		return bitmap.getPixel((int) (size * ((cell - 1) % 3 + 0.5f)), (int) (size * ((cell - 1) / 3 + 0.5f)));
	}

	@Test
	public void restartAsksForThePatternThenMain() {
		lockOn("1235");
		Activity show = start();
		assertTrue(show instanceof LockShowActivity);
		draw(show, "5321");
		assertEquals("密码错误，还可以再输入4次。", tip(show));
		// A wrong pattern paints its cells opaque red (0xff3333); cell 3 lies on "5321". After
		// 1100 ms the cell is back to transparent.
		assertEquals(Color.rgb(0xff, 0x33, 0x33), colourAt(show, 3));
		AppDriver.run(1100);
		assertEquals(Color.TRANSPARENT, colourAt(show, 3));
		AppDriver.run(1100);
		draw(show, "1235");
		// The right pattern finishes the lock screen and opens the main screen.
		assertTrue(show.isFinishing());
		assertTrue(AppDriver.next() instanceof MainActivity);
	}

	@Test
	public void fiveWrongPatternsAtStartTurnTheLockOffAndLogOut() {
		lockOn("1235");
		Activity show = start();
		fiveWrong(show);
		assertTrue(AppDriver.next() instanceof MainActivity);
		assertLoggedOutAndLockOff();
		// With the lock now off, a fresh start skips the lock screen.
		assertTrue(start() instanceof MainActivity);
	}

	@Test
	public void modifyChecksTheOldPatternThenTakesTheNewOneTwice() {
		LockSettingActivity setting = lockOn("1235");
		Activity modify = modify(setting);
		assertEquals("请输入原手势密码", tip(modify));
		draw(modify, "5321");
		assertEquals("密码错误，还可以再输入4次。", tip(modify));
		AppDriver.run(1100);
		draw(modify, "1235");
		assertEquals("请输入新手势密码", tip(modify));
		// A seven-cell new pattern is accepted; the later 2100 ms waits cover this screen's delay
		// before it accepts the next drawing.
		draw(modify, "7415963");
		assertEquals("请再次输入新手势密码", tip(modify));
		AppDriver.run(2100);
		draw(modify, "7415");
		assertEquals("两次密码不一致，请重新输入。", tip(modify));
		AppDriver.run(2100);
		draw(modify, "7415963");
		returnResult(setting, modify);
		assertEquals("手势密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("7415963", prefs().getString("zhangweipattern", ""));
	}

	@Test
	public void fiveWrongOldPatternsTurnTheLockOffAndLogOut() {
		LockSettingActivity setting = lockOn("1235");
		Activity modify = modify(setting);
		fiveWrong(modify);
		// The lockout result also finishes the settings screen behind it.
		returnResult(setting, modify);
		assertTrue(setting.isFinishing());
		assertLoggedOutAndLockOff();
	}

	@Test
	public void switchOffClearsThePatternAndTheNextStartGoesToMain() {
		LockSettingActivity setting = lockOn("1235");
		// A second tap on the switch turns the lock off at once: the pattern is cleared and 修改 is
		// hidden.
		setting.findViewById(R.id.btnSwitch).performClick();
		assertEquals("", prefs().getString("zhangweipattern", "x"));
		assertFalse(prefs().getBoolean("isShowLooc", true));
		assertEquals(View.GONE, setting.findViewById(R.id.btnModify).getVisibility());
		assertTrue(start() instanceof MainActivity);
	}

	@Test
	public void changePswOpensTheAccountPasswordPage() {
		lockSettings().findViewById(R.id.changePsw).performClick();
		Activity web = AppDriver.next();
		assertTrue(web instanceof WebViewActivity);
		String url = shadowOf((WebView) web.findViewById(R.id.wvMain)).getLastLoadedUrl();
		// The page address carries the signed-in account id as userid.
		assertTrue(url, url.startsWith("https://account.example/wap/pwdedit.php?themeid=1&userid=zhangwei&"));
		assertTrue(AppDriver.describe(web).contains("账户密码修改"));
	}
}
