/*
 * Lists the user's report records, with a spinner backed by R.array.plantesBD choosing the report
 * type. sendRequest posts to "/surveylist" when checkType equals "检验报告" and to "/inspecList"
 * otherwise. callback parses the reply's "head" and "body", fills recordList with SeeDoctorRecord
 * beans and shows them through a fresh SeeDoctorRecordAdapter, or shows the no-data view. callback
 * also handles "/hdjzMessageQuery" replies, which hdRegisterQuery requests: it stores the list as
 * "registerlist" in appCore, takes "accrem" from the first entry and reloads. The fields
 * checkType, recordList, statusCode and bodyMap are shared between the spinner listener, the
 * request methods and callback.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.SeeDoctorRecord;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.adapter2.SeeDoctorRecordAdapter;
import com.draneza.hospitalapp.view.XListView;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SeeADoctorBaoDingActivity extends FormsActivity
{

    /**
     * Hold the "stat" and "result" values from the head of the latest callback reply.
     */
    String statusCode;
    String resultMessage;
    /**
     * The body of the latest reply, as a map and as its toString text. The report branches parse
     * bodyJson again with JSONObject.
     */
    Map<String, Object> bodyMap;
    String bodyJson;

    @ViewInject(R.id.tvTitle)
    TextView titleView;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightTextView;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    @ViewInject(R.id.xListView)
    private XListView listView;

    @ViewInject(R.id.rltNoData)
    private RelativeLayout noDataLayout;

    private UserInfo userInfo;

    private SeeDoctorRecordAdapter recordAdapter;

    @ViewInject(R.id.spinner01)
    private Spinner spinner;
    ArrayAdapter spinnerAdapter;

    /**
     * Set only from the first entry of a successful "/hdjzMessageQuery" list.
     */
    private String accRem;
    /**
     * The label of the current report type. It picks the endpoint in sendRequest and is passed to
     * each new adapter. With the initial value, sendRequest posts to "/inspecList".
     */
    String checkType = "检查报告";
    private List<SeeDoctorRecord> recordList = new ArrayList<SeeDoctorRecord>();

    /**
     * Set to "1" for spinner position 0 and in sendRequest's survey branch, and to "3" for
     * position 1.
     */
    String reportType = "1";

    @SuppressLint("ResourceAsColor")
    private void initView()
    {
        titleView.setText("检查报告");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);

        spinner.setVisibility(View.VISIBLE);
        // The spinner entries and the listener's lookups both use R.array.plantesBD, so spinner
        // positions match array indexes.
        spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.plantesBD, R.layout.myspinner);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){ 
            //注册一个onItemSelectedListener 
        	
        	@Override
        	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        	{
        		String[] plantesBD = getResources().getStringArray(R.array.plantesBD);
    			// Only positions 0 and 1 act; any further array entry is ignored. The tag and
    			// reportType number the second entry differently ("2" vs "3").
    			// A reload happens while recordList is empty or when the type changes. Otherwise the
    			// records already shown stay in place.
    			boolean reload = recordList.size()==0 || !plantesBD[position == 1 ? 1 : 0].equals(checkType);
    			if(position==0){
    				checkType = plantesBD[0];
    				reportType = "1";
    				spinner.setTag("1");
    				if(reload)	isLodingCheck();
    				// The refresh indicator is stopped whether or not a reload was sent.
    				listView.stopRefresh();
    			} else if (position == 1) {
    				checkType = plantesBD[1];
    				reportType = "3";
    				spinner.setTag("2");
    				if(reload)	isLodingCheck();
    				listView.stopRefresh();
    			}
        	}

        	@Override
        	public void onNothingSelected(AdapterView<?> parent)
        	{
        	}
        });

        // The initial load is sent here for the default checkType, after recordList is emptied.
        // Pull-to-refresh stays off; load-more starts on and is turned off once a non-empty list
        // is shown.
        userInfo = appCore.getUserInfo();
        listView.stopRefresh();
        noDataLayout = (RelativeLayout) findViewById(R.id.rltNoData);
        noDataLayout.setVisibility(View.GONE);
        recordList.clear();
        sendRequest();
        // 设置下拉刷新
        listView.setPullRefreshEnable(false);
        // 设置上拉加载
        listView.setPullLoadEnable(true);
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

    /**
     * message carries the request path, which selects the branch, and type carries the JSON reply.
     * Any exception thrown while handling the reply is caught at the end and only printed, so the
     * view stays as it was.
     */
    @Override
    public void callback(Integer reqNo, String message, String type)
    {
        super.callback(reqNo, message, type);
        try
        {
            Map<String, Object> maps = JsonParser.toMap(type);
            Map<String, Object> head = (Map<String, Object>) maps.get("head");
            statusCode = (String) head.get("stat");
            resultMessage = (String) head.get("result");
            // The body is read in its own try so that a missing body still lets the status be
            // handled. In that case bodyMap and bodyJson become null.
            bodyJson = null;
            try
            {
                bodyMap = (Map<String, Object>) maps.get("body");
                bodyJson = bodyMap.toString();
            }
            catch (Exception e)
            {
            }
            if (message.contains("/hdjzMessageQuery"))
            {
                // On "00" the list is stored as "registerlist" and accrem is taken from its first
                // entry. An empty list shows the no-data view, and the reload is skipped.
                if ("00".equals(statusCode))
                {
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> list = (List<Map<String, Object>>) bodyMap.get("list");
                    appCore.put("registerlist", list);
                    if (list == null || list.isEmpty())
                    {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    Map<String, Object> info = list.get(0);
                    accRem = (String) info.get("accrem");
                    isLodingCheck();
                }
                else
                {
                    // Only "00" counts as success. "50" and "01" get fixed texts, any other code
                    // shows the server's result text, and every non-"00" reply ends on the no-data
                    // view.
                    if ("50".equals(statusCode))
                    {
                        ToastUtils.show(this, "查询到您解绑过卡，需前往预约挂号重新签约才能使用此功能");
                    }
                    else if ("01".equals(statusCode))
                    {
                        ToastUtils.show(this, "查询到您未在本应用签约，请前往预约挂号进行签约");
                    }
                    else
                    {
                        ToastUtils.show(this, resultMessage);
                    }
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // Both report endpoints replace recordList rather than adding to it, and stop the
                // load-more indicator before parsing. A missing body is parsed as an empty object.
                recordList.clear();
                listView.stopLoadMore();
                JSONObject jsonObject = new JSONObject(bodyJson == null ? "{}" : bodyJson);
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                if (message.contains("/inspecList"))
                {
                    if ("00".equals(statusCode))
                    {
                        // Every entry must have all five keys. A missing key makes getString
                        // throw, and the outer catch ends the handling before the list view is
                        // updated.
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            SeeDoctorRecord record = new SeeDoctorRecord();
                            record.setExamItems(jsonObject2.getString("ExamItems"));
                            record.setReportDate(jsonObject2.getString("ReportDate"));
                            record.setReportNo(jsonObject2.getString("ReportNo"));
                            record.setPatientName(jsonObject2.getString("PatientName"));
                            record.setPatientID(jsonObject2.getString("PatientID"));
                            recordList.add(record);
                        }
                        if (recordList != null && recordList.size() > 0)
                        {
                            listView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // A new adapter is built over recordList with the current checkType
                            // each time. Load-more is then switched off because the whole list
                            // comes in one reply.
                            recordAdapter = new SeeDoctorRecordAdapter(this, recordList, checkType);
                            listView.setAdapter(recordAdapter);
                            recordAdapter.notifyDataSetChanged();
                            listView.setPullLoadEnable(false);
                            listView.stopRefresh();
                        }
                        else
                        {
                            listView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
                else if (message.contains("/surveylist"))
                {
                    if ("00".equals(statusCode))
                    {
                        // Survey entries carry "ReportName" where inspection entries carry
                        // "ExamItems". The other four keys are the same.
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            SeeDoctorRecord record = new SeeDoctorRecord();
                            record.setReportDate(jsonObject2.getString("ReportDate"));
                            record.setReportNo(jsonObject2.getString("ReportNo"));
                            record.setReportName(jsonObject2.getString("ReportName"));
                            record.setPatientName(jsonObject2.getString("PatientName"));
                            record.setPatientID(jsonObject2.getString("PatientID"));
                            recordList.add(record);
                        }
                        if (recordList != null && recordList.size() > 0)
                        {
                            listView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            recordAdapter = new SeeDoctorRecordAdapter(this, recordList, checkType);
                            listView.setAdapter(recordAdapter);
                            recordAdapter.notifyDataSetChanged();
                            listView.setPullLoadEnable(false); //读完了，不让再刷新
                            listView.stopRefresh();
                        }
                        else
                        {
                            listView.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id with request number 33. The reply reaches callback's "/hdjzMessageQuery"
     * branch, which on success calls isLodingCheck.
     */
    public void hdRegisterQuery()
    {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", appCore.getUserId()));
        sendPostRequest(params, this, "/hdjzMessageQuery", 33);
    }

    /**
     * Empties the shown records and requests them again for the current checkType.
     */
    public void isLodingCheck()
    {
        recordList.clear();
        sendRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_see_doctor);
        initView();
    }

    @Override
    public void onException(String errorCode, String errorMsg, String errorString,
                            String info)
    {
        super.onException(errorCode, errorMsg, errorString, info);
        // Error code "01" shows the no-data view. Any other code shows errorString in an alert and
        // leaves the list as it is.
        if (errorCode.equals("01"))
        {
            listView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            DialogUtils.showAlert(this, errorString);
        }
    }

    @Override
    public void onFailure(String errorCode, String info)
    {
        // Any failure replaces the list with the no-data view.
        super.onFailure(errorCode, info);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * The parameter list is sent empty, and both endpoints use request number 1, so the reply is
     * told apart by the path in callback's message. For example, if spinner position 1 sets
     * checkType to a label equal to "检验报告", the request goes to "/surveylist".
     */
    public void sendRequest()
    {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        if (checkType.equals("检验报告"))
        {
            reportType = "1";
            sendPostRequest(params, this, "/surveylist", 1);
        }
        else
        {
            sendPostRequest(params, this, "/inspecList", 1);
        }
    }
}
