/*
 * Shows a fixed list of frequently asked questions. onCreate inflates the layout, then initViews
 * sets the header, renders the HTML held in htmlContent into contentText and passes that view to
 * HalfWidthConverter. Tapping the left header area closes the screen, and the response callbacks
 * only defer to the base class.
 */
package com.draneza.hospitalapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.util.HalfWidthConverter;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class QuestionActivity extends FormsActivity {

    @ViewInject(R.id.tvTitle)
    private TextView titleText;

    @ViewInject(R.id.lltLeft)
    private LinearLayout leftLayout;
    
    @ViewInject(R.id.tvRight)
    private TextView rightText;
    
    @ViewInject(R.id.lltRight)
    private LinearLayout rightLayout;

    @ViewInject(R.id.lvSettingText)
    private ListView settingList;
    
    @ViewInject(R.id.tvContent)
    private TextView contentText;
    
	/**
	 * Html.fromHtml turns each <p> into a paragraph and each <br/> into a line break, so every
	 * question sits above its answer.
	 */
	private void initViews() {
		
		titleText.setText("常见问题");
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.GONE);
        
        contentText.setText(Html.fromHtml(htmlContent));
        // Runs after setText, so the converter receives the view with the rendered FAQ already in
        // it.
        HalfWidthConverter.convertTextToHalfWidth(contentText);
	}


	/**
	 * Only lltLeft is bound to this handler, and the switch has that single case, so any other id
	 * would do nothing.
	 */
	@OnClick(R.id.lltLeft)
    public void back(View v) {
        switch (v.getId()) {
			case R.id.lltLeft:
				finish();
				break;
		}
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_setting_text);
        initViews();
    }

    /**
     * These three overrides add nothing to the base behaviour, and no code in this class sends a
     * request.
     */
    @Override
    public void onException(String arg0, String arg1, String arg2, String arg3) {
        super.onException(arg0, arg1, arg2, arg3);
    }

    @Override
    public void onFailure(String arg0, String arg1) {
        super.onFailure(arg0, arg1);
    }

    @Override
    public void onSuccess(String arg0, String arg1, String arg2) {
        super.onSuccess(arg0, arg1, arg2);
    }
	
	/**
	 * Field initializers run when the activity object is constructed, which is before onCreate, so
	 * this text is ready when initViews reads it.
	 */
	private String htmlContent = "<p>1.什么是医院移动医疗服务？<br/>" +
			"答：星河医院移动医疗服务是基于星河开放平台、并专门服务于医院就诊患者的移动医疗APP产品。" +
			"星河开放平台网站（网址：open.xinghe.example）</p>" +
			"<p>2.持有星河金融银行卡可以直接注册吗？<br/>" +
			"答：星河卡用户可以直接注册。注册成功后，" +
			"星河开放平台将为您查找并申请医院诊疗ID号，并完成银行卡与医院诊疗ID的绑定。" +
			"绑定后的星河金融银行卡可支持移动医疗支付，且支付时不需要输入银行卡密码。</p>" +
			"<p>3.如果没有星河金融银行卡，如何注册？<br/>" +
			"答：非星河卡用户只有在医院已有诊疗ID号的前提下才可注册星河医院移动医疗服务用户。</p>" +
			"<p>4.绑定的银行卡与账户登记的信息必须一致吗？<br/>" +
			"答：您绑定的银行卡信息须与账户登记的医院诊疗ID信息一致。否则，系统将自动按照绑定银行卡的客户信息更新或新建医院诊疗ID。" +
			"</p>" +
			"<p>5.本人账户可以为他人办理挂号吗？<br/>" +
			"答：本人账户下最多可添加包括本人在内六位就诊人信息，为家人、朋友挂号。</p>";
}
