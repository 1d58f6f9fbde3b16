/*
 * Robolectric tests drive the app's Baoding zone through bill payment, payment records and exam
 * and lab reports, against an in-process HospitalServer whose JSON data each test seeds and then
 * inspects. The helpers chain together: main signs in, zone opens the zone's grid from the region
 * list, grid and row click an entry and return the screen it started, and bill, payAll and confirm
 * walk one bill from its prescriptions to the SMS-confirmed payment. After each click a helper
 * advances the app with AppDriver.run, so background requests finish before the next screen is
 * read. setUp fixes the server's clock for every test, and one test moves that clock into the
 * maintenance window.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.MyAddEtotokenActivity;
import com.draneza.hospitalapp.activity.baoding.ClinicalBillDetailBDActivity;
import com.draneza.hospitalapp.activity.baoding.ClinicalBillRecordBDActivity;
import com.draneza.hospitalapp.activity.baoding.DingdandetailsBDActivity;
import com.draneza.hospitalapp.activity.baoding.FunctionNewBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.MyAddEtotokenBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.PayBDActivity;
import com.draneza.hospitalapp.activity.baoding.PayInfoBDActivity;
import com.draneza.hospitalapp.activity.baoding.PayInfoFeeBDActivity;
import com.draneza.hospitalapp.activity.baoding.RegisterFeeBDActivity;
import com.draneza.hospitalapp.activity.baoding.RegistrationPayFeeBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.RegistrationResultBaodingActivity;
import com.draneza.hospitalapp.activity.baoding.SeeADoctorBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.SeeDoctorInfoBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.SeeDoctorcheckInfoBaoDingActivity;
import com.draneza.hospitalapp.activity.baoding.UserKnowBaoDingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import hbpm.HospitalServer;

/** Issue 11: the Baoding zone's bill payment, payment records and exam / lab reports. */
@RunWith(RobolectricTestRunner.class)
public class BaodingPayTest {

	/**
	 * Toast text expected when the signed-in user has no sign-up with the hospital; the 缴费 and
	 * 缴费记录 screens then show 暂无数据.
	 */
	private static final String UNSIGNED = "查询到您未在本应用签约，请前往预约挂号进行签约";
	/**
	 * Toast text expected when a bank card was removed after signing up, which a test simulates by
	 * deleting the user's first card.
	 */
	private static final String UNBOUND = "查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能";

	/**
	 * Started fresh for each test and stopped in tearDown, so data changes made by one test never
	 * reach another.
	 */
	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		// The server starts with its default data; tests change it only through server.data().
		server = AppDriver.startServer(null);
		// The server's clock sits outside the maintenance window, so the grid entries open
		// normally unless a test moves it.
		server.data().addProperty("clock", "2026-12-16 10:00:00");
	}

	@After
	public void tearDown() {
		// Stops the server so the next test can start its own.
		server.stop();
	}

	/** The main screen with the user signed in through its 登录 button. */
	private MainActivity main(String user, String password) {
		// Returns the main screen only after the 登录 flow has completed, so later clicks run with a
		// session.
		return AppDriver.signedIn(user, password);
	}

	/** Main screen, signed in, 区域 → row 1 (保定): the Baoding grid. */
	private Activity zone(String user, String password) {
		// Opens the region list from the main screen's hospital row.
		main(user, password).findViewById(R.id.rltHospital).performClick();
		ListView rows = (ListView) AppDriver.next().findViewById(R.id.xListView);
		// Position 1 of the region list is the Baoding row; the click passes null as the view
		// because the handler only reads the position.
		rows.performItemClick(null, 1, 1);
		// Gives the zone screen time to load before it is taken from AppDriver.
		AppDriver.run(2000);
		Activity zone = AppDriver.next();
		// Fails early if the region row led somewhere other than the Baoding grid.
		assertTrue(zone instanceof FunctionNewBaoDingActivity);
		return zone;
	}

	/** Clicks the grid entry of that name (the row view its adapter makes) and opens what it starts. */
	private Activity grid(Activity zone, String name) {
		// The entry is found by its label in the grid adapter's row views, not by a fixed
		// position.
		AppDriver.clickGridEntry(zone, name);
		Activity next = AppDriver.next();
		// The new screen's own requests have 3 s to finish, so its list is filled before callers
		// read it.
		AppDriver.run(3000);
		return next;
	}

	/** Clicks a view of the n-th shown row of a list (0: the first row under the list's header). */
	private Activity row(Activity screen, int list, int n, int view) {
		((ListView) screen.findViewById(list)).getChildAt(n + 1).findViewById(view).performClick();
		// Returns whatever screen the row click started, or null when none was started.
		Activity next = AppDriver.next();
		AppDriver.run(3000);
		return next;
	}

	/** 缴费 → the n-th unpaid bill's prescriptions. */
	private PayInfoBDActivity bill(Activity zone, int n) {
		// The 缴费 entry must open the unpaid-bill list, which the cast on the next line depends on.
		Activity pay = grid(zone, "缴费");
		assertTrue(pay instanceof PayBDActivity);
		// The n-th bill's main area (rltMain) opens its prescriptions; n is 0-based under the list
		// header.
		return (PayInfoBDActivity) row(pay, R.id.xListView, n, R.id.rltMain);
	}

	/** 全选 then 缴费: the screen /hdPayCreate leads to. */
	private Activity payAll(Activity info) {
		// Ticks 全选 first, because 缴费 with nothing selected starts no screen.
		info.findViewById(R.id.box_quanxuan).performClick();
		AppDriver.run(500);
		info.findViewById(R.id.btn_jiaofei).performClick();
		// The 2 s cover the /hdPayCreate request; depending on the amount the next screen is the
		// fee screen or the e-token screen.
		AppDriver.run(2000);
		return AppDriver.next();
	}

	/** 获取验证码, then the code the server sent (or another one) and 确认支付. */
	private void confirm(Activity fee, boolean rightCode) {
		// The code must be requested first, because the server stores the code it sends on the
		// user's record and confirm reads it from there.
		fee.findViewById(R.id.btn_code).performClick();
		AppDriver.run(2000);
		// The toast shows the masked phone number from the server's data, proving the send
		// succeeded.
		assertEquals("验证码已发送至手机138****0001", ShadowToast.getTextOfLatestToast());
		// The wrong code always differs from the sent one: "000000" is used unless that is the
		// real code, in which case "111111" is used.
		String code = user("zhangwei").get("smsCode").getAsString();
		((TextView) fee.findViewById(R.id.et_msg_code)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
		// A failed payment leaves the fee screen open; callers check the toast and AppDriver.next
		// for the outcome.
		fee.findViewById(R.id.btn_pay).performClick();
		AppDriver.run(2000);
	}

	/**
	 * Finds the server's live user object, so a property changed on it takes effect on the
	 * server's next request.
	 */
	private JsonObject user(String id) {
		for (JsonElement e : server.data().getAsJsonArray("users")) {
			if (e.getAsJsonObject().get("userId").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		// An unknown id fails the test with that id as the message, instead of returning null.
		throw new AssertionError(id);
	}

	/** Whether every prescription of the server's bill is paid. */
	private boolean paid(String payBillNo) {
		// Reads the server's bill records directly, independent of what the app shows.
		for (JsonElement e : server.data().getAsJsonArray("bills")) {
			if (e.getAsJsonObject().get("payBillNo").getAsString().equals(payBillNo)) {
				for (JsonElement p : e.getAsJsonObject().getAsJsonArray("prescriptions")) {
					// A prescription counts as paid only once the server has written a payDate
					// into it.
					if (!p.getAsJsonObject().has("payDate")) {
						return false;
					}
				}
				// A bill with no prescriptions also counts as paid, because no entry lacks a
				// payDate.
				return true;
			}
		}
		throw new AssertionError(payBillNo);
	}

	private static String text(Activity screen) {
		// The bracketed "[a] [b]" texts the assertions search come from AppDriver.describe over
		// the screen's visible views.
		return AppDriver.describe(screen);
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void payABillFromTheGrid() {
		// Covers the whole path: list bill 0, open one prescription's detail, pay everything by
		// SMS code, then check the unpaid list and the record.
		Activity zone = zone("zhangwei", "zw123456");
		Activity info = bill(zone, 0);
		assertTrue(text(info), text(info).contains("[西药处方] [CF20261214031] [65.8元]") && text(info).contains("[检验申请] [CF20261214032] [125.0元]"));
		ListView prescriptions = (ListView) info.findViewById(R.id.lv_pay_indent);
		// Child 1 is the first prescription, because child 0 of the list is its header.
		prescriptions.performItemClick(prescriptions.getChildAt(1), 1, 1);
		Activity detail = AppDriver.next();
		AppDriver.run(2000);
		assertTrue(detail instanceof DingdandetailsBDActivity);
		// The line total follows from the unit price: 23.50 × 2 = 47.00.
		assertTrue(text(detail), text(detail).contains("[奥美拉唑肠溶胶囊] [20mg] [23.50元] [2] [47.00元]"));
		// Closes the detail screen so the bill screen is the one that places the order.
		detail.finish();

		Activity fee = payAll(info);
		assertTrue(fee instanceof RegisterFeeBDActivity);
		// The amount is the sum of both prescriptions: 65.8 + 125.0 = 190.8.
		assertTrue(text(fee), text(fee).contains("[190.8元] [6216610200016588321]"));
		// back on the bill after the order: its items still open their own details
		prescriptions.performItemClick(prescriptions.getChildAt(1), 1, 1);
		Activity again = AppDriver.next();
		AppDriver.run(2000);
		assertTrue(text(again), text(again).contains("[奥美拉唑肠溶胶囊] [20mg]"));
		confirm(fee, true);
		Activity result = AppDriver.next();
		assertTrue(result instanceof RegistrationPayFeeBaodingActivity);
		assertTrue(text(result), text(result).contains("[￥190.8] [张伟]") && text(result).contains("[2026-12-16 10:00] [190.80 元]"));
		// The server must have stamped a payDate on every prescription of the paid bill.
		assertTrue(paid("JS202612140012"));
		result.findViewById(R.id.btn_over).performClick();
		Activity unpaid = grid(zone, "缴费");
		// Only the unpaid 1050.00 bill remains listed; the paid bill's department is gone.
		assertTrue(text(unpaid), text(unpaid).contains("[心血管内科] [1050.00]") && !text(unpaid).contains("消化内科"));
		// still signed in with the same cards: the paid bill's record opens
		Activity record = row(grid(zone, "缴费记录"), R.id.lvRecord, 0, R.id.rltMain);
		assertTrue(text(record), text(record).contains("[奥美拉唑肠溶胶囊] [20mg]"));
	}

	@Test
	public void aBillOf1000OrMoreFirstOpensLargePayments() {
		// Bill 1 holds a single 1050.0 prescription, which reaches the large-payment threshold.
		Activity info = bill(zone("zhangwei", "zw123456"), 1);
		((ListView) info.findViewById(R.id.lv_pay_indent)).getChildAt(1).findViewById(R.id.box_danxuan).performClick();
		AppDriver.run(500);
		info.findViewById(R.id.btn_jiaofei).performClick();
		AppDriver.run(2000);
		Activity etoken = AppDriver.next();
		assertTrue(etoken instanceof MyAddEtotokenBaoDingActivity);
		((TextView) etoken.findViewById(R.id.et_etotoken)).setText("ET20261216");
		etoken.findViewById(R.id.button).performClick();
		AppDriver.run(2000);
		// Binding the serial is recorded on the server as bindetoken "Y".
		assertEquals("Y", user("zhangwei").get("bindetoken").getAsString());

		// After binding, the app returns to the bill's prescriptions instead of going straight to
		// the fee screen.
		Activity again = AppDriver.next();
		AppDriver.run(3000);
		assertTrue(again instanceof PayInfoBDActivity);
		assertTrue(text(again), text(again).contains("[检查申请] [CF20261215019] [1050.0元]"));
		Activity fee = payAll(again);
		assertTrue(fee instanceof RegisterFeeBDActivity);
		confirm(fee, true);
		assertTrue(AppDriver.next() instanceof RegistrationPayFeeBaodingActivity);
		assertTrue(paid("JS202612150007"));
	}

	@Test
	public void payARegistrationOrderByIntent() {
		// Signs in first so the fee screen's requests carry a session, although the screen itself
		// is built directly.
		main("zhangwei", "zw123456");
		// A deep copy keeps the seeded order unchanged; the copy gets its own request number,
		// order id and status "1".
		JsonObject order = server.data().getAsJsonArray("bdOrders").get(0).getAsJsonObject().deepCopy();
		order.addProperty("ReqestNo", "BD202612160001");
		order.addProperty("orderId", "DD202612160001");
		order.addProperty("RequestDay", "2026/12/18 0:00:00");
		order.addProperty("status", "1");
		server.data().getAsJsonArray("bdOrders").add(order);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayInfoFeeBDActivity.class);
		intent.putExtra("ReqestNo", "BD202612160001").putExtra("orderId", "DD202612160001").putExtra("ReqestFee", "12.00")
				.putExtra("accrem", "ACC0001").putExtra("cardNo", "6216610200016588321").putExtra("ksName", "消化内科");
		// Builds the fee screen straight from an intent, with the same extras the booking flow
		// would pass.
		Activity fee = Robolectric.buildActivity(PayInfoFeeBDActivity.class, intent).setup().get();
		assertTrue(text(fee), text(fee).contains("[DD202612160001] [12.00元] [6216610200016588321]"));
		confirm(fee, true);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// as its code has it, the result screen opens and then the health-card top-up's e-token screen on top
		Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MyAddEtotokenActivity.class.getName(), last.getComponent().getClassName());
		assertTrue(AppDriver.next() instanceof RegistrationResultBaodingActivity);
		// order is the same object that was added to the server's array, so the server's status
		// change is visible through it.
		assertEquals("A", order.get("status").getAsString());
	}

	@Test
	public void paymentRecordsFromTheMainScreen() {
		MainActivity main = main("zhangwei", "zw123456");
		// The main screen's payment-record row opens the Baoding record list directly, without
		// going through the zone grid.
		main.findViewById(R.id.rltChargeRecord).performClick();
		Activity records = AppDriver.next();
		AppDriver.run(3000);
		assertTrue(records instanceof ClinicalBillRecordBDActivity);
		assertTrue(text(records), text(records).contains("[消化内科] [31.20 元] [2026-11-20 10:05:00]"));
		Activity detail = row(records, R.id.lvRecord, 0, R.id.rltMain);
		assertTrue(detail instanceof ClinicalBillDetailBDActivity);
		// The line total again follows from price and count: 15.60 × 2 = 31.20, matching the
		// record's 31.20 元.
		assertTrue(text(detail), text(detail).contains("[功能性消化不良] [多潘立酮片] [10mg] [15.60元] [2] [31.20元]"));
	}

	@Test
	public void examAndLabReports() {
		// 检查报告 opens with exam reports listed first.
		Activity reports = grid(zone("zhangwei", "zw123456"), "检查报告");
		assertTrue(reports instanceof SeeADoctorBaoDingActivity);
		assertTrue(text(reports), text(reports).contains("[2026-11-20] [腹部彩超] [JC20261120003] [张伟]"));
		// ll_see_a_d is the row area that opens the report detail; row 0 is the first report under
		// the header.
		Activity exam = row(reports, R.id.xListView, 0, R.id.ll_see_a_d);
		assertTrue(exam instanceof SeeDoctorcheckInfoBaoDingActivity);
		assertTrue(text(exam), text(exam).contains("[肝胆胰脾未见明显异常。]"));

		// Spinner position 1 switches the same list to lab reports, which replace the exam rows.
		AppDriver.select((Spinner) reports.findViewById(R.id.spinner01), 1);
		assertTrue(text(reports), text(reports).contains("[血常规] [JY20261120011]") && text(reports).contains("[肝功能]"));
		Activity lab = row(reports, R.id.xListView, 0, R.id.ll_see_a_d);
		assertTrue(lab instanceof SeeDoctorInfoBaoDingActivity);
		assertTrue(text(lab), text(lab).contains("[白细胞计数] [6.8] [3.5-9.5]"));
		assertEquals(4 + 2, ((ListView) lab.findViewById(R.id.xListView)).getAdapter().getCount());
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void theSmsCodeMustBeGivenAndRight() {
		// Bill 0 totals 190.8, below the threshold, so payAll reaches the fee screen.
		Activity fee = payAll(bill(zone("zhangwei", "zw123456"), 0));
		// Tapping pay with the code field empty is refused before any request is made.
		fee.findViewById(R.id.btn_pay).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		// the session ended meanwhile: no code is sent, and the button can be tapped again
		String password = user("zhangwei").get("password").getAsString();
		// Changing the server-side password ends the session, so the send-code request fails.
		user("zhangwei").addProperty("password", "zw000000");
		TextView code = fee.findViewById(R.id.btn_code);
		String label = code.getText().toString();
		code.performClick();
		AppDriver.run(2000);
		// After a failed send the button stays clickable and keeps its label, so no countdown has
		// started.
		assertTrue(code.isClickable());
		assertEquals(label, code.getText().toString());
		// Restores the password so the later request goes through and only the code is wrong.
		user("zhangwei").addProperty("password", password);
		confirm(fee, false);
		assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
		// A wrong code starts no result screen and leaves the bill unpaid on the server.
		assertNull(AppDriver.next());
		assertFalse(paid("JS202612140012"));
	}

	@Test
	public void aBillPaidMeanwhileHasNothingToPay() {
		Activity zone = zone("zhangwei", "zw123456");
		Activity pay = grid(zone, "缴费");
		// The bill is marked paid on the server after the list has loaded but before it is opened.
		for (JsonElement e : server.data().getAsJsonArray("bills").get(0).getAsJsonObject().getAsJsonArray("prescriptions")) {
			e.getAsJsonObject().addProperty("payDate", "2026-12-16 09:00:00");
		}
		Activity info = row(pay, R.id.xListView, 0, R.id.rltMain);
		// Opening the already-paid bill reports that everything has been paid.
		assertEquals("该单据已全部缴费", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.box_quanxuan).performClick();
		// 全选 on a bill with no payable item shows a toast instead of selecting anything.
		assertEquals("无缴费项目", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.btn_jiaofei).performClick();
		assertNull(AppDriver.next());
	}

	@Test
	public void aLargePaymentsSerialMustBeGivenAndWellFormed() {
		// Bill 1's 1050.0 total sends payAll to the e-token screen.
		Activity etoken = payAll(bill(zone("zhangwei", "zw123456"), 1));
		etoken.findViewById(R.id.button).performClick();
		// An empty serial is refused at once without a request; a malformed one like "ET-1" is
		// refused after the server answers.
		assertEquals("请输入ETOKEN序列号", ShadowToast.getTextOfLatestToast());
		((TextView) etoken.findViewById(R.id.et_etotoken)).setText("ET-1");
		etoken.findViewById(R.id.button).performClick();
		AppDriver.run(2000);
		assertEquals("ETOKEN序列号格式不正确", ShadowToast.getTextOfLatestToast());
		assertNull(AppDriver.next());
	}

	@Test
	public void aUserNotSignedUpWithTheHospitalIsToldSo() {
		// A user without a sign-up with the hospital, so every zone entry below finds nothing.
		Activity zone = zone("lina", "ln654321");
		Activity pay = grid(zone, "缴费");
		assertEquals(UNSIGNED, ShadowToast.getTextOfLatestToast());
		assertTrue(text(pay), text(pay).contains("[暂无数据]"));
		Activity records = grid(zone, "缴费记录");
		assertEquals(UNSIGNED, ShadowToast.getTextOfLatestToast());
		assertTrue(text(records), text(records).contains("[暂无数据]"));
		Activity reports = grid(zone, "检查报告");
		// Reports show 暂无数据 too, but the test does not check for a toast there.
		assertTrue(text(reports), text(reports).contains("[暂无数据]"));
	}

	@Test
	public void aCardUnboundSinceSigningUpIsToldSo() {
		Activity zone = zone("zhangwei", "zw123456");
		// Removing the first bank card on the server makes the user look unbound since signing up.
		user("zhangwei").getAsJsonArray("bankCards").remove(0);
		Activity pay = grid(zone, "缴费");
		assertEquals(UNBOUND, ShadowToast.getTextOfLatestToast());
		assertTrue(text(pay), text(pay).contains("[暂无数据]"));
		Activity records = grid(zone, "缴费记录");
		assertEquals(UNBOUND, ShadowToast.getTextOfLatestToast());
		assertTrue(text(records), text(records).contains("[暂无数据]"));
	}

	@Test
	public void duringTheMaintenanceWindowOnlyTheNoticeOpens() {
		// 23:45 lies inside the 23:30-1:30 maintenance window.
		server.data().addProperty("clock", "2026-12-16 23:45:00");
		Activity zone = zone("zhangwei", "zw123456");
		// During maintenance the 缴费 entry starts no screen and only shows the window in a toast.
		assertNull(grid(zone, "缴费"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("系统维护时间:23:30-1:30"));
		// The user notice still opens in the window.
		assertTrue(grid(zone, "用户须知") instanceof UserKnowBaoDingActivity);
	}
}
