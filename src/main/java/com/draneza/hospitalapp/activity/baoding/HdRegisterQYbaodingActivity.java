/*
 * Signing screen for a bank card. initPage registers this activity in appCore.activities and fills
 * the holder name from the "cusname" preference. It takes the cached "bankcardlist", drops cards
 * whose alias is "信用卡", shows the first remaining card number with its limit and collects card
 * numbers longer than 18 characters for the chooser. It also prefills the phone field from the
 * stored user info. The click handler closes the screen, opens the card chooser or validates the
 * phone and posts limitAmount and the phone to /hdRegister. A reply with stat "00" toasts the
 * result and finishes.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.http.bean.BankCard;
import com.draneza.hospitalapp.http.bean.UserInfo;
import com.draneza.saf.data.json.JsonParser;
import com.draneza.saf.utils.TextFormatter;
import com.draneza.saf.view.dialog.ToastUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HdRegisterQYbaodingActivity extends FormsActivity {

	// 标题部分与返回部分
	@ViewInject(R.id.tvTitle)
	private TextView titleView;// 标题

	@ViewInject(R.id.lltLeft)
	private LinearLayout leftLayout;// 返回按钮

	// 从左边起数第1个是返回图标

	@ViewInject(R.id.tvRight)
	private TextView rightView; // 标题文本

	@ViewInject(R.id.lltRight)
	private LinearLayout rightLayout;

	// 持卡人姓名
	@ViewInject(R.id.tv_carName)
	private TextView carNameView;

	// 银行卡号码
	@ViewInject(R.id.tv_card_haoma)
	TextView cardNumberView;

	// 电话号码输入框
	@ViewInject(R.id.ev_cardphone)
	private EditText phoneEdit;

	// 提交按钮
	@ViewInject(R.id.btn_qy)
	private Button submitButton;

	private SharedPreferences userPrefs;

	String selectedCard;
	/**
	 * phoneText is captured in initPage from the prefilled number. At submit the length check
	 * reads the live edit text, but the format check reads this field.
	 */
	String phoneText;
	List<BankCard> allCards = new ArrayList<BankCard>();

	private UserInfo userInfo = new UserInfo();

	private String[] cardNumbers;

	List<BankCard> longCardList = new ArrayList<BankCard>();

	/**
	 * limitAmount comes from the first non-credit card; it stays null when no card remains, and
	 * that null is what submitRegister posts as accrem.
	 */
	String limitAmount;

	private void initPage() {
		// 记录当前 activity
		appCore.activities.add(this);

		// 界面部署
		titleView.setText("签约");
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.GONE);

		// 获取当前活动对应的用户银行卡信息
		allCards = (List<BankCard>) appCore.get("bankcardlist");
		// 获取当前活动对应的用户信息
		userInfo = appCore.getUserInfo();

		// 设置持卡人姓名
		userPrefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		String cusname = userPrefs.getString("cusname", "");
		carNameView.setText(cusname);

		if (allCards != null && allCards.size() > 0) {

			// 排除银行卡中的信用卡
			for (int i = 0; i < allCards.size(); i++) {

				if ("信用卡".equals(allCards.get(i).getAlias())) {

					// Decrementing i after a removal re-checks the slot the next card shifted
					// into. With aliases [信用卡, 信用卡, 借记卡], both credit cards are dropped and only
					// the third card remains.
					allCards.remove(i);
					i--;

				}
			}

			// Filtering can empty the list, in which case the card view and limitAmount are left
			// unchanged.
			if (allCards.size() > 0) {
				cardNumberView.setText(allCards.get(0).getCardNo());
				limitAmount = allCards.get(0).getLmtamt();// 限额
			}

			for (int i = 0; i < allCards.size(); i++) {

				// Only numbers with more than 18 characters are offered in the chooser, so a
				// 19-digit number is listed and a 16-digit one is not.
				if (allCards.get(i).getCardNo().toString().length() > 18) {

					longCardList.add(allCards.get(i));

				}

			}

			// cardNumbers is built only when a card list exists; otherwise it stays null when the
			// chooser opens.
			cardNumbers = new String[longCardList.size()];

			for (int i = 0; i < longCardList.size(); i++) {
				cardNumbers[i] = longCardList.get(i).getCardNo();// 银行卡号
			}

		}

		// The phone is prefilled from the user info cached in appCore before the watcher is
		// attached.
		phoneEdit.setText(userInfo.getTel());

		phoneText = phoneEdit.getText().toString();

		// 为电话号码设置内容改变监听器
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

	}

	@OnClick({ R.id.lltLeft, R.id.tv_card_haoma, R.id.btn_qy })
	public void back(View view) {
		switch (view.getId()) {
		case R.id.lltLeft:
			finish();
			break;
		case R.id.tv_card_haoma:

			showCardChooser(cardNumbers);

			break;

		// 提交按钮的单击事件处理
		case R.id.btn_qy:

			// 手机号码必须为11位且通过格式校验
			if (phoneEdit.getText().toString().length() != 11) {

				ToastUtils.show(this, "请输入正确手机号码");
				return;

			}

			// Both checks must pass before submitRegister runs; each failure toasts and returns
			// without sending.
			boolean matchResult2 = TextFormatter.isMobileNumber(phoneText);

			if (!matchResult2) {

				ToastUtils.show(this, "请您输入正确手机号码");

				return;
			}

			submitRegister();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示选择银行卡的对话框
	 */
	private void showCardChooser(String[] cardNames) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// 为dialog的选择项设置数据和监听器
		builder.setItems(cardNames, new HdRegisterCardClickListener(this));

		AlertDialog cardChooserDialog = builder.create();
		cardChooserDialog.show();
	}

	/**
	 * 提交注册信息
	 */
	private void submitRegister() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The card limit is sent under the "accrem" key, alongside the phone as typed.
		list.add(new BasicNameValuePair("accrem", limitAmount));
		list.add(new BasicNameValuePair("userPhone", "" + phoneEdit.getText().toString()));
		sendPostRequest(list, this, "/hdRegister", 1);
	}

	@Override
	public void callback(Integer id, String command, String response) {
		if (command.contains("/hdRegister")) {
			try {
				Map<String, Object> responseMap = JsonParser.parseToMap(response);
				Map<String, Object> headMap = (Map<String, Object>) responseMap
						.get("head");
				String stat = (String) headMap.get("stat");
				String result = (String) headMap.get("result");
				// On success the screen closes after the toast. On failure it stays open so the
				// user can retry, and a parse error only prints the trace.
				if ("00".equals(stat)) {
					ToastUtils.show(this, result);
					finish();

				} else {

					ToastUtils.show(this, result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bd_hdregister);
		initPage();
	}

}
