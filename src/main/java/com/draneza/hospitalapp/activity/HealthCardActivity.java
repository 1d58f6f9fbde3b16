/*
 * Lets the user pick a region from a list and then routes them into the health-card features for
 * that region. The region list is parsed from a JSON literal in sendHospitalRequest, and item
 * clicks go to HealthCardItemClickListener2. callback dispatches on the request URL suffix. A
 * /cardlistQuery reply checks login state and bound debit cards and caches user data in appCore
 * and the "userinfo" preferences. It then either posts /myHealthCard or opens
 * FunctionNewBaoDingActivity, depending on the stored city_type, and a /myHealthCard reply picks
 * the next screen from the card status. When the server answers stat "98", LoginManager is asked
 * to log in, and onLogin sends /cardlistQuery again.
 */
package com.draneza.hospitalapp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.baoding.FunctionNewBaoDingActivity;
import com.draneza.hospitalapp.adapter.CityAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.City;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.base.Session;
import com.draneza.saf.callback.ResponseCallback;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.LoginCallback;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.view.LoadingLayout;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthCardActivity extends FormsActivity implements ResponseCallback, LoginCallback {

    @ViewInject(R.id.tvTitle)
    private TextView titleView;

    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;

    @ViewInject(R.id.tvRight)
    private TextView rightText;

    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    @ViewInject(R.id.lltLoading)
    private LoadingLayout loadingLayout;

    //城市adapter
    private CityAdapter cityAdapter;
    //listview
    @ViewInject(R.id.xListView)
    private ListView listView;

    /**
     * Set by onLogin from the login callback and stored, together with accessToken, in preferences
     * and appCore.
     */
    private String userId;

    private String accessToken;

    /**
     * Looked up by id in initView rather than injected; hidden when the region list turns out
     * empty.
     */
    private TextView footerHint;

    private RelativeLayout noDataLayout;
    //获取医院列表数据
    private List<City> cities = new ArrayList<City>();

    /**
     * One Bundle reused for every screen start, so keys such as "isNotCard", "isNotProtocol",
     * "cityid" and "healthCard" keep values from earlier replies unless overwritten.
     */
    private Bundle extras = new Bundle();

    /**
     * Single instance reused across replies; each successful /cardlistQuery overwrites its fields
     * before it is handed to appCore.
     */
    private UserInfo userInfo = new UserInfo();

    /**
     * Filled from the /myHealthCard body and passed to appCore, the Session and the extras before
     * the next screen opens.
     */
    private HealthCard healthCard = new HealthCard();

    /**
     * Server time from the last /cardlistQuery head, forwarded as "strDate" to
     * FunctionNewBaoDingActivity.
     */
    private String date;

    private int cardIndex;
    /**
     * Reassigned from getSharedPreferences("userinfo") wherever it is used; every key this screen
     * reads or writes lives in that one file, including city_type, which decides the follow-up
     * requests.
     */
    SharedPreferences prefs;

    boolean loaded = false;

    private void initView() {
        titleView.setText("掌上医疗");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        footerHint = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
        noDataLayout = (RelativeLayout) findViewById(R.id.rltNoData);

        // Fills the region list synchronously from a JSON literal, so the list has entries before
        // any item can be clicked.
        this.sendHospitalRequest();//获取区域

        listView.setOnItemClickListener(new HealthCardItemClickListener2(this));
    }

    @OnClick({R.id.lltLeft, R.id.lltRight})
    public void back(View v) {
        switch (v.getId()) {
            case R.id.lltLeft:
                this.finish();
                break;
            case R.id.lltRight:
                // Starts CityActivity with request code 0; onActivityResult puts the chosen city's
                // name into rightText.
                startFoResult(CityActivity.class, 0);
                break;
        }
    }

    @Override
    public void callback(Integer requestCode, String requestUrl, String responseMessage) {
        // The branches below are chosen by URL suffix, not by request code, so /cardlistQuery
        // replies from sendRequest (code 20) and sendRequestBD (code 21) take the same path.
        super.callback(requestCode, requestUrl, responseMessage);
        prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Appends to cities without clearing, so a repeated /cityList reply adds its entries again
        // to the list shown.
        if (requestUrl.endsWith("/cityList")) {
            try {
                JSONObject json = new JSONObject(responseMessage);
                String body = json.getString("body");
                JSONObject jsonReal = new JSONObject(body);
                JSONArray array = (JSONArray) jsonReal.get("cityList");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jo = (JSONObject) array.get(i);
                    City city = new City();
                    //cityId
                    city.setCityCode(jo.getString("cityId"));
                    //cityName
                    city.setCityName(jo.getString("cityName"));
                    //cityQuanPin
                    city.setCityFullPy(jo.getString("cityQuanPin"));
                    //cityJianPin
                    city.setCitySimplePy(jo.getString("cityJianPin"));
                    //最后将City实体填充到cities
                    cities.add(city);
                }
                // //cities 如果结果不为空，size（）不为空
                if (cities != null && cities.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    //当adapter不为空
                    if (this.cityAdapter != null) {
                        //刷新adapter，数据刷新
                        this.cityAdapter.notifyDataSetChanged();
                    } else {
                        this.cityAdapter = new CityAdapter(this, this.cities);
                        //添加adapter
                        listView.setAdapter(this.cityAdapter);
                    }
                } else {
                    //如果list中没有数据
                    listView.setVisibility(View.GONE);
                    footerHint.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestUrl.endsWith("/myHealthCard")) {
            try {
                JSONObject json = new JSONObject(responseMessage);
                String head = json.getString("head");
                JSONObject jsonHead = new JSONObject(head);
                String stat = jsonHead.getString("stat");
                //不是居民健康卡用户
                if ("01".equals(stat)) {
                    ToastUtils.show(HealthCardActivity.this,
                            "抱歉，您暂还不是居民健康卡用户！");
                    extras.putBoolean("isNotCard", false);
                    extras.putBoolean("isNotProtocol", false);
                    appCore.put("isNotProtocol", Boolean.valueOf(false));
                    extras.putString("cityid", cities.get(0).getCityCode());
                    startWithBundle(FunctionNewActivity.class, extras);

                } else if ("00".equals(stat)) {//前后台数据有数据
                    // stat "00" means card data exists; the body fields are copied into
                    // healthCard, and the holder name also goes into appCore's user info. Any
                    // other stat opens nothing.
                    extras.putBoolean("isNotCard", true);
                    String body = json.getString("body");
                    JSONObject jsonBody = new JSONObject(body);
                    healthCard.setRy_Name(jsonBody.getString("Ry_Name"));
                    appCore.getUserInfo().setName(jsonBody.getString("Ry_Name"));
                    healthCard.setRy_Sfzh(jsonBody.getString("Ry_Sfzh"));
                    healthCard.setBank_No(jsonBody.getString("Bank_No"));
                    healthCard.setRy_Money(jsonBody.getString("Ry_Money"));
                    healthCard.setIsFirst(jsonBody.getString("isFirst"));
                    healthCard.setXfMoney(jsonBody.getString("XfMoney"));

                    // isFirst "Y" leads to the card protocol screen with isNotProtocol false; "N"
                    // opens FunctionNewActivity with isNotProtocol true and the card also placed
                    // in the extras and the Session; any other value opens nothing.
                    if (jsonBody.getString("isFirst").equals("Y")) {
                        extras.putBoolean("isNotCard", true);
                        extras.putBoolean("isNotProtocol", false);
                        appCore.put("isNotProtocol", Boolean.valueOf(false));
                        appCore.setHealthCard(healthCard);
                        appCore.put("healthCard", healthCard);
                        startWithBundle(TransactCardProtocolActivity.class, extras);
                    }
                    if (jsonBody.getString("isFirst").equals("N")) {
                        extras.putBoolean("isOpen", true);
                        extras.putBoolean("isNotCard", true);
                        extras.putBoolean("isNotProtocol", true);
                        extras.putSerializable("healthCard", healthCard);
                        appCore.put("isNotProtocol", Boolean.valueOf(true));
                        Session.getInstance().put("healthCard", healthCard);
                        appCore.setHealthCard(healthCard);
                        appCore.put("healthCard", healthCard);
                        extras.putString("cityid", cities.get(0).getCityCode());
                        startWithBundle(FunctionNewActivity.class, extras);
                    }
                }
            } catch (Exception e) {
                // A parse failure or missing key shows a data-error toast instead of navigating.
                e.printStackTrace();
                ToastUtils.show(this, "数据异常");
            }
        }
        if (requestUrl.endsWith("/cardlistQuery")) {
            try {
                JSONObject json = new JSONObject(responseMessage);
                String head = json.getString("head");
                JSONObject jsonHead = new JSONObject(head);
                String stat = jsonHead.getString("stat");
                // date and result are read before stat is checked, so a head lacking either key
                // fails the whole reply, even on success.
                date = jsonHead.getString("date");
                resultMsg = json.getJSONObject("head").getString("result");
                // stat "98" means the login is no longer valid; authorize calls back into onLogin,
                // which posts /cardlistQuery again.
                if ("98".equals(stat)) {
                    app.setLogin(false);
                    LoginManager.authorize(this, this);
                } else if ("00".equals(stat)) {
                    String body = json.getString("body");
                    JSONObject jsonBody = new JSONObject(body);
                    JSONArray array = jsonBody.getJSONArray("saplist");
                    // An empty saplist means no card is bound: a dialog offers binding or
                    // cancelling, and processing stops.
                    if (array.length() == 0) {//无绑定卡
                        //创建提示
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setTitle("提示");
                        dialog.setMessage("您还没绑定19位卡号的借记卡!");
                        //添加按钮
                        dialog.setPositiveButton("去绑卡", new HealthCardAddCardListener(this));
                        dialog.setNegativeButton("取消", new HealthCardCancelListener(this));
                        //弹出提示框
                        dialog.show();
                        return;
                    }
                    //绑定信息
                    String userid = jsonBody.getString("userid");

                    // userInfo is filled before the card checks, but it reaches appCore only once
                    // a 19-character card number is found below.
                    userInfo.setUsrid(userid);
                    userInfo.setApsid(jsonBody.getString("apsid"));
                    userInfo.setMail(jsonBody.getString("email"));
                    userInfo.setSex(jsonBody.getString("sex"));
                    userInfo.setIdtype(jsonBody.getString("idtype"));
                    userInfo.setIdno(jsonBody.getString("idno"));
                    userInfo.setCusid(jsonBody.getString("cusid"));
                    userInfo.setCusname(jsonBody.getString("cusname"));
                    userInfo.setTel(jsonBody.getString("mobileno"));
                    userInfo.setRcdcnt(jsonBody.getString("rcdcnt"));
                    userInfo.setBindetoken(jsonBody.getString("bindetoken"));

                    List<BankCard> bankCardPayList = new ArrayList<BankCard>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsObject = array.getJSONObject(i);
                        BankCard bankCard = new BankCard();
                        bankCard.setUserid(jsObject.getString("userid"));
                        bankCard.setCardNo(jsObject.getString("accno"));
                        bankCard.setAlias(jsObject.getString("alias"));
                        bankCard.setProbank(jsObject.getString("probank"));
                        bankCard.setAccdef(jsObject.getString("accdef"));
                        bankCard.setLmtamt(jsObject.getString("lmtamt"));
                        bankCard.setTime(jsObject.getString("time"));
                        bankCard.setIfncal(jsObject.getString("ifncal"));
                        bankCardPayList.add(bankCard);
                    }
                    // 判断需要
                    if (bankCardPayList != null && bankCardPayList.size() > 0) {
                        // Removes cards whose alias is "信用卡"; the i-- makes the loop re-check the
                        // slot the next element slid into. For example, with [A, X, X, B] where X
                        // matches, removing index 1 and stepping back lets the second X be checked
                        // at index 1 too, leaving [A, B].
                        for (int i = 0; i < bankCardPayList.size(); i++) {
                            if ("信用卡".equals(bankCardPayList.get(i).getAlias())) {
                                bankCardPayList.remove(i);
                                i--;
                            }
                        }
                    }
                    //返回所有 借计卡
                    appCore.put("bankcardlist", bankCardPayList);
                    //userInfo中填充所有可用借计卡
                    if (bankCardPayList.size() >= 1 && bankCardPayList != null) {
                        if (bankCardPayList.size() > 0 && bankCardPayList != null) {
                            // Counts cards whose number is exactly 19 characters long; with none,
                            // the bind dialog appears and nothing is saved or marked logged in.
                            int time = 0;//判断是否是19为借卡
                            for (int i = 0; i < bankCardPayList.size(); i++) {
                                int length = bankCardPayList.get(i).getCardNo().length();
                                if (length == 19) {
                                    time++;
                                }
                            }
                            if (time == 0) {
                                //无19位卡号的借记卡
                                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                                dialog.setTitle("提示");
                                dialog.setMessage("您还没绑定19位卡号的借记卡!");
                                dialog.setPositiveButton("去绑卡", new HealthCardAddCardDialogListener(this));
                                dialog.setNegativeButton("取消", new HealthCardCloseListener(this));
                                dialog.show();
                                return;
                            }
                        }
                        //如果有绑定时 保存数据
                        userInfo.setList(bankCardPayList);
                        editor.putString("idno", jsonBody.getString("idno"));
                        editor.putString("cusname", jsonBody.getString("cusname"));
                        editor.putBoolean("islogin", true);
                        editor.commit();
                    } else {
                        // 提示绑卡
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setTitle("提示");
                        dialog.setMessage("您还没绑定19位卡号的借记卡!");
                        dialog.setPositiveButton("去绑卡", new HealthCardAddCardListener2(this));
                        dialog.setNegativeButton("取消", new HealthCardNoticeCancelListener(this));
                        dialog.show();
                        return;
                    }

                    // Reached only after passing all three dialog returns above.
                    app.setLogin(true);

                    appCore.setUserInfo(userInfo);
                    prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
                    // city_type "0" follows up with /myHealthCard; "1" opens
                    // FunctionNewBaoDingActivity with the second region's code and the server
                    // date; any other value stops here, with login state already saved.
                    String city_type = prefs.getString("city_type", "");
                    //city_type 0 唐山 1保定
                    if ("0".equals(city_type)) {
                        sendRequestCard();
                    }
                    if ("1".equals(city_type)) {//保定保卡
                        extras.putString("cityid", cities.get(1).getCityCode());
                        extras.putString("strDate", date);
                        startWithBundle(FunctionNewBaoDingActivity.class, extras);
                    }
                } else {
                    // Any stat other than "98" and "00" shows the server's result text.
                    ToastUtils.show(HealthCardActivity.this, resultMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("--HealthCardActivity--704--", "e = " + e.toString());
            }
        }
    }

    /**
     * Result text from the last /cardlistQuery head, shown as a toast when stat is neither "98"
     * nor "00".
     */
    String resultMsg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 0 with RESULT_OK is the CityActivity pick, and data must then carry a "city"
        // extra.
        if (requestCode == 0 && RESULT_OK == resultCode) {
            City city = (City) data.getSerializableExtra("city");
            rightText.setText(city.getCityName());
        }
        // resultCode 301 from any started screen, whatever its request code, posts /cardlistQuery
        // again with request code 20.
        if (301 == resultCode) {
            sendRequest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.lidroid.xutils.ViewUtils.inject(this);
        setContentView(R.layout.activity_healthcard);
        // initView reads the injected views and the content layout, so it runs only after
        // setContentView.
        initView();
    }

    @Override
    public void onLogin(String userId, String accessToken) {
        // Saves the token and user id to preferences and appCore; islogin is written false here
        // and becomes true only when a later /cardlistQuery finds a 19-character card.
        this.userId = userId;
        this.accessToken = accessToken;
        prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("access_token", accessToken);
        editor.putString("user_id", userId);
        editor.putBoolean("islogin", false);
        editor.commit();
        appCore.setUserId(userId);
        appCore.setAccessToken(accessToken);
        Logger2.debugSaf(">>> 登录控件：登录成功！");

        app.setLogin(true);
        // city_type "0" calls sendRequest and "1" calls sendRequestBD; both post /cardlistQuery,
        // and callback branches on city_type again once the reply arrives.
        String city_type = prefs.getString("city_type", "");
        if ("0".equals(city_type)) {
            sendRequest();
        }
        if ("1".equals(city_type)) {//保定民众
            sendRequestBD();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取医院List 数据
     **/
    public void sendHospitalRequest() {
        // Parses a JSON literal shaped like a /cityList reply instead of calling the server; each
        // entry's cityId, cityName, cityQuanPin and cityJianPin fill a City appended to cities.
        try {
            String string = "{'body':{'cityList':[{'cityId':'0315','cityName':'唐山居民健康卡专区','cityJianPin':'TS','cityQuanPin':'TangShan'},{'cityId':'0312','cityName':'保定','cityJianPin':'BD','cityQuanPin':'BaoDing'}]},'head':{'result':'操作成功','date':'2016-02-24 08:51:24','stat':'00'}}";
            JSONObject json = new JSONObject(string);
            String body = json.getString("body");
            JSONObject jsonReal = new JSONObject(body);
            JSONArray array = (JSONArray) jsonReal.get("cityList");
            for (int i = 0; i < array.length(); i++) {
				JSONObject jo = (JSONObject) array.get(i);
				City city = new City();
				//cityId
				city.setCityCode(jo.getString("cityId"));
				//cityName
				city.setCityName(jo.getString("cityName"));
				//cityQuanPin
				city.setCityFullPy(jo.getString("cityQuanPin"));
				//cityJianPin
				city.setCitySimplePy(jo.getString("cityJianPin"));
				//最后将City实体填充到cities
				cities.add(city);
			}
            // cities 如果结果不为空，size（）不为空
            if (cities != null && cities.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                //当adapter不为空
                if (this.cityAdapter != null) {
                    //刷新adapter，数据刷新
                    this.cityAdapter.notifyDataSetChanged();
                    // An existing adapter is only notified; the return keeps a second adapter from
                    // being created.
                    return;
                }
                this.cityAdapter = new CityAdapter(this, this.cities);
                //添加adapter
                listView.setAdapter(this.cityAdapter);
            } else {
                //如果list中没有数据
                listView.setVisibility(View.GONE);
                footerHint.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // A parse error leaves the list as it was and shows no message.
            e.printStackTrace();
        }

    }

    //唐山请求功能列表
    public void sendRequest() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Posted with request code 20 and no parameters; the reply is handled in callback by its
        // /cardlistQuery suffix.
        sendPostRequest(params, this, "/cardlistQuery", 20);
    }

    //保定请求功能
    public void sendRequestBD() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Same endpoint as sendRequest with request code 21, so callback treats the reply
        // identically.
        sendPostRequest(params, this, "/cardlistQuery", 21);
    }

    //唐山保卡
    public void sendRequestCard() {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Called only from callback, after a /cardlistQuery reply has stored the user info and
        // city_type is "0".
        sendPostRequest(params, this, "/myHealthCard", 20);
    }

}
