/*
 * Shows the fee items of one payment sheet passed in as the "record" extra, lets the user select
 * them and turns the selection into a payment order. Start-up runs initView, which posts the
 * patient query, then initData and initListener. The /hdjzMessageQuery reply stores the card
 * number and name and posts /hdPrescriptionList, whose reply fills the list through updateFeeList.
 * The select-all image, onCheckedChanged and updateFeeList share prescriptionList, the adapter's
 * checked map, sumFee and roundedFee. The pay button posts /hdPayCreate only when some item is
 * checked, and that reply opens one of two payment screens, chosen by sumFee and the isEtoken
 * flag.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.PrescriptionAdapter2;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.baoding.BaodingSheetRecord;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 保定缴费明细界面
 */
public class PayInfoBDActivity extends FormsActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener {
	// 得到数据解析后key为名称 value为内容的键值对集合
	private List<Map<String, Object>> patientList;
	// 缴费明细adapter
	PrescriptionAdapter2 adapter;
	// 底部加载更多的view
	private View footerView;
	@ViewInject(R.id.tvTitle)
	private TextView titleText;
	/**
	 * initView reassigns this through findViewById on the same id.
	 */
	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;
	@ViewInject(R.id.tvRight)
	private TextView rightText;
	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;
	/**
	 * initView overwrites this with findViewById(R.id.lv_pay_indent), so the list that is filled
	 * and tapped is the one under that id, not xListView.
	 */
	@ViewInject(R.id.xListView)
	private XListView listView;
	// 加载更多
	TextView moreText;
	// 底部加载进度条
	LinearLayout loadLayout;
	// 底布失败信息布局
	private LinearLayout failLayout;
	// 请求失败、和请求失败返回的信息
	private TextView failText, tipText;
	// 显示跳转请求交费项目LinearLayout
	private LinearLayout failDetailLayout;
	// 就诊人姓名、缴费总额textView
	TextView cardNameText, totalText;

	private RelativeLayout projectLayout;
	// 全选复选框
	private ImageView selectAllBox;
	// 缴费按钮
	Button payButton;
	/**
	 * Backing list of the adapter and the source of every fee total. initData starts it empty, and
	 * updateFeeList either appends to it or replaces it with the response list, so keys in the
	 * adapter's checked map match positions here.
	 */
	List<Map<String, Object>> prescriptionList;
	String[] cardNames;
	// 保存请求解析后返回的数据集合
	private List<Map<String, Object>> responseItems;
	// 实例本类
	private Context context = this;
	// intent，意图对象
	Intent launchIntent = null;
	// 当前页加载到的页数
	int pageNumber = 1;
	// 分页请求时需要加载的每页最大数据
	private int pageSize = 10;
	private int selectedIndex;
	// 为true时跳过下一次取消全选的处理
	private boolean skipNextCheck = false;
	private Bundle intentExtras;
	/**
	 * Two-decimal total set by updateFeeList, setMoney and the select-all click, and sent as ReqestFee.
	 */
	Double roundedFee;
	private SharedPreferences userPrefs;
	/**
	 * Session value read from appCore under "accrem" in initData. It is sent as the accrem
	 * parameter of the list and order requests and forwarded to the payment screens.
	 */
	private String accountRemark;
	/**
	 * Overwritten for each entry of the patient query list, so cardNameText ends up showing the
	 * last entry's name.
	 */
	private String userName = "";
	/**
	 * Card number from the patient query, where the last entry wins. It is passed as cardNo to the
	 * payment screens and stays empty if the query fails.
	 */
	private String cardNo = "";
	private String userId = "";
	/**
	 * Sheet number from the passed record. It keys both the fee-list and order requests and stays
	 * empty when no extras were given.
	 */
	private String payBillNo = "";
	// 就诊人查询返回的报文及其头部
	JSONObject responseJson;
	JSONObject headJson;
	String resultMessage;
	String statusCode, patientName;
	/**
	 * Used as-is when no record extra arrives. onItemClick writes the tapped item's name and fee
	 * into it before passing it on.
	 */
	BaodingSheetRecord sheetRecord = new BaodingSheetRecord();
	// 选择就诊人/卡列表对象
	List<BankCard> bankCards = new ArrayList<BankCard>();
	private TextView doctorText;
	// 诊断结果
	private TextView diagnosisText;
	// 科室名称
	private String departmentName = "";
	// 就诊卡类型、就诊卡号与显示卡号
	private String mediType, mediNo;
	String displayNo;
	// 缴费项目数量
	private int feeItemCount = 0;
	// 生产订单号收集数据源集合
	List<String> selectedItems = new ArrayList<String>();

	/**
	 * Sent trimmed as the checkMark parameter of the order request, and as the checkMark extra
	 * when more than one item is listed.
	 */
	String checkMark = "";
	// 全选按钮点击时的切换标记（true：执行全选，false：取消全选）；项目初始均未选中
	boolean allSelected = true;
	// handle对象
	public Handler handler = new PayInfoHandler(this);

	/**
	 * Labels shown by showChoiceDialog. selectCard matches a chosen label against patient names
	 * and card displayNo values by substring.
	 */
	String[] dialogItems;

	/**
	 * @Title: showChoiceDialog
	 * @Description: 选择卡对话框
	 */
	private void showChoiceDialog() {
		// The tap on a label is handled by PayInfoCardSelectListener, which is given this
		// activity.
		AlertDialog dia = new AlertDialog.Builder(this).setItems(dialogItems,
				new PayInfoCardSelectListener(this)).create();
		dia.show();
	}

	/**
	 * @Title: selectCard
	 * @Description: 这个方法作用于就诊卡选择功能
	 * @param selectCardName 选中项的文字
	 */
	void selectCard(String selectCardName) {
		// 根据选中就诊人姓名选中其卡，记录请求所需参数
		for (int i = 0; i < patientList.size(); i++) {
			// The + "" turns a missing name into the text "null" rather than throwing. Matching is
			// by substring, so a patient whose name is contained in the label is picked, and a
			// later match in the list overrides an earlier one.
			String currentPatientName = patientList.get(i).get("name") + "";
			if (selectCardName.contains(currentPatientName)) {
				patientName = currentPatientName;
				// Each patient map holds its cards under cardList as string maps. The card whose
				// displayNo appears in the label sets mediNo, mediType and displayNo, and a later
				// matching card overrides an earlier one.
				List<Map<String, String>> cards = (List<Map<String, String>>) patientList
						.get(i).get("cardList");
				for (int j = 0; j < cards.size(); j++) {
					String currentCardNo = cards.get(j).get("displayNo");
					if (selectCardName.contains(currentCardNo)) {
						mediNo = cards.get(j).get("mediNo");
						mediType = cards.get(j).get("mediType");
						displayNo = cards.get(j).get("displayNo");
					}
				}
			}
		}
	}

	/**
	 * @Title: initData
	 * @Description: 初始化数据
	 */
	public void initData() {
		// Runs after initView in onCreate and replaces prescriptionList with a new empty list.
		// updateFeeList relies on that list being non-null.
		titleText.setText("缴费明细");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);
		prescriptionList = new ArrayList<Map<String, Object>>();
		// 获取会话票据
		accountRemark = (String) appCore.get("accrem");
	}

	/**
	 * @Title: initListener
	 * @Description: 添加监听
	 */
	public void initListener() {
		// The activity itself handles select-all, list taps, back, pay and both failure layouts.
		// The footer's more text gets its own PayInfoToggleListener.
		selectAllBox.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		leftLayout.setOnClickListener(this);
		payButton.setOnClickListener(this);
		failDetailLayout.setOnClickListener(this);
		failLayout.setOnClickListener(this);
		moreText.setOnClickListener(new PayInfoToggleListener(PayInfoBDActivity.this));
	}

	/**
	 * @Title: initView
	 * @Description: 初始化控件
	 */
	public void initView() {
		// Runs first in onCreate, so the views assigned here exist before initListener attaches
		// listeners to them.
		leftLayout = (LinearLayout) findViewById(R.id.lltLeft);
		totalText = (TextView) findViewById(R.id.tv_zhonge);
		listView = (XListView) findViewById(R.id.lv_pay_indent);
		selectAllBox = (ImageView) findViewById(R.id.box_quanxuan);
		payButton = (Button) findViewById(R.id.btn_jiaofei);
		failLayout = (LinearLayout) findViewById(R.id.lay_shibai);
		failText = (TextView) findViewById(R.id.tv_shibaixs);
		tipText = (TextView) findViewById(R.id.tishi);
		failDetailLayout = (LinearLayout) findViewById(R.id.lay_shibai_xs);
		projectLayout = (RelativeLayout) findViewById(R.id.lay_pay_xiangmu);
		cardNameText = (TextView) findViewById(R.id.tv_spnCardNo);
		doctorText = (TextView) findViewById(R.id.tv_docter_name);
		diagnosisText = (TextView) findViewById(R.id.tv_pay_zhenduan);
		// 获取传入的缴费单记录
		intentExtras = getIntent().getExtras();
		// Without extras, the default empty record stays in place and payBillNo stays empty.
		if (null != intentExtras) {
			sheetRecord = (BaodingSheetRecord) intentExtras.getSerializable("record");
			payBillNo = sheetRecord.getPayBillNo();
			// userName is still empty at this point; the patient query reply fills cardNameText
			// later.
			cardNameText.setText(userName);
			doctorText.setText(sheetRecord.getReqestDoctorName());
			diagnosisText.setText(sheetRecord.getDiagnosisResult());
			departmentName = sheetRecord.getReqestDepartmentName();
		}
		// 禁用上拉加载与下拉刷新，初始化底部视图
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// The footer is inflated and hidden, but it is not attached to the list in this method.
		footerView = LayoutInflater.from(PayInfoBDActivity.this).inflate(
				R.layout.list_item_fooderview_add, null);
		moreText = (TextView) footerView.findViewById(R.id.more_id);
		loadLayout = (LinearLayout) footerView.findViewById(R.id.load_id);
		footerView.setVisibility(View.GONE);
		// 第一次加载数据之前请求就诊人列表
		hdjzMessageQuery();
	}

	/**
	 * 选中状态改变时设置缴费按钮状态，并全选或取消全选所有缴费项目
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean flag) {
		// Same select and deselect logic as the select-all click, except that allSelected and
		// roundedFee are never changed here.
		if (flag) {
			payButton.setFocusable(true);
			payButton.setBackgroundResource(R.drawable.btn_yellow);
			if (prescriptionList != null && prescriptionList.size() > 0) {
				HashMap<Integer, Boolean> IsChecked = new HashMap<Integer, Boolean>();
				// The sum comes from the raw prescriptionFee strings. Double.valueOf throws on a
				// missing or non-numeric fee.
				sumFee = 0D;
				for (int j = 0; j < prescriptionList.size(); j++) {
					IsChecked.put(j, true);
					sumFee = sumFee
							+ Double.valueOf((String) prescriptionList.get(j).get(
									"prescriptionFee"));
				}
				totalText.setText(String.valueOf(sumFee) + "元");
				adapter.setAllChecked(true);
				adapter.setCheckedMap(IsChecked);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(PayInfoBDActivity.this, "无缴费项目",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			payButton.setFocusable(false);
			payButton.setBackgroundResource(R.drawable.button_on);
			// Consumes the flag: the first uncheck after updateFeeList appended items only resets
			// it and leaves the checks and the total as they are.
			if (skipNextCheck) {
				skipNextCheck = false;
			} else {
				if (prescriptionList != null && prescriptionList.size() > 0) {
					HashMap<Integer, Boolean> IsChecked = new HashMap<Integer, Boolean>();
					for (int j = 0; j < prescriptionList.size(); j++) {
						IsChecked.put(j, false);
					}
					adapter.setCheckedMap(IsChecked);
					sumFee = 0D;
					totalText.setText(String.valueOf(sumFee) + "元");
					adapter.setAllChecked(false);
					adapter.setCheckedMap(IsChecked);
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(PayInfoBDActivity.this, "无缴费项目",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * @Title: onClick
	 * @Description: 处理全选、缴费与左上角返回按钮的点击
	 * @param view 被点击的控件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.box_quanxuan:
			// When allSelected is true, the next tap selects everything. It flips to false only
			// when items exist, so with an empty list each tap just shows the toast.
			if (allSelected) {
				payButton.setFocusable(true);
				payButton.setBackgroundResource(R.drawable.btn_yellow);
				if (prescriptionList != null && prescriptionList.size() > 0) {
					HashMap<Integer, Boolean> IsChecked = new HashMap<Integer, Boolean>();
					sumFee = 0D;
					for (int j = 0; j < prescriptionList.size(); j++) {
						IsChecked.put(j, true);
						sumFee = sumFee
								+ Double.valueOf((String) prescriptionList.get(j).get(
										"prescriptionFee"));
					}
					// roundedFee keeps two decimals with half-up rounding, while the label shows
					// the raw sum. For fees 0.1 and 0.2 the label reads 0.30000000000000004元 and
					// roundedFee is 0.3.
					roundedFee = new BigDecimal(sumFee).setScale(2,
							BigDecimal.ROUND_HALF_UP).doubleValue();
					totalText.setText(String.valueOf(sumFee) + "元");
					adapter.setAllChecked(true);
					adapter.setCheckedMap(IsChecked);
					adapter.notifyDataSetChanged();
					allSelected = false;
				} else {
					Toast.makeText(PayInfoBDActivity.this, "无缴费项目",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				payButton.setFocusable(false);
				payButton.setBackgroundResource(R.drawable.button_on);
				// When skipNextCheck is set, the tap only clears it. allSelected stays false, so
				// the next tap again tries to deselect.
				if (skipNextCheck) {
					skipNextCheck = false;
				} else {
					if (prescriptionList != null && prescriptionList.size() > 0) {
						HashMap<Integer, Boolean> IsChecked = new HashMap<Integer, Boolean>();
						for (int j = 0; j < prescriptionList.size(); j++) {
							IsChecked.put(j, false);
						}
						adapter.setCheckedMap(IsChecked);
						sumFee = 0D;
						totalText.setText(String.valueOf(sumFee) + "元");
						adapter.setAllChecked(false);
						adapter.setCheckedMap(IsChecked);
						adapter.notifyDataSetChanged();
						// Deselecting sets sumFee to 0 but leaves roundedFee at its last value.
						allSelected = true;
					} else {
						Toast.makeText(PayInfoBDActivity.this, "无缴费项目",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		case R.id.lltLeft:
			finish();
			break;
		case R.id.btn_jiaofei:
			// 有选中项目时创建一次订单请求
			if (adapter == null) {
				break;
			}
			// One order request is sent if any position 0..size-1 in the checked map is true, and
			// the loop stops at the first one. The request carries no per-item data, only accrem,
			// payBillNo and checkMark.
			HashMap<Integer, Boolean> IsChecked = adapter.getCheckedMap();
			for (int j = 0; j < IsChecked.size(); j++) {
				if (IsChecked.get(j) == true) {
					hdPayCreate();
					break;
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is added to appCore.activities, then views, data and listeners are set up
		// in that order. The patient query is already posted inside initView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_pay_info);
		// 把新建的activity放入集合中
		appCore.activities.add(this);
		initView();
		initData();
		initListener();
	}

	/**
	 * Left empty; the request replies are handled in callback below.
	 */
	@Override
	public void onSuccess(String ServiceCode, String response,
			String RecordRetreat) {

	}

	@Override
	public void onFailure(String ServiceCode, String response) {

	}

	@Override
	public void onNetError(String url, String msg) {

	}

	@Override
	public void onException(String url, String msg, String RecordSubmit,
			String RecordRetreat) {

	}

	/**
	 * @Title: callback
	 * @Description: 处理网络请求回调
	 * @param id 请求编号
	 * @param url 请求地址
	 * @param result 返回报文
	 */
	@Override
	public void callback(Integer id, String url, String result) {
		// Routes by URL substring, and each branch reads head.stat and head.result. Any JSON or
		// cast failure shows the data error alert.
		super.callback(id, url, result);
		// 创建缴费订单
		if (url.contains("/hdPayCreate")) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject jsonObjectHead = jsonObject.getJSONObject("head");
				String jsonObjectHeadStat = jsonObjectHead.getString("stat");
				resultMessage = jsonObjectHead.getString("result");
				if (jsonObjectHeadStat.equals("00")) {
					// The reply is parsed a second time into maps, and only the first element of
					// body.list is read. An empty list throws and ends in the data error alert.
					Map<String, Object> dataMap = JsonParser.parseToMap(result);
					// 获取头部数据集合
					Map<String, Object> headList = (Map<String, Object>) dataMap
							.get("head");
					String stat = (String) headList.get("stat");
					String resultString = (String) headList.get("result");
					// 获取内容数据集合
					Map<String, Object> bodyMap = (Map<String, Object>) dataMap
							.get("body");
					// 获取数据模型队列集合
					List<Map<String, Object>> orderItems = (List<Map<String, Object>>) bodyMap
							.get("list");
					// 此时数据模型队列集合中应该只有一条数据
					Map<String, Object> orderMap = (Map<String, Object>) orderItems
							.get(0);
					String isEtoken = (String) orderMap.get("isEtoken");
					String payFee = (String) orderMap.get("payFee");
					String order = (String) orderMap.get("order");
					String ybtcPayFee = (String) orderMap.get("ybtcPayFee");
					String ybzhPayFee = (String) orderMap.get("ybzhPayFee");
					String grPayFee = (String) orderMap.get("grPayFee");

					// sumFee is the last raw total from select-all, onCheckedChanged or
					// updateFeeList. At 1000 or more with isEtoken "1", the e-token screen opens
					// and receives the record; every other case opens RegisterFeeBDActivity
					// without it. For example, 999.99 goes straight to RegisterFeeBDActivity.
					if (sumFee >= 1000) {
						if ("1".equals(isEtoken)) {
							Intent intent = new Intent();
							Bundle mBundle = new Bundle();
							mBundle.putString("orderId", order);
							mBundle.putString("accrem", accountRemark);
							mBundle.putString("ReqestNo", "");
							// ReqestFee is roundedFee as text, and Double drops trailing zeros, so
							// a total of 12.50 is sent as 12.5.
							mBundle.putString("ReqestFee", roundedFee + "");
							mBundle.putString("cardNo", cardNo + "");
							mBundle.putString("ksName", departmentName + "");
							mBundle.putSerializable("record", sheetRecord);

							intent.putExtras(mBundle);
							intent.setClass(this,
									MyAddEtotokenBaoDingActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							Bundle mBundle = new Bundle();
							mBundle.putString("orderId", order);
							mBundle.putString("accrem", accountRemark);
							mBundle.putString("ReqestNo", "");
							mBundle.putString("ReqestFee", roundedFee + "");
							mBundle.putString("cardNo", cardNo + "");
							mBundle.putString("ksName", departmentName + "");
							intent.putExtras(mBundle);
							intent.setClass(this,
									RegisterFeeBDActivity.class);
							startActivity(intent);
						}
					} else {

						Intent intent = new Intent();
						Bundle mBundle = new Bundle();
						mBundle.putString("orderId", order);
						mBundle.putString("accrem", accountRemark);
						mBundle.putString("ReqestNo", "");
						mBundle.putString("ReqestFee", roundedFee + "");
						mBundle.putString("cardNo", cardNo + "");
						mBundle.putString("ksName", departmentName + "");
						intent.putExtras(mBundle);
						intent.setClass(this, RegisterFeeBDActivity.class);
						startActivity(intent);
					}
				} else {
					ToastUtils.show(PayInfoBDActivity.this, resultMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(this, "数据异常");
			}

		}
		// 查询就诊人MessageQuery
		if (url.contains("/hdjzMessageQuery")) {
			try {
				// head and body are read before stat is checked, so a reply without a body throws
				// into the data error alert whatever the stat.
				responseJson = new JSONObject(result);
				headJson = responseJson.getJSONObject("head");
				resultMessage = headJson.getString("result");
				statusCode = headJson.getString("stat");
				String body = responseJson.getString("body");
				JSONObject object = new JSONObject(body);
				if ("00".equals(statusCode)) {

					JSONArray array = (JSONArray) object.get("list");
					// Each entry overwrites cardNo and userName, so only the last one is used. An
					// empty list leaves them empty and still requests the fee list.
					for (int i = 0; i < array.length(); i++) {
						JSONObject jo = array.getJSONObject(i);
						cardNo = jo.getString("cardno");
						userName = jo.getString("username");
						cardNameText.setText(userName);
					}
					requestPrescriptionList();

				} else if ("99".equals(statusCode)) {
					// Code 99 with this exact message maps to a re-sign hint, and other 99 results
					// show the server message. Any code other than 00 and 99 shows the not-signed
					// hint.
					if ("上送卡号异常".equals(resultMessage)) {
						ToastUtils.show(PayInfoBDActivity.this,
								"查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
					} else {
						ToastUtils.show(PayInfoBDActivity.this, resultMessage);
					}
				} else {
					ToastUtils
							.show(PayInfoBDActivity.this,
									"查询到您未在本应用签约，请前往预约挂号进行签约");
				}

			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(this, "数据异常");
			}
		}
		// 缴费数据请求结果
		if (url.contains("/hdPrescriptionList")) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject jsonObjectHead = jsonObject.getJSONObject("head");
				String jsonObjectHeadStat = jsonObjectHead.getString("stat");
				resultMessage = jsonObjectHead.getString("result");
				if (jsonObjectHeadStat.equals("00")) {
					Map<String, Object> dataMap = JsonParser.parseToMap(result);
					// 获取头部数据集合
					Map<String, Object> headList = (Map<String, Object>) dataMap
							.get("head");
					String stat = (String) headList.get("stat");
					String resultString = (String) headList.get("result");
					// 获取内容数据集合
					Map<String, Object> map = (Map<String, Object>) dataMap
							.get("body");
					// 获取数据模型队列集合
					responseItems = (List<Map<String, Object>>) map.get("list");
					// A missing list becomes empty, so updateFeeList and feeItemCount work on zero
					// items.
					if (responseItems == null) {
						responseItems = new ArrayList<Map<String, Object>>();
					}
					// 内容为空时取消全选并使缴费按钮不可用
					if (map.size() == 0) {
						// This check looks at the body map, not the list, so a body that has keys
						// but no list leaves the pay button as it was.
						setChecked(false);
						payButton.setFocusable(false);
						payButton
								.setBackgroundResource(R.drawable.button_on);
					}
					updateFeeList(responseItems);
					// Counts only this response, not the accumulated list.
					feeItemCount = responseItems.size();

				} else {
					setChecked(false);
					payButton.setFocusable(false);
					payButton.setBackgroundResource(R.drawable.button_on);
					ToastUtils.show(PayInfoBDActivity.this, resultMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showAlert(this, "数据异常");
			}

		}
	}

	/**
	 * @Title: setChecked
	 * @Description: 根据状态切换全选图标，选中时使缴费按钮可用
	 * @param flag 是否选中
	 */
	public void setChecked(boolean flag) {
		// Only true changes the pay button. false swaps the icon and leaves the button state to
		// the caller, as both callback branches handle it.
		if (flag) {
			selectAllBox.setBackgroundResource(R.drawable.checkbox_all);
			payButton.setFocusable(true);
			payButton.setBackgroundResource(R.drawable.btn_yellow);
		} else {
			selectAllBox.setBackgroundResource(R.drawable.uncheckbox_all);
		}
	}

	/**
	 * @Title: updateFeeList
	 * @Description: 加载新的缴费数据项目：已有数据时追加并刷新，否则新建adapter，然后重新计算选中项目的总额
	 * @param prescriptionList 新的缴费项目集合
	 */
	private void updateFeeList(List<Map<String, Object>> prescriptionList) {
		// The branch depends on the current list. With items already shown, the new ones are
		// appended and skipNextCheck is set; otherwise the response list itself becomes the
		// adapter's list.
		if (this.prescriptionList.size() > 0) {
			// 追加到缴费列表集合
			for (int i = 0; i < prescriptionList.size(); i++) {
				this.prescriptionList.add(prescriptionList.get(i));
			}
			// Set so that the next deselect action after an append does not clear all checks.
			skipNextCheck = true;
			adapter.notifyDataSetChanged();
		} else {
			// 缴费列表为空时new出新的adapter并赋值到listView内
			this.prescriptionList = prescriptionList;
			adapter = new PrescriptionAdapter2(this, this.prescriptionList);
			listView.setAdapter(adapter);
		}
		// Totals over the adapter's checked map, taking its keys as 0..size-1. For example,
		// checked fees 10.125 and 2 give sumFee 12.125 and roundedFee 12.13.
		HashMap<Integer, Boolean> IsChecked = adapter.getCheckedMap();
		sumFee = 0D;
		for (int j = 0; j < IsChecked.size(); j++) {
			if (IsChecked.get(j) == true)
				sumFee = sumFee
						+ Double.valueOf((String) this.prescriptionList.get(j).get(
								"prescriptionFee"));
		}
		roundedFee = new BigDecimal(sumFee).setScale(2,
				BigDecimal.ROUND_HALF_UP).doubleValue();
		// Unlike the select-all path, the label here shows the rounded value.
		totalText.setText(roundedFee + "元");
	}

	/**
	 * @Title: requestPrescriptionList
	 * @Description: 请求缴费项目列表
	 */
	private void requestPrescriptionList() {
		// Posted only after the patient query returns 00. Its reply goes to the
		// /hdPrescriptionList branch of callback.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		List<String> isexist = new ArrayList<String>();
		params.add(new BasicNameValuePair("accrem", accountRemark));
		params.add(new BasicNameValuePair("payBillNo", payBillNo));
		sendPostRequest(params, this, "/hdPrescriptionList", 1);
	}

	/**
	 * @Title: hdPayCreate
	 * @Description: 请求服务器接口创建缴费订单
	 */
	public void hdPayCreate() {
		// Its reply goes to the /hdPayCreate branch, which reads order and isEtoken.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("accrem", accountRemark));
		params.add(new BasicNameValuePair("payBillNo", payBillNo));
		params.add(new BasicNameValuePair("checkMark", checkMark.trim()));
		sendPostRequest(params, this, "/hdPayCreate", 26);
	}

	/**
	 * @Title: hdjzMessageQuery
	 * @Description: 查询就诊人MessageQuery接口
	 */
	public void hdjzMessageQuery() {
		// user_id and cusname come from the userinfo preferences and are empty when absent.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		userPrefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		userId = userPrefs.getString("user_id", "");
		String cusName = userPrefs.getString("cusname", "");
		params.add(new BasicNameValuePair("userId", userId));
		params.add(new BasicNameValuePair("userName", cusName));
		sendPostRequest(params, this, "/hdjzMessageQuery", 42);
	}

	/**
	 * Unrounded total of the selected fees. It is null until first assigned, and in that case the
	 * order reply's 1000 check throws into the data error alert.
	 */
	public Double sumFee;

	/**
	 * Takes the total from the adapter rather than from sumFee, so sumFee and the 1000 check in
	 * callback are not updated here.
	 */
	public void setMoney() {
		roundedFee = new BigDecimal(adapter.getTotalFee()).setScale(2,
				BigDecimal.ROUND_HALF_UP).doubleValue();
		totalText.setText(String.valueOf(roundedFee + "元"));
	}

	/**
	 * The position is shifted by one, so tapping position 1 reads the first item. It indexes the
	 * latest response, not the accumulated prescriptionList.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<String, Object> map = responseItems.get(position - 1);
		sheetRecord.setPrescriptionName((String) map.get("prescriptionName"));
		sheetRecord.setPrescriptionFee((String) map.get("prescriptionFee"));
		Intent intent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("record", sheetRecord);

		// With exactly one item, the detail opens only when the select-all image is clickable, and
		// checkMark is fixed to 0. Otherwise the field value is passed.
		if (responseItems.size() == 1) {
			if (!selectAllBox.isClickable()) {
				ToastUtils.show(this, "请选择");
				return;
			}
			mBundle.putString("checkMark", "0");
		} else {

			mBundle.putString("checkMark", checkMark.trim());
		}

		intent.putExtras(mBundle);
		intent.setClass(this, DingdandetailsBDActivity.class);
		startActivity(intent);
	}
}
