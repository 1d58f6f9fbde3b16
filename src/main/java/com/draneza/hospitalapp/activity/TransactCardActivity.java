/*
 * Shows a card-application guide for a hospital passed in the intent and, on confirm, hands that
 * hospital on to FunctionNewActivity. The hospital goes into the outgoing bundle and into the
 * shared Session before the next screen starts, and this screen then finishes. The close text and
 * the left header only finish; the right header does nothing.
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
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 办卡指引
 */
public class TransactCardActivity extends FormsActivity {

    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    @ViewInject(R.id.tv_close)
    private TextView closeText;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;
    @ViewInject(R.id.tvShowContent)
    private TextView contentText;
    @ViewInject(R.id.button)
    private Button nextButton;
    /**
     * Stays null when the intent has no extras, and is then forwarded as null.
     */
    private Hospital hospital;

    /**
     * Outgoing bundle for FunctionNewActivity, filled only on confirm.
     */
    private Bundle bundle = new Bundle();

    private void initView() {

        titleText.setText("办卡指引");
        leftLayout.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hospital = (Hospital) extras.getSerializable("hospital");
        }
        
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactcard);
        initView();
    }

    // 确定办卡
    @OnClick({ R.id.button, R.id.tv_close, R.id.lltLeft, R.id.lltRight })
    public void back(View view) {
        switch (view.getId()) {
            case R.id.lltRight:
                break;
            case R.id.lltLeft:
                finish();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.button:
                // The next screen receives the hospital and isOpen false, and the same hospital is
                // stored in the Session for code that reads it from there.
                bundle.putSerializable("hospital", hospital);
                bundle.putBoolean("isOpen", false);
                Session.getInstance().setHospital(hospital);
                startWithBundle(FunctionNewActivity.class, bundle);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshOnResume();
    }

    private void refreshOnResume() {
        
    }
    

}
