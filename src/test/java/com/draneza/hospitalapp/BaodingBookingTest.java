/*
 * Robolectric tests that drive the Baoding zone screens end to end against a local HospitalServer,
 * one server per test. Each test may edit the server's JSON data first, then clicks through the
 * screens with helpers that return the next started activity once the looper and background
 * requests have run, and finally checks toasts, screen text and the server's data. A returned null
 * means the step started no screen, and several tests rely on that to show a refusal.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.activity.baoding.DepartSourceBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.DepartmentBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.HdRegisterQYbaodingActivity;
import com.draneza.hospitalapp.activity.baoding.HospitalBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.MainRegisterDetailBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.MianRegisterBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.MyjiuzhenBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.MyjiuzhenrenUpdetaBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.PaymentBDActivity;
import com.draneza.hospitalapp.activity.baoding.RegisterConfirmBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.RegisterDetailBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.RegisterRecordBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.RegistrationResultBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.SituationBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.UserKnowBaoDingActivity;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.saf.base.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import hbpm.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class BaodingBookingTest {

	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
		// 10:00 lies outside the 23:30 to 1:30 maintenance window, so by default every zone
		// function is open. The maintenance test overrides this clock.
		clock("10:00:00");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The server's clock at the given time of the device's today (the screens date their lists by the device). */
	private void clock(String time) {
		// addProperty replaces any earlier clock value. The date part comes from the device, so
		// dates on the server match the lists the screens build from the device date.
		server.data().addProperty("clock", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + time);
	}

	/** Main screen, 登录 as the user: the main screen logged in. */
	private MainActivity login(String user, String password) {
		return AppDriver.signedIn(user, password);
	}

	/** Logged in, 医院 → row 1 (保定): the Baoding zone. */
	private Activity zone(String user, String password) {
		login(user, password).findViewById(R.id.rltHospital).performClick();
		// In the hospital list, row 1 is the first data row below the XListView header.
		return item(AppDriver.next(), R.id.xListView, 1);
	}

	/** Lets the requests of the last step answer; returns the screen it started (its own requests answered too), or null. */
	private static Activity await() {
		// The second run happens only when a screen opened, and it gives that screen time to get
		// answers to the requests it makes on start.
		AppDriver.run(3000);
		Activity next = AppDriver.next();
		if (next != null) {
			AppDriver.run(3000);
		}
		return next;
	}

	/** Clicks the grid entry with the given name. */
	private static Activity grid(Activity zone, String name) {
		AppDriver.clickGridEntry(zone, name);
		return await();
	}

	/** Clicks row position of a list (XListView rows count from 1 after its header) and returns the next screen. */
	private static Activity item(Activity screen, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		// Uses the view the adapter builds for the row, and passes the position as the id too, as
		// a real tap on that row would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return await();
	}

	private static Activity click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return await();
	}

	private static Activity confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// getMessage can be null, and String.valueOf turns that into "null", so a dialog without a
		// message fails the comparison instead of throwing.
		assertEquals(message, String.valueOf(shadowOf(dialog).getMessage()));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return await();
	}

	/** The finished screen's result goes back to the screen that started it for a result. */
	private static void returnTo(Activity parent, Activity child) {
		// Simulates the framework delivering the finished child's result code and data to the
		// parent's onActivityResult. The run afterwards lets any refresh the parent starts get its
		// answer.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		AppDriver.run(3000);
	}

	private static String text(Activity screen) {
		return AppDriver.describe(screen);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** The server's entry of the named array whose key has the value. */
	private JsonObject find(String array, String key, String value) {
		for (JsonElement e : server.data().getAsJsonArray(array)) {
			// Returns the first match. An entry without the key makes get return null and the call
			// throws, and no match at all fails with the array name and the value.
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
				return e.getAsJsonObject();
			}
		}
		throw new AssertionError(array + " " + value);
	}

	private JsonObject user(String id) {
		return find("users", "userId", id);
	}

	private JsonObject order(String requestNo) {
		return find("bdOrders", "ReqestNo", requestNo);
	}

	/** zhangwei's booked, unpaid registration of tomorrow morning (schedule H0003, 消化内科). */
	private void unpaidOrder() {
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// A deep copy, so editing the new order leaves the first order unchanged. The new order
		// gets fixed request and order numbers and status "1", which the tests read as booked but
		// unpaid: paying sets "A" and a refund sets "0". RequestDay uses unpadded month and day,
		// and the time is always midnight.
		JsonObject order = server.data().getAsJsonArray("bdOrders").get(0).getAsJsonObject().deepCopy();
		order.addProperty("ReqestNo", "BD209912310001");
		order.addProperty("orderId", "DD209912310001");
		order.addProperty("RequestDay", new SimpleDateFormat("yyyy/M/d").format(tomorrow.getTime()) + " 0:00:00");
		order.addProperty("status", "1");
		server.data().getAsJsonArray("bdOrders").add(order);
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void bookAndPayARegistration() throws Exception {
		MainActivity main = login("zhangwei", "zw123456");
		main.findViewById(R.id.rltHospital).performClick();
		Activity zone = item(AppDriver.next(), R.id.xListView, 1);
		Activity hospital = grid(zone, "预约挂号");
		assertTrue(hospital instanceof HospitalBaodingActivity && text(hospital).contains("心血管内科"));
		Activity sources = item(hospital, R.id.xListView, 1);
		assertTrue(sources instanceof DepartSourceBaodingActivity);
		sources.findViewById(R.id.tvDate).performClick();
		// Position 1 picks the dialog's second date. Choosing a date reloads the list on the same
		// screen, so the test runs the looper instead of waiting for a new activity.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		AppDriver.run(3000);
		assertTrue(text(sources).contains("周文华"));
		Activity slots = item(sources, R.id.xListView, 1);
		assertTrue(slots instanceof DepartmentBaodingActivity);
		assertTrue(text(slots).contains("14:00-14:30"));
		Activity confirm = item(slots, R.id.xListView, 1);
		assertTrue(text(confirm).contains("张伟") && text(confirm).contains("138****0001"));
		// the screen masks the phone; the order is sent with the whole number
		assertEquals("13831500001", Session.getInstance().getUserInfo().getTel());
		Activity pay = click(confirm, R.id.btn_regustra);
		assertTrue(pay instanceof PaymentBDActivity);
		assertTrue(text(pay).contains("17.00元"));
		// Paying with an empty code field opens nothing and only shows a toast.
		assertNull(click(pay, R.id.btn_pay));
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		click(pay, R.id.btn_code);
		assertEquals("验证码已发送至手机138****0001", ShadowToast.getTextOfLatestToast());
		// Real time passes before the looper runs again, and after that the code button shows its
		// countdown text.
		Thread.sleep(1200);
		AppDriver.run(100);
		assertTrue(text(pay).contains("秒后重新获取"));
		// The code is read from the user's server data, so the test doesn't depend on the value
		// stored there.
		type(pay, R.id.et_msg_code, user("zhangwei").get("smsCode").getAsString());
		Activity result = click(pay, R.id.btn_pay);
		assertTrue(result instanceof RegistrationResultBaodingActivity);
		assertTrue(text(result), text(result).contains("[￥17.00] [张伟] [主任医师] [周文华]") && text(result).contains("[心血管内科] [门诊楼三层东区]"));
		JsonArray orders = server.data().getAsJsonArray("bdOrders");
		// The new booking is appended, so it is the last entry. Its status "A" and start time
		// 14:00 match the paid 14:00-14:30 slot picked above.
		JsonObject booked = orders.get(orders.size() - 1).getAsJsonObject();
		assertEquals("A", booked.get("status").getAsString());
		assertEquals("14:00", booked.get("beginTime").getAsString());

		// 完成 drops what the booking left for its screens; the user stays signed in with the same cards
		click(result, R.id.btn_over);
		assertNull(Session.getInstance().get("paylist"));
		assertNull(Session.getInstance().get("hdHyList"));
		// Booking again goes straight to the confirm screen, which shows the sign-up and session
		// survived the cleanup done by 完成.
		assertTrue(item(item(grid(zone, "预约挂号"), R.id.xListView, 1), R.id.xListView, 1) instanceof RegisterConfirmBaodingActivity);
		Activity bills = click(main, R.id.rltChargeRecord);
		((ListView) bills.findViewById(R.id.lvRecord)).getChildAt(1).findViewById(R.id.rltMain).performClick();
		assertTrue(text(await()).contains("多潘立酮片"));
		assertTrue(click(main, R.id.rltRegisterRecord) instanceof MianRegisterBaoDingActivity);
	}

	@Test
	public void signUpWithTheHospital() {
		// lina has two debit cards; booking checks the first
		JsonObject second = user("lina").getAsJsonArray("bankCards").get(0).getAsJsonObject().deepCopy();
		// The copy gets its own account number and lmtamt. Later, accrem "ACC0102" on the first
		// patient shows that signing through the chooser's second entry stored this card's value.
		second.addProperty("accno", "6216610200027739999");
		second.addProperty("lmtamt", "ACC0102");
		user("lina").getAsJsonArray("bankCards").add(second);
		// The same JsonArray object is read after each sign-up, so it shows the patients the
		// server has added by then.
		JsonArray patients = user("lina").getAsJsonArray("bdPatients");
		Activity sources = item(grid(zone("lina", "ln654321"), "预约挂号"), R.id.xListView, 1);

		// the chooser's second card is signed: booking still asks to sign up the first
		Activity signUp = item(sources, R.id.xListView, 1);
		assertEquals("查询到用户未签约", ShadowToast.getTextOfLatestToast());
		signUp.findViewById(R.id.tv_card_haoma).performClick();
		// Position 1 in the card chooser is the second, copied card.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertTrue(text(signUp).contains("李娜") && text(signUp).contains("6216610200027739999"));
		type(signUp, R.id.ev_cardphone, "13930200008");
		click(signUp, R.id.btn_qy);
		assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
		assertEquals("ACC0102", patients.get(0).getAsJsonObject().get("accrem").getAsString());

		// the card shown at first is the one signed without the chooser
		signUp = item(sources, R.id.xListView, 1);
		assertTrue(signUp instanceof HdRegisterQYbaodingActivity);
		assertTrue(text(signUp).contains("6216610200027731905"));
		type(signUp, R.id.ev_cardphone, "13930200009");
		click(signUp, R.id.btn_qy);
		// Signing the first card closes the screen. It adds a second patient carrying that card's
		// ACC0101 and the phone number typed for it.
		assertTrue(signUp.isFinishing());
		assertEquals("ACC0101", patients.get(1).getAsJsonObject().get("accrem").getAsString());
		assertEquals("13930200009", patients.get(1).getAsJsonObject().get("userPhone").getAsString());
		// With the first card signed, booking finally reaches the confirm screen.
		assertTrue(item(sources, R.id.xListView, 1) instanceof RegisterConfirmBaodingActivity);
	}

	@Test
	public void payAndCancelFromTheZoneRecords() {
		unpaidOrder();
		Activity records = grid(zone("zhangwei", "zw123456"), "挂号记录");
		assertTrue(records instanceof RegisterRecordBaoDingActivity);
		// In the list, RequestDay is followed by two spaces, then the period 上午, then the state
		// 预约.
		assertTrue(text(records).contains("[BD209912310001] [" + order("BD209912310001").get("RequestDay").getAsString() + "  上午] [预约]"));
		Activity detail = item(records, R.id.xListView, 1);
		assertTrue(detail instanceof RegisterDetailBaodingActivity);
		assertTrue(text(detail).contains("未缴费") && text(detail).contains("可退"));
		Activity pay = click(detail, R.id.btn_money);
		assertTrue(text(pay).contains("DD209912310001") && text(pay).contains("12.00元"));
		click(pay, R.id.btn_code);
		type(pay, R.id.et_msg_code, user("zhangwei").get("smsCode").getAsString());
		Activity result = click(pay, R.id.btn_pay);
		assertTrue(result instanceof RegistrationResultBaodingActivity);
		assertTrue(text(result), text(result).contains("[￥12.00] [张伟] [副主任医师]")
				&& text(result).contains("[" + order("BD209912310001").get("RequestDay").getAsString().split(" ")[0] + " 上午]")
				&& text(result).contains("[门诊楼三层西区]"));
		assertEquals("A", order("BD209912310001").get("status").getAsString());
		// The refund runs from the detail screen that opened the payment, after the order was
		// paid.
		detail.findViewById(R.id.btnRefund).performClick();
		confirm("确定退号吗？");
		assertEquals("退号成功，挂号费将退回原支付银行卡", ShadowToast.getTextOfLatestToast());
		assertEquals("0", order("BD209912310001").get("status").getAsString());
		returnTo(records, detail);
		// After the result goes back, the records screen reloads and the same order now shows 不可退.
		assertTrue(text(records).contains("[BD209912310001] [" + order("BD209912310001").get("RequestDay").getAsString() + "  上午] [不可退]"));
	}

	@Test
	public void cancelFromTheMainRecords() {
		unpaidOrder();
		Activity records = click(login("zhangwei", "zw123456"), R.id.rltRegisterRecord);
		assertTrue(records instanceof MianRegisterBaoDingActivity);
		// One entry comes from the server's own data, and the 预约 entry is the unpaid order added
		// above.
		assertTrue(text(records).contains("吴海燕] [2026/11/20] [已就诊 ]") && text(records).contains("[预约]"));
		Activity detail = item(records, R.id.xListView, 1);
		assertTrue(detail instanceof MainRegisterDetailBaodingActivity);
		assertTrue(text(detail).contains("可退"));
		detail.findViewById(R.id.btnRefund).performClick();
		confirm("确定退号吗？");
		// This refund toast is shorter than the one on the zone's records path, so it tells the
		// two detail screens apart.
		assertEquals("退号成功", ShadowToast.getTextOfLatestToast());
		returnTo(records, detail);
		assertEquals("0", order("BD209912310001").get("status").getAsString());
		assertTrue(text(records).contains("不可退"));
	}

	@Test
	public void changeAndDeleteAPatient() {
		// zhangwei's patient is signed on the first of two debit cards
		JsonObject second = user("zhangwei").getAsJsonArray("bankCards").get(0).getAsJsonObject().deepCopy();
		// The copied card has a different account number and lmtamt. The patient stays signed on
		// the original first card.
		second.addProperty("accno", "6216610200016589999");
		second.addProperty("lmtamt", "ACC0003");
		user("zhangwei").getAsJsonArray("bankCards").add(second);
		Activity my = click(login("zhangwei", "zw123456"), R.id.rltMy);
		Activity patients = click(my, R.id.tvPatientManage);
		assertTrue(patients instanceof MyjiuzhenBaoDingActivity);
		assertTrue(text(patients).contains("[张伟] [示例综合诊疗中心] [BD00012345]"));
		Activity edit = item(patients, R.id.xListView, 1);
		assertTrue(edit instanceof MyjiuzhenrenUpdetaBaoDingActivity);
		View save = edit.findViewById(R.id.btn_baocunren);
		// A seven-digit number isn't accepted: the click reaches no listener, so performClick
		// returns false.
		type(edit, R.id.ed_cardphong, "1383150");
		assertTrue(!save.performClick());
		type(edit, R.id.ed_cardphong, "13831500001");
		// Typing the number already on file leaves the save button disabled.
		assertTrue(!save.isEnabled());
		type(edit, R.id.ed_cardphong, "13831500077");
		click(edit, R.id.btn_baocunren);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		JsonArray signed = user("zhangwei").getAsJsonArray("bdPatients");
		// The edit changes the existing patient's phone and doesn't add a second patient.
		assertEquals(1, signed.size());
		assertEquals("13831500077", signed.get(0).getAsJsonObject().get("userPhone").getAsString());
		edit.findViewById(R.id.lltRight).performClick();
		confirm("您确定删除就诊人吗？");
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, signed.size());
		// After deleting, the edit screen returns result code 101. Once the list screen gets it,
		// the list screen reports that no sign-up is left.
		assertEquals(101, shadowOf(edit).getResultCode());
		returnTo(patients, edit);
		assertEquals("查询到您未在本应用签约，请前往预约挂号进行签约", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userNoticeAndTheHospitalPage() {
		Activity zone = zone("zhangwei", "zw123456");
		Activity notice = grid(zone, "用户须知");
		assertTrue(notice instanceof UserKnowBaoDingActivity);
		// tap fails unless the view is on screen, so this checks both that the close control is
		// visible and that it finishes the notice.
		AppDriver.tap(notice.findViewById(R.id.tv_close));
		assertTrue(notice.isFinishing());
		Activity again = grid(zone, "用户须知");
		AppDriver.tap(again.findViewById(R.id.lltLeft));
		assertTrue(again.isFinishing());
		// The hospital comes only from the Session, so the page can be built directly, without a
		// request, and must show that address.
		Hospital hospital = new Hospital();
		hospital.setYy_Addr("示范市莲池区五四东路210号");
		Session.getInstance().setHospital(hospital);
		Activity situation = Robolectric.buildActivity(SituationBaoDingActivity.class).setup().get();
		assertTrue(text(situation).contains("医院地址:示范市莲池区五四东路210号"));
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void maintenanceWindowClosesAllButTheUserNotice() {
		// 23:45 lies inside the 23:30 to 1:30 window.
		clock("23:45:00");
		Activity zone = zone("zhangwei", "zw123456");
		for (String entry : new String[] {"预约挂号", "挂号记录", "缴费"}) {
			// Each blocked entry opens nothing and shows the window in a toast.
			assertNull(grid(zone, entry));
			assertTrue(ShadowToast.getTextOfLatestToast().contains("系统维护时间:23:30-1:30"));
		}
		assertTrue(grid(zone, "用户须知") instanceof UserKnowBaoDingActivity);
	}

	@Test
	public void bookingRefusedShowsTheServerMessage() {
		Activity sources = item(grid(zone("zhangwei", "zw123456"), "预约挂号"), R.id.xListView, 1);
		assertTrue(text(sources).contains("普通号"));
		Activity confirm = item(sources, R.id.xListView, 1);
		assertTrue(confirm instanceof RegisterConfirmBaodingActivity);
		// Fills the schedule only after the confirm screen is open, so the refusal comes from the
		// server when booking, not from the list.
		server.data().getAsJsonArray("bdSchedules").get(0).getAsJsonObject().addProperty("left", 0);
		assertNull(click(confirm, R.id.btn_regustra));
		assertEquals("该号源已约满，请选择其他号源", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongSmsCodeDoesNotPay() {
		unpaidOrder();
		Activity detail = item(grid(zone("zhangwei", "zw123456"), "挂号记录"), R.id.xListView, 1);
		Activity pay = click(detail, R.id.btn_money);
		click(pay, R.id.btn_code);
		// Picks a code that surely differs from the stored one: "111111" when the stored code is
		// "000000", otherwise "000000".
		type(pay, R.id.et_msg_code, "000000".equals(user("zhangwei").get("smsCode").getAsString()) ? "111111" : "000000");
		assertNull(click(pay, R.id.btn_pay));
		assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
		// The failed payment leaves the order at status "1".
		assertEquals("1", order("BD209912310001").get("status").getAsString());
	}

	@Test
	public void unboundCardMustSignUpAgain() {
		Activity zone = zone("zhangwei", "zw123456");
		// The card is removed after the zone has opened, so the checks made when entering each
		// function are what detect the missing card.
		user("zhangwei").getAsJsonArray("bankCards").remove(0);
		Activity records = grid(zone, "挂号记录");
		assertEquals("查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能", ShadowToast.getTextOfLatestToast());
		records.finish();
		Activity signUp = item(item(grid(zone, "预约挂号"), R.id.xListView, 1), R.id.xListView, 1);
		assertEquals("查询到您解绑过卡，需重新签约才能挂号", ShadowToast.getTextOfLatestToast());
		assertTrue(signUp instanceof HdRegisterQYbaodingActivity);
		signUp.findViewById(R.id.tv_card_haoma).performClick();
		// Only the one remaining card is offered.
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		// Ten digits fail the length check.
		type(signUp, R.id.ev_cardphone, "1393020000");
		click(signUp, R.id.btn_qy);
		assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
		// Eleven digits starting with 2 fail a different check, which shows a different message.
		type(signUp, R.id.ev_cardphone, "23930200009");
		click(signUp, R.id.btn_qy);
		assertEquals("请您输入正确手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void patientWithoutACardGoesToBindACard() {
		Activity patients = click(click(login("zhangwei", "zw123456"), R.id.rltMy), R.id.tvPatientManage);
		// Index 1 is removed before index 0. Removing index 0 first would shift the second card
		// down and leave index 1 out of range.
		user("zhangwei").getAsJsonArray("bankCards").remove(1);
		user("zhangwei").getAsJsonArray("bankCards").remove(0);
		item(patients, R.id.xListView, 1);
		assertTrue(confirm("您还没绑定19位卡号的借记卡!") instanceof WebViewActivity);
	}
}
