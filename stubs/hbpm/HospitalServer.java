/*
 * Stand-in for the hospital server (the HBPM interface the app posts its forms to), which can't be had here.
 * A small working replacement: an HTTP server on 127.0.0.1 that loads its data from a JSON file
 * (stubs/hbpm/data.json unless another path is given) and answers each path the app sends in the
 * {"head":{"stat","result","date"},"body":...} envelope the screens parse, computed from that data and the
 * request. Used by the README's start command and by the tests; it is not part of the app.
 */
package hbpm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class HospitalServer {

	public static final String DEFAULT_DATA = "stubs/hbpm/data.json";

	private final HttpServer server;
	private final JsonObject data;
	private final Random random = new Random();
	private int sequence = 100;
	private static final int PAGE_SIZE = 10;

	private HospitalServer(JsonObject data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts the server on a free port of 127.0.0.1 with the data file at dataPath (null: the default one). */
	public static HospitalServer start(String dataPath) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(dataPath == null ? DEFAULT_DATA : dataPath),
				StandardCharsets.UTF_8)) {
			return new HospitalServer(JsonParser.parseReader(reader).getAsJsonObject());
		}
	}

	/** The address the app's ServerConfig.interfaceUrl is pointed at. */
	public String interfaceUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "//HBPM";
	}

	/** The server's data, as changed by the requests so far. */
	public JsonObject data() {
		return data;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
		if (path.startsWith("/HBPM")) {
			path = path.substring(5);
		}
		byte[] request = readAll(exchange.getRequestBody());
		Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
		try {
			if (path.equals("/getAppUpdate.php")) {
				JsonObject json = JsonParser.parseString(new String(request, StandardCharsets.UTF_8)).getAsJsonObject();
				reply(exchange, 200, "application/json", appUpdate(json).toString().getBytes(StandardCharsets.UTF_8));
				return;
			}
			Map<String, String> form = parseForm(new String(request, StandardCharsets.UTF_8));
			query.putAll(form);
			for (String header : new String[] {"userid", "acton"}) {
				if (f(query, header).isEmpty() && exchange.getRequestHeaders().getFirst(header) != null) {
					query.put(header, exchange.getRequestHeaders().getFirst(header));
				}
			}
			if (path.equals("/getScrollImg")) {
				reply(exchange, 200, "image/png", scrollImage(query.get("imgName")));
			} else if (path.startsWith("/apk/")) {
				reply(exchange, 200, "application/vnd.android.package-archive",
						("APK " + data.getAsJsonObject("update").get("version").getAsString())
								.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/report")) {
				JsonObject report = find(data.getAsJsonArray("reports"), "ExamNo", f(query, "ExamNo"));
				reply(exchange, report == null ? 404 : 200, "application/pdf", report == null ? new byte[0] : pdf(report));
			} else if (path.equals("/article")) {
				JsonObject article = find(data.getAsJsonArray("articles"), "code", f(query, "code"));
				reply(exchange, article == null ? 404 : 200, "text/html", article == null ? new byte[0]
						: ("<html><head><meta charset=\"UTF-8\"><title>" + s(article, "title") + "</title></head><body><h3>"
								+ s(article, "title") + "</h3><p>" + s(article, "content") + "</p></body></html>")
										.getBytes(StandardCharsets.UTF_8));
			} else {
				JsonObject answer = answer(path, query);
				if (answer == null) {
					reply(exchange, 404, "text/plain", new byte[0]);
				} else {
					reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Paths answered only for a signed-in user (form userid + acton); the others are public. */
	private static final Set<String> USER_PATHS = new HashSet<String>(Arrays.asList("/cardlistQuery", "/myHealthCard",
			"/jkcProtocol", "/getZDList", "/chongAndTuiOrder", "/chkCodeSend", "/orderPay", "/orderRepay", "/bindEtoken",
			"/ghOrder", "/ghAndTh", "/ghList", "/appointCancel.do", "/getPdStatList.do", "/getBillChargeList.do", "/jcbgList",
			"/jiuzhenList", "/jiuzhenDetail", "/hdRegisterQuery", "/hdRegister", "/hdjzMessageQuery", "/hdjzDeleteMessage",
			"/hdOrderCreate", "/hdOrderPay", "/hdOrder", "/hdOrderCancel", "/hdOrderList", "/ghlist", "/hdPayList",
			"/hdPrescriptionList", "/hdPrescriptionDetail", "/hdPayCreate", "/hdPaySubmit", "/hdPayedDetail", "/inspecList",
			"/surveylist", "/inspecDetail", "/surveyDetail"));

	/** The envelope of a form request's reply, or null for a path the server does not know. */
	JsonObject answer(String path, Map<String, String> form) {
		try {
			return route(path, form);
		} catch (Reply reply) {
			return reply.envelope;
		}
	}

	private JsonObject route(String path, Map<String, String> form) {
		JsonObject reply = switch (path) {
			case "/getScrollImgList" -> scrollImages(form);
			case "/version.do" -> version(form);
			case "/newLoginApp.do", "/addImei.do" -> login(path, form);
			case "/newLoginEditUsr.do" -> editUser(form);
			case "/loginOut.do" -> ok("退出成功", null);
			case "/hospitalList" -> hospitalList(form);
			case "/ksList", "/hdKsList" -> departments(path, form);
			case "/searchDoc.do" -> searchDoctor(form);
			case "/hyList" -> sourceList(form);
			case "/hdHyList" -> scheduleList(form);
			case "/hdHyTimeList" -> scheduleTimes(form);
			case "/jkArticleList", "/jkcsList", "/jkcsDetail" -> articles(path, form);
			case "/floorMsg.do", "/dhFloor.do" -> hospitalMap(path, form);
			default -> null;
		};
		if (reply != null || !USER_PATHS.contains(path)) {
			return reply;
		}
		JsonObject user = signedInUser(form);
		if (user == null) {
			return envelope("98", "登录超时，请重新登录。", null);
		}
		return switch (path) {
			case "/cardlistQuery" -> cardList(user);
			case "/myHealthCard", "/jkcProtocol", "/getZDList" -> healthCard(path, user, form);
			case "/chongAndTuiOrder", "/orderPay", "/orderRepay" -> cardOrder(path, user, form);
			case "/chkCodeSend" -> sendCode(user, form);
			case "/bindEtoken" -> bindEtoken(user, form);
			case "/ghOrder" -> registerOrder(user, form);
			case "/ghAndTh", "/appointCancel.do" -> registerPayOrCancel(path, user, form);
			case "/ghList" -> registrationList(user, form);
			case "/getPdStatList.do" -> queue(user, form);
			case "/getBillChargeList.do" -> chargeSheets(user, form);
			case "/jcbgList", "/jiuzhenList", "/jiuzhenDetail" -> records(path, user, form);
			case "/hdRegisterQuery", "/hdRegister", "/hdjzMessageQuery", "/hdjzDeleteMessage" -> bdPatients(path, user, form);
			case "/hdOrderCreate", "/hdOrderPay", "/hdOrder", "/hdOrderCancel" -> bdOrder(path, user, form);
			case "/hdOrderList", "/ghlist" -> bdOrderList(path, user);
			case "/hdPayList", "/hdPrescriptionList", "/hdPrescriptionDetail", "/hdPayedDetail" -> bdBills(path, user, form);
			case "/hdPayCreate", "/hdPaySubmit" -> bdPay(path, user, form);
			default -> bdReports(path, user, form);
		};
	}

	// ---------------------------------------------------------------- public paths

	private JsonObject scrollImages(Map<String, String> form) {
		JsonArray list = new JsonArray();
		for (JsonElement image : data.getAsJsonArray("scrollImages")) {
			JsonObject item = image.getAsJsonObject();
			if (!f(form, "index").matches("[0-9]+") || item.getAsJsonArray("pages").contains(new JsonPrimitive(Integer.parseInt(f(form, "index"))))) {
				list.add(obj("imgName", s(item, "name")));
			}
		}
		return okList("imgList", list, null);
	}

	private JsonObject version(Map<String, String> form) {
		JsonObject update = data.getAsJsonObject("update");
		String latest = s(update, "version");
		boolean newer = !f(form, "clientVersion").isEmpty() && compareVersions(latest, f(form, "clientVersion")) > 0;
		return ok(obj("has", newer ? "1" : "0", "force", newer && update.get("forced").getAsBoolean() ? "1" : "0",
				"url", baseUrl() + "/apk/" + s(update, "apk"), "newVer", latest, "content", s(update, "newFunction")));
	}

	/** The old password login (usrpwd = MD5 of the password) and the token login (token); addImei.do also binds the device. */
	private JsonObject login(String path, Map<String, String> form) {
		need(form, "usrid");
		JsonObject user = find(data.getAsJsonArray("users"), "userId", f(form, "usrid"));
		boolean valid = user != null && (f(form, "usrpwd").isEmpty() ? token(user).equals(f(form, "token"))
				: md5(s(user, "password")).equalsIgnoreCase(f(form, "usrpwd")));
		if (!valid) {
			return fail("用户名或密码错误");
		}
		if (user.has("locked") && user.get("locked").getAsBoolean()) {
			return envelope("51", "您的账户已被锁定，请联系客服。", null);
		}
		if (path.equals("/addImei.do")) {
			user.addProperty("newDevice", false);
		} else if (user.has("newDevice") && user.get("newDevice").getAsBoolean()) {
			return envelope("53", "您正在新设备上登录，是否将本设备绑定到您的账户？", null);
		}
		if (user.has("hospitalIdno") && !s(user, "hospitalIdno").equals(s(user, "idno"))) {
			return envelope("52", "您绑定的银行卡证件信息与本账户登记的医院诊疗ID信息不符", obj("usrid", s(user, "userId"),
					"name", s(user, "name"), "idtype", s(user, "idtype"), "idno", s(user, "idno"), "psw",
					f(form, "usrpwd").isEmpty() ? f(form, "token") : f(form, "usrpwd"), "cardflag", "1",
					"pid", s(user, "hospitalIdno")));
		}
		return ok("登录成功", userInfo(user));
	}

	/** After code 52: the hospital ID of the account takes the bank card's ID (token: the credential the 52 reply handed back as psw). */
	private JsonObject editUser(Map<String, String> form) {
		need(form, "usrid", "pid");
		JsonObject user = find(data.getAsJsonArray("users"), "userId", f(form, "usrid"));
		if (user == null || !(token(user).equals(f(form, "token")) || md5(s(user, "password")).equalsIgnoreCase(f(form, "token"))
				|| token(user).equals(f(form, "acton")))) {
			return fail("身份验证失败，请重新登录");
		}
		if (!f(form, "pid").equals(s(user, "hospitalIdno"))) {
			return fail("诊疗ID信息有误");
		}
		user.addProperty("hospitalIdno", s(user, "idno"));
		return ok("更新成功", userInfo(user));
	}

	private JsonObject userInfo(JsonObject user) {
		return obj("usrid", s(user, "userId"), "token", token(user), "name", s(user, "name"), "tel", s(user, "mobile"),
				"sex", s(user, "sex"), "idno", s(user, "idno"), "mail", s(user, "email"), "flag", "1", "idtype", s(user, "idtype"),
				"hosId", "TS0001");
	}

	private JsonObject hospitalList(Map<String, String> form) {
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("hospitals")) {
			JsonObject h = e.getAsJsonObject();
			if (f(form, "cityId").isEmpty() || f(form, "cityId").equals(s(h, "cityId"))) {
				list.add(pick(h, "Yy_Code", "Yy_Name", "yyImgName", "Yy_Addr", "Yy_LngLat"));
			}
		}
		return page(list, form, "暂无医院信息");
	}

	private JsonObject departments(String path, Map<String, String> form) {
		need(form, "Yy_Code");
		JsonObject hospital = find(data.getAsJsonArray("hospitals"), "Yy_Code", f(form, "Yy_Code"));
		if (hospital == null) {
			return none("未查询到该医院的科室信息");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : hospital.getAsJsonArray("KsList")) {
			list.add(path.equals("/ksList") ? e.deepCopy() : pick(e.getAsJsonObject(), "Ks_Code", "Ks_Name"));
		}
		return okList("KsList", list, null);
	}

	private JsonObject searchDoctor(Map<String, String> form) {
		need(form, "docname");
		JsonArray list = new JsonArray();
		Set<String> seen = new HashSet<String>();
		for (JsonElement e : data.getAsJsonArray("sources")) {
			JsonObject source = e.getAsJsonObject();
			String doctor = s(source, "DoctorName");
			if (!doctor.isEmpty() && doctor.contains(f(form, "docname")) && seen.add(doctor + s(source, "Yy_Code"))) {
				list.add(obj("hosname", hospitalName(s(source, "Yy_Code")), "doctor", doctor,
						"deptname", deptNames(source)[1], "cliniclabel", s(source, "ClinicType"),
						"clinicclass", s(source, "Title"), "speciality", s(source, "Speciality")));
			}
		}
		return okList("list", list, "未查询到该医生");
	}

	/** Tangshan slots of a department from today on. */
	private JsonObject sourceList(Map<String, String> form) {
		need(form, "Yy_Code", "Ks_Code");
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("sources")) {
			JsonObject source = e.getAsJsonObject();
			if (s(source, "Yy_Code").equals(f(form, "Yy_Code")) && s(source, "Ks_Code").equals(f(form, "Ks_Code"))
					&& (f(form, "SubKs_Code").isEmpty() || s(source, "SubKs_Code").equals(f(form, "SubKs_Code")))
					&& source.get("day").getAsInt() >= 0) {
				list.add(sourceItem(source));
			}
		}
		return okList("ItemList", list, "暂无号源");
	}

	private JsonObject sourceItem(JsonObject source) {
		JsonObject item = pick(source, "ClinicID", "ClinicType", "DoctorName", "Charge", "ChargeFlag", "RefundFlag", "Speciality",
				"TimeDesc", "Yy_Code", "Ks_Code", "SubKs_Code");
		String[] names = deptNames(source);
		item.addProperty("Ks_Name", names[0]);
		item.addProperty("SubKs_Name", names[1]);
		item.addProperty("Yy_Name", hospitalName(s(source, "Yy_Code")));
		item.addProperty("ClinicRest", String.valueOf(source.get("ClinicRest").getAsInt()));
		item.addProperty("VisitDate", day(source.get("day").getAsInt(), "yyyyMMdd"));
		return item;
	}

	/** Baoding schedules of a department, of one day when requestDay is given. */
	private JsonObject scheduleList(Map<String, String> form) {
		need(form, "departmentCode");
		Date wanted = parseDay(f(form, "requestDay"));
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("bdSchedules")) {
			JsonObject schedule = e.getAsJsonObject();
			int offset = schedule.get("day").getAsInt();
			if (s(schedule, "departmentCode").equals(f(form, "departmentCode")) && offset >= 0
					&& (wanted == null || wanted.equals(dayDate(offset)))) {
				list.add(scheduleItem(schedule));
			}
		}
		return okList("list", list, "暂无号源");
	}

	private JsonObject scheduleItem(JsonObject schedule) {
		return obj("ReqestDepartmentCode", s(schedule, "departmentCode"), "ReqestDepartmentName", bdDept(s(schedule, "departmentCode"), "Ks_Name"),
				"ReqestDoctorCode", s(schedule, "doctorCode"), "ReqestDoctorName", s(schedule, "doctorName"),
				"ReqestChargeType", s(schedule, "chargeType"), "ReqestChargeName", s(schedule, "chargeName"),
				"RequestDay", bdDay(schedule.get("day").getAsInt()), "ReqestAmpm", s(schedule, "ampm"),
				"ReqestAmpmName", ampmName(s(schedule, "ampm")), "ReqestFee", s(schedule, "fee"),
				"ReqestLeft", String.valueOf(left(schedule)), "TimeType", s(schedule, "timeType"), "EmpComment", s(schedule, "comment"));
	}

	private JsonObject scheduleTimes(Map<String, String> form) {
		need(form, "ReqestDepartmentCode", "RequestDay", "ReqestAmpm");
		JsonObject schedule = findSchedule(form);
		if (schedule == null || !schedule.has("times")) {
			return envelope("50", "该号源暂无可预约的时段", null);
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : schedule.getAsJsonArray("times")) {
			JsonObject time = e.getAsJsonObject();
			list.add(obj("beginTime", s(time, "beginTime"), "endTime", s(time, "endTime"), "ReqestLeft", String.valueOf(time.get("left").getAsInt())));
		}
		return okList("list", list, null);
	}

	private JsonObject articles(String path, Map<String, String> form) {
		if (path.equals("/jkcsDetail")) {
			need(form, "ArticleCode");
			JsonObject article = find(data.getAsJsonArray("articles"), "code", f(form, "ArticleCode"));
			return article == null ? none("文章不存在")
					: ok(obj("ArticleCode", s(article, "code"), "ArticleTitle", s(article, "title"), "ArticleContent", s(article, "content")));
		}
		boolean search = path.equals("/jkcsList");
		if (!search) {
			need(form, "tradeType");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("articles")) {
			JsonObject article = e.getAsJsonObject();
			if (search ? s(article, "type").equals("jkcs") && (s(article, "title") + s(article, "content")).contains(f(form, "KeyWord"))
					: s(article, "type").equals(f(form, "tradeType"))) {
				list.add(search ? obj("ArticleCode", s(article, "code"), "ArticleTitle", s(article, "title"), "ArticleLink",
						baseUrl() + "/article?code=" + s(article, "code"))
						: obj("ArticleLink", baseUrl() + "/article?code=" + s(article, "code"), "ArticleTitle", s(article, "title")));
			}
		}
		return page(list, form, search ? "未找到相关文章" : "暂无文章");
	}

	private JsonObject hospitalMap(String path, Map<String, String> form) {
		String key = path.equals("/floorMsg.do") ? "floor" : "dept";
		need(form, key);
		if (path.equals("/dhFloor.do")) {
			for (JsonElement e : data.getAsJsonArray("deptLocations")) {
				JsonObject location = e.getAsJsonObject();
				if (s(location, "dept").equalsIgnoreCase(f(form, "dept")) || s(location, "deptname").equals(f(form, "dept"))) {
					return ok(pick(location, "tolname", "floor", "deptname", "x", "y"));
				}
			}
			return none("未找到该科室的位置");
		}
		for (JsonElement e : data.getAsJsonArray("buildings")) {
			if (String.valueOf(e.getAsJsonObject().get("no").getAsInt()).equals(f(form, "floor"))) {
				return okList("list", e.getAsJsonObject().getAsJsonArray("floors").deepCopy(), null);
			}
		}
		return none("暂无该楼宇的楼层信息");
	}

	// ---------------------------------------------------------------- account, health card

	private JsonObject cardList(JsonObject user) {
		JsonArray saplist = new JsonArray();
		for (JsonElement e : user.getAsJsonArray("bankCards")) {
			JsonObject card = pick(e.getAsJsonObject(), "accno", "alias", "probank", "accdef", "lmtamt", "time", "ifncal");
			card.addProperty("userid", s(user, "userId"));
			saplist.add(card);
		}
		JsonObject body = obj("userid", s(user, "userId"), "apsid", s(user, "apsid"), "email", s(user, "email"), "sex", s(user, "sex"),
				"idtype", s(user, "idtype"), "idno", s(user, "idno"), "cusid", s(user, "cusid"), "cusname", s(user, "name"),
				"mobileno", s(user, "mobile"), "rcdcnt", String.valueOf(saplist.size()), "bindetoken", s(user, "bindetoken"));
		body.add("saplist", saplist);
		return ok("查询成功", body);
	}

	private JsonObject healthCard(String path, JsonObject user, Map<String, String> form) {
		JsonObject card = user.getAsJsonObject("healthCard");
		if (card == null) {
			return none("抱歉，您暂还不是居民健康卡用户");
		}
		if (path.equals("/jkcProtocol")) {
			card.addProperty("protocolSigned", true);
			return ok("协议签署成功", null);
		}
		if (path.equals("/getZDList")) {
			JsonArray list = new JsonArray();
			JsonArray records = user.getAsJsonArray("cardRecords");
			for (int i = records.size() - 1; i >= 0; i--) {
				list.add(records.get(i).deepCopy());
			}
			return page(list, form, "暂无账户明细");
		}
		BigDecimal spent = BigDecimal.ZERO;
		for (JsonElement e : user.getAsJsonArray("cardRecords")) {
			String kind = s(e.getAsJsonObject(), "Lb");
			BigDecimal amount = dec(s(e.getAsJsonObject(), "Xf_Money"));
			spent = kind.equals("挂号") || kind.equals("消费") ? spent.add(amount) : kind.equals("退号") ? spent.subtract(amount) : spent;
		}
		return ok(obj("Ry_Name", s(user, "name"), "Ry_Sfzh", mask(s(user, "idno")), "Bank_No", mask(s(card, "bankNo")), "Ry_Money", s(card, "balance"),
				"isFirst", card.get("protocolSigned").getAsBoolean() ? "N" : "Y", "XfMoney", money(spent)));
	}

	/** Top-up (tradeType 1) and refund (tradeType 2) orders of the health-card account, paid by orderPay / orderRepay. */
	private JsonObject cardOrder(String path, JsonObject user, Map<String, String> form) {
		JsonObject card = user.getAsJsonObject("healthCard");
		if (card == null) {
			return none("抱歉，您暂还不是居民健康卡用户");
		}
		if (path.equals("/chongAndTuiOrder")) {
			need(form, "tradeType", "OrderAmount");
			BigDecimal amount = decOrNull(f(form, "OrderAmount"));
			if (amount == null || amount.signum() <= 0 || !(f(form, "tradeType").equals("1") || f(form, "tradeType").equals("2"))) {
				return fail("金额格式不正确");
			}
			if (!card.get("protocolSigned").getAsBoolean()) {
				return fail("请先签署居民健康卡医疗账户协议");
			}
			if (f(form, "tradeType").equals("2") && amount.compareTo(dec(s(card, "balance"))) > 0) {
				return fail("退款金额不能大于账户余额");
			}
			JsonObject order = obj("OrderNo", newId(f(form, "tradeType").equals("1") ? "CZ" : "TK"), "userId", s(user, "userId"),
					"tradeType", f(form, "tradeType"), "OrderAmount", money(amount),
					"isEtoken", amount.compareTo(new BigDecimal(1000)) >= 0 ? "1" : "0", "status", "0");
			data.getAsJsonArray("cardOrders").add(order);
			return ok(pick(order, "OrderNo", "OrderAmount", "isEtoken"));
		}
		need(form, "OrderNo", path.equals("/orderPay") ? "chkCode" : "OrderNo");
		JsonObject order = find(data.getAsJsonArray("cardOrders"), "OrderNo", f(form, "OrderNo"));
		String tradeType = path.equals("/orderPay") ? "1" : "2";
		if (order == null || !s(order, "userId").equals(s(user, "userId")) || !s(order, "tradeType").equals(tradeType)
				|| !s(order, "status").equals("0")) {
			return fail("订单不存在或已处理");
		}
		BigDecimal amount = dec(s(order, "OrderAmount"));
		BigDecimal balance = dec(s(card, "balance"));
		if (tradeType.equals("1")) {
			if (s(order, "isEtoken").equals("1") && (!s(user, "bindetoken").equals("Y") || f(form, "etokenval").isEmpty())) {
				return fail("动态口令有误");
			}
			if (bankCard(user, f(form, "accrem")) == null) {
				return fail("扣款银行卡有误");
			}
			checkCode(user, form);
			balance = balance.add(amount);
		} else {
			if (amount.compareTo(balance) > 0) {
				return fail("退款金额不能大于账户余额");
			}
			balance = balance.subtract(amount);
		}
		card.addProperty("balance", money(balance));
		order.addProperty("status", "1");
		cardRecord(user, tradeType.equals("1") ? "充值" : "退款", "居民健康卡医疗账户", amount);
		return ok(tradeType.equals("1") ? "充值成功" : "退款成功", obj("OrderNo", s(order, "OrderNo"), "OrderAmount", money(amount), "Ry_Money", money(balance)));
	}

	private JsonObject sendCode(JsonObject user, Map<String, String> form) {
		JsonObject patient = find(user.getAsJsonArray("bdPatients"), "accrem", f(form, "accrem"));
		String phone = patient != null ? s(patient, "userPhone") : s(user, "mobile");
		String code = String.format("%06d", random.nextInt(1000000));
		user.addProperty("smsCode", code);
		return ok("验证码已发送", obj("phoneNo", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4)));
	}

	private void checkCode(JsonObject user, Map<String, String> form) {
		if (!user.has("smsCode") || !s(user, "smsCode").equals(f(form, "chkCode"))) {
			throw new Reply(fail("短信验证码错误"));
		}
		user.remove("smsCode");
	}

	private JsonObject bindEtoken(JsonObject user, Map<String, String> form) {
		need(form, "etokenno");
		if (!f(form, "etokenno").matches("[0-9A-Za-z]{6,20}")) {
			return fail("ETOKEN序列号格式不正确");
		}
		user.addProperty("bindetoken", "Y");
		user.addProperty("etokenNo", f(form, "etokenno"));
		return ok("开通成功", null);
	}

	// ---------------------------------------------------------------- Tangshan registration

	private JsonObject registerOrder(JsonObject user, Map<String, String> form) {
		need(form, "ClinicID");
		JsonObject source = find(data.getAsJsonArray("sources"), "ClinicID", f(form, "ClinicID"));
		if (source == null || source.get("day").getAsInt() < 0) {
			return fail("号源不存在或已过期");
		}
		if (source.get("ClinicRest").getAsInt() <= 0) {
			return fail("该号源已约满，请选择其他号源");
		}
		for (JsonElement e : data.getAsJsonArray("registrations")) {
			JsonObject reg = e.getAsJsonObject();
			if (s(reg, "userId").equals(s(user, "userId")) && s(reg, "ClinicID").equals(s(source, "ClinicID")) && s(reg, "status").equals("booked")) {
				return fail("您已预约该号源，请勿重复挂号");
			}
		}
		JsonObject order = obj("orderId", newId("GH"), "userId", s(user, "userId"), "ClinicID", s(source, "ClinicID"), "status", "0");
		data.getAsJsonArray("ghOrders").add(order);
		JsonObject body = sourceItem(source);
		body.addProperty("orderId", s(order, "orderId"));
		return ok(body);
	}

	/** ghAndTh tradeType 1 pays an order and takes the slot; tradeType 2 (and appointCancel.do) cancels a registration. */
	private JsonObject registerPayOrCancel(String path, JsonObject user, Map<String, String> form) {
		if (path.equals("/appointCancel.do")) {
			need(form, "visitDate", "timeDesc");
			for (JsonElement e : data.getAsJsonArray("registrations")) {
				JsonObject reg = e.getAsJsonObject();
				if (s(reg, "userId").equals(s(user, "userId")) && s(reg, "status").equals("booked")
						&& s(reg, "VisitDate").equals(f(form, "visitDate").replace("-", "")) && s(reg, "TimeDesc").equals(f(form, "timeDesc"))) {
					return cancelRegistration(user, reg);
				}
			}
			return fail("未找到该预约记录");
		}
		need(form, "tradeType", f(form, "tradeType").equals("2") ? "RecID" : "orderId");
		if (f(form, "tradeType").equals("2")) {
			JsonObject reg = find(data.getAsJsonArray("registrations"), "RecID", f(form, "RecID"));
			if (reg == null || !s(reg, "userId").equals(s(user, "userId"))) {
				return fail("未找到该挂号记录");
			}
			return cancelRegistration(user, reg);
		}
		JsonObject order = find(data.getAsJsonArray("ghOrders"), "orderId", f(form, "orderId"));
		if (order == null || !s(order, "userId").equals(s(user, "userId")) || !s(order, "status").equals("0")) {
			return fail("订单不存在或已处理");
		}
		JsonObject source = find(data.getAsJsonArray("sources"), "ClinicID", s(order, "ClinicID"));
		if (source.get("ClinicRest").getAsInt() <= 0) {
			return fail("该号源已约满，请选择其他号源");
		}
		BigDecimal charge = dec(s(source, "Charge"));
		String hospital = hospitalName(s(source, "Yy_Code"));
		if (s(source, "ChargeFlag").equals("0")) {
			JsonObject card = user.getAsJsonObject("healthCard");
			if (card == null) {
				return fail("抱歉，您暂还不是居民健康卡用户");
			}
			if (dec(s(card, "balance")).compareTo(charge) < 0) {
				return fail("居民健康卡医疗账户余额不足，请先充值");
			}
			card.addProperty("balance", money(dec(s(card, "balance")).subtract(charge)));
			cardRecord(user, "挂号", hospital, charge);
		}
		int rest = source.get("ClinicRest").getAsInt() - 1;
		source.addProperty("ClinicRest", rest);
		JsonObject reg = sourceItem(source);
		reg.remove("ClinicRest");
		reg.remove("Speciality");
		reg.addProperty("RecID", newId("R"));
		reg.addProperty("userId", s(user, "userId"));
		reg.addProperty("ClinicSerial", String.valueOf(source.get("total").getAsInt() - rest));
		reg.addProperty("Loc", s(source, "Loc"));
		reg.addProperty("Yy_Addr", s(find(data.getAsJsonArray("hospitals"), "Yy_Code", s(source, "Yy_Code")), "Yy_Addr"));
		reg.addProperty("Gh_Date", format(now(), "yyyyMMddHHmmss"));
		reg.addProperty("status", "booked");
		data.getAsJsonArray("registrations").add(reg);
		order.addProperty("status", "1");
		order.addProperty("RecID", s(reg, "RecID"));
		return ok("挂号成功", obj("RecID", s(reg, "RecID"), "ClinicSerial", s(reg, "ClinicSerial")));
	}

	private JsonObject cancelRegistration(JsonObject user, JsonObject reg) {
		if (!s(reg, "status").equals("booked") || !s(reg, "RefundFlag").equals("1")) {
			return fail("该挂号记录不能退号");
		}
		if (parseDay(s(reg, "VisitDate")).before(dayDate(0))) {
			return fail("已过就诊日期，不能退号");
		}
		reg.addProperty("status", "cancelled");
		reg.addProperty("RefundFlag", "2");
		JsonObject source = find(data.getAsJsonArray("sources"), "ClinicID", s(reg, "ClinicID"));
		if (source != null) {
			source.addProperty("ClinicRest", source.get("ClinicRest").getAsInt() + 1);
		}
		JsonObject card = user.getAsJsonObject("healthCard");
		boolean refunded = s(reg, "ChargeFlag").equals("0") && card != null;
		if (refunded) {
			card.addProperty("balance", money(dec(s(card, "balance")).add(dec(s(reg, "Charge")))));
			cardRecord(user, "退号", s(reg, "Yy_Name"), dec(s(reg, "Charge")));
		}
		// refundtype: how the fee goes back, which the detail page shows
		return ok("退号成功", obj("refundtype", refunded ? "退号成功，挂号费已退回居民健康卡医疗账户" : "退号成功"));
	}

	/** tradeType 2 lists only registrations that are still booked. */
	private JsonObject registrationList(JsonObject user, Map<String, String> form) {
		List<JsonObject> regs = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("registrations")) {
			JsonObject reg = e.getAsJsonObject();
			if (s(reg, "userId").equals(s(user, "userId")) && (!f(form, "tradeType").equals("2") || s(reg, "status").equals("booked"))) {
				regs.add(reg);
			}
		}
		regs.sort((a, b) -> s(b, "Gh_Date").compareTo(s(a, "Gh_Date")));
		JsonArray list = new JsonArray();
		for (JsonObject reg : regs) {
			list.add(pick(reg, "ClinicID", "ClinicSerial", "ClinicType", "DoctorName", "Charge", "Yy_Code", "Ks_Code", "RecID", "SubKs_Name",
					"Ks_Name", "RefundFlag", "ChargeFlag", "SubKs_Code", "Loc", "Yy_Name", "Yy_Addr", "VisitDate", "TimeDesc", "Gh_Date"));
		}
		return page(list, form, "暂无挂号记录");
	}

	/** The user's places in today's queues: serial minus the serial the desk called last. */
	private JsonObject queue(JsonObject user, Map<String, String> form) {
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("registrations")) {
			JsonObject reg = e.getAsJsonObject();
			if (s(reg, "userId").equals(s(user, "userId")) && s(reg, "status").equals("booked") && s(reg, "VisitDate").equals(day(0, "yyyyMMdd"))
					&& (f(form, "hosId").isEmpty() || f(form, "hosId").equals(s(reg, "Yy_Code")))) {
				JsonElement called = data.getAsJsonObject("queueCalled").get(s(reg, "ClinicID"));
				int wait = Math.max(0, Integer.parseInt(s(reg, "ClinicSerial")) - 1 - (called == null ? 0 : called.getAsInt()));
				list.add(obj("serialno", s(reg, "ClinicSerial"), "name", s(user, "name"), "dept", s(reg, "SubKs_Name"), "loc", s(reg, "Loc"),
						"waitnum", String.valueOf(wait), "waittime", (wait * 6) + "分钟"));
			}
		}
		return okList("list", list, "您今天没有候诊信息");
	}

	private JsonObject chargeSheets(JsonObject user, Map<String, String> form) {
		JsonArray list = new JsonArray();
		BigDecimal total = BigDecimal.ZERO;
		for (JsonElement e : data.getAsJsonArray("chargeSheets")) {
			JsonObject sheet = e.getAsJsonObject();
			if (!s(sheet, "userId").equals(s(user, "userId")) || !(f(form, "hosId").isEmpty() || f(form, "hosId").equals(s(sheet, "hosId")))) {
				continue;
			}
			JsonObject item = pick(sheet, "sheetno", "sheetclass", "sheetclassname", "dept", "deptname");
			JsonArray items = new JsonArray();
			BigDecimal fee = BigDecimal.ZERO;
			for (JsonElement i : sheet.getAsJsonArray("items")) {
				JsonObject line = i.getAsJsonObject().deepCopy();
				BigDecimal cost = dec(s(line, "price")).multiply(dec(s(line, "amount")));
				line.addProperty("cost", money(cost));
				fee = fee.add(cost);
				items.add(line);
			}
			item.addProperty("sheetfee", money(fee));
			item.add("list1", items);
			item.addProperty("hosname", hospitalName(s(sheet, "hosId")));
			item.addProperty("patientid", s(user, "cusid"));
			item.addProperty("patientname", s(user, "name"));
			list.add(item);
			total = total.add(fee);
		}
		if (list.size() == 0) {
			return none("暂无缴费记录");
		}
		JsonObject body = obj("totalcharge", money(total));
		body.add("list", list);
		return ok(body);
	}

	/** Tangshan check reports (jcbgList), visit records (jiuzhenList, traceType 1 outpatient / 2 inpatient) and their items. */
	private JsonObject records(String path, JsonObject user, Map<String, String> form) {
		JsonArray list = new JsonArray();
		if (path.equals("/jcbgList")) {
			for (JsonElement e : data.getAsJsonArray("reports")) {
				JsonObject report = e.getAsJsonObject();
				if (s(report, "userId").equals(s(user, "userId"))) {
					JsonObject item = pick(report, "ExamClass", "ExamDateTime", "ExamNo", "ExamStatus", "ExamSubClass", "PerformedKs_Name", "Yy_Name");
					item.addProperty("PDFLink", baseUrl() + "/report?ExamNo=" + s(report, "ExamNo"));
					list.add(item);
				}
			}
			return page(list, form, "暂无检查报告");
		}
		String type = f(form, "traceType").isEmpty() ? "1" : f(form, "traceType");
		if (path.equals("/jiuzhenDetail")) {
			need(form, "queryCode");
			JsonObject visit = find(data.getAsJsonArray("visits"), "code", f(form, "queryCode"));
			if (visit == null || !s(visit, "userId").equals(s(user, "userId"))) {
				return none("未查询到就诊明细");
			}
			for (JsonElement e : visit.getAsJsonArray("items")) {
				JsonObject item = e.getAsJsonObject().deepCopy();
				item.addProperty("Yyxm_Money", money(dec(s(item, "Yyxm_Dj")).multiply(dec(s(item, "Yyxm_Sl")))));
				list.add(item);
			}
			return page(list, form, "未查询到就诊明细");
		}
		for (JsonElement e : data.getAsJsonArray("visits")) {
			JsonObject visit = e.getAsJsonObject();
			if (!s(visit, "userId").equals(s(user, "userId")) || !s(visit, "type").equals(type)) {
				continue;
			}
			BigDecimal total = BigDecimal.ZERO;
			for (JsonElement i : visit.getAsJsonArray("items")) {
				total = total.add(dec(s(i.getAsJsonObject(), "Yyxm_Dj")).multiply(dec(s(i.getAsJsonObject(), "Yyxm_Sl"))));
			}
			if (type.equals("2")) {
				long days = (parseDay(s(visit, "outDate")).getTime() - parseDay(s(visit, "date")).getTime()) / 86400000L;
				list.add(obj("Yy_Name", s(visit, "Yy_Name"), "Zy_Ryks", s(visit, "dept"), "Zy_RyDate", s(visit, "date"), "Hz1_Money", money(total),
						"Jb_Name", s(visit, "Jb_Name"), "Post_Code", s(visit, "code"), "Zy_CyDate", s(visit, "outDate"),
						"Zy_Cyks", s(visit, "outDept"), "Zy_ZyTs", String.valueOf(days)));
			} else {
				list.add(obj("Yy_Name", s(visit, "Yy_Name"), "Ry_RyKs", s(visit, "dept"), "Ry_JzDate", s(visit, "date"), "Jb_Name", s(visit, "Jb_Name"),
						"Hz1_Money", money(total), "Mz_Code", s(visit, "code")));
			}
		}
		return page(list, form, "暂无就诊记录");
	}

	// ---------------------------------------------------------------- Baoding: patients (signed cards), registration

	/** Signed patients of the user ("accrem" = a bank card's lmtamt reference); "50" when a signed card was unbound since. */
	private JsonObject bdPatients(String path, JsonObject user, Map<String, String> form) {
		JsonArray patients = user.getAsJsonArray("bdPatients");
		if (path.equals("/hdRegister")) {
			need(form, "accrem", "userPhone");
			if (!f(form, "userPhone").matches("1[3-9][0-9]{9}")) {
				return fail("请输入正确手机号码");
			}
			JsonObject card = bankCard(user, f(form, "accrem"));
			if (card == null || s(card, "accno").length() < 19) {
				return fail("上送卡号异常");
			}
			JsonObject patient = find(patients, "accrem", f(form, "accrem"));
			if (patient != null) {
				patient.addProperty("userPhone", f(form, "userPhone"));
				return ok("修改成功", null);
			}
			patients.add(obj("accrem", f(form, "accrem"), "userPhone", f(form, "userPhone"),
					"patientId", "BD" + newId("").substring(6), "serial", String.format("%04d", patients.size() + 1)));
			return ok("签约成功", null);
		}
		if (path.equals("/hdjzDeleteMessage")) {
			need(form, "accrem");
			JsonObject patient = find(patients, "accrem", f(form, "accrem"));
			if (patient == null) {
				return fail("未找到该就诊人");
			}
			patients.remove(patient);
			return ok("删除成功", null);
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : patients) {
			JsonObject patient = e.getAsJsonObject();
			if (path.equals("/hdRegisterQuery") && !f(form, "accrem").isEmpty() && !s(patient, "accrem").equals(f(form, "accrem"))) {
				continue;
			}
			JsonObject card = bankCard(user, s(patient, "accrem"));
			if (card == null) {
				return envelope("50", "上送卡号异常", null);
			}
			list.add(obj("cardno", s(card, "accno"), "cardNo", s(card, "accno"), "accrem", s(patient, "accrem"), "userPhone", s(patient, "userPhone"),
					"username", s(user, "name"), "Yy_Name", s(bdHospital(), "Yy_Name"), "displayNo", s(patient, "patientId") + "#" + s(patient, "serial")));
		}
		return okList("list", list, "您未在本应用签约");
	}

	private JsonObject bdOrder(String path, JsonObject user, Map<String, String> form) {
		if (path.equals("/hdOrderCreate")) {
			need(form, "ReqestDepartmentCode", "RequestDay", "ReqestAmpm", "accrem");
			signedPatient(user, form);
			JsonObject schedule = findSchedule(form);
			if (schedule == null) {
				return fail("号源不存在");
			}
			JsonObject time = null;
			if (schedule.has("times")) {
				time = find(schedule.getAsJsonArray("times"), "beginTime", f(form, "beginTime"));
				if (time == null) {
					return fail("请选择就诊时段");
				}
			}
			if ((time == null ? left(schedule) : time.get("left").getAsInt()) <= 0) {
				return fail("该号源已约满，请选择其他号源");
			}
			for (JsonElement e : data.getAsJsonArray("bdOrders")) {
				JsonObject other = e.getAsJsonObject();
				if (s(other, "userId").equals(s(user, "userId")) && s(other, "scheduleId").equals(s(schedule, "id"))
						&& s(other, "status").matches("[1AC]")) {
					return fail("您已预约该号源，请勿重复挂号");
				}
			}
			JsonObject slot = time == null ? schedule : time;
			slot.addProperty("left", slot.get("left").getAsInt() - 1);
			JsonObject order = obj("ReqestNo", newId("BD"), "orderId", newId("DD"), "userId", s(user, "userId"), "accrem", f(form, "accrem"),
					"scheduleId", s(schedule, "id"), "RequestDay", bdDay(schedule.get("day").getAsInt()),
					"ReqestDepartmentName", bdDept(s(schedule, "departmentCode"), "Ks_Name"), "ReqestDoctorName", s(schedule, "doctorName"),
					"ReqestChargeName", s(schedule, "chargeName"), "ReqestAmpm", s(schedule, "ampm"), "ReqestAmpmName", ampmName(s(schedule, "ampm")),
					"beginTime", time == null ? "" : s(time, "beginTime"), "endTime", time == null ? "" : s(time, "endTime"),
					"ReqestFee", s(schedule, "fee"), "status", "1");
			data.getAsJsonArray("bdOrders").add(order);
			return ok("预约成功", list(pick(order, "RequestDay", "beginTime", "endTime", "ReqestFee", "orderId", "ReqestAmpm", "ReqestNo")));
		}
		need(form, path.equals("/hdOrderPay") ? "chkCode" : "ReqestNo");
		JsonObject order = find(data.getAsJsonArray("bdOrders"), f(form, "ReqestNo").isEmpty() ? "orderId" : "ReqestNo",
				f(form, "ReqestNo").isEmpty() ? f(form, "orderId") : f(form, "ReqestNo"));
		if (order == null || !s(order, "userId").equals(s(user, "userId"))) {
			return fail("未找到该挂号订单");
		}
		String status = bdStatus(order);
		if (path.equals("/hdOrder")) {
			return status.equals("1") ? ok(list(pick(order, "ReqestNo", "ReqestFee", "orderId"))) : fail("该挂号无需缴费");
		}
		if (path.equals("/hdOrderPay")) {
			if (!status.equals("1")) {
				return fail("该订单已支付、已取消或已过期");
			}
			checkCode(user, form);
			order.addProperty("status", parseDay(s(order, "RequestDay")).after(dayDate(0)) ? "A" : "C");
			order.addProperty("payTime", format(now(), "yyyy-MM-dd HH:mm:ss"));
			String dept = s(order, "ReqestDepartmentName");
			String address = "";
			for (JsonElement e : bdHospital().getAsJsonArray("KsList")) {
				address = s(e.getAsJsonObject(), "Ks_Name").equals(dept) ? s(e.getAsJsonObject(), "Address") : address;
			}
			return ok("支付成功", list(obj("amount", s(order, "ReqestFee"), "CusName", s(user, "name"), "RequestChargeName", s(order, "ReqestChargeName"),
					"RequestDay", s(order, "RequestDay").split(" ")[0] + " " + s(order, "ReqestAmpmName"), "ReqestDepartmentAdderss", address)));
		}
		if (!status.matches("[1AC]")) {
			return fail("该挂号不能退号");
		}
		JsonObject schedule = find(data.getAsJsonArray("bdSchedules"), "id", s(order, "scheduleId"));
		if (schedule != null) {
			JsonObject slot = schedule.has("times") ? find(schedule.getAsJsonArray("times"), "beginTime", s(order, "beginTime")) : schedule;
			if (slot != null) {
				slot.addProperty("left", slot.get("left").getAsInt() + 1);
			}
		}
		order.addProperty("status", "0");
		return ok(status.equals("1") ? "退号成功" : "退号成功，挂号费将退回原支付银行卡", null);
	}

	/** hdOrderList for RegisterRecordBaoDingActivity, ghlist (GhList) for MianRegisterBaoDingActivity. */
	private JsonObject bdOrderList(String path, JsonObject user) {
		List<JsonObject> orders = new ArrayList<JsonObject>();
		for (JsonElement e : data.getAsJsonArray("bdOrders")) {
			if (s(e.getAsJsonObject(), "userId").equals(s(user, "userId"))) {
				orders.add(e.getAsJsonObject());
			}
		}
		orders.sort((a, b) -> s(b, "ReqestNo").compareTo(s(a, "ReqestNo")));
		JsonArray list = new JsonArray();
		for (JsonObject order : orders) {
			if (path.equals("/ghlist")) {
				// the screen shows "status" as the registration number and "refundflag" as the status code
				list.add(obj("yy_name", s(bdHospital(), "Yy_Name"), "ks_name", s(order, "ReqestDepartmentName"), "doctorname", s(order, "ReqestDoctorName"),
						"visitdate", s(order, "RequestDay").split(" ")[0], "timedesc", s(order, "beginTime").isEmpty() ? s(order, "ReqestAmpmName")
								: s(order, "ReqestAmpmName") + " " + s(order, "beginTime") + "-" + s(order, "endTime"),
						"status", s(order, "ReqestNo"), "charge", s(order, "ReqestFee"), "refundflag", bdStatus(order), "clinictype", s(order, "ReqestChargeName")));
			} else {
				JsonObject item = pick(order, "ReqestDepartmentName", "ReqestDoctorName", "RequestDay", "ReqestAmpmName", "ReqestNo", "ReqestFee");
				item.addProperty("ReqestStatus", bdStatus(order));
				list.add(item);
			}
		}
		return okList(path.equals("/ghlist") ? "GhList" : "list", list, "暂无挂号记录");
	}

	/** Status of a Baoding registration; a booked or paid one whose day has passed reads "B" (expired). */
	private String bdStatus(JsonObject order) {
		String status = s(order, "status");
		return status.matches("[1AC]") && parseDay(s(order, "RequestDay")).before(dayDate(0)) ? "B" : status;
	}

	// ---------------------------------------------------------------- Baoding: outpatient bills

	private JsonObject bdBills(String path, JsonObject user, Map<String, String> form) {
		signedPatient(user, form);
		JsonArray list = new JsonArray();
		if (path.equals("/hdPayList")) {
			boolean paid = f(form, "payType").equals("Y");
			for (JsonElement e : data.getAsJsonArray("bills")) {
				JsonObject bill = e.getAsJsonObject();
				List<JsonObject> prescriptions = prescriptions(bill, paid, "");
				if (s(bill, "userId").equals(s(user, "userId")) && !prescriptions.isEmpty()) {
					JsonObject item = pick(bill, "payBillNo", "ReqestDepartmentName", "ReqestDoctorName", "diagnosisResult", "RequestDay");
					item.addProperty("RequestFee", money(fee(prescriptions)));
					list.add(item);
				}
			}
			if (list.size() == 0) {
				return none(paid ? "暂无缴费记录" : "暂无待缴费用");
			}
		} else {
			need(form, "payBillNo");
			JsonObject bill = find(data.getAsJsonArray("bills"), "payBillNo", f(form, "payBillNo"));
			if (bill == null || !s(bill, "userId").equals(s(user, "userId"))) {
				return fail("未找到该缴费单");
			}
			List<JsonObject> prescriptions = prescriptions(bill, path.equals("/hdPayedDetail"), path.equals("/hdPrescriptionDetail") ? f(form, "checkMark") : "");
			if (prescriptions == null) {
				return fail("选择的缴费项目有误");
			}
			for (JsonObject prescription : prescriptions) {
				if (path.equals("/hdPrescriptionList")) {
					list.add(obj("prescriptionNo", s(prescription, "prescriptionNo"), "prescriptionName", s(prescription, "prescriptionName"),
							"prescriptionFee", money(fee(Arrays.asList(prescription)))));
					continue;
				}
				for (JsonElement i : prescription.getAsJsonArray("items")) {
					JsonObject item = i.getAsJsonObject().deepCopy();
					item.addProperty("fee", money(dec(s(item, "price")).multiply(dec(s(item, "count")))));
					list.add(item);
				}
			}
			if (list.size() == 0) {
				return none(path.equals("/hdPayedDetail") ? "暂无已缴费项目" : "该单据已全部缴费");
			}
		}
		return okList("list", list, null);
	}

	/** hdPayCreate makes a pay order of the unpaid prescriptions checkMark selects ("0" selected, "1" not; empty: all); hdPaySubmit pays it. */
	private JsonObject bdPay(String path, JsonObject user, Map<String, String> form) {
		signedPatient(user, form);
		if (path.equals("/hdPayCreate")) {
			need(form, "payBillNo");
			JsonObject bill = find(data.getAsJsonArray("bills"), "payBillNo", f(form, "payBillNo"));
			if (bill == null || !s(bill, "userId").equals(s(user, "userId"))) {
				return fail("未找到该缴费单");
			}
			List<JsonObject> prescriptions = prescriptions(bill, false, f(form, "checkMark"));
			if (prescriptions == null || prescriptions.isEmpty()) {
				return fail("请选择缴费项目");
			}
			JsonArray numbers = new JsonArray();
			for (JsonObject prescription : prescriptions) {
				numbers.add(s(prescription, "prescriptionNo"));
			}
			BigDecimal total = fee(prescriptions);
			JsonObject order = obj("order", newId("PO"), "userId", s(user, "userId"), "accrem", f(form, "accrem"), "payBillNo", s(bill, "payBillNo"),
					"payFee", money(total), "status", "0");
			order.add("prescriptionNos", numbers);
			data.getAsJsonArray("payOrders").add(order);
			return ok(list(obj("isEtoken", total.compareTo(new BigDecimal(1000)) >= 0 && !s(user, "bindetoken").equals("Y") ? "1" : "0",
					"payFee", money(total), "order", s(order, "order"), "ybtcPayFee", "0.00", "ybzhPayFee", "0.00", "grPayFee", money(total))));
		}
		need(form, "orderId", "chkCode");
		JsonObject order = find(data.getAsJsonArray("payOrders"), "order", f(form, "orderId"));
		if (order == null || !s(order, "userId").equals(s(user, "userId")) || !s(order, "status").equals("0")) {
			return fail("订单不存在或已支付");
		}
		if (dec(s(order, "payFee")).compareTo(new BigDecimal(1000)) >= 0 && !s(user, "bindetoken").equals("Y")) {
			return fail("单笔支付1000元及以上需先开通大额支付");
		}
		JsonObject bill = find(data.getAsJsonArray("bills"), "payBillNo", s(order, "payBillNo"));
		for (JsonElement e : order.getAsJsonArray("prescriptionNos")) {
			if (find(bill.getAsJsonArray("prescriptions"), "prescriptionNo", e.getAsString()).has("payDate")) {
				return fail("缴费项目已支付，请刷新后重试");
			}
		}
		checkCode(user, form);
		Date now = now();
		for (JsonElement e : order.getAsJsonArray("prescriptionNos")) {
			find(bill.getAsJsonArray("prescriptions"), "prescriptionNo", e.getAsString()).addProperty("payDate", format(now, "yyyy-MM-dd HH:mm:ss"));
		}
		order.addProperty("status", "1");
		return ok("缴费成功", list(obj("cusName", s(user, "name"), "age", String.valueOf(age(s(user, "idno"))), "orderDate", format(now, "yyyyMMdd"),
				"orderTime", format(now, "HHmmss"), "cardNoye", s(order, "payFee"))));
	}

	/** The unpaid (paid = false) or paid prescriptions of a bill, narrowed by a checkMark over the unpaid ones; null if the mark does not fit. */
	private List<JsonObject> prescriptions(JsonObject bill, boolean paid, String checkMark) {
		List<JsonObject> result = new ArrayList<JsonObject>();
		for (JsonElement e : bill.getAsJsonArray("prescriptions")) {
			if (e.getAsJsonObject().has("payDate") == paid) {
				result.add(e.getAsJsonObject());
			}
		}
		if (checkMark.isEmpty()) {
			return result;
		}
		if (paid || checkMark.length() != result.size()) {
			return null;
		}
		List<JsonObject> selected = new ArrayList<JsonObject>();
		for (int i = 0; i < result.size(); i++) {
			if (checkMark.charAt(i) == '0') {
				selected.add(result.get(i));
			}
		}
		return selected;
	}

	private static BigDecimal fee(List<JsonObject> prescriptions) {
		BigDecimal total = BigDecimal.ZERO;
		for (JsonObject prescription : prescriptions) {
			for (JsonElement i : prescription.getAsJsonArray("items")) {
				total = total.add(dec(s(i.getAsJsonObject(), "price")).multiply(dec(s(i.getAsJsonObject(), "count"))));
			}
		}
		return total;
	}

	/** The accrem of a bill request must be a signed patient of the user whose card is still bound. */
	private void signedPatient(JsonObject user, Map<String, String> form) {
		need(form, "accrem");
		if (find(user.getAsJsonArray("bdPatients"), "accrem", f(form, "accrem")) == null) {
			throw new Reply(none("您未在本应用签约"));
		}
		if (bankCard(user, f(form, "accrem")) == null) {
			throw new Reply(envelope("50", "上送卡号异常", null));
		}
	}

	// ---------------------------------------------------------------- Baoding: exam (inspec) and lab (survey) reports

	private JsonObject bdReports(String path, JsonObject user, Map<String, String> form) {
		boolean lab = path.startsWith("/survey");
		boolean detail = path.endsWith("Detail");
		if (detail) {
			need(form, "reportNo");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : data.getAsJsonArray(lab ? "surveyReports" : "inspecReports")) {
			JsonObject report = e.getAsJsonObject();
			if (!s(report, "userId").equals(s(user, "userId")) || detail && !s(report, "ReportNo").equals(f(form, "reportNo"))) {
				continue;
			}
			if (!detail) {
				list.add(lab ? pick(report, "ReportDate", "ReportNo", "ReportName", "PatientName", "PatientID")
						: pick(report, "ExamItems", "ReportDate", "ReportNo", "PatientName", "PatientID"));
			} else if (lab) {
				list.addAll(report.getAsJsonArray("items").deepCopy());
			} else {
				list.add(pick(report, "PatientName", "ReportNo", "ExamDescription", "Exampression"));
			}
		}
		return okList("list", list, detail ? "未查询到报告内容" : lab ? "暂无检验报告" : "暂无检查报告");
	}

	// ---------------------------------------------------------------- helpers

	/** The user whose id and access token the form carries (userid, acton), or null. */
	private JsonObject signedInUser(Map<String, String> form) {
		JsonObject user = find(data.getAsJsonArray("users"), "userId", f(form, "userid"));
		return user != null && token(user).equals(f(form, "acton")) ? user : null;
	}

	/** The access token the bank sign-in stand-in (DRANEZAPayApi) makes: hex SHA-256 of userId + ":" + password. */
	static String token(JsonObject user) {
		return hex("SHA-256", s(user, "userId") + ":" + s(user, "password"));
	}

	static String md5(String text) {
		return hex("MD5", text);
	}

	private static String hex(String algorithm, String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A non-credit bank card of the user by its lmtamt (the reference the screens post as accrem). */
	private static JsonObject bankCard(JsonObject user, String accrem) {
		JsonObject card = find(user.getAsJsonArray("bankCards"), "lmtamt", accrem);
		return card == null || s(card, "alias").equals("信用卡") ? null : card;
	}

	private void cardRecord(JsonObject user, String kind, String hospital, BigDecimal amount) {
		user.getAsJsonArray("cardRecords").add(obj("RecDate", format(now(), "yyyy-MM-dd HH:mm:ss"), "Lb", kind, "Yy_Name", hospital, "Xf_Money", money(amount)));
	}

	private JsonObject findSchedule(Map<String, String> form) {
		Date wanted = parseDay(f(form, "RequestDay"));
		JsonObject prefixMatch = null;
		for (JsonElement e : data.getAsJsonArray("bdSchedules")) {
			JsonObject schedule = e.getAsJsonObject();
			if (!s(schedule, "departmentCode").equals(f(form, "ReqestDepartmentCode")) || !s(schedule, "ampm").equals(f(form, "ReqestAmpm"))
					|| !s(schedule, "doctorCode").equals(f(form, "ReqestDoctorCode"))
					|| !f(form, "ReqestChargeType").isEmpty() && !s(schedule, "chargeType").equals(f(form, "ReqestChargeType"))) {
				continue;
			}
			int offset = schedule.get("day").getAsInt();
			if (dayDate(offset).equals(wanted)) {
				return schedule;
			}
			if (bdDay(offset).startsWith(f(form, "RequestDay"))) {
				prefixMatch = schedule;
			}
		}
		return prefixMatch;
	}

	private static int left(JsonObject schedule) {
		if (!schedule.has("times")) {
			return schedule.get("left").getAsInt();
		}
		int left = 0;
		for (JsonElement e : schedule.getAsJsonArray("times")) {
			left += e.getAsJsonObject().get("left").getAsInt();
		}
		return left;
	}

	private static String ampmName(String ampm) {
		return ampm.equals("a") ? "上午" : ampm.equals("p") ? "下午" : "全天";
	}

	private JsonObject bdHospital() {
		return find(data.getAsJsonArray("hospitals"), "cityId", "BD");
	}

	private String bdDept(String code, String key) {
		return s(find(bdHospital().getAsJsonArray("KsList"), "Ks_Code", code), key);
	}

	private String hospitalName(String code) {
		return s(find(data.getAsJsonArray("hospitals"), "Yy_Code", code), "Yy_Name");
	}

	/** Department and sub-department names of a Tangshan slot. */
	private String[] deptNames(JsonObject source) {
		JsonObject dept = find(find(data.getAsJsonArray("hospitals"), "Yy_Code", s(source, "Yy_Code")).getAsJsonArray("KsList"), "Ks_Code", s(source, "Ks_Code"));
		return new String[] {s(dept, "Ks_Name"), s(find(dept.getAsJsonArray("SubKslist"), "SubKs_Code", s(source, "SubKs_Code")), "SubKs_Name")};
	}

	private int age(String idno) {
		Calendar birth = Calendar.getInstance();
		birth.setTime(parseDay(idno.substring(6, 14)));
		Calendar today = Calendar.getInstance();
		today.setTime(now());
		int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		return today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
	}

	/** The server's clock: the data's "clock" ("yyyy-MM-dd HH:mm:ss") when set, else the real time. */
	Date now() {
		try {
			return data.has("clock") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(data, "clock")) : new Date();
		} catch (ParseException e) {
			throw new IllegalArgumentException("clock " + s(data, "clock"));
		}
	}

	/** Midnight of today plus offset days. */
	private Date dayDate(int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DAY_OF_MONTH, offset);
		return calendar.getTime();
	}

	private String day(int offset, String pattern) {
		return format(dayDate(offset), pattern);
	}

	/** Baoding day format, e.g. "2026/3/2 0:00:00" (the screens cut the time off by length). */
	private String bdDay(int offset) {
		return day(offset, "yyyy/M/d") + " 0:00:00";
	}

	/** A day in yyyyMMdd, yyyy-MM-dd or yyyy/M/d (time part ignored), or null. */
	static Date parseDay(String text) {
		String day = text.trim().split(" ")[0];
		for (String pattern : new String[] {"yyyyMMdd", "yyyy-MM-dd", "yyyy/M/d"}) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			try {
				if (day.length() >= 8) {
					return format.parse(day);
				}
			} catch (ParseException e) {
				// try the next pattern
			}
		}
		return null;
	}

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	private String newId(String prefix) {
		return prefix + format(now(), "yyyyMMdd") + String.format("%04d", ++sequence);
	}

	private String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/HBPM";
	}

	/** One page (PageNum, 10 rows) of a list: ItemList, PageNum, IsEnd ("1" on the last page). */
	private JsonObject page(JsonArray all, Map<String, String> form, String emptyMessage) {
		int page = Math.max(1, f(form, "PageNum").matches("[0-9]+") ? Integer.parseInt(f(form, "PageNum")) : 1);
		int from = (page - 1) * PAGE_SIZE;
		if (from >= all.size()) {
			return none(all.size() == 0 ? emptyMessage : "没有更多数据了");
		}
		JsonArray items = new JsonArray();
		for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
			items.add(all.get(i));
		}
		JsonObject body = obj("PageNum", String.valueOf(page), "IsEnd", from + PAGE_SIZE >= all.size() ? "1" : "0");
		body.add("ItemList", items);
		return ok(body);
	}

	/** Ends the request with "99" naming the first of the keys the form lacks. */
	private void need(Map<String, String> form, String... keys) {
		for (String key : keys) {
			if (f(form, key).isEmpty()) {
				throw new Reply(fail("缺少参数：" + key));
			}
		}
	}

	/** A reply that ends a request early (missing form fields, wrong SMS code, unsigned patient). */
	private static class Reply extends RuntimeException {
		final JsonObject envelope;

		Reply(JsonObject envelope) {
			this.envelope = envelope;
		}
	}

	/** A form value, "" when absent or the text "null". */
	private static String f(Map<String, String> form, String key) {
		String value = form.get(key);
		return value == null || value.trim().equals("null") ? "" : value.trim();
	}

	private static String s(JsonObject object, String key) {
		return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
	}

	private static JsonObject find(JsonArray array, String key, String value) {
		for (JsonElement e : array) {
			if (s(e.getAsJsonObject(), key).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject obj(String... keyValues) {
		JsonObject object = new JsonObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			object.addProperty(keyValues[i], keyValues[i + 1]);
		}
		return object;
	}

	private static JsonObject pick(JsonObject from, String... keys) {
		JsonObject object = new JsonObject();
		for (String key : keys) {
			object.addProperty(key, s(from, key));
		}
		return object;
	}

	private static JsonObject list(JsonObject item) {
		JsonArray list = new JsonArray();
		list.add(item);
		JsonObject body = new JsonObject();
		body.add("list", list);
		return body;
	}

	private static BigDecimal dec(String text) {
		return new BigDecimal(text.isEmpty() ? "0" : text);
	}

	private static BigDecimal decOrNull(String text) {
		try {
			return new BigDecimal(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** An ID or card number as the health-card replies show it: the first 6 and last 4 digits, stars between. */
	private static String mask(String number) {
		return number.length() <= 10 ? number : number.substring(0, 6) + "*".repeat(number.length() - 10) + number.substring(number.length() - 4);
	}

	/** "00" with the body {key: list}, or "01" with emptyMessage when the list is empty (and a message is given). */
	private JsonObject okList(String key, JsonArray list, String emptyMessage) {
		if (list.size() == 0 && emptyMessage != null) {
			return none(emptyMessage);
		}
		JsonObject body = new JsonObject();
		body.add(key, list);
		return ok(body);
	}

	private JsonObject ok(JsonObject body) {
		return ok("操作成功", body);
	}

	private JsonObject ok(String message, JsonObject body) {
		return envelope("00", message, body);
	}

	private JsonObject none(String message) {
		return envelope("01", message, null);
	}

	private JsonObject fail(String message) {
		return envelope("99", message, null);
	}

	/** A one-page PDF naming the report (ASCII only: the standard font has no Chinese glyphs). */
	private static byte[] pdf(JsonObject report) throws IOException {
		String text = "Report " + s(report, "ExamNo") + "  " + s(report, "ExamDateTime");
		String stream = "BT /F1 12 Tf 40 780 Td (" + text + ") Tj ET";
		String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
				"<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
		StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
		StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", pdf.length()));
			pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int start = pdf.length();
		pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
		return pdf.toString().getBytes(StandardCharsets.US_ASCII);
	}

	/** The version check: compares the app's version with the latest one in the data. */
	private JsonObject appUpdate(JsonObject request) {
		JsonObject update = data.getAsJsonObject("update");
		JsonObject answer = new JsonObject();
		if (!request.has("clientkey") || !request.has("appversion")) {
			answer.addProperty("msgcde", "E001");
			answer.addProperty("rtnmsg", "参数错误");
			return answer;
		}
		String latest = update.get("version").getAsString();
		boolean newer = compareVersions(latest, request.get("appversion").getAsString()) > 0;
		answer.addProperty("msgcde", "");
		answer.addProperty("need_update", newer && update.get("forced").getAsBoolean() ? "1" : "0");
		answer.addProperty("version", latest);
		answer.addProperty("appurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/HBPM/apk/"
				+ update.get("apk").getAsString());
		answer.addProperty("new_function", update.get("newFunction").getAsString());
		return answer;
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		return 0;
	}

	JsonObject envelope(String stat, String result, JsonElement body) {
		JsonObject head = new JsonObject();
		head.addProperty("stat", stat);
		head.addProperty("result", result);
		head.addProperty("date", format(now(), "yyyy-MM-dd HH:mm:ss"));
		JsonObject envelope = new JsonObject();
		envelope.add("head", head);
		envelope.add("body", body == null ? new JsonObject() : body);
		return envelope;
	}

	/** A plain placeholder picture in the colour the data gives the image. */
	private byte[] scrollImage(String name) throws IOException {
		for (JsonElement image : data.getAsJsonArray("scrollImages")) {
			JsonObject item = image.getAsJsonObject();
			if (item.get("name").getAsString().equals(name)) {
				return solidPng(64, 32, Integer.parseInt(item.get("color").getAsString(), 16));
			}
		}
		throw new IllegalArgumentException("no image " + name);
	}

	static byte[] solidPng(int width, int height, int rgb) throws IOException {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			raw.write(0);
			for (int x = 0; x < width; x++) {
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		byte[] buffer = new byte[raw.size() + 64];
		byte[] compressed = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height)
				.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
		chunk(png, "IHDR", header.array());
		chunk(png, "IDAT", compressed);
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
		java.nio.ByteBuffer length = java.nio.ByteBuffer.allocate(4).putInt(content.length);
		out.write(length.array());
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(content);
		out.write(typeBytes);
		out.write(content);
		out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	static Map<String, String> parseForm(String form) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return map;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=UTF-8"));
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
