/*
 * Shows a bank protocol screen for the hospital passed in the intent and records whether the user
 * signs it. Agreeing posts an empty request to "/jkcProtocol". callback then reads the reply's
 * head, and on stat "00" it stores the hospital in the Session, sets isNotProtocol true in appCore
 * and moves on to FunctionNewActivity with isOpen and isNotCard set. Declining through the close
 * text opens the same screen but with isNotProtocol false, in both the bundle and appCore. The
 * left header only closes the screen.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.saf.base.Session;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康卡协议界面
 */
public class TransactCardProtocolActivity extends FormsActivity {

    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    @ViewInject(R.id.tv_close)
    private TextView closeText;
    @ViewInject(R.id.tvShowContent)
    private TextView contentText;
    @ViewInject(R.id.button)
    private Button nextButton;
    /**
     * Null when the intent has no extras; it is still forwarded in every outgoing bundle.
     */
    private Hospital hospital;

    private Bundle bundle = new Bundle();
    /**
     * Holds the head's result string from the last parsed reply; it is assigned before stat is
     * checked, so a failed signing also updates it.
     */
    private String result = "";

    private void initView() {

        titleText.setText("银行协议");
        leftLayout.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hospital = (Hospital) extras.getSerializable("hospital");
        }
    }

    // 不同意协议
    @OnClick({ R.id.button, R.id.tv_close, R.id.lltLeft, R.id.lltRight })
    public void back(View view) {
        // lltRight is bound but falls to default and does nothing.
        switch (view.getId()) {
            case R.id.button:
                sendRequest();
                break;
            case R.id.tv_close:
                // The decline path writes isNotProtocol false into both the bundle and appCore, so
                // the next screen and later readers of appCore agree.
                bundle.putSerializable("hospital", hospital);
                bundle.putBoolean("isOpen", true);
                bundle.putBoolean("isNotCard", true);
                bundle.putBoolean("isNotProtocol", false);
                appCore.put("isNotProtocol", Boolean.valueOf(false));
                Session.getInstance().setHospital(hospital);
                finish();
                startWithBundle(FunctionNewActivity.class, bundle);
                break;
            case R.id.lltLeft:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactcard_protocol);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 接收健康卡开通状态
     */
    @Override
    public void callback(Integer errorCode, String path, String result) {
        // Only replies for the protocol path are handled, and others are ignored. The reply must
        // be an object whose "head" holds "result" and "stat".
        if (path.contains("/jkcProtocol")) {
            try {
                JSONObject object = new JSONObject(result);
                JSONObject head = (JSONObject) object.get("head");
                this.result = head.getString("result");
                String stat = head.getString("stat");
                // 状态 00 开通
                if (stat.equals("00")) {
                    // On success the bundle carries isOpen and isNotCard true but no isNotProtocol
                    // key; the signed state goes only to appCore.
                    bundle.putSerializable("hospital", hospital);
                    bundle.putBoolean("isOpen", true);
                    bundle.putBoolean("isNotCard", true);
                    appCore.put("isNotProtocol", Boolean.valueOf(true));
                    Session.getInstance().setHospital(hospital);
                    finish();
                    startWithBundle(FunctionNewActivity.class, bundle);
                } else {
                    ToastUtils.show(this, "健康卡协议签署失败");
                }
            } catch (JSONException e) {
                // A reply without the expected head fields lands here, shows a network-error toast
                // and leaves the screen open.
                e.printStackTrace();
                ToastUtils.show(this, "网络异常，请重试....");
            }
        }
    }

    /**
     * 发送服务器请求
     */
    public void sendRequest() {
        // Sends no parameters; the reply is picked up in callback by matching this same path.
        List<NameValuePair> postparams = new ArrayList<NameValuePair>();
        sendPostRequest(postparams, this, "/jkcProtocol", 1);
    }

}
