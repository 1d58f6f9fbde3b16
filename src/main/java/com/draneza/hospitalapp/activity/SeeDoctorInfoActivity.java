/*
 * Shows one visit's details: header fields from a SeeDoctorRecord passed in the intent, plus a
 * paged list of items loaded from "/jiuzhenDetail". The intent's "type" picks both the layout and
 * the query. "住院" shows the inpatient rows and sends traceType 2 with the post code. Any other
 * type fills the outpatient fields and sends traceType 1 with the mz code. Replies append to
 * itemList, and pageNum carries the next page to ask for; pull-to-refresh resets both, while
 * load-more repeats the request. The list and the no-data view swap visibility depending on
 * whether any rows are loaded.
 */
package com.draneza.hospitalapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.SeeDoctorInfoAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.SeeDoctorInfo;
import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.hospitalapp.view.XListViewListener;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 就诊记录：详情
 */
public class SeeDoctorInfoActivity<Budle> extends FormsActivity implements XListViewListener {

    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;
    /**
     * These are looked up by id in initDetail rather than injected, so they are null until
     * initDetail runs.
     */
    private TextView uNameText, idText, healNoText, xfMoneyText, otherMoneyText;
    @ViewInject(R.id.xListView)
    private XListView listView;
    private UserInfo userInfo;
    // 门诊：门诊ID
    @ViewInject(R.id.ll_tvID)
    private LinearLayout idLayout;                    
    // 门诊：门诊号
    @ViewInject(R.id.ll_HealNO)
    private LinearLayout healNoLayout;
    /******************************** 住院 START *********************************************/
    
    // 住院：入院科室 
    @ViewInject(R.id.ll_ryks)
    private LinearLayout ryksLayout;
    @ViewInject(R.id.tv_ryks)
    private TextView ryksText;

    // 住院：入院时间 
    @ViewInject(R.id.ll_rysj)
    private LinearLayout rysjLayout;
    @ViewInject(R.id.tv_rysj)
    private TextView rysjText;

    // 住院：出院科室
    @ViewInject(R.id.ll_cyks)
    private LinearLayout cyksLayout;
    @ViewInject(R.id.tv_cyks)
    private TextView cyksText;

    // 住院：出院时间
    @ViewInject(R.id.ll_cysj)
    private LinearLayout cysjLayout;
    @ViewInject(R.id.tv_cysj)
    private TextView cysjText;

    // 住院：住院天数
    @ViewInject(R.id.ll_zyts)
    private LinearLayout zytsLayout;
    @ViewInject(R.id.tv_zyts)
    private TextView zytsText;

    // 住院：住院病区
    @ViewInject(R.id.ll_zybm)
    private LinearLayout zybmLayout;
    @ViewInject(R.id.tv_zybm)
    private TextView zybmText;
    /******************************** 住院 END *********************************************/
    // 无数据时显示的Layout
    @ViewInject(R.id.rltNoData)
    private RelativeLayout noDataLayout;
    private SeeDoctorInfoAdapter adapter;
    private List<SeeDoctorInfo> infoList = new ArrayList<SeeDoctorInfo>();
    /**
     * Replaced in initDetail by the record from the intent extras; sendRequest reads its codes, so
     * it must be set before any request.
     */
    private SeeDoctorRecord record = new SeeDoctorRecord();
    /**
     * Set from the intent's "type" extra; initDetail and sendRequest call equals on it directly,
     * so the extra is required.
     */
    private String type = "门诊";
    /**
     * Rewritten by each sendRequest from type: "2" for "住院", "1" otherwise.
     */
    private String traceType = "1";
    /**
     * Page to request next, kept as a string: "1" after a refresh, and the server's PageNum plus
     * one after each parsed reply.
     */
    private String pageNum = "1";
    /**
     * Backs the adapter; rows accumulate across pages and only onRefresh clears them.
     */
    private List<SeeDoctorInfo> itemList = new ArrayList<SeeDoctorInfo>();
    
    /**
     * Fills the header from the intent and starts the first load; onCreate calls it after
     * setContentView so the views it touches exist.
     */
    private void initDetail() {
        titleText.setText("就诊详情");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        uNameText = (TextView) this.findViewById(R.id.tvUName);
        idText = (TextView) this.findViewById(R.id.tvID);
        healNoText = (TextView) this.findViewById(R.id.tvHealNO);
        xfMoneyText = (TextView) this.findViewById(R.id.tvXfMoney);
        otherMoneyText = (TextView) this.findViewById(R.id.tvOherMoney);
        Intent intent = SeeDoctorInfoActivity.this.getIntent();
        // getExtras() must return non-null here, and the record arrives as a serialized extra.
        record = (SeeDoctorRecord) intent.getExtras().getSerializable("SeeDoctorRecord");
        type = intent.getStringExtra("type");
        // Inpatient records hide the outpatient id and number rows and show the six admission
        // rows; the else branch leaves those rows' visibility as the layout sets it.
        if (type.equals("住院")) {
            idLayout.setVisibility(View.GONE);
            healNoLayout.setVisibility(View.GONE);
            ryksLayout.setVisibility(View.VISIBLE);
            rysjLayout.setVisibility(View.VISIBLE);
            cyksLayout.setVisibility(View.VISIBLE);
            cysjLayout.setVisibility(View.VISIBLE);
            zytsLayout.setVisibility(View.VISIBLE);
            zybmLayout.setVisibility(View.VISIBLE);
            uNameText.setText(record.getYy_Name());
            xfMoneyText.setText(record.getJb_Name());
            otherMoneyText.setText(record.getHz1_Money() + "元");
            ryksText.setText((record.getZy_Ryks()));
            rysjText.setText(record.getZy_RyDate());
            cyksText.setText(record.getZy_Cyks());
            cysjText.setText(record.getZy_CyDate() );
            zytsText.setText(record.getZy_ZyTs());
            zybmText.setText(record.getPost_Code());
        } else {
            uNameText.setText(record.getYy_Name());
            idText.setText(record.getRy_RyKs());
            healNoText.setText(record.getRy_JzDate());
            xfMoneyText.setText(record.getJb_Name());
            otherMoneyText.setText(record.getHz1_Money() + "元");
        }

        // The listener is set before the first request so later pulls reach onRefresh and
        // onLoadMore.
        listView.setXListViewListener(this);
        // 发送网络请求
        sendRequest();
    }

    /**
     * Restarts paging: page "1", rows cleared and the adapter notified at once so stale rows
     * disappear before the reply arrives.
     */
    @Override
    public void onRefresh() {
        pageNum = "1";
        itemList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        sendRequest();
    }

    /**
     * Requests the page held in pageNum, which only a parsed reply advances, so a retry after a
     * failure asks for the same page again.
     */
    @Override
    public void onLoadMore() {
        sendRequest();
    }

    /**
     * Only the left header is bound here, and it closes the screen.
     */
    @OnClick({ R.id.lltLeft })
    public void back(View view) {
        switch (view.getId()) {
            case R.id.lltLeft:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_doctor_info);
        initDetail();
    }

    /**
     * Unlike onFailure, this hides the list and shows the no-data view unconditionally, even when
     * rows are already loaded, and alerts with the error code.
     */
    @Override
    public void onException(String path, String resultCode, String errorCode, String errorMessage) {
        super.onException(path, resultCode, errorCode, errorMessage);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        DialogUtils.showAlert(this, errorCode);
    }

    /**
     * A failure reply or a transport failure stops the refresh and load indicators and, when no
     * rows are loaded, hides the list and shows the no-data view; it shows no alert.
     */
    @Override
    public void onFailure(String path, String reason) {
        super.onFailure(path, reason);
        listView.stopRefresh();
        listView.stopLoadMore();
        if (itemList.isEmpty()) {
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A network error runs the base handling and then the same steps as a failure.
     */
    @Override
    public void onNetError(String path, String message) {
        super.onNetError(path, message);
        onFailure(path, message);
    }

    /**
     * Expects a JSON object with ItemList, PageNum and IsEnd. For example, a reply with PageNum
     * "2", IsEnd "0" and five items sets pageNum to "3", appends five rows and keeps load-more
     * enabled.
     */
    @Override
    public void onSuccess(String path, String resultCode, String result) {
        super.onSuccess(path, resultCode, result);
        listView.stopRefresh();
        listView.stopLoadMore();
        try {
            JSONObject obj = new JSONObject(result);
            JSONArray array = obj.getJSONArray("ItemList");
            // PageNum must hold an integer string for parseInt; the next page is that number plus
            // one, so "2" gives "3".
            String nextPageNum = Integer.parseInt(obj.getString("PageNum")) + 1 + "";
            // IsEnd is read as a string, and only "1" ends paging below.
            String isEnd = obj.getString("IsEnd") + "";
            // Items are appended to itemList, which only a refresh clears, so each page adds to the
            // rows already shown. A page is taken whole or not at all.
            List<SeeDoctorInfo> pageItems = new ArrayList<SeeDoctorInfo>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                SeeDoctorInfo payInfo = new SeeDoctorInfo();
                payInfo.setYyxm_Dj(item.getString("Yyxm_Dj"));
                payInfo.setYyxm_Gg(item.getString("Yyxm_Gg") + "");
                payInfo.setYyxm_CfDate(item.getString("Yyxm_CfDate"));
                payInfo.setYyxm_Sl(item.getString("Yyxm_Sl"));
                payInfo.setYyxm_Name(item.getString("Yyxm_Name"));
                payInfo.setYyxm_Money(item.getString("Yyxm_Money"));
                payInfo.setYyxm_CfYs(item.getString("Yyxm_CfYs"));
                
                pageItems.add(payInfo);
            }
            // pageNum advances only after the whole page has parsed, so a page that fails to parse
            // is asked for again on the next load.
            pageNum = nextPageNum;
            itemList.addAll(pageItems);

            // The branch depends on whether any rows are loaded across all pages, so an empty
            // later page still leaves the earlier rows visible.
            if (itemList != null && itemList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new SeeDoctorInfoAdapter(SeeDoctorInfoActivity.this, itemList);
                    listView.setAdapter(adapter);
                }

                // IsEnd "1" disables pull-to-load-more; any other value enables it.
                if ("1".equals(isEnd)) {
                    listView.setPullLoadEnable(false);
                    listView.stopLoadMore();
                } else {
                    listView.setPullLoadEnable(true);
                }
            } else {
                // Reached only when no rows are loaded at all, for example an empty first page.
                listView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply keeps any rows already shown, falls back to the no-data view only
            // when nothing is loaded, and then alerts.
            if (itemList.isEmpty()) {
                listView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            DialogUtils.showAlert(this, "数据异常");
        }
    }

    /**
     * Posts the page number, traceType and query code to "/jiuzhenDetail" with this activity as
     * the listener, so replies return to onSuccess or the failure callbacks. It needs record and
     * type already set by initDetail.
     */
    public void sendRequest() {
        List<NameValuePair> postParams = new ArrayList<NameValuePair>();
        postParams.add(new BasicNameValuePair("PageNum", pageNum));
        String queryCode = "";
        if (type.equals("住院")) {
            traceType = "2";
            queryCode = record.getPost_Code();
        } else {
            traceType = "1";
            queryCode = record.getMz_Code();
        }
        postParams.add(new BasicNameValuePair("traceType", traceType));
        postParams.add(new BasicNameValuePair("queryCode", queryCode));
        sendPostRequest(postParams, this, "/jiuzhenDetail", 1);
    }
}
