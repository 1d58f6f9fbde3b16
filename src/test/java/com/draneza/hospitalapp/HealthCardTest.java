/*
 * Robolectric tests drive the hospital app's health card zone from screen to screen against a
 * HospitalServer that is started fresh before each test and stopped after it. The helper methods
 * click a view, let AppDriver run and take the next screen from AppDriver.next(). The tests treat
 * a null from AppDriver.next() as meaning that no new screen opened. Each test then checks the
 * shown text, toasts, dialogs and the server's JSON data, which the app's requests change as it
 * signs, pays and refunds. Balance assertions assume user 0 starts at 286.50, so each test depends
 * on getting a new server.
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.BundleCardActivity;
import com.draneza.hospitalapp.activity.FunctionNewActivity;
import com.draneza.hospitalapp.activity.HealthCardActivity;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.MyAddCardActivity;
import com.draneza.hospitalapp.activity.MyAddEtotokenActivity;
import com.draneza.hospitalapp.activity.MyAddMoreMoneyActivity;
import com.draneza.hospitalapp.activity.MyAddSuccessActivity;
import com.draneza.hospitalapp.activity.MyHealthCardActivity;
import com.draneza.hospitalapp.activity.RefundMoneyActivity;
import com.draneza.hospitalapp.activity.RefundMoneySuccsessActivity;
import com.draneza.hospitalapp.activity.RoutePlanDemo;
import com.draneza.hospitalapp.activity.TransactCardActivity;
import com.draneza.hospitalapp.activity.TransactCardProtocolActivity;
import com.draneza.hospitalapp.activity.UserKnowActivity;
import com.draneza.hospitalapp.activity.baoding.FunctionNewBaoDingActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.activity.pay.PledgeCashSuccessActivity;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.base.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hbpm.HospitalServer;

/**
 * Robolectric runs the activities, dialogs and toasts on the JVM, and its shadows give access to
 * shown dialogs, the latest toast and started intents.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCardTest {

	/**
	 * This toast text is compared exactly, both after a non-holder taps a card-only grid entry and
	 * after tapping the top-up button.
	 */
	private static final String NOT_CARD_HOLDER = "抱歉，您暂还不是居民健康卡用户";

	/**
	 * The server's data() JSON is both the fixture the tests read and the store that the app's
	 * requests change, so it is replaced for every test.
	 */
	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		// Starting the server before each test gives every test the same initial users, balances
		// and codes, so no test sees another test's top-ups or refunds.
		server = AppDriver.startServer(null);
	}

	@After
	public void tearDown() {
		// The server is stopped after each test, including a failed one, so that the next setUp
		// can start its own server.
		server.stop();
	}

	/** The main screen, logged in through its 登录 button when a user is given, then 医院. */
	private HealthCardActivity zones(String user, String password) {
		// With a null user, the main activity is built without logging in, which is the state
		// loggedOutTheRowAsksToLogIn needs in order to reach the login prompt.
		MainActivity main = user == null ? Robolectric.buildActivity(MainActivity.class).setup().get()
				: AppDriver.signedIn(user, password);
		main.findViewById(R.id.rltHospital).performClick();
		// The cast only holds if tapping rltHospital opens HealthCardActivity; if any other screen
		// opens, the helper fails with ClassCastException.
		return (HealthCardActivity) AppDriver.next();
	}

	/** Taps a row of the zone list and returns the screen it led to. */
	private Activity row(HealthCardActivity zones, int position) {
		ListView list = zones.findViewById(R.id.xListView);
		// The same number is passed as both position and id, and the row must already be a child
		// of the list, since getChildAt returns null for an index past the child count.
		list.performItemClick(list.getChildAt(position), position, position);
		// The wait gives the row's request time to complete. A null result means the tap opened no
		// screen and showed something like a dialog or toast instead.
		AppDriver.run(2000);
		return AppDriver.next();
	}

	/** Logged in as zhangwei, the Tangshan zone's home. */
	private Activity zone() {
		// For zhangwei, row 0 is the Tangshan zone, and his card data is users index 0 in the
		// server data, which most of the tests below read.
		return row(zones("zhangwei", "zw123456"), 0);
	}

	/** Taps the zone grid's entry of that name and returns the screen it opened. */
	private Activity grid(Activity zone, String name) {
		// A null result means the entry opened nothing, as happens with card-only entries for a
		// user who is not a card holder.
		AppDriver.clickGridEntry(zone, name);
		AppDriver.run(500);
		return AppDriver.next();
	}

	/**
	 * This clicks a view by id, waits, and returns the screen that opened or null, so callers must
	 * check the result before using it.
	 */
	private Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		AppDriver.run(2000);
		return AppDriver.next();
	}

	/**
	 * The field's text is set before the click so that the button's handler reads the typed value.
	 */
	private Activity type(Activity screen, int field, String text, int button) {
		((EditText) screen.findViewById(field)).setText(text);
		return click(screen, button);
	}

	/**
	 * This throws ClassCastException if the id is not a TextView; EditText ids also work because
	 * EditText extends TextView.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The shown alert dialog whose message contains the text, or null. */
	private static AlertDialog alert(String text) {
		// getShownDialogs also keeps dialogs that were shown and then dismissed, so isShowing
		// filters those out; the first matching alert in the list is returned.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()) {
				CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
				// The match uses containment, so callers can pass a leading part such as 确定退款吗
				// without the rest of the message.
				if (message != null && message.toString().contains(text)) {
					return (AlertDialog) dialog;
				}
			}
		}
		return null;
	}

	/** The view under root that shows exactly this text, or null. */
	private static View withText(View root, String text) {
		// The whole text is compared, so 查看更多 does not match a longer label that merely contains
		// it.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// The instanceof check in the loop condition ends the loop at once for a leaf view; the
		// search is depth first and returns the first match in child order.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = withText(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private JsonObject user(int index) {
		// The live server data is read on each call, so values asserted after a request show what
		// the app's calls changed.
		return server.data().getAsJsonArray("users").get(index).getAsJsonObject();
	}

	private String balance(int index) {
		// The balance is compared as the stored string, so an expected value such as 486.50 must
		// match its two-decimal text exactly.
		return user(index).getAsJsonObject("healthCard").get("balance").getAsString();
	}

	/** Gets the SMS code on the pay screen and types the one the server sent. */
	private void smsCode(Activity pay, int userIndex) {
		// Tapping tvAuthCode requests a code, and smsCode is read from the server data only after
		// the wait, so it holds the code that request produced.
		pay.findViewById(R.id.tvAuthCode).performClick();
		AppDriver.run(1000);
		((EditText) pay.findViewById(R.id.et_code)).setText(user(userIndex).get("smsCode").getAsString());
	}

	// ---------------------------------------------------------------- 1. enter the zone

	@Test
	public void enterTheZoneWithTheCard() {
		// On the card-holder path, the zone opens directly and the session holds the card, whose
		// holder name is checked below.
		Activity zone = zone();
		assertTrue(zone instanceof FunctionNewActivity);
		assertTrue(AppDriver.describe(zone).contains("唐山市居民健康卡专区"));
		assertEquals(9, ((GridView) zone.findViewById(R.id.gvContent)).getAdapter().getCount());
		assertEquals("张伟", ((HealthCard) Session.getInstance().get("healthCard")).getRy_Name());
		assertTrue(grid(zone, "用户须知") instanceof UserKnowActivity);
	}

	@Test
	public void withoutA19DigitDebitCardTheDialogOffersBinding() {
		// For this user, no screen opens. Instead an alert offers to bind a debit card, and its
		// positive button leads to a web page.
		assertNull(row(zones("wangqiang", "wq112233"), 0));
		AlertDialog dialog = alert("您还没绑定19位卡号的借记卡!");
		assertEquals("去绑卡", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.run(100);
		assertTrue(AppDriver.next() instanceof WebViewActivity);
	}

	@Test
	public void notACardHolderEntersWithoutCardFunctions() {
		// A non-holder still enters the zone, but 健康管理 and the top-up button open nothing and show
		// NOT_CARD_HOLDER, while 计划免疫 still opens.
		Activity zone = row(zones("zhaomin", "zm778899"), 0);
		assertTrue(zone instanceof FunctionNewActivity);
		assertNull(grid(zone, "健康管理"));
		assertEquals(NOT_CARD_HOLDER, ShadowToast.getTextOfLatestToast());
		// The reset stops the second toast assertion from passing on the first toast's text.
		ShadowToast.reset();
		assertNull(click(zone, R.id.tvPrepaidMoney));
		assertEquals(NOT_CARD_HOLDER, ShadowToast.getTextOfLatestToast());
		assertNotNull(grid(zone, "计划免疫"));
	}

	@Test
	public void loggedOutTheRowAsksToLogIn() {
		HealthCardActivity zones = zones(null, null);
		// While logged out, the row opens nothing and shows a dialog; after signing in, tapping
		// the same row on the same zones screen opens the zone.
		assertNull(row(zones, 0));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AppDriver.signIn("zhangwei", "zw123456");
		assertTrue(row(zones, 0) instanceof FunctionNewActivity);
	}

	@Test
	public void baodingRowAndItsMapButton() {
		HealthCardActivity zones = zones("zhangwei", "zw123456");
		Activity baoding = row(zones, 1);
		assertTrue(baoding instanceof FunctionNewBaoDingActivity);
		ListView list = zones.findViewById(R.id.xListView);
		// Tapping the row's map button rather than the row starts RoutePlanDemo, and the intent is
		// read from the application shadow instead of from AppDriver.next().
		list.getChildAt(1).findViewById(R.id.butBaiduMap).performClick();
		Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(RoutePlanDemo.class.getName(), map.getComponent().getClassName());
	}

	// ---------------------------------------------------------------- 2. the agreement

	@Test
	public void signTheAgreement() {
		// lina has not signed the agreement, so her row opens the protocol screen first. Her
		// record is users index 1, as the assertions below read it.
		Activity protocol = row(zones("lina", "ln654321"), 0);
		assertTrue(protocol instanceof TransactCardProtocolActivity);
		Activity zone = click(protocol, R.id.button);
		assertTrue(zone instanceof FunctionNewActivity);
		// Signing is stored in the server data as protocolSigned on the user's healthCard.
		assertTrue(user(1).getAsJsonObject("healthCard").get("protocolSigned").getAsBoolean());
		Activity card = click(zone, R.id.tvMyCard);
		assertTrue(card instanceof MyHealthCardActivity);
		AppDriver.run(1000);
		assertEquals("李娜", text(card, R.id.tvUName));
		// no spending yet: the no-data view instead of the list
		assertEquals(View.VISIBLE, card.findViewById(R.id.rltNoData).getVisibility());
		assertEquals(View.GONE, card.findViewById(R.id.xListView).getVisibility());
	}

	@Test
	public void declineTheAgreement() {
		Activity protocol = row(zones("lina", "ln654321"), 0);
		// Closing the protocol still enters the zone but leaves protocolSigned false, so card
		// entries and the refund button bring the protocol screen back.
		Activity zone = click(protocol, R.id.tv_close);
		assertTrue(zone instanceof FunctionNewActivity);
		assertFalse(user(1).getAsJsonObject("healthCard").get("protocolSigned").getAsBoolean());
		assertTrue(grid(zone, "健康管理") instanceof TransactCardProtocolActivity);
		Activity again = click(zone, R.id.tvRefund);
		assertTrue(again instanceof TransactCardProtocolActivity);
		// The screen finishes after the lltLeft tap.
		AppDriver.tap(again.findViewById(R.id.lltLeft));
		assertTrue(again.isFinishing());
	}

	@Test
	public void transactCardAndBundleCardGoOn() {
		// zone() is called here only to log in as zhangwei; the guide and bundle screens are then
		// built directly rather than reached by taps.
		zone();
		Activity guide = Robolectric.buildActivity(TransactCardActivity.class).setup().get();
		assertTrue(AppDriver.describe(guide).contains("办卡指引"));
		assertTrue(click(guide, R.id.button) instanceof FunctionNewActivity);
		Activity bundle = Robolectric.buildActivity(BundleCardActivity.class).setup().get();
		assertTrue(click(bundle, R.id.button) instanceof TransactCardProtocolActivity);
		Activity guideAgain = Robolectric.buildActivity(TransactCardActivity.class).setup().get();
		AppDriver.tap(guideAgain.findViewById(R.id.lltLeft));
		assertTrue(guideAgain.isFinishing());
	}

	// ---------------------------------------------------------------- 3. my health card

	@Test
	public void myHealthCardShowsTheCardAndPagesItsRecords() {
		// Nine copies of record 1 are added, each with a distinct RecDate made by appending i. The
		// first page then shows 10 rows, and after 查看更多 the count reaches 12 and the footer shows
		// 已加载全部, so the seeded list held three records.
		JsonArray records = user(0).getAsJsonArray("cardRecords");
		for (int i = 1; i <= 9; i++) {
			JsonObject record = records.get(1).getAsJsonObject().deepCopy();
			record.addProperty("RecDate", "2026-11-2" + i + " 08:00:00");
			records.add(record);
		}
		Activity card = click(zone(), R.id.tvMyCard);
		AppDriver.run(1000);
		String shown = AppDriver.describe(card);
		// The message argument prints the whole described screen if the expected name, masked ID,
		// masked card number and two amounts are not all found in it.
		assertTrue(shown, shown.contains("[张伟] [130203********0017] [621661*********8321] [258.50] [286.50]"));
		XListView list = card.findViewById(R.id.xListView);
		// The adapter count includes header and footer views, so both are subtracted to count only
		// the records.
		assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		// The footer is taken as the adapter's last item, and the same object is checked again
		// after loading, when 已加载全部 must be visible.
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		withText(footer, "查看更多").performClick();
		AppDriver.run(2000);
		assertEquals(12, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertEquals(View.VISIBLE, withText(footer, "已加载全部").getVisibility());
	}

	// ---------------------------------------------------------------- 4. top up

	@Test
	public void topUpUnder1000() {
		Activity add = click(zone(), R.id.tvPrepaidMoney);
		assertTrue(add instanceof MyAddCardActivity);
		// 200 is under 1000, so the amount screen goes straight to payment without the e-token
		// step.
		Activity pay = type(add, R.id.editText, "200", R.id.button);
		assertTrue(pay instanceof MyAddMoreMoneyActivity);
		AppDriver.run(1000);
		pay.findViewById(R.id.tvSelectCard).performClick();
		AlertDialog cards = (AlertDialog) ShadowDialog.getLatestDialog();
		// User 0 has one bound card, which is picked from the dialog, and its full number then
		// appears in tvSelectCard's text.
		assertEquals(1, cards.getListView().getCount());
		shadowOf(cards).clickOnItem(0);
		assertEquals("支付卡号:   6216610200016588321", text(pay, R.id.tvSelectCard));
		smsCode(pay, 0);
		assertEquals("验证码已发送至手机138****0001", ShadowToast.getTextOfLatestToast());
		// After the code is sent, the code button shows a countdown and stays disabled.
		assertTrue(text(pay, R.id.tvAuthCode).endsWith("秒后重新获取"));
		assertFalse(pay.findViewById(R.id.tvAuthCode).isEnabled());
		Activity done = click(pay, R.id.button);
		assertTrue(done instanceof MyAddSuccessActivity);
		AppDriver.run(1000);
		// The expected balance is 286.50 + 200 = 486.50, both in the server data and on the
		// success screen.
		assertEquals("486.50", balance(0));
		assertEquals("486.50 元", text(done, R.id.tvOther));
	}

	@Test
	public void topUpOf1000BindsTheETokenFirst() {
		Activity zone = zone();
		Activity add = click(zone, R.id.tvPrepaidMoney);
		// An amount of 1000 routes to the e-token binding screen first, where an empty serial is
		// refused with a toast.
		Activity token = type(add, R.id.editText, "1000", R.id.button);
		assertTrue(token instanceof MyAddEtotokenActivity);
		assertNull(click(token, R.id.button));
		assertEquals("请输入ETOKEN序列号", ShadowToast.getTextOfLatestToast());
		Activity pay = type(token, R.id.et_etotoken, "ET20261216", R.id.button);
		assertTrue(pay instanceof MyAddMoreMoneyActivity);
		// Binding stores bindetoken as Y in the user's data. The pay screen then also needs a
		// dynamic password, so an empty one is refused.
		assertEquals("Y", user(0).get("bindetoken").getAsString());
		AppDriver.run(1000);
		smsCode(pay, 0);
		assertNull(click(pay, R.id.button));
		assertEquals("动态口令为空", ShadowToast.getTextOfLatestToast());
		((EditText) pay.findViewById(R.id.et_etotoken)).setText("385912");
		Activity done = click(pay, R.id.button);
		assertTrue(done instanceof MyAddSuccessActivity);
		// The expected balance is 286.50 + 1000 = 1286.50.
		assertEquals("1286.50", balance(0));
		click(done, R.id.button);
		Activity add2 = click(zone, R.id.tvPrepaidMoney);
		// With the e-token now bound, 1500 goes straight to payment instead of to the binding
		// screen.
		assertTrue(type(add2, R.id.editText, "1500", R.id.button) instanceof MyAddMoreMoneyActivity);
	}

	@Test
	public void topUpChecksTheAmountAndTheCode() {
		Activity add = click(zone(), R.id.tvPrepaidMoney);
		// The checks run in this order: an empty amount, an empty code, a five-digit code, and
		// then a six-digit code that differs from the one sent. None of these steps changes the
		// balance.
		assertNull(click(add, R.id.button));
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		Activity pay = type(add, R.id.editText, "50", R.id.button);
		AppDriver.run(1000);
		assertNull(click(pay, R.id.button));
		assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
		assertNull(type(pay, R.id.et_code, "12345", R.id.button));
		assertEquals("验证码有误", ShadowToast.getTextOfLatestToast());
		smsCode(pay, 0);
		String code = text(pay, R.id.et_code);
		// This chooses a code that cannot equal the sent one: 111111 if the server sent 000000,
		// otherwise 000000.
		assertNull(type(pay, R.id.et_code, code.equals("000000") ? "111111" : "000000", R.id.button));
		assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("286.50", balance(0));
	}

	@Test
	public void aDecimalAmountIsSentAsTyped() {
		Activity zone = zone();
		Activity pay = type(click(zone, R.id.tvPrepaidMoney), R.id.editText, "12.5", R.id.button);
		assertTrue(pay instanceof MyAddMoreMoneyActivity);
		AppDriver.run(1000);
		// The typed 12.5 appears on the pay screen as 12.50.
		assertEquals("12.50", text(pay, R.id.tv_money));
		// The top-up is never completed, so the refund of 12.5 takes the balance from 286.50 to
		// 274.00.
		Activity refund = click(zone, R.id.tvRefund);
		((EditText) refund.findViewById(R.id.editText)).setText("12.5");
		refund.findViewById(R.id.button).performClick();
		// A refund asks for confirmation first, and the longer wait gives the request and the move
		// to the success screen time to finish.
		alert("确定退款吗").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.run(4000);
		assertTrue(AppDriver.next() instanceof RefundMoneySuccsessActivity);
		assertEquals("274.00", balance(0));
	}

	// ---------------------------------------------------------------- 5. refund

	@Test
	public void refund() {
		Activity zone = zone();
		Activity refund = click(zone, R.id.tvRefund);
		assertTrue(refund instanceof RefundMoneyActivity);
		((EditText) refund.findViewById(R.id.editText)).setText("100");
		refund.findViewById(R.id.button).performClick();
		alert("确定退款吗").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.run(4000);
		Activity done = AppDriver.next();
		assertTrue(done instanceof RefundMoneySuccsessActivity);
		AppDriver.run(1000);
		// The success screen shows the amount as [100.0], and 286.50 - 100 = 186.50 then appears
		// in the server data and on the my-card screen.
		assertTrue(AppDriver.describe(done).contains("[100.0]"));
		assertEquals("186.50", balance(0));
		assertEquals("186.50", text(click(zone, R.id.tvMyCard), R.id.tvOherMoney));
	}

	@Test
	public void refundChecksTheAmountAndTheBalance() {
		Activity refund = click(zone(), R.id.tvRefund);
		assertNull(click(refund, R.id.button));
		assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
		((EditText) refund.findViewById(R.id.editText)).setText("300");
		refund.findViewById(R.id.button).performClick();
		alert("确定退款吗").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.run(2000);
		assertNull(AppDriver.next());
		assertEquals("退款金额不能大于账户余额", ShadowToast.getTextOfLatestToast());
		assertEquals("286.50", balance(0));
	}

	// ---------------------------------------------------------------- 6. pledge cash receipt

	@Test
	public void pledgeCashSuccessShowsWhatItIsGiven() {
		// The receipt screen is built directly from its extras. It shows rcptno as given and
		// formats amounts with grouping and two decimals, so 2000 becomes 2,000.00元 and 3500.5
		// becomes 3,500.50元.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PledgeCashSuccessActivity.class)
				.putExtra("rcptno", "YJ20261216001").putExtra("amount", "2000").putExtra("balance", "3500.5");
		Activity receipt = Robolectric.buildActivity(PledgeCashSuccessActivity.class, intent).setup().get();
		assertEquals("YJ20261216001", text(receipt, R.id.tvRcptNo));
		assertEquals("2,000.00元", text(receipt, R.id.tvAmount));
		assertEquals("3,500.50元", text(receipt, R.id.tvBalance));
	}
}
