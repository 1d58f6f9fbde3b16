/*
 * Detail screen for one examination report. The SeeDoctorRecord passed in the launching intent
 * supplies the report number, which is posted to "/inspecDetail" as soon as the screen is created.
 * The JSON reply's "list" entries fill the patient and report views, and the exam items and report
 * date come from the record itself. A failed or faulted request hides the list and shows the
 * no-data layout.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter2.SeeDoctorInfoAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.SeeDoctorInfo;
import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.view.XListView;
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

public class SeeDoctorcheckInfoBaoDingActivity <Budle> extends FormsActivity{
    @ViewInject(R.id.ll_zybm)
    private LinearLayout ryksLayoutZybm;
    @ViewInject(R.id.tv_ryks)
    private TextView ryksText;
    @ViewInject(R.id.tv_rysj)
    private TextView rysjText;
    @ViewInject(R.id.tv_cyks)
    private TextView cyksText;
    @ViewInject(R.id.tv_cysj)
    private TextView cysjText;
    @ViewInject(R.id.tv_zyts)
    private TextView zytsText;
    @ViewInject(R.id.tv_zybm)
    private TextView zybmText; //住院编码
    @ViewInject(R.id.rltNoData)
    private RelativeLayout noDataLayout;
    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    private TextView patientNameText;
    private TextView idText;
    private TextView healNoText;
    private TextView xfMoneyText;
    private TextView otherMoneyText;
    private UserInfo userInfo;
    @ViewInject(R.id.xListView)
    private XListView listView;
    @ViewInject(R.id.ll_tvID)
    private LinearLayout idLayout ;
    @ViewInject(R.id.ll_HealNO)
    private LinearLayout healNoLayout;
    @ViewInject(R.id.ll_ryks)
    private LinearLayout ryksLayout ;
    @ViewInject(R.id.ll_rysj)
    private LinearLayout rysjLayout;
    @ViewInject(R.id.ll_cyks)
    private LinearLayout cyksLayout;
    @ViewInject(R.id.ll_cysj)
    private LinearLayout cysjLayout;
    @ViewInject(R.id.ll_zyts)
    private LinearLayout zytsLayout;
    private SeeDoctorInfoAdapter adapter;
    private List<SeeDoctorInfo> infoList=new ArrayList<SeeDoctorInfo>() ;
    /**
     * Replaced in initView by the record from the intent; onSuccess reads exam items and report
     * date from it.
     */
    private SeeDoctorRecord record  = new  SeeDoctorRecord();
    private String type = "检查详情";
    /**
     * Sent as the traceType parameter of every request; nothing here changes it from "1".
     */
    private String traceType = "1";
    private String defaultTraceType = "1";
    private List<SeeDoctorInfo> infoList2 =new ArrayList<SeeDoctorInfo>();
    /**
     * Stays empty unless the intent carries a record, and is then sent as the reportNo parameter.
     */
    private String reportNo  = "";

    /**
     * The title is set from type's initial value before the intent is read, and the view lookups
     * must run before sendRequest so that onSuccess has views to fill.
     */
    private void initView(){
        titleText.setText(type);
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        patientNameText = (TextView)findViewById(R.id.tvUName);
        idText = (TextView)findViewById(R.id.tvID);
        healNoText = (TextView)findViewById(R.id.tvHealNO);
        xfMoneyText = (TextView)findViewById(R.id.tvXfMoney);
        otherMoneyText = (TextView)findViewById(R.id.tvOherMoney);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        record = (SeeDoctorRecord)bundle.getSerializable("SeeDoctorRecord");
        // type and reportNo are taken from the intent only when a record is present; otherwise the
        // request goes out with an empty reportNo.
        if(bundle!=null && record !=null){
            type = intent.getStringExtra("type");
            reportNo = record.getReportNo();
        }
        sendRequest();
    }
    @OnClick(R.id.lltLeft)
    public void back(View v){
        switch(v.getId()){
            case R.id.lltLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_see_doctor_check_info);
        initView();
    }

    /**
     * Besides the base handling, it swaps the list for the no-data layout and shows the exception
     * text in an alert.
     */
    @Override
    public void onException(String flag, String type, String exception, String errorDesc) {
        super.onException(flag, type, exception, errorDesc);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        DialogUtils.showAlert(SeeDoctorcheckInfoBaoDingActivity.this,exception);
    }

    /**
     * Same view swap as onException, but without an alert.
     */
    @Override
    public void onFailure(String flag, String error) {
        super.onFailure(flag, error);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each list entry overwrites the same views, so with several entries the last one is shown and
     * an empty list leaves them unchanged. idText shows ReportNo, and xfMoneyText and
     * otherMoneyText show the two exam text fields. A missing key throws JSONException, which is
     * caught after any earlier views have already been set.
     */
    @Override
    public void onSuccess(final String flag, String code, String content) {
        super.onSuccess(flag, code, content);
        try{
            JSONObject json = new JSONObject(content);
            JSONArray jsonArray = json.getJSONArray("list");
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject listJson = jsonArray.getJSONObject(i);
                patientNameText.setText(listJson.getString("PatientName"));
                idText.setText(listJson.getString("ReportNo"));
                healNoText.setText(record.getExamItems());
                xfMoneyText.setText(listJson.getString("ExamDescription"));
                otherMoneyText.setText(listJson.getString("Exampression"));
                rysjText.setText(record.getReportDate());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Posts traceType and reportNo to "/inspecDetail" with flag 1, passing this activity as the
     * listener argument.
     */
    public void sendRequest() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("traceType", traceType));
        params.add(new BasicNameValuePair("reportNo",reportNo));
        sendPostRequest(params, this, "/inspecDetail", 1);
    }
}
