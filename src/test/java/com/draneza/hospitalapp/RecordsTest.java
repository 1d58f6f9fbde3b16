/*
 * Robolectric tests sign in, enter the first hospital zone and go through its grid entries:
 * reports downloaded as PDFs, inpatient and outpatient visit records with paging, public-health
 * article lists, health-knowledge search, and payment records. Test data lives in the local
 * HospitalServer's JSON (server.data()), and tests edit it before or between screens to get empty
 * lists, missing files or extra pages. The helpers zone, open, started and clickRow chain clicks
 * to the next started activity and let its requests finish. The helpers rows, rowTexts and texts
 * read the list adapters directly, so rows that are off-screen are still checked. setUp points
 * external storage at the parent of the folder AppUtils has already fixed, so downloads land where
 * the tests read them.
 */
package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.ClinicalBillDetailActivity;
import com.draneza.hospitalapp.activity.ClinicalBillRecordActivity;
import com.draneza.hospitalapp.activity.FunctionPublicActivity;
import com.draneza.hospitalapp.activity.HealthNousActivity;
import com.draneza.hospitalapp.activity.HealthNousListActivity;
import com.draneza.hospitalapp.activity.HealthNousListInfoActivity;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.PDFShowActivity;
import com.draneza.hospitalapp.activity.ReportActivity;
import com.draneza.hospitalapp.activity.SeeADoctorActivity;
import com.draneza.hospitalapp.activity.SeeDoctorInfoActivity;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.adapter.SheetAdapter;
import com.draneza.hospitalapp.http.bean.HealthNous;
import com.draneza.hospitalapp.http.bean.Sheet;
import com.draneza.saf.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hbpm.HospitalServer;

/** Issue 8: reports, visit records, public-health articles, health knowledge and payment records of the main hospital. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/**
	 * Created in setUp and stopped in tearDown. Tests change its data through server.data() while
	 * screens are open.
	 */
	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
		// AppUtils names its download folder once, under the external storage of the first test's start:
		// the external storage of each test is that folder's parent, as on a device
		Field folder = AppUtils.class.getDeclaredField("DOWNLOAD_DIR");
		folder.setAccessible(true);
		// The storage root is the download folder's parent, so
		// Environment.getExternalStorageDirectory() plus the folder name matches the path AppUtils
		// writes to.
		Path storage = Paths.get((String) folder.get(null)).getParent();
		// The parent may not exist in a fresh test environment, so it is created before the shadow
		// is pointed at it.
		Files.createDirectories(storage);
		ShadowEnvironment.setExternalStorageDirectory(storage);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Logs zhangwei in from the main screen and enters the Tangshan zone (医院 → first row). */
	private Activity zone() {
		// Signs in first, because the zone's requests belong to a user's card.
		MainActivity main = AppDriver.signedIn("zhangwei", "zw123456");
		main.findViewById(R.id.rltHospital).performClick();
		Activity cards = AppDriver.next();
		ListView rows = cards.findViewById(R.id.xListView);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		// The long run covers the requests made after the row is clicked, before the zone's grid
		// screen is taken.
		AppDriver.run(3000);
		return AppDriver.next();
	}

	/** Clicks the zone grid's entry of that name and opens the screen it starts. */
	private Activity open(Activity zone, String name) {
		AppDriver.clickGridEntry(zone, name);
		// The grid click only starts the screen; started() takes it and lets its first requests
		// finish.
		return started();
	}

	/** The screen of the next started intent, after its requests were answered. */
	private static Activity started() {
		Activity next = AppDriver.next();
		// 1500 ms of app time is enough for each screen's requests in these tests.
		AppDriver.run(1500);
		return next;
	}

	private static ListAdapter rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// The list wraps its adapter when it has headers or footers; unwrapping keeps counts and
		// positions to data rows only. For example, 10 articles plus a 查看更多 footer count as 10.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** The visible texts of every row the list's adapter shows. */
	private static String rowTexts(ListView list) {
		StringBuilder out = new StringBuilder();
		ListAdapter adapter = rows(list);
		// getView with no view to reuse builds every row fresh, whatever is scrolled into view; a
		// list with no adapter gives an empty string.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			texts(adapter.getView(i, null, list), out);
			// The " |" after each row lets tests match where a row ends, for example
			// endsWith("[接种提示12] |").
			out.append(" |");
		}
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		// A view that is not visible is skipped together with all its children, so hidden labels
		// never show up in the text.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out; each non-empty one is added as " [text]".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Clicks the row (or its view of the given id) and opens the screen it starts. */
	private static Activity clickRow(ListView list, int position, int id) {
		// The row is built from the adapter, not taken from the list's children. NO_ID clicks the
		// row itself; any other id clicks that child view.
		View row = rows(list).getView(position, null, list);
		(id == View.NO_ID ? row : row.findViewById(id)).performClick();
		return started();
	}

	private static String get(String url) throws Exception {
		// Fetches what the WebView was told to load from the local server, so the test can check
		// the article body. The try block closes the stream.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String loadedUrl(Activity web) {
		return shadowOf((WebView) web.findViewById(R.id.wvMain)).getLastLoadedUrl();
	}

	private static boolean shows(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void reportOpensItsDownloadedPdfInTheViewer() throws Exception {
		Activity reports = open(zone(), "健康管理");
		assertTrue(reports instanceof ReportActivity);
		ListView list = reports.findViewById(R.id.xListView);
		String text = rowTexts(list);
		assertTrue(text, text.contains("[CT] [放射科] [示范市人民医院] [已出报告]") && text.contains("[超声] [超声科]"));

		Activity pdf = clickRow(list, 0, View.NO_ID);
		assertTrue(pdf instanceof PDFShowActivity);
		assertTrue(AppDriver.describe(pdf).contains("健康详情"));
		// The PDF screen hands the downloaded file to a viewer with ACTION_VIEW; the test takes
		// that intent instead of starting it.
		Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		File file = new File(Environment.getExternalStorageDirectory(), "draneza/myFile.pdf");
		assertEquals(file.getAbsolutePath(), viewer.getData().getPath());
		// The file is read as ASCII only to check the PDF header, the report number and the
		// trailer.
		String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
		assertTrue(content.startsWith("%PDF-") && content.contains("Report CT20261105001") && content.endsWith("%%EOF\n"));
		assertTrue(pdf.isFinishing());
	}

	@Test
	public void withoutAPdfViewerTheReportSaysSo() {
		// With activity checking on, starting an intent that no activity can handle throws
		// ActivityNotFoundException, so the PDF viewer cannot be found.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity reports = open(zone(), "健康管理");
		Activity pdf = clickRow(reports.findViewById(R.id.xListView), 0, View.NO_ID);
		assertEquals("没有可打开PDF文件的应用", ShadowToast.getTextOfLatestToast());
		assertTrue(pdf.isFinishing());
	}

	@Test
	public void recordErrorsShowTheDownloadMessageAndTheEmptyViews() {
		Activity zone = zone();
		Activity reports = open(zone, "健康管理");
		ListView list = reports.findViewById(R.id.xListView);
		// the report is withdrawn after the list was shown: its PDF link answers 404
		server.data().getAsJsonArray("reports").remove(0);
		Activity pdf = clickRow(list, 0, View.NO_ID);
		assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
		assertFalse(pdf.isFinishing());
		// A failed download starts no viewer and keeps the PDF screen open.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// no reports, no visits: the screens show their empty views
		server.data().getAsJsonArray("reports").remove(0);
		// Gson's asList is a live view of the array, so clearing it empties the server's visits.
		server.data().getAsJsonArray("visits").asList().clear();
		// Both screens are opened again from the same zone, so each one reloads from the emptied
		// data.
		for (String entry : new String[] {"健康管理", "就诊记录"}) {
			Activity empty = open(zone, entry);
			assertTrue(entry, shows(empty, R.id.rltNoData));
			assertFalse(entry, shows(empty, R.id.xListView));
		}
	}

	@Test
	public void visitRecordsSwitchWithTheSpinnerAndOpenTheVisitItems() {
		Activity visits = open(zone(), "就诊记录");
		assertTrue(visits instanceof SeeADoctorActivity);
		ListView list = visits.findViewById(R.id.xListView);
		String inpatient = rowTexts(list);
		assertTrue(inpatient, inpatient.contains("[普通外科]") && inpatient.contains("[入院科室:]") && inpatient.contains("2026-03-12"));

		Spinner spinner = visits.findViewById(R.id.spinner01);
		// Item 0 is the default inpatient list; item 1 switches to outpatient.
		assertEquals("门诊", spinner.getAdapter().getItem(1).toString());
		AppDriver.select(spinner, 1);
		String outpatient = rowTexts(list);
		assertTrue(outpatient, outpatient.contains("心血管内科") && outpatient.contains("2026-11-05") && !outpatient.contains("普通外科"));

		// The click goes to the ll_see_a_d view inside the row, not to the row itself.
		Activity info = clickRow(list, 0, R.id.ll_see_a_d);
		assertTrue(info instanceof SeeDoctorInfoActivity);
		String detail = AppDriver.describe(info) + rowTexts((ListView) info.findViewById(R.id.xListView));
		assertTrue(detail, detail.contains("原发性高血压") && detail.contains("177.90元") && detail.contains("苯磺酸氨氯地平片")
				&& detail.contains("130.00") && detail.contains("常规心电图"));

		// Switching back to inpatient lets the same first row open a hospital stay.
		AppDriver.select(spinner, 0);
		Activity stay = clickRow(list, 0, R.id.ll_see_a_d);
		String inDetail = AppDriver.describe(stay) + rowTexts((ListView) stay.findViewById(R.id.xListView));
		assertTrue(inDetail, inDetail.contains("急性阑尾炎") && inDetail.contains("2026-03-18") && inDetail.contains("[6]")
				&& inDetail.contains("腹腔镜阑尾切除术") && inDetail.contains("2860.00"));
		// lltLeft is the back control: clicking it finishes the screen.
		visits.findViewById(R.id.lltLeft).performClick();
		assertTrue(visits.isFinishing());
	}

	@Test
	public void visitsAndTheirItemsLoadTheNextPage() {
		// 11 outpatient visits (the 11th on 2026-12-10) and a stay of 12 charged items: 10 a page
		JsonArray visits = server.data().getAsJsonArray("visits");
		// Ten copies of the first visit with new codes and dates, plus the original, make the 11
		// outpatient visits.
		for (int day = 1; day <= 10; day++) {
			JsonObject visit = visits.get(0).getAsJsonObject().deepCopy();
			visit.addProperty("code", "MZ202612" + (1000 + day));
			visit.addProperty("date", String.format("2026-12-%02d", day));
			visits.add(visit);
		}
		// The stay already has 3 items; copies 4 to 12 bring it to 12, so a page of 10 leaves 2
		// for the next page.
		JsonArray items = visits.get(1).getAsJsonObject().getAsJsonArray("items");
		for (int n = 4; n <= 12; n++) {
			JsonObject item = items.get(2).getAsJsonObject().deepCopy();
			item.addProperty("Yyxm_Name", "护理费" + n);
			items.add(item);
		}
		Activity screen = open(zone(), "就诊记录");
		ListView list = screen.findViewById(R.id.xListView);
		AppDriver.select((Spinner) screen.findViewById(R.id.spinner01), 1);
		// The last visit added is on the second page, so it is missing until more is loaded.
		assertFalse(rowTexts(list).contains("2026-12-10"));
		assertTrue(rowTexts(list).contains("2026-11-05"));
		AppDriver.loadMore(list);
		// the next page is added below the first
		assertTrue(rowTexts(list), rowTexts(list).contains("2026-12-10") && rowTexts(list).contains("2026-11-05"));

		AppDriver.select((Spinner) screen.findViewById(R.id.spinner01), 0);
		ListView stay = clickRow(list, 0, R.id.ll_see_a_d).findViewById(R.id.xListView);
		// Item 11 is on the second page of the stay's items.
		assertFalse(rowTexts(stay).contains("护理费11"));
		AppDriver.loadMore(stay);
		assertTrue(rowTexts(stay), rowTexts(stay).contains("护理费11") && rowTexts(stay).contains("护理费12"));
	}

	@Test
	public void publicHealthEntriesListTheirArticlesAndOpenThem() throws Exception {
		Activity zone = zone();
		// Each pair holds a grid entry and the title of its first article.
		String[][] entries = {{"计划免疫", "儿童国家免疫规划疫苗接种程序"}, {"疾控服务", "冬春季流感防控指引"}, {"计生服务", "免费孕前优生健康检查"}};
		for (String[] entry : entries) {
			Activity articles = open(zone, entry[0]);
			assertTrue(articles instanceof FunctionPublicActivity);
			String text = rowTexts((ListView) articles.findViewById(R.id.xListView));
			assertTrue(text, text.startsWith(" [" + entry[1] + "]"));
			for (String[] other : entries) {
				// other == entry compares references: each list contains its own title and none of
				// the other entries' titles.
				assertEquals(other == entry, text.contains(other[1]));
			}
		}
		// 12 more articles of 计划免疫: the first page holds 10, "查看更多" loads the rest until IsEnd
		JsonArray data = server.data().getAsJsonArray("articles");
		for (int i = 1; i <= 12; i++) {
			JsonObject article = new JsonObject();
			article.addProperty("code", "J" + i);
			article.addProperty("type", "jhmy");
			article.addProperty("title", "接种提示" + i);
			article.addProperty("content", "第" + i + "条");
			data.add(article);
		}
		Activity articles = open(zone, "计划免疫");
		ListView list = articles.findViewById(R.id.xListView);
		assertEquals(10, rows(list).getCount());
		// The footer is the last item of the wrapping adapter, one past the data rows.
		ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		TextView more = (TextView) footer.getChildAt(0);
		assertEquals("查看更多", more.getText().toString());
		more.performClick();
		AppDriver.run(1500);
		assertEquals(14, rows(list).getCount());
		// Once the server marks the end, the footer's text changes from 查看更多 to 已加载全部.
		assertEquals("已加载全部", more.getText().toString());
		assertTrue(rowTexts(list).endsWith("[接种提示12] |"));

		// Row 1 is the second of the two articles that were there before, 预防接种注意事项.
		Activity web = clickRow(list, 1, R.id.lltItem);
		assertTrue(web instanceof WebViewActivity);
		assertTrue(AppDriver.describe(web).contains("[预防接种注意事项]"));
		assertTrue(get(loadedUrl(web)).contains("接种后应在接种门诊留观30分钟"));
	}

	@Test
	public void healthKnowledgeSearchesByKeywordAndOpensTheArticle() throws Exception {
		Activity nous = open(zone(), "健康常识");
		assertTrue(nous instanceof HealthNousActivity);
		EditText keyword = nous.findViewById(R.id.et_search);
		TextView clear = nous.findViewById(R.id.tv_search_close);
		// Searching with an empty keyword only shows a toast.
		nous.findViewById(R.id.tv_search).performClick();
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		keyword.setText("高血压");
		// The clear button appears as soon as the keyword is not empty and disappears once it is
		// cleared.
		assertTrue(clear.getVisibility() == View.VISIBLE);
		clear.performClick();
		assertEquals("", keyword.getText().toString());
		assertFalse(clear.getVisibility() == View.VISIBLE);

		// the IME search key
		keyword.setText("血");
		// Sending the IME search action starts the search just as the search button does.
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppDriver.run(1500);
		ListView list = nous.findViewById(R.id.xListView);
		String text = rowTexts(list);
		assertTrue(text, text.contains("高血压患者的日常饮食") && text.contains("糖尿病足的预防") && !text.contains("儿童发热"));

		// the search button, a second keyword
		keyword.setText("发热");
		nous.findViewById(R.id.tv_search).performClick();
		AppDriver.run(1500);
		assertEquals(" [儿童发热的家庭护理] |", rowTexts(list));
		Activity web = clickRow(list, 0, R.id.lltItem);
		assertTrue(web instanceof WebViewActivity);
		assertTrue(AppDriver.describe(web).contains("[儿童发热的家庭护理]"));
		assertTrue(get(loadedUrl(web)).contains("儿童体温超过38.5度"));

		keyword.setText("骨折");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppDriver.run(1500);
		// A keyword with no results shows the empty view instead of the list.
		assertTrue(shows(nous, R.id.rltNoData));
		assertFalse(shows(nous, R.id.xListView));

		// 11 results, 10 a page: pulling up shows the next page
		moreDiabetesArticles();
		keyword.setText("糖尿病");
		nous.findViewById(R.id.tv_search).performClick();
		AppDriver.run(1500);
		assertEquals(10, rows(list).getCount());
		AppDriver.loadMore(list);
		// Here only the 11th result is listed after loading more, so this screen shows the next
		// page in place of the first.
		assertEquals(" [糖尿病饮食第10讲] |", rowTexts(list));
	}

	/** Ten more articles found by 糖尿病, which already finds one. */
	private void moreDiabetesArticles() {
		JsonArray data = server.data().getAsJsonArray("articles");
		for (int i = 1; i <= 10; i++) {
			JsonObject article = new JsonObject();
			article.addProperty("code", "D" + i);
			article.addProperty("type", "jkcs");
			article.addProperty("title", "糖尿病饮食第" + i + "讲");
			article.addProperty("content", "第" + i + "讲");
			data.add(article);
		}
	}

	@Test
	public void healthKnowledgeResultsAndArticleTextRunByIntent() {
		// The zone is entered first; the screens below are built straight from intents after that.
		zone();
		// The keyword is passed in the strResout extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthNousListActivity.class).putExtra("strResout", "糖尿病");
		Activity results = Robolectric.buildActivity(HealthNousListActivity.class, intent).setup().get();
		AppDriver.run(1500);
		ListView list = results.findViewById(R.id.xListView);
		assertEquals(" [糖尿病足的预防] |", rowTexts(list));
		Activity web = clickRow(list, 0, R.id.lltItem);
		// The article link ends with the article's code, K002 for this result.
		assertTrue(loadedUrl(web).endsWith("/article?code=K002"));

		HealthNous article = (HealthNous) rows(list).getItem(0);
		Intent info = new Intent(RuntimeEnvironment.getApplication(), HealthNousListInfoActivity.class).putExtra("HealthNous", article);
		Activity text = Robolectric.buildActivity(HealthNousListInfoActivity.class, info).setup().get();
		AppDriver.run(1500);
		String shown = AppDriver.describe(text);
		assertTrue(shown, shown.contains("[糖尿病足的预防]") && shown.contains("糖尿病患者应每天检查双脚"));
		// Tapping tv_close finishes the article screen.
		AppDriver.tap(text.findViewById(R.id.tv_close));
		assertTrue(text.isFinishing());

		// 11 results, 10 a page: pulling up adds the 11th under them
		moreDiabetesArticles();
		// The same intent is reused, now with 11 results available.
		Activity more = Robolectric.buildActivity(HealthNousListActivity.class, intent).setup().get();
		AppDriver.run(1500);
		ListView all = more.findViewById(R.id.xListView);
		assertEquals(10, rows(all).getCount());
		AppDriver.loadMore(all);
		// This list adds the second page under the first, so 10 + 1 = 11 rows.
		assertEquals(11, rows(all).getCount());
	}

	@Test
	public void paymentRecordsRunByIntentOpenTheSheetItems() {
		Activity zone = zone();
		Activity hospitals = open(zone, "预约挂号");
		ListView list = hospitals.findViewById(R.id.xListView);
		// Position 1 of the hospital list is clicked; the screen it starts is only taken and not
		// used, and the records screen is then built directly.
		list.performItemClick(null, 1, 1);
		AppDriver.next();
		Activity records = Robolectric.buildActivity(ClinicalBillRecordActivity.class).setup().get();
		AppDriver.run(1500);
		ListView sheets = records.findViewById(R.id.lvRecord);
		String text = rowTexts(sheets);
		assertTrue(text, text.contains("[西药费]") && text.contains("[161.60 元]") && text.contains("[SF20261105021]")
				&& text.contains("[检查费]") && text.contains("[47.90 元]"));

		Activity detail = clickRow(sheets, 0, R.id.rltMain);
		assertTrue(detail instanceof ClinicalBillDetailActivity);
		String items = AppDriver.describe(detail) + rowTexts((ListView) detail.findViewById(R.id.lvSheet));
		assertTrue(items, items.contains("161.60") && items.contains("苯磺酸氨氯地平片") && items.contains("[130.00元]")
				&& items.contains("阿司匹林肠溶片") && items.contains("[2盒]"));

		// With no charge sheets on the server, a new records screen shows its empty view.
		server.data().getAsJsonArray("chargeSheets").asList().clear();
		Activity empty = Robolectric.buildActivity(ClinicalBillRecordActivity.class).setup().get();
		AppDriver.run(1500);
		assertTrue(shows(empty, R.id.rltNoData));
		assertFalse(shows(empty, R.id.lvRecord));
	}

	/**
	 * Builds a Sheet with only the fields the adapter shows.
	 */
	private static Sheet sheet(String no, String type, String typeName, String dept, String fee) {
		Sheet sheet = new Sheet();
		sheet.setSheetno(no);
		sheet.setSheetclass(type);
		sheet.setSheetclassname(typeName);
		sheet.setDeptname(dept);
		sheet.setSheetfee(fee);
		return sheet;
	}

	@Test
	public void sheetAdapterShowsItsSheetsAndReportsCheckClicks() {
		HealthNousActivity screen = Robolectric.buildActivity(HealthNousActivity.class).setup().get();
		List<Message> clicks = new ArrayList<Message>();
		// Each message is copied with Message.obtain(msg) because the original can be recycled
		// after handleMessage returns.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				clicks.add(Message.obtain(msg));
			}
		};
		SheetAdapter adapter = new SheetAdapter(screen, handler,
				Arrays.asList(sheet("SF1", "A", "西药费", "心血管内科", "1234.5"), sheet("SF2", "D", "检查费", "放射科", "47.9")), Arrays.asList(true, false));
		ListView list = new ListView(screen);
		StringBuilder text = new StringBuilder();
		View first = adapter.getView(0, null, list);
		View second = adapter.getView(1, null, list);
		texts(first, text);
		texts(second, text);
		// A fee of 1234.5 is shown as 1,234.50元, with grouping and two decimals; 47.9 becomes
		// 47.90元.
		assertEquals(" [SF1] [（西药费）] [心血管内科] [1,234.50元] [SF2] [（检查费）] [放射科] [47.90元]", text.toString());
		// The background depends on the sheet class and its checked state: class A and checked
		// gives checkbox_cf, class D and unchecked gives uncheckbox_jc.
		assertEquals(R.drawable.checkbox_cf, shadowOf(first.findViewById(R.id.rltMain).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.uncheckbox_jc, shadowOf(second.findViewById(R.id.rltMain).getBackground()).getCreatedFromResId());
		first.findViewById(R.id.tvCheck).performClick();
		second.findViewById(R.id.tvCheck).performClick();
		// The click messages are delivered through the main looper, so the app must run before
		// they are counted.
		AppDriver.run(100);
		assertEquals(2, clicks.size());
		// arg1 holds the row position; what is 1 for the row that started checked and 0 for the
		// one that did not.
		assertEquals(1, clicks.get(0).what);
		assertEquals(0, clicks.get(0).arg1);
		assertEquals(0, clicks.get(1).what);
		assertEquals(1, clicks.get(1).arg1);
	}
}
