/*
 * Shows a PDF whose link and title come from the launching intent's extras. onCreate sets the
 * title, using a fixed one when there are no extras, and starts AppUtils.downloadFile with
 * loadHandler as its handler. Each onResume shows the loading layout and posts a delayed message
 * to timeoutHandler. Both handlers are built with this activity. The back area and the close text
 * finish the screen.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.saf.utils.AppUtils;
import com.draneza.saf.view.LoadingLayout;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * pdf展示
 *
 */
public class PDFShowActivity extends FormsActivity {
    @ViewInject(R.id.tv_close)
    private TextView closeText;
    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;
    @ViewInject(R.id.lltLoading)
    LoadingLayout loadingLayout;
    private String pdfLink = "";
    private Handler timeoutHandler = new PdfShowHandler(this);
    private Handler loadHandler = new PdfDownloadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pdfshow);
        Bundle data = getIntent().getExtras();
        if (data == null) {
            titleText.setText("掌上医疗");
        } else {
            pdfLink = data.getString("PDFLink");
            String PDFTitle = data.getString("PDFTitle");
            titleText.setText(PDFTitle);
            Log.i("---PDFShowActivity--95--", "--标题 = " + PDFTitle + " --地址 = " + pdfLink);
        }
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        AppUtils.downloadFile(this, pdfLink, loadHandler);

    }

    private void startLoading() {
        loadingLayout.showLoading();
        // Message 0 reaches timeoutHandler after 6 * 1000 ms, which is six seconds. Because
        // onResume calls this method, each return to the screen queues another message.
        timeoutHandler.sendEmptyMessageDelayed(0, 6 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启定时器，超时处理
        startLoading();
    }

    @OnClick({R.id.tv_close, R.id.lltLeft, R.id.lltRight})
    public void back(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.lltLeft:
                finish();
                break;
            // 城市选择
            case R.id.lltRight:
                startFoResult(CityActivity.class, 0);
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }


}
