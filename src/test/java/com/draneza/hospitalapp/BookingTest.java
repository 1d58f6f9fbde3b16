/*
 * Robolectric tests exercise appointment booking against an in-process HospitalServer: zone grid,
 * hospital, department, a slot's 挂号, the confirm and affirm screens, then the result, along with
 * records, refunds, paging, doctor search and the queue. Unlike fixed waits, the helpers poll with
 * until, advancing the app 250 ms at a time and stopping as soon as a condition holds. Each test
 * seeds or reads the server's JSON: a slot's ClinicRest, the first user's health-card balance and
 * the status of the last registration. pay drives the confirm and affirm screens and answers the
 * health-card charge question when it appears. It returns the next screen, or the affirm screen
 * when a dialog ends the flow instead.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.DepartSourceActivity;
import com.draneza.hospitalapp.activity.DepartmentActivity;
import com.draneza.hospitalapp.activity.DoctorActivity;
import com.draneza.hospitalapp.activity.ExpertDetailActivity;
import com.draneza.hospitalapp.activity.HospitalActivity;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.MyExpertActivity;
import com.draneza.hospitalapp.activity.MyHealthCardActivity;
import com.draneza.hospitalapp.activity.QueueActivity;
import com.draneza.hospitalapp.activity.RegisterConfirmActivity;
import com.draneza.hospitalapp.activity.RegisterConfirmAffirmActivity;
import com.draneza.hospitalapp.activity.RegisterConfirmSucceseActivity;
import com.draneza.hospitalapp.activity.RegisterDetailActivity;
import com.draneza.hospitalapp.activity.RegisterDetailMainActivity;
import com.draneza.hospitalapp.activity.RegisterNoticeActivity;
import com.draneza.hospitalapp.activity.RegisterRecordActivity;
import com.draneza.hospitalapp.activity.RegisterRecordMainActivity;
import com.draneza.hospitalapp.activity.pay.RegisterSuccessActivity;
import com.draneza.hospitalapp.adapter.DoctorAdapter2;
import com.draneza.hospitalapp.adapter.RegisterRecordAdapter;
import com.draneza.hospitalapp.adapter.ReserveRecordAdapter;
import com.draneza.hospitalapp.http.bean.Doctor;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.hospitalapp.http.bean.RegisterRecord;
import com.draneza.hospitalapp.http.bean.ReserveRecord;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.BooleanSupplier;

import hbpm.HospitalServer;

/**
 * Each test gets its own server from setUp, so seeded changes and bookings do not leak between
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		// Default server data: slot S0002 starts with three places and the first user's card
		// starts at 286.50.
		server = AppDriver.startServer(null);
	}

	@After
	public void tearDown() {
		// Stopping the server after each test frees it for the next test's server.
		server.stop();
	}

	/** Lets the app run (looper and background requests) until done holds, at most 10 s of its clock. */
	private void until(BooleanSupplier done) {
		// At most 40 steps of 250 ms, the 10 s in the comment above; if done never holds the loop
		// simply ends, and the caller's assertion reports the failure.
		for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
			AppDriver.run(250);
		}
	}

	/** The screen the app starts next, once it has started one. */
	private Activity next() {
		// A one-element array lets the lambda store the screen, since a lambda cannot assign a
		// local variable.
		Activity[] next = new Activity[1];
		// AppDriver.next is called on every step until it yields a screen, so the result is null
		// only after the full 10 s.
		until(() -> (next[0] = AppDriver.next()) != null);
		return next[0];
	}

	/** The screen once its visible texts hold text. */
	private String shows(Activity screen, String text) {
		// Returns the text even if it never appeared, so the caller's contains check reports what
		// was actually shown.
		until(() -> describe(screen).contains(text));
		return describe(screen);
	}

	/** MainActivity with zhangwei logged in through its 登录 button. */
	private MainActivity login() {
		// The same credentials are used in every test; several server checks read users[0] on the
		// assumption that this is that user.
		return AppDriver.signedIn("zhangwei", "zw123456");
	}

	/** Logged in, 医院, the Tangshan row: the zone's home (FunctionNewActivity). */
	private Activity zone() {
		MainActivity main = login();
		main.findViewById(R.id.rltHospital).performClick();
		// Row 0 of the list opened by the hospital row is the Tangshan zone.
		return item(next(), R.id.xListView, 0);
	}

	/** Taps a row of the list and returns the screen it opened. */
	private Activity item(Activity screen, int listId, int position) {
		AdapterView<?> list = screen.findViewById(listId);
		// Waits until the list has an adapter and has laid out enough child views for position to
		// exist, since clicks use getChildAt.
		until(() -> list.getAdapter() != null && list.getChildCount() > position);
		// The child view, position and id all come from the same index, so item does not skip a
		// header row.
		list.performItemClick(list.getChildAt(position), position, position);
		return next();
	}

	/** Taps the zone's grid entry of that name. */
	private Activity grid(Activity zone, String name) {
		AppDriver.clickGridEntry(zone, name);
		return next();
	}

	/** 预约挂号 → 示范市人民医院 → department (position) → its sub-department (position): the slots. */
	private DepartSourceActivity sources(Activity zone, int depart, int second) {
		// 预约挂号 must open the hospital list, and row 1 of that list is the hospital the slots
		// belong to.
		Activity hospitals = grid(zone, "预约挂号");
		assertTrue(hospitals instanceof HospitalActivity);
		DepartmentActivity departments = (DepartmentActivity) item(hospitals, R.id.xListView, 1);
		// Department 0 is already selected when the screen opens; any other index first waits for
		// 外科 to show, so the department list is loaded.
		if (depart > 0) {
			shows(departments, "外科");
			ListView first = departments.findViewById(R.id.lvMain);
			first.performItemClick(first.getChildAt(depart), depart, depart);
			// 500 ms lets the sub-department list refill for the chosen department before it is
			// clicked.
			AppDriver.run(500);
		}
		// The sub-department click opens the slot list, whose type the cast checks.
		return (DepartSourceActivity) item(departments, R.id.lvSecond, second);
	}

	/** Chooses the date (index in the 选择日期 list) and taps 挂号 on that day's slot (row): the confirm screen. */
	private Activity slot(DepartSourceActivity sources, int date, int row) {
		// 剩余号源 appears once the slots have loaded, so the date dialog has days to offer.
		shows(sources, "剩余号源");
		sources.findViewById(R.id.rltDate).performClick();
		// The date picker is the latest dialog; its title confirms that the right one opened.
		ShadowAlertDialog dates = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("选择日期", dates.getTitle());
		dates.clickOnItem(date);
		ListView list = sources.findViewById(R.id.lvSource);
		// The row is built fresh from the adapter rather than taken from the screen, so its 挂号
		// button works even if that row is not laid out.
		list.getAdapter().getView(row, null, list).findViewById(R.id.btnRegister).performClick();
		return next();
	}

	/** 确定 on the confirm screen, then 确定 on the affirm screen (and 确定挂号 when it asks): the next screen. */
	private Activity pay(Activity confirm) {
		((CheckBox) confirm.findViewById(R.id.cbAgree)).setChecked(true);
		// With the agreement box already ticked, 确定 goes on to the affirm screen.
		confirm.findViewById(R.id.btnConfirm).performClick();
		Activity affirm = next();
		assertTrue(affirm instanceof RegisterConfirmAffirmActivity);
		affirm.findViewById(R.id.btnConfirm).performClick();
		// Only a health-card charge asks 确定挂号; for any other dialog, or none, the flow continues
		// without a click.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		if (ask.isShowing() && message().startsWith("即将从您的居民健康卡医疗账户扣缴挂号费")) {
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		Activity[] next = new Activity[1];
		// Stops at either a started screen or a new showing dialog whose message does not start
		// with 正在, which marks a progress dialog.
		until(() -> (next[0] = AppDriver.next()) != null || ShadowAlertDialog.getLatestAlertDialog() != ask
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing() && !message().startsWith("正在"));
		// When only a dialog appeared, the affirm screen is returned so a test can read the
		// message and retry from it.
		return next[0] == null ? affirm : next[0];
	}

	/**
	 * Returns the server's live slot object, so changing it, as noSlotsLeft does with ClinicRest,
	 * affects later requests.
	 */
	private JsonObject source(String clinicId) {
		for (JsonElement e : server.data().getAsJsonArray("sources")) {
			if (e.getAsJsonObject().get("ClinicID").getAsString().equals(clinicId)) {
				return e.getAsJsonObject();
			}
		}
		throw new AssertionError(clinicId);
	}

	private JsonObject card() {
		// The first user's health card; the server keeps balance as a two-decimal string.
		return server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("healthCard");
	}

	private JsonObject lastRegistration() {
		int n = server.data().getAsJsonArray("registrations").size();
		// The last entry of the registrations array, which these tests read as the booking just
		// made or changed.
		return server.data().getAsJsonArray("registrations").get(n - 1).getAsJsonObject();
	}

	private String message() {
		// Reads the message of the latest dialog; it fails if no dialog was ever shown.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Waits for the app's dialog with that message (past its progress dialog) and returns the latest message. */
	private String alert(String text) {
		// Waits for an exact match, so a progress dialog showing meanwhile is skipped until the
		// app's own dialog replaces it.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && text.equals(message()));
		return message();
	}

	private String describe(Activity activity) {
		return AppDriver.describe(activity);
	}

	@Test
	public void bookAnExpertSlotPaidFromTheHealthCard() {
		Activity zone = zone();
		DepartSourceActivity sources = sources(zone, 0, 0);
		// Department 0 and sub-department 0 list the cardiology slots.
		assertTrue(describe(sources).contains("心血管内科"));
		// Date 0 and row 1 select slot S0002, with three places left.
		Activity confirm = slot(sources, 0, 1);
		assertTrue(confirm instanceof RegisterConfirmActivity);
		assertTrue(describe(confirm).contains("刘建国"));
		// btnCommit opens the booking notice from the confirm screen.
		confirm.findViewById(R.id.btnCommit).performClick();
		Activity notice = next();
		assertTrue(notice instanceof RegisterNoticeActivity);
		assertTrue(describe(notice).contains("挂号须知"));
		// without the agreement ticked no order is made
		confirm.findViewById(R.id.btnConfirm).performClick();
		AppDriver.run(500);
		assertEquals("请先阅读并同意挂号须知", ShadowToast.getTextOfLatestToast());
		assertEquals(null, AppDriver.next());
		assertEquals(3, source("S0002").get("ClinicRest").getAsInt());

		Activity done = pay(confirm);
		assertTrue(done instanceof RegisterConfirmSucceseActivity);
		String text = describe(done);
		assertTrue(text, text.contains("挂号结果") && text.contains("刘建国") && text.contains("张伟") && text.contains("已缴费"));
		// The booking takes one place (3 → 2) and charges the card 14.00: 286.50 − 14.00 = 272.50.
		assertEquals(2, source("S0002").get("ClinicRest").getAsInt());
		assertEquals("272.50", card().get("balance").getAsString());
		assertEquals("S0002", lastRegistration().get("ClinicID").getAsString());
		assertEquals("booked", lastRegistration().get("status").getAsString());

		done.findViewById(R.id.btnConfirm).performClick();
		// 确定 on the result closes the result, confirm and slot screens together.
		assertTrue(done.isFinishing() && confirm.isFinishing() && sources.isFinishing());
		Activity records = grid(zone, "挂号记录");
		assertTrue(records instanceof RegisterRecordActivity);
		assertTrue(shows(records, "心血管内科 (专家门诊)").contains("心血管内科 (专家门诊)"));
	}

	@Test
	public void doctorSearchTakesChineseOnlyAndTheEnterKey() {
		Activity hospitals = grid(zone(), "预约挂号");
		DepartmentActivity departments = (DepartmentActivity) item(hospitals, R.id.xListView, 1);
		departments.findViewById(R.id.rbDoctor).performClick();
		assertEquals(View.VISIBLE, departments.findViewById(R.id.lltDoctor).getVisibility());
		assertEquals(View.GONE, departments.findViewById(R.id.lltDepart).getVisibility());
		EditText search = departments.findViewById(R.id.etSearch);

		departments.findViewById(R.id.tvSearch).performClick();
		assertEquals("请输入医生姓名", ShadowToast.getTextOfLatestToast());
		// one press of Enter (down and up) searches once
		int toasts = ShadowToast.shownToastCount();
		// Enter is sent as a down and an up event; the toast count rising by exactly one shows
		// that only one search ran.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		search.setText("Liu");
		// Latin letters are filtered out of the field entirely.
		assertEquals("", search.getText().toString());
		search.setText("一二三四五六七八九十百");
		// Eleven Chinese characters are cut to ten, the field's limit.
		assertEquals(10, search.length());

		// one character two doctors share: both are listed in the tab
		source("S0004").addProperty("DoctorName", "刘淑芬");
		search.setText("刘");
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		AppDriver.run(3000);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// A successful search shows no dialog; the results appear in the doctor tab.
		assertTrue(alert == null || !alert.isShowing());
		ListView found = departments.findViewById(R.id.lvDoctor);
		assertTrue(found.isShown());
		String doctors = "";
		for (int i = 0; i < found.getAdapter().getCount(); i++) {
			doctors += ((TextView) found.getAdapter().getView(i, null, found).findViewById(R.id.tvTitle)).getText() + " ";
		}
		// The titles are joined with a trailing space each, in the list's order.
		assertEquals("刘建国（心血管内科） 刘淑芬（呼吸内科） ", doctors);

		search.setText("王某");
		departments.findViewById(R.id.tvSearch).performClick();
		// A name with no match shows the 未查询到该医生 dialog.
		assertEquals("未查询到该医生", alert("未查询到该医生"));
		departments.findViewById(R.id.rbDepart).performClick();
		assertEquals(View.VISIBLE, departments.findViewById(R.id.lltDepart).getVisibility());
	}

	@Test
	public void recordsListsAndCancelRefundsTheFee() {
		// Books S0002 exactly as the first test does, leaving the card at 272.50.
		pay(slot(sources(zone(), 0, 0), 0, 1));
		assertEquals("272.50", card().get("balance").getAsString());
		String recId = lastRegistration().get("RecID").getAsString();

		// The record list is built directly, so its start of the detail can be captured as an
		// activity-for-result.
		RegisterRecordMainActivity list = Robolectric.buildActivity(RegisterRecordMainActivity.class).setup().get();
		assertTrue(shows(list, "心血管内科 (专家门诊)").contains("心血管内科 (专家门诊)"));
		// Position 1 is the first record under the list's header.
		RegisterDetailActivity detail = (RegisterDetailActivity) item(list, R.id.xListView, 1);
		// Kept for the receiveResult call below, because Robolectric does not deliver activity
		// results by itself.
		ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
		String text = describe(detail);
		assertTrue(text, text.contains("挂号详情") && text.contains("刘建国") && text.contains("可退") && text.contains("已缴费")
				&& text.contains(new SimpleDateFormat("yyyy-MM-dd  ").format(new Date())));
		assertEquals("心血管内科", ((TextView) detail.findViewById(R.id.tvDepart)).getText().toString());

		detail.findViewById(R.id.btnRefund).performClick();
		// The 退号 button asks for confirmation first; nothing is cancelled until the positive
		// button is clicked.
		assertEquals("您的挂号费将在10个工作日内退回至您的医疗账户中。确定退号吗？", message());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(detail::isFinishing);
		assertEquals("退号成功", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertEquals("cancelled", lastRegistration().get("status").getAsString());
		assertEquals(recId, lastRegistration().get("RecID").getAsString());
		// Cancelling keeps the same RecID and refunds the fee: 272.50 + 14.00 = 286.50, and the
		// slot is back to 3 places.
		assertEquals("286.50", card().get("balance").getAsString());
		assertEquals(3, source("S0002").get("ClinicRest").getAsInt());

		// the list reloads on the detail's result and no booked registration is left
		shadowOf(list).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		until(() -> list.findViewById(R.id.rltNoData).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, list.findViewById(R.id.rltNoData).getVisibility());
		assertFalse(describe(list).contains("专家门诊"));
	}

	@Test
	public void recordsPageOnToTheOldestRegistration() {
		// 17 registrations, 10 a page: sixteen more visit days in December, booked after the one of November
		JsonArray registrations = server.data().getAsJsonArray("registrations");
		for (int day = 1; day <= 16; day++) {
			JsonObject copy = registrations.get(0).getAsJsonObject().deepCopy();
			copy.addProperty("RecID", "R2026120" + (100 + day));
			copy.addProperty("VisitDate", String.format("202612%02d", day));
			copy.addProperty("Gh_Date", String.format("202611%02d080000", 10 + day));
			registrations.add(copy);
		}
		Activity records = grid(zone(), "挂号记录");
		ListView list = records.findViewById(R.id.xListView);
		// 2026-12-16 is the newest visit, so the first page has loaded once it shows.
		shows(records, "2026-12-16");
		AppDriver.loadMore(list);
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		StringBuilder days = new StringBuilder();
		for (int i = 0; i < rows.getCount(); i++) {
			// The first ten characters of tvTime are the visit date.
			days.append(((TextView) rows.getView(i, null, list).findViewById(R.id.tvTime)).getText(), 0, 10).append(' ');
		}
		StringBuilder expected = new StringBuilder();
		for (int day = 16; day >= 1; day--) {
			expected.append(String.format("2026-12-%02d ", day));
		}
		// The dates run from newest to oldest across both pages, ending with the seeded
		// registration.
		assertEquals(expected + "2026-11-05 ", days.toString());
		assertEquals("已加载全部", AppDriver.footer(list).getText().toString());
	}

	@Test
	public void hospitalListPagesOn() {
		// 13 Tangshan hospitals, 10 a page
		JsonArray hospitals = server.data().getAsJsonArray("hospitals");
		for (int i = 1; i <= 10; i++) {
			JsonObject copy = hospitals.get(0).getAsJsonObject().deepCopy();
			copy.addProperty("Yy_Code", "H9" + i);
			copy.addProperty("Yy_Name", "示范第" + i + "医院");
			hospitals.add(copy);
		}
		Activity screen = grid(zone(), "预约挂号");
		ListView list = screen.findViewById(R.id.xListView);
		until(() -> list.getAdapter() != null);
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// The first page holds 10 rows; loadMore adds the remaining 3.
		assertEquals(10, rows.getCount());
		AppDriver.loadMore(list);
		assertEquals(13, rows.getCount());
		// Row 12 is the last copy added, 示范第10医院.
		assertEquals("示范第10医院", ((Hospital) rows.getItem(12)).getYy_Name());
		assertEquals("已加载全部", AppDriver.footer(list).getText().toString());
	}

	/** A visited registration as the record screens get it. */
	private RegisterRecord record() {
		// The record is marked uncharged (ChargeFlag "0") and not refundable (RefundFlag "0");
		// tests change RefundFlag where needed.
		RegisterRecord record = new RegisterRecord();
		record.setYy_Name("示范市人民医院");
		record.setUserName("张伟");
		record.setRecID("R202611050001");
		record.setClinicType("普通门诊");
		record.setVisitDate("2026-11-05");
		record.setTimeDesc("08:00-11:30");
		record.setDoctorName("");
		record.setSubKs_Name("心血管内科");
		record.setLoc("门诊楼三层东区");
		record.setChargeFlag("0");
		record.setCharge("5.00");
		record.setRefundFlag("0");
		return record;
	}

	@Test
	public void detailMainShowsARecord() {
		Intent intent = new Intent().putExtra("record", record());
		Activity detail = Robolectric.buildActivity(RegisterDetailMainActivity.class, intent).setup().get();
		String text = describe(detail);
		assertTrue(text, text.contains("挂号详情") && text.contains("R202611050001") && text.contains("心血管内科"));
		// A record that cannot be refunded hides 退号.
		assertEquals(View.GONE, detail.findViewById(R.id.btnRefund).getVisibility());

		// a refundable one: 退号 and its confirm cancel it on the server and show how the fee goes back
		JsonObject reg = server.data().getAsJsonArray("registrations").get(0).getAsJsonObject();
		// Makes the server's first registration a booked, refundable visit for today, so the
		// server accepts the cancellation.
		reg.addProperty("status", "booked");
		reg.addProperty("RefundFlag", "1");
		reg.addProperty("VisitDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
		// Signs in so the cancel request has a session, since the detail screen was built without
		// one.
		login();
		RegisterRecord refundable = record();
		refundable.setRefundFlag("1");
		Activity second = Robolectric.buildActivity(RegisterDetailMainActivity.class, new Intent().putExtra("record", refundable)).setup().get();
		second.findViewById(R.id.btnRefund).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("退号成功，挂号费已退回居民健康卡医疗账户", alert("退号成功，挂号费已退回居民健康卡医疗账户"));
		assertEquals("cancelled", reg.get("status").getAsString());
	}

	@Test
	public void myExpertsAndTheirDetail() {
		// signed out, 我的专家 asks to sign in first and goes on once signed in; signed in, it goes on at once
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.rltMyExpert).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
		// Resetting the toasts makes the second check prove that a new toast was shown.
		ShadowToast.reset();
		main.findViewById(R.id.rltMyExpert).performClick();
		assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

		Activity experts = Robolectric.buildActivity(MyExpertActivity.class).setup().get();
		assertTrue(describe(experts), describe(experts).contains("陈明远"));
		assertFalse(describe(experts).contains("张三"));
		// The registered-experts tab lists experts the seeded list does not show.
		experts.findViewById(R.id.rbRegistered).performClick();
		AppDriver.run(100);
		assertTrue(describe(experts).contains("张三"));
		ListView registered = experts.findViewById(R.id.lvRegistered);
		registered.getChildAt(0).findViewById(R.id.lltItem).performClick();
		Activity detail = next();
		assertTrue(detail instanceof ExpertDetailActivity);
		assertTrue(describe(detail), describe(detail).contains("张三（风湿科）") && describe(detail).contains("秦皇岛市第一医院"));

		DoctorActivity doctors = Robolectric.buildActivity(DoctorActivity.class).setup().get();
		assertTrue(describe(doctors).contains("医生"));
		Doctor doctor = new Doctor();
		doctor.setDoctor("刘建国");
		doctor.setDeptname("心血管内科");
		doctor.setClinicclass("主任医师");
		doctor.setCliniclabel("专家门诊");
		doctor.setSpeciality("冠心病");
		ListView list = doctors.findViewById(R.id.lvDoctor);
		// The adapter is set by hand with one doctor, so the row layout is tested without a server
		// request.
		list.setAdapter(new DoctorAdapter2(doctors, Arrays.asList(doctor)));
		AppDriver.run(100);
		assertTrue(describe(doctors), describe(doctors).contains("刘建国（心血管内科）") && describe(doctors).contains("主任医师"));
	}

	@Test
	public void queueOfTodayAndCancellingTheReservation() {
		Activity zone = zone();
		// Department 1, sub-department 1, date 0, row 0 is a general surgery slot that is not
		// charged, so the balance stays 286.50.
		Activity done = pay(slot(sources(zone, 1, 1), 0, 0));
		assertTrue(describe(done), describe(done).contains("未缴费") && describe(done).contains("普通外科"));
		assertEquals("286.50", card().get("balance").getAsString());
		assertEquals("10", lastRegistration().get("ClinicSerial").getAsString());

		QueueActivity queue = Robolectric.buildActivity(QueueActivity.class).setup().get();
		String text = shows(queue, "3人");
		// The title must show an HH:mm update time, and the queue must show this booking with 3
		// people.
		assertTrue(text, text.matches(".*\\[排队查询\\(\\d\\d:\\d\\d更新\\)\\].*") && text.contains("普通外科") && text.contains("3人"));

		ReserveRecord reserve = new ReserveRecord();
		reserve.setDeptName("普通外科");
		reserve.setClinicLabel("普通门诊");
		reserve.setName("张伟");
		reserve.setVisitDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		reserve.setTimeDesc("08:00:00至17:00:00");
		reserve.setRefundFlag("1");
		ListView list = queue.findViewById(R.id.lvQueue);
		// The adapter gets a hand-made reservation, so its cancel button is tested apart from the
		// server's queue.
		View row = new ReserveRecordAdapter(queue, Arrays.asList(reserve)).getView(0, null, list);
		assertEquals("普通外科(普通门诊)", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
		row.findViewById(R.id.btnCancel).performClick();
		assertEquals("是否取消预约？", message());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The cancel request runs in the background, so the test polls the server until the last
		// registration is cancelled.
		until(() -> lastRegistration().get("status").getAsString().equals("cancelled"));
		assertEquals("cancelled", lastRegistration().get("status").getAsString());

		queue.findViewById(R.id.btnRefresh).performClick();
		// Refresh hides its own button while the reload runs.
		assertEquals(View.GONE, queue.findViewById(R.id.btnRefresh).getVisibility());
		until(() -> queue.findViewById(R.id.rltNoData).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, queue.findViewById(R.id.rltNoData).getVisibility());
	}

	@Test
	public void registerSuccessAndRecordAdapterShowWhatTheyAreGiven() {
		RegisterRecord record = record();
		record.setRefundFlag("1");
		Activity success = Robolectric.buildActivity(RegisterSuccessActivity.class, new Intent().putExtra("record", record))
				.setup().get();
		// A null parent is enough because the adapter inflates the row itself.
		View row = new RegisterRecordAdapter(success, Arrays.asList(record)).getView(0, null, null);
		assertEquals("R202611050001", ((TextView) row.findViewById(R.id.tvSerialNo)).getText().toString());
		// The visit date and time description are joined by two spaces.
		assertEquals("2026-11-05  08:00-11:30", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
		// RefundFlag "1" shows as 可退.
		assertEquals("可退", ((TextView) row.findViewById(R.id.tvIsRefund)).getText().toString());
	}

	@Test
	public void noSlotsLeft() {
		Activity zone = zone();
		DepartSourceActivity sources = sources(zone, 0, 0);
		// taken by others between the list and the confirm: the order is refused
		Activity confirm = slot(sources, 0, 1);
		// The slot is emptied after the confirm screen opened, so only the server's order creation
		// can refuse it.
		source("S0002").addProperty("ClinicRest", 0);
		((CheckBox) confirm.findViewById(R.id.cbAgree)).setChecked(true);
		confirm.findViewById(R.id.btnConfirm).performClick();
		assertEquals("订单生成失败，请稍后重试。", alert("订单生成失败，请稍后重试。"));
		// The refused order starts no screen.
		assertEquals(null, AppDriver.next());

		// a full slot shows 无号源 and no 挂号 button
		sources.findViewById(R.id.rltDate).performClick();
		// Date index 1 is a day whose first slot has no places left.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ListView list = sources.findViewById(R.id.lvSource);
		View full = list.getAdapter().getView(0, null, list);
		assertEquals("无号源", ((TextView) full.findViewById(R.id.tvSurplusNo)).getText().toString());
		assertEquals(View.GONE, full.findViewById(R.id.btnRegister).getVisibility());

		// a sub-department without slots
		sources.finish();
		// Sub-department 2 has no slots, so the list shows its no-data view.
		DepartSourceActivity none = sources(zone, 0, 2);
		until(() -> none.findViewById(R.id.rltNoData).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, none.findViewById(R.id.rltNoData).getVisibility());
	}

	@Test
	public void failedPayShowsTheServersMessageAndCanBeRetried() {
		// A 1.00 balance is below the 14.00 fee, so the charge is refused.
		card().addProperty("balance", "1.00");
		Activity zone = zone();
		Activity affirm = pay(slot(sources(zone, 0, 0), 0, 1));
		assertTrue(affirm instanceof RegisterConfirmAffirmActivity);
		assertEquals("居民健康卡医疗账户余额不足，请先充值", alert("居民健康卡医疗账户余额不足，请先充值"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.run(100);
		// A refused payment leaves the slot's three places untouched.
		assertEquals(3, source("S0002").get("ClinicRest").getAsInt());
		// the login stays: the zone's buttons still work
		zone.findViewById(R.id.tvMyCard).performClick();
		assertTrue(next() instanceof MyHealthCardActivity);

		card().addProperty("balance", "20.00");
		// The retry runs from the same affirm screen: 20.00 − 14.00 = 6.00.
		affirm.findViewById(R.id.btnConfirm).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(next() instanceof RegisterConfirmSucceseActivity);
		assertEquals("6.00", card().get("balance").getAsString());
	}
}
