/*
 * Binds an e-token serial so that a large recharge can proceed. initViews takes the HealthCard and
 * AddOfOutMoney from the intent extras, hides the e-token hint unless isEtoken is "1", and copies
 * the order amount into the card. The button posts the typed serial to "/bindEtoken". On a "00"
 * reply, the appCore user is marked as bound, the payment screen opens with "yestoken", and this
 * screen finishes.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.AddOfOutMoney;
import com.draneza.hospitalapp.http.bean.HealthCard;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddEtotokenActivity extends FormsActivity {
    @ViewInject(R.id.tvTitle)
    private TextView titleView;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightView;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;
    @ViewInject(R.id.tv_close)
    private TextView tv_close;
    @ViewInject(R.id.button)
    private Button button;//确定
    @ViewInject(R.id.et_etotoken)
    private EditText editText;
    @ViewInject(R.id.tv_textview)
    private TextView textView;
    @ViewInject(R.id.iv_etotoken)
    private ImageView iv_etotoken;
    @ViewInject(R.id.ll)
    private LinearLayout ll;
    @ViewInject(R.id.tv_searchclose)
    private TextView tv_searchclose;//清除
    /**
     * Set from each reply's head; if parsing fails, they keep the previous reply's values.
     */
    String stat;
    boolean loaded = false;
    private HealthCard healthcard = new HealthCard();
    private AddOfOutMoney addOutMoney = new AddOfOutMoney();
    String result = "";

    /**
     * tv_textview, et_etotoken, tv_close and iv_etotoken are bound here but have no case, so taps
     * on them do nothing.
     */
    @OnClick({R.id.lltLeft, R.id.tv_textview, R.id.et_etotoken, R.id.button, R.id.tv_close, R.id.iv_etotoken, R.id.tv_searchclose})
    public void back(View v) {
        switch (v.getId()) {
            case R.id.lltLeft:
                // The keyboard is hidden before finishing so it does not stay over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                this.finish();
                break;
            case R.id.button:
                InputMethodManager imm_button = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm_button.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
                String etokenno=editText.getText().toString();
                // Only an empty field is rejected; the serial is sent as typed.
                if(etokenno.equals("")||etokenno.equals(null)){
                    ToastUtils.show(this, "请输入ETOKEN序列号");
                }else{
                sendRequest(etokenno);}
                break;
            case R.id.tv_searchclose:
                // The clear button is hidden in initViews, and no code in this class shows it
                // again.
                editText.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_etotoken);
        titleView.setText("开通大额支付");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        initViews();
    }

    private void initViews() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
        tv_searchclose.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // MyAddCardActivity puts the card under "HealthCard"; the default empty card stays when
        // none is passed.
        HealthCard passedCard = (HealthCard) bundle.get("HealthCard");
        if (passedCard != null) {
            healthcard = passedCard;
        }
        addOutMoney = (AddOfOutMoney) bundle.get("AddOfOutMoney");
        // Any isEtoken value other than "1" hides both the e-token image and its hint text.
        if(!addOutMoney.getIsEtoken().equals("1")){
            iv_etotoken.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        // The order amount travels inside the card, since the bundle sent on success carries only
        // the card and isForms.
        healthcard.setAddOfoutMoney(addOutMoney.getOrderAmount());


    }

    @Override
    public void callback(Integer requestId, String serviceId, String response) {
        // The base class handles the reply before this class parses the head.
        super.callback(requestId, serviceId, response);
        // 判断远端返回结果是否成功
        try {
            JSONObject res = new JSONObject(response);
            JSONObject head = res.getJSONObject("head");
            this.stat = head.getString("stat");
            this.result=head.getString("result");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (serviceId.contains("/bindEtoken")) {

            try {
                if ("00".equals(stat)) {
                    // Marking the user as bound sends a later recharge of 1000 or more in
                    // MyAddCardActivity straight to the payment screen.
                    appCore.getUserInfo().setBindetoken("Y");
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("HealthCard",healthcard);
                    bundle.putString("isForms","yestoken");
                    startWithBundle(MyAddMoreMoneyActivity.class,bundle);
                    // finish removes this screen, so leaving the payment screen does not return to
                    // the bind form.
                    finish();

                } else {
                    ToastUtils.show(this, result);

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while handling a bind reply shows a generic data-error alert
                // instead of the server text.
                DialogUtils.showAlert(this, "数据异常");
            }

        }

    }
    public void sendRequest( String etokenno) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("etokenno", etokenno));
        // Uses request id 1; the reply comes back through callback under "/bindEtoken".
        this.sendPostRequest(params, this, "/bindEtoken", 1);
    }
}
