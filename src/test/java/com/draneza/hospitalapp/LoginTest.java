/*
 * Exercises sign-in and the screens around it under Robolectric, against a local HospitalServer
 * whose JSON data the tests edit through user() to provoke replies such as a locked account, a new
 * device or an account without cards. Most flows start from main() or a LoginActivity built
 * directly. They sign in through AppDriver, then call settle() to wait until the request's
 * progress dialog closes. Only then do they assert on the shared preferences, Session, toasts,
 * dialogs and next started screens. Other tests cover the My screen's links, the information
 * pages, the JavaScript bridge page and the city picker's result handoff.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.AboutActivity;
import com.draneza.hospitalapp.activity.AccountExceptionActivity;
import com.draneza.hospitalapp.activity.CityActivity;
import com.draneza.hospitalapp.activity.HealthCardActivity;
import com.draneza.hospitalapp.activity.LoginActivity;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.MyActivity;
import com.draneza.hospitalapp.activity.QuestionActivity;
import com.draneza.hospitalapp.activity.UserInstructionsActivity;
import com.draneza.hospitalapp.activity.UserKnowActivity;
import com.draneza.hospitalapp.activity.baoding.MianRegisterBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.MyjiuzhenBaoDingActivity;
import com.draneza.hospitalapp.activity.lock.LockSettingActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.activity.other.WebViewJSActivity;
import com.draneza.hospitalapp.adapter.BankCardAdapter;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.saf.base.Session;
import com.draneza.saf.constant.ServerConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import hbpm.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Started in setUp and stopped in tearDown, so each test runs against its own server.
	 */
	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	}

	/**
	 * Linear search over the server's "users" array by "userId". Tests edit the returned object to
	 * change what the server answers later. Returns null when no user matches.
	 */
	private JsonObject user(String id) {
		for (JsonElement e : server.data().getAsJsonArray("users")) {
			if (e.getAsJsonObject().get("userId").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Gives the requests started on creation 500 ms of simulated time to run.
		AppDriver.run(500);
		return main;
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
	}

	private static String loadedUrl(Activity web) {
		return shadowOf((WebView) web.findViewById(R.id.wvMain)).getLastLoadedUrl();
	}

	/** Lets the app run until the request's progress dialog has closed: the reply came and was handled. */
	private static void settle() {
		// Polls in 200 ms steps, up to 100 steps (20 s of simulated time). It returns as soon as
		// the latest dialog is not a showing ProgressDialog, including when no request opened one.
		// If the dialog never closes, it returns silently after the last step and leaves the
		// assertions that follow to fail.
		for (int i = 0; i < 100; i++) {
			AppDriver.run(200);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (!(dialog instanceof ProgressDialog) || !dialog.isShowing()) {
				return;
			}
		}
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		// String.valueOf turns a missing message into "null" instead of throwing, so a wrong
		// dialog fails as a mismatch.
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** LoginActivity (nothing starts it: run by intent) with the account and password typed and 登录 pressed. */
	private static LoginActivity passwordLogin(LoginActivity login, String account, String password) {
		((EditText) login.findViewById(R.id.etAccount)).setText(account);
		((EditText) login.findViewById(R.id.etPsw)).setText(password);
		// Field checks happen on this click; settle() then waits out any request it started.
		login.findViewById(R.id.login).performClick();
		settle();
		return login;
	}

	@Test
	public void logInResumesTheEntryThenLogOut() {
		MainActivity main = main();
		// Tapping a record entry while logged out asks for sign-in, and the entry's screen opens
		// once sign-in succeeds.
		main.findViewById(R.id.rltRegisterRecord).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		settle();
		assertTrue(AppDriver.next() instanceof MianRegisterBaoDingActivity);
		assertTrue(AppDriver.describe(main).contains("[退出]"));
		assertTrue(prefs().getBoolean("islogin", false));
		assertEquals("张伟", prefs().getString("cusname", ""));
		assertEquals("zhangwei", Session.getInstance().getUserId());
		assertEquals("130203198503150017", Session.getInstance().getUserInfo().getIdno());
		@SuppressWarnings("unchecked")
		List<BankCard> cards = (List<BankCard>) Session.getInstance().get("bankcardlist");
		assertEquals("6216610200016588321", cards.get(0).getCardNo());
		assertEquals(2, cards.size());
		BankCardAdapter adapter = new BankCardAdapter(cards, main);
		View second = adapter.getView(1, null, null);
		assertEquals("4563510100891234", ((TextView) second.findViewById(R.id.tvAccount)).getText().toString());
		assertEquals(View.GONE, second.findViewById(R.id.ivSelected).getVisibility());
		assertEquals(View.VISIBLE, adapter.getView(0, null, null).findViewById(R.id.ivSelected).getVisibility());

		main.findViewById(R.id.tvRight).performClick();
		// 退出 asks for confirmation; the positive button logs out, and the checks below find the
		// token and user id cleared.
		assertEquals("确定要退出登录吗？", message(dialog()));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.run(500);
		assertTrue(AppDriver.describe(main).contains("[登录]"));
		assertFalse(prefs().getBoolean("islogin", true));
		assertEquals("", prefs().getString("access_token", "x"));
		assertEquals("", Session.getInstance().getUserId());
	}

	@Test
	public void anExpiredSessionOrAFailedCardQueryKeepsTheMainScreen() {
		MainActivity main = AppDriver.signedIn("zhangwei", "zw123456");
		assertTrue(AppDriver.describe(main).contains("[退出]"));
		// the password changed elsewhere: the token no longer holds, and the card list query answers 98
		user("zhangwei").addProperty("password", "zw000000");
		// Re-sends the main screen's request against the changed account; the header falling back
		// to [登录] shows the session was dropped.
		main.sendRequest();
		settle();
		assertTrue(AppDriver.describe(main).contains("[登录]"));
		// the server is out of reach: the screen stays as it is
		server.stop();
		main.sendRequest();
		settle();
		assertTrue(AppDriver.describe(main).contains("[登录]"));
	}

	@Test
	public void userWithoutCardBindsOneOnTheWebPage() {
		// Keeps the account's cards aside and empties the list, so sign-in takes the no-card path
		// that opens the binding page for a result.
		JsonArray cards = user("lina").getAsJsonArray("bankCards");
		user("lina").add("bankCards", new JsonArray());
		MainActivity main = main();
		main.findViewById(R.id.tvRight).performClick();
		AppDriver.signIn("lina", "ln654321");
		settle();
		Intent bind = shadowOf(main).getNextStartedActivityForResult().intent;
		Activity web = Robolectric.buildActivity(WebViewActivity.class, bind).setup().get();
		assertEquals("绑定银行卡 ", title(web));
		assertTrue(loadedUrl(web).contains("viewAddCard") && loadedUrl(web).contains("userid=lina"));
		// backed out without binding: the page does not open again
		shadowOf(main).receiveResult(bind, Activity.RESULT_CANCELED, null);
		settle();
		assertNull(shadowOf(main).getNextStartedActivityForResult());
		user("lina").add("bankCards", cards);
		web.findViewById(R.id.tv_close).performClick();
		// Closing the page returns code 301; fed back to the main screen, it reloads the card
		// list, which now holds the one restored card.
		assertEquals(301, shadowOf(web).getResultCode());
		shadowOf(main).receiveResult(bind, 301, null);
		settle();
		assertEquals(1, ((List<?>) Session.getInstance().get("bankcardlist")).size());
	}

	@Test
	public void cancelledOrRefusedSignInStaysLoggedOut() {
		MainActivity main = main();
		main.findViewById(R.id.tvRight).performClick();
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppDriver.run(500);
		assertTrue(AppDriver.describe(main).contains("[登录]"));
		assertFalse(prefs().getBoolean("islogin", false));

		main.findViewById(R.id.rltChargeRecord).performClick();
		AppDriver.signIn("zhangwei", "wrong-password");
		settle();
		assertEquals("登录超时，请重新登录。", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().getBoolean("islogin", true));
		assertEquals("", Session.getInstance().getUserId());
	}

	@Test
	public void loginCodes() {
		// 51: the account is locked
		user("zhangwei").addProperty("locked", true);
		passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zhangwei", "zw123456");
		assertEquals("您的账户已被锁定，请联系客服。", message(dialog()));
		user("zhangwei").addProperty("locked", false);

		// 53: a new device; 确定 binds it through /addImei.do and logs in
		user("zhangwei").addProperty("newDevice", true);
		LoginActivity login = passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zhangwei", "zw123456");
		assertEquals("您正在新设备上登录，是否将本设备绑定到您的账户？", message(dialog()));
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive click sends the device-binding request; settle() then waits for it and for
		// the login that follows.
		AppDriver.run(200);
		settle();
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		assertFalse(user("zhangwei").get("newDevice").getAsBoolean());

		// 52: the bank card's ID differs from the hospital's
		passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zhaomin", "zm778899");
		// An account whose card id and hospital id differ is sent to the account-exception screen
		// instead of being logged in.
		assertTrue(AppDriver.next() instanceof AccountExceptionActivity);
	}

	@Test
	public void accountExceptionUpdatesTheHospitalId() {
		passwordLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), "zhaomin", "zm778899");
		AccountExceptionActivity screen = (AccountExceptionActivity) AppDriver.next();
		EditText name = screen.findViewById(R.id.etName);
		EditText certNo = screen.findViewById(R.id.etCertNo);
		// The empty fields are rejected one at a time, name first, each with a toast and without a
		// request.
		screen.findViewById(R.id.btnNext).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		name.setText("赵敏");
		screen.findViewById(R.id.btnNext).performClick();
		assertEquals("证件号码不能为空", ShadowToast.getTextOfLatestToast());
		certNo.setText("130203199202280048");
		screen.findViewById(R.id.rltCertType).performClick();
		// Item 1 picks 护照; with that type the details do not match and are rejected. Item 0 then
		// sends a valid update.
		shadowOf(dialog()).clickOnItem(1);
		assertTrue(AppDriver.describe(screen).contains("[护照]"));
		screen.findViewById(R.id.btnNext).performClick();
		assertEquals("您输入的银行卡信息不正确", ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.rltCertType).performClick();
		shadowOf(dialog()).clickOnItem(0);
		screen.findViewById(R.id.btnNext).performClick();
		settle();
		assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
		assertEquals("130203199202280048", user("zhaomin").get("hospitalIdno").getAsString());
		assertEquals("zhaomin", Session.getInstance().getUserId());
	}

	@Test
	public void passwordLoginChecksItsFieldsAndRegisters() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Each row holds an account, a password and the toast expected for it. All four fail
		// before any request, so no dialog has shown by the assertNull check.
		String[][] cases = {{"", "zw123456", "用户名不能为空"}, {"zhang", "zw123456", "用户名不能少于6位"},
				{"zhangwei", "", "密码不能为空"}, {"zhangwei", "zw123", "密码不能少于6位"}};
		for (String[] c : cases) {
			passwordLogin(login, c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		assertNull(dialog());
		login.findViewById(R.id.goto_forgot).performClick();
		assertEquals("请到account.example找回密码", ShadowToast.getTextOfLatestToast());
		passwordLogin(login, "zhangwei", "zw654321");
		// A well-formed but wrong password reaches the server, and this screen answers with a
		// failure dialog.
		assertEquals("登录失败，请稍后重试。", message(dialog()));

		login.findViewById(R.id.goToRegister).performClick();
		Activity treaty = AppDriver.next();
		assertTrue(AppDriver.describe(treaty).contains("注册协议"));
		treaty.findViewById(R.id.btnNext).performClick();
		Activity web = AppDriver.next();
		assertEquals(ServerConfig.registerUrl, loadedUrl(web));
		// The registration page gets a JavaScript interface named "android".
		assertTrue(shadowOf((WebView) web.findViewById(R.id.wvMain)).getJavascriptInterface("android") != null);
	}

	@Test
	public void myScreen() {
		MainActivity main = main();
		main.findViewById(R.id.rltMy).performClick();
		MyActivity my = (MyActivity) AppDriver.next();
		assertTrue(AppDriver.describe(my).contains("[登录]"));
		my.findViewById(R.id.tvUserName).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		settle();
		// Signing in from My opens no further screen; the header updates in place instead.
		assertNull(AppDriver.next());
		// The id number is shown masked: its first six and last four digits, with the eight
		// between them starred.
		assertTrue(AppDriver.describe(my).contains("[张伟] [证件号：130203********0017]"));
		main.findViewById(R.id.rltMy).performClick();
		MyActivity again = (MyActivity) AppDriver.next();
		assertTrue(AppDriver.describe(again).contains("[张伟] [证件号：130203********0017]"));
		assertNotNull(((ImageView) again.findViewById(R.id.ivLogin)).getDrawable());

		my.findViewById(R.id.tvAddZHCard).performClick();
		settle();
		Activity web = AppDriver.next();
		assertTrue(loadedUrl(web).contains("userid=zhangwei"));
		assertEquals("银行卡管理", title(web));
		// a second page in the web view: back steps back in the page, and the screen stays
		WebView page = web.findViewById(R.id.wvMain);
		// Two history entries give the page somewhere to go back to, so back calls goBack once and
		// the screen stays open.
		shadowOf(page).pushEntryToHistory(loadedUrl(web));
		shadowOf(page).pushEntryToHistory("https://api.example/wap/cardadd.php");
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(web.isFinishing());
		my.findViewById(R.id.tvPwdManage).performClick();
		assertTrue(AppDriver.next() instanceof LockSettingActivity);
		my.findViewById(R.id.tvPatientManage).performClick();
		assertTrue(AppDriver.next() instanceof MyjiuzhenBaoDingActivity);
		my.findViewById(R.id.tvQuestion).performClick();
		Activity faq = AppDriver.next();
		assertTrue(faq instanceof QuestionActivity && AppDriver.describe(faq).contains("常见问题"));
		my.findViewById(R.id.tvAbout).performClick();
		Activity about = AppDriver.next();
		assertTrue(about instanceof AboutActivity && AppDriver.describe(about).contains("版本号 1.0.0"));
		// tap() is used on the close controls; both tv_close and lltLeft finish the page.
		AppDriver.tap(about.findViewById(R.id.tv_close));
		assertTrue(about.isFinishing());
		// the header's back area closes it too
		my.findViewById(R.id.tvAbout).performClick();
		Activity aboutAgain = AppDriver.next();
		AppDriver.tap(aboutAgain.findViewById(R.id.lltLeft));
		assertTrue(aboutAgain.isFinishing());
	}

	@Test
	public void cardManagementAfterLoginUsesTheCardManagerUrl() {
		MainActivity main = main();
		main.findViewById(R.id.rltMy).performClick();
		MyActivity my = (MyActivity) AppDriver.next();
		my.findViewById(R.id.tvAddZHCard).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		settle();
		// the card list reply opens the card page too (intentH5), after the handler's page
		assertTrue(loadedUrl(AppDriver.next()).startsWith("https://api.example/wap/cardmange.php"));
		assertEquals(String.format(ServerConfig.cardManagerUrl, "YOUR_APP_ID", "zhangwei",
				Session.getInstance().getAccessToken()), loadedUrl(AppDriver.next()));
	}

	@Test
	public void informationPages() {
		MainActivity main = main();
		main.findViewById(R.id.rltUserInstructions).performClick();
		Activity notice = AppDriver.next();
		assertTrue(notice instanceof UserInstructionsActivity && AppDriver.describe(notice).contains("[用户须知]"));
		AppDriver.tap(notice.findViewById(R.id.tv_close));
		assertTrue(notice.isFinishing());
		main.findViewById(R.id.rltUserInstructions).performClick();
		Activity noticeAgain = AppDriver.next();
		AppDriver.tap(noticeAgain.findViewById(R.id.lltLeft));
		assertTrue(noticeAgain.isFinishing());

		main.findViewById(R.id.tvRight).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		settle();
		main.findViewById(R.id.rltHospital).performClick();
		ListView zones = AppDriver.next().findViewById(R.id.xListView);
		// Picking the first zone starts requests. settle() returns as soon as no progress dialog
		// shows, which can happen between one reply and the next request, so it runs twice.
		zones.performItemClick(zones.getChildAt(0), 0, 0);
		settle();
		settle();
		GridView grid = AppDriver.next().findViewById(R.id.gvContent);
		// Grid item 8 is the entry that opens UserKnowActivity; its view is built from the adapter
		// and clicked directly.
		grid.getAdapter().getView(8, null, grid).findViewById(R.id.llGrid).performClick();
		Activity know = AppDriver.next();
		assertTrue(know instanceof UserKnowActivity && AppDriver.describe(know).contains("[用户须知]"));
		AppDriver.tap(know.findViewById(R.id.tv_close));
		assertTrue(know.isFinishing());
		grid.getAdapter().getView(8, null, grid).findViewById(R.id.llGrid).performClick();
		Activity knowAgain = AppDriver.next();
		AppDriver.tap(knowAgain.findViewById(R.id.lltLeft));
		assertTrue(knowAgain.isFinishing());
	}

	@Test
	public void javaScriptPage() throws Exception {
		WebViewJSActivity js = Robolectric.buildActivity(WebViewJSActivity.class).setup().get();
		WebView view = js.findViewById(R.id.webView);
		assertEquals("file:///android_asset/android_js.html", shadowOf(view).getLastLoadedUrl());
		// the page the activity loads calls the names the activity exposes and defines the one it calls
		String page = new String(Files.readAllBytes(Paths.get("src/main/assets/android_js.html")), StandardCharsets.UTF_8);
		assertTrue(page.contains("window.AndroidWebView.a(") && page.contains("function showInfoFromJava(msg)"));

		Object bridge = shadowOf(view).getJavascriptInterface("AndroidWebView");
		// The bridge's method is reached through reflection; setAccessible allows the call even if
		// the bridge's class is not public.
		Method a = bridge.getClass().getMethod("a", String.class);
		a.setAccessible(true);
		// the page calls it on the WebView's own thread, not the main one
		Throwable[] failed = new Throwable[1];
		// Runs the call on a separate thread and keeps any failure in failed[0], which is then
		// asserted null, so the activity must hand UI work to the main thread itself.
		Thread webThread = new Thread(() -> {
			try {
				a.invoke(bridge, "来自网页");
			} catch (Throwable e) {
				failed[0] = e;
			}
		});
		webThread.start();
		webThread.join();
		assertNull(failed[0]);
		// Lets the work posted to the main thread run before the title and toast are read.
		AppDriver.run(100);
		assertEquals("来自网页", title(js));
		assertEquals("来自JS第一框:来自网页", ShadowToast.getTextOfLatestToast());

		EditText input = js.findViewById(R.id.input_et);
		input.setText("it's");
		ViewGroup row = (ViewGroup) input.getParent();
		// The button that sends the text is the input's next sibling in its row.
		row.getChildAt(row.indexOfChild(input) + 1).performClick();
		// The single quote is escaped, so the text stays a JavaScript string argument.
		assertEquals("javascript:showInfoFromJava('it\\'s')", shadowOf(view).getLastLoadedUrl());
		shadowOf(view).pushEntryToHistory("file:///android_asset/android_js.html");
		shadowOf(view).pushEntryToHistory("file:///android_asset/android_js.html#next");
		assertTrue(js.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(view).getGoBackInvocations());
		assertFalse(js.isFinishing());
	}

	@Test
	public void cityPicker() {
		HealthCardActivity zones = Robolectric.buildActivity(HealthCardActivity.class).setup().get();
		zones.findViewById(R.id.lltRight).performClick();
		// The right header control starts the city picker for a result; it is built here from that
		// same intent.
		Intent pick = shadowOf(zones).getNextStartedActivityForResult().intent;
		CityActivity city = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
		settle();
		ListView list = city.findViewById(R.id.lvCity);
		// The list holds eight cities. Tapping row 1 sets RESULT_OK, and the result handed back
		// puts the picked city in the zones header.
		assertEquals(8, list.getAdapter().getCount());
		list.getAdapter().getView(1, null, list).findViewById(R.id.lltItem).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
		shadowOf(zones).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
		assertEquals("保定市", ((TextView) zones.findViewById(R.id.tvRight)).getText().toString());
	}
}
