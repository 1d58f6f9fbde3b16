/*
 * Displays a user-notice explanation screen whose content comes from the activity_user_know
 * layout. It only sets the title and shows the left header, in initView after setContentView so
 * those views exist. Nothing is loaded from the network, and the resume hook has an empty body.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 用户须知 说明
 * 
 */
public class UserKnowActivity extends FormsActivity {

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

    private void initView() {
        titleText.setText("用户须知");
        leftLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_know);
        initView();
    }

    /**
     * A single handler takes all four ids bound here and switches on the clicked view's id.
     */
    @OnClick({ R.id.button, R.id.tv_close, R.id.lltLeft, R.id.lltRight })
    public void back(View view) {
        // tv_close and the left header finish. The right header and button clicks have no effect.
        switch (view.getId()) {
            case R.id.lltRight:
                break;
            case R.id.lltLeft:
            case R.id.tv_close:
                finish();
                break;
            case R.id.button:

                break;
            default:
                break;
        }
    }

    /**
     * Runs the refresh hook after the base class's onResume on each resume, the first one
     * included.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshOnResume();
    }

    private void refreshOnResume() {
        
    }
    

}
