/*
 * Static hospital information screen. The title and hospital name are fixed strings, the address
 * is built from the hospital held in Session, and the phone line shows only its label. Taps on the
 * back area finish the screen, and taps on the intro, parking, address and phone rows only show a
 * toast naming that row. The three network callbacks only defer to the base class.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.Hospital;
import com.draneza.saf.base.Session;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class SituationBaoDingActivity extends FormsActivity implements View.OnClickListener{
    @ViewInject(R.id.tvTitle)
    private TextView titleText;
    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    private TextView hospNameText;
    private TextView addressText;
    private TextView teleText;
    private Hospital hospital;

    @Override
    @OnClick({R.id.lltLeft,R.id.tvIntro,R.id.tvPark,R.id.tvAres,R.id.tvTele})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.lltLeft:
                this.finish();
                break;
            case R.id.tvIntro:
                ToastUtils.show(SituationBaoDingActivity.this,"医院简介");
                break;
            case R.id.tvPark:
                ToastUtils.show(SituationBaoDingActivity.this,"停车位");
                break;
            case R.id.tvAres:
                ToastUtils.show(SituationBaoDingActivity.this,"医院地址");
                break;
            case R.id.tvTele:
                // tvTele is the last case, so falling off the end of the switch has the same
                // effect as a break.
                ToastUtils.show(SituationBaoDingActivity.this,"电话");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_situation);

        titleText.setText("示范综合诊疗中心");
        leftLayout.setVisibility(View.VISIBLE);
        addressText = (TextView)findViewById(R.id.tvAres);
        hospNameText = (TextView)findViewById(R.id.tvHospName);
        teleText= (TextView)findViewById(R.id.tvTele);

        hospital = Session.getInstance().getHospital();
        String addressStr = "医院地址:";

        // Without a hospital in Session only the "医院地址:" label shows; otherwise the label is
        // followed directly by the value of getYy_Addr.
        if(hospital == null) {
            addressText.setText(addressStr);
        }else{
            addressStr = addressStr+hospital.getYy_Addr();
            addressText.setText(addressStr);
        }

        // These lookups return the same views found earlier; only the name and the phone label are
        // set after them, and the address text is kept.
        hospNameText = (TextView)findViewById(R.id.tvHospName);
        addressText = (TextView)findViewById(R.id.tvAres);
        teleText = (TextView)findViewById(R.id.tvTele);
        hospNameText.setText("示范综合诊疗中心");
        teleText.setText("医院电话：");
    }

    @Override
    public void onException(String flag, String type, String exception, String errorDesc) {
        super.onException(flag, type, exception, errorDesc);
    }

    @Override
    public void onFailure(String flag, String error) {
        super.onFailure(flag, error);
    }

    @Override
    public void onSuccess(final String flag, String code, String content) {
        super.onSuccess(flag, code, content);
    }
}
