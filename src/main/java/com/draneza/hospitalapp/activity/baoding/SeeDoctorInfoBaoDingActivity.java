/*
 * Shows the detail items of one report. initView takes the SeeDoctorRecord passed in the intent
 * under "SeeDoctorRecord", shows its patient name, report number, report name and report date in
 * the header, and reads the "type" extra. sendRequest then posts that record's fields to
 * "/surveyDetail". onSuccess turns the reply's "list" into SeeDoctorInfo items for a
 * SeeDoctorInfoAdapter. onException, onFailure and parse errors all switch to the no-data view.
 * Because sendRequest reads the record, initView must assign it before the request is sent.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.SeeDoctorInfo;
import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.adapter2.SeeDoctorInfoAdapter;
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

public class SeeDoctorInfoBaoDingActivity<Budle> extends FormsActivity
{
    @ViewInject(R.id.ll_zybm)
    private LinearLayout hospitalCodeLayout;
    @ViewInject(R.id.tv_ryks)
    private TextView admitDeptView;
    @ViewInject(R.id.tv_rysj)
    private TextView admitTimeView;
    @ViewInject(R.id.tv_cyks)
    private TextView dischargeDeptView;
    @ViewInject(R.id.tv_cysj)
    private TextView dischargeTimeView;
    @ViewInject(R.id.tv_zyts)
    private TextView hospitalDaysView;
    @ViewInject(R.id.tv_zybm)
    private TextView hospitalCodeView;

    @ViewInject(R.id.rltNoData)
    private RelativeLayout noDataLayout;

    @ViewInject(R.id.tvTitle)
    private TextView titleView;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightTextView;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    private SeeDoctorInfoAdapter infoAdapter;

    @ViewInject(R.id.xListView)
    private XListView listView;

    /**
     * The header text views are looked up with findViewById in initView rather than injected, so
     * they are null until initView runs.
     */
    private TextView userNameView;
    private TextView idView;
    private TextView healNoView;
    private TextView feeView;
    private TextView placeholderView;

    private UserInfo userInfo;

    @ViewInject(R.id.ll_tvID) private LinearLayout idLayout;
    @ViewInject(R.id.ll_HealNO) private LinearLayout healNoLayout;
    @ViewInject(R.id.ll_ryks) private LinearLayout admitDeptLayout;
    @ViewInject(R.id.ll_rysj) private LinearLayout admitTimeLayout;
    @ViewInject(R.id.ll_cyks) private LinearLayout dischargeDeptLayout;
    @ViewInject(R.id.ll_cysj) private LinearLayout dischargeTimeLayout;
    @ViewInject(R.id.ll_zyts) private LinearLayout hospitalDaysLayout;


    private List<SeeDoctorInfo> infoList = new ArrayList<SeeDoctorInfo>();
    /**
     * Starts as an empty bean and is replaced by the intent extra in initView. sendRequest reads
     * its four fields.
     */
    private SeeDoctorRecord record = new SeeDoctorRecord();
    /**
     * Overwritten in initView by the "type" intent extra, and becomes null when that extra is
     * absent.
     */
    private String category = "门诊";
    private String queryType = "1";
    private String subType = "1";

    private void initView()
    {
        titleView.setText("检验详情");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);

        userNameView = (TextView) findViewById(R.id.tvUName);
        idView = (TextView) findViewById(R.id.tvID);
        healNoView = (TextView) findViewById(R.id.tvHealNO);
        feeView = (TextView) findViewById(R.id.tvXfMoney);
        Intent myIntent = getIntent();
        Bundle bundle = myIntent.getExtras();
        record = (SeeDoctorRecord) bundle.getSerializable("SeeDoctorRecord");
        // When the record is null, the four header views keep their layout text.
        if (bundle != null && record != null)
        {
            userNameView.setText(record.getPatientName());
            idView.setText(record.getReportNo());
            healNoView.setText(record.getReportName());
            feeView.setText(record.getReportDate());
        }

        category = myIntent.getStringExtra("type");

        // Sent only after record is assigned, because the request parameters are read from it.
        sendRequest();
    }

    @OnClick(R.id.lltLeft)
    public void back(View v)
    {
        switch (v.getId())
        {
            case R.id.lltLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_see_doctor_info);
        initView();
    }

    /**
     * Every exception hides the list, shows the no-data view and shows errorString in an alert.
     */
    @Override
    public void onException(String errorCode, String errorMsg, String errorString,
                            String info)
    {
        super.onException(errorCode, errorMsg, errorString, info);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        DialogUtils.showAlert(this, errorString);
    }

    @Override
    public void onFailure(String errorCode, String info)
    {
        super.onFailure(errorCode, info);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The items onSuccess appends to. The adapter is built over this list, so later changes to it
     * show after notifyDataSetChanged.
     */
    private List<SeeDoctorInfo> infoItems = new ArrayList<SeeDoctorInfo>();

    /**
     * type holds the JSON reply text.
     */
    @Override
    public void onSuccess(String responseCode, String message, String type)
    {
        super.onSuccess(responseCode, message, type);
        try
        {
            // The response must have a top-level "list". Any missing key throws a JSONException,
            // which is logged and shows the no-data view.
            JSONObject jsonObject = new JSONObject(type);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            // Each entry needs "ItemName", "CheckValue" and "ItemValue". Items are only ever
            // appended here, so a second successful reply adds to the items already held.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                SeeDoctorInfo info = new SeeDoctorInfo();
                info.setItemName(jsonObject2.getString("ItemName"));
                info.setCheckValue(jsonObject2.getString("CheckValue") + "");
                info.setItemValue(jsonObject2.getString("ItemValue"));
                infoItems.add(info);
            }
            if (infoItems != null && infoItems.size() > 0)
            {
                listView.setVisibility(View.VISIBLE);
                listView.stopRefresh();
                noDataLayout.setVisibility(View.GONE);
                // The first non-empty reply creates and sets the adapter. Later replies only
                // notify it, since it already wraps infoItems.
                if (infoAdapter != null)
                {
                    infoAdapter.notifyDataSetChanged();
                }
                else
                {
                    infoAdapter = new SeeDoctorInfoAdapter(this, infoItems);
                    listView.setAdapter(infoAdapter);
                }
            }
            else
            {
                listView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listView.stopRefresh();
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the report number, patient id, report date and report name of the passed record with
     * request number 1. The reply arrives in onSuccess.
     */
    public void sendRequest()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("reportNo", record.getReportNo()));
        params.add(new BasicNameValuePair("patientID", record.getPatientID()));
        params.add(new BasicNameValuePair("reportDate", record.getReportDate()));
        params.add(new BasicNameValuePair("reportName", record.getReportName()));
        sendPostRequest(params, this, "/surveyDetail", 1);
    }
}
