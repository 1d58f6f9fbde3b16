/*
 * Shows the queue status list for the user's hospital and refreshes it on demand. onCreate creates
 * the reminders list and shares it with ReminderAdapter. onResume and the refresh button both call
 * sendRequest, which stamps the send time into the title and posts the user's hosId to
 * /getPdStatList.do with tag 1. onSuccess parses the reply and refills the shared list in place,
 * or shows the empty view. onException and onFailure pick which view stays visible, and all three
 * callbacks swap the progress bar back to the refresh button.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.adapter.ReminderAdapter;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Reminder;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.hospitalapp.http.response.ReminderRsp;
import com.draneza.saf.constant.ApiPaths;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.DialogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 排队查询
 *
 */
public class QueueActivity extends FormsActivity {


    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    
    @ViewInject(R.id.btnRefresh)
    private Button refreshButton;
    
    @ViewInject(R.id.progressBar)
    private ProgressBar progressBar;
    
    @ViewInject(R.id.lvQueue)
    private ListView queueList;
    
    @ViewInject(R.id.rltNoData)
    private RelativeLayout emptyLayout;
    
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<Reminder> reminders;
    
    private ReminderAdapter adapter;
    
    /**
     * Holds the time the last request was sent, not the time its reply arrived.
     */
    private String updateTime;
    
    /**
     * 24-hour hours and minutes, so a request sent at 2:05 pm shows as "14:05".
     */
    private SimpleDateFormat timeFormat;
    
    private UserInfo userInfo;
    
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_queue);
        // Read once here; sendRequest dereferences it on every call, so it must be non-null by the
        // first onResume.
        userInfo = appCore.getUserInfo();
        refreshButton.setVisibility(View.VISIBLE);
        timeFormat = new SimpleDateFormat("HH:mm");
        updateTime = "";
        titleText.setText("排队查询");
        reminders = new ArrayList<Reminder>();
        adapter = new ReminderAdapter(this, reminders);
        queueList.setAdapter(adapter);
    }

	
	@OnClick(R.id.ibBack)
	public void back(View v) {
		finish();
	}
	
	/**
	 * Hides the button and shows the spinner until a callback restores them, so the button cannot
	 * be tapped again while a request is in flight.
	 */
	@OnClick(R.id.btnRefresh)
	public void refresh(View v) {
		refreshButton.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		sendRequest();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		sendRequest();
	}
	
	/**
	 * 发送获取排队查询列表请求
	 */
	public void sendRequest() {
		Date date = new Date();
		updateTime = timeFormat.format(date);
		// For example, a request sent at 14:05 gives the title "排队查询(14:05更新)".
		titleText.setText("排队查询(" + updateTime + "更新)");
		List<NameValuePair> formparams = new ArrayList<NameValuePair>();
		formparams.add(new BasicNameValuePair("hosId", userInfo.getHosId()));
		sendPostRequest(formparams, this, "/getPdStatList.do", 1);
	}
	
	@Override
	public void onSuccess(String arg0, String arg1, String arg2) {
		super.onSuccess(arg0, arg1, arg2);
		// The button is restored before parsing, so a parse failure in the try below still leaves
		// the screen usable.
		refreshButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		try {
			// A malformed body, or a null rsp, throws inside the try and ends in the catch, which
			// shows the "数据异常" alert.
			ReminderRsp rsp = JsonParser.parse(arg2, ReminderRsp.class);
			List<Reminder> list = rsp.getList();
			// A null or empty list only switches to the empty view; earlier entries stay in the
			// adapter, hidden.
			if(list != null && list.size() > 0) {
				queueList.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				reminders.clear();
				reminders.addAll(list);
				adapter.notifyDataSetChanged();
			} else {
				queueList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			DialogUtils.showAlert(QueueActivity.this, "数据异常");
		}
	}
	
	@Override
	public void onException(String arg0, String arg1, String arg2, String arg3) {
		super.onException(arg0, arg1, arg2, arg3);
		// Status "01" is treated as "no data" and shows the empty view; any other code keeps the
		// list, with whatever entries it already had.
		if(arg0.equals("01")) {
			queueList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			queueList.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		refreshButton.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onFailure(String arg0, String arg1) {
		super.onFailure(arg0, arg1);
		queueList.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
	    refreshButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
		// The alert text comes from ApiPaths.failureMessage, looked up by the failure code in
		// arg0.
		DialogUtils.showAlert(QueueActivity.this, ApiPaths.failureMessage(arg0));
	}
}
