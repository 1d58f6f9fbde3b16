/*
 * Settings screen for the account password and the gesture lock. The switch turns the lock on by
 * starting LockSetupActivity with request 100 and off by storing an empty pattern, and each toggle
 * writes isShowLooc to the preferences and appCore. The modify button opens LockModifyActivity
 * with request 300, while the change-password button opens a web page through WebViewActivity.
 * onActivityResult reacts to setup success, modify success, a 0 result from modify and result 123
 * from any child, which forces the lock off. onCreate and onResume both rebuild the switch from
 * the stored flag, so returning to this screen reflects what the children wrote.
 */
package com.draneza.hospitalapp.activity.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.base.AppManager;
import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.utils.LoginCallback;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * The switch mirrors "isShowLooc" in the "userinfo" preferences, kept in step with
 * appCore.
 */
public class LockSettingActivity extends BaseActivity implements LoginCallback
{
	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.lltLeft)
	private LinearLayout backLayout;

	@ViewInject(R.id.changePsw)
	private Button changePswButton;

	@ViewInject(R.id.btnSwitch)
	private Button switchButton;

	@ViewInject(R.id.btnModify)
	private Button modifyButton;

	private String userId;
	// 界面初始化时，关闭手势密码界面
	private Boolean switchOn = false;
	private SharedPreferences prefs;
	/**
	 * The editor is taken in onCreate and taken again in onResume; commit writes the flag
	 * synchronously.
	 */
	private SharedPreferences.Editor prefsEditor;
	private Boolean lockFlag = false;

	@Override
	protected void onActivityResult(int requerstCode, int resultCode, Intent data)
	{
		// Setup succeeded: the click had already shown the switch on, so this adds the toast and
		// makes sure the modify button is visible.
		if (requerstCode == 100 && resultCode == RESULT_OK)
		{
			Toast.makeText(LockSettingActivity.this, "手势密码已开启", Toast.LENGTH_SHORT).show();
			if (modifyButton.getVisibility() == View.GONE)
			{
				modifyButton.setVisibility(View.VISIBLE);
			}

			switchButton.setBackgroundResource(R.drawable.switch_on);

		}
		else if (requerstCode == 300)
		{
			if (resultCode == RESULT_OK)
			{
				Toast.makeText(LockSettingActivity.this, "手势密码修改成功", Toast.LENGTH_SHORT).show();
			}
			else if (resultCode == 0)
			{
				// Result 0 from modify means a different account logged in there, so every
				// activity except the main one is closed.
				AppManager.finishAllButMain();
			}
		}
		// Checked apart from the request code, so result 123 from either child turns the lock off
		// here.
		if (resultCode == 123)// 关闭手势
		{
			switchButton.setBackgroundResource(R.drawable.switch_off);
			prefsEditor.putBoolean("isShowLooc", false);
			prefsEditor.commit();
			// appCore gets the same value so both copies agree.
			appCore.put("isShowLooc", false);
			switchOn = false;
		}

	}

	@OnClick({ R.id.lltLeft, R.id.btnSwitch, R.id.btnModify, R.id.changePsw })
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.lltLeft:
				finish();
				break;
			case R.id.changePsw:
				Bundle rbundle = new Bundle();
				rbundle.putString("title", "密码修改");
				rbundle.putString("FromsType", "PassWordUapdete");
				// The current user id and access token are appended as query parameters of the
				// page address.
				rbundle.putString("url", "https://account.example/wap/pwdedit.php?themeid=1&" + "userid=" + appCore.getUserId() + "&clientid=YOUR_CLIENT_ID" + "&accesstoken=" + appCore.getAccessToken());
				startWithBundle(WebViewActivity.class, rbundle);
				break;
			case R.id.btnSwitch:

				if (!switchOn)// 如果界面不显示手势密码，则进一步显示
				{
					switchOn = true;
					modifyButton.setVisibility(View.VISIBLE);
					switchButton.setBackgroundResource(R.drawable.switch_on);
					// The flag is written true right after setup starts, without waiting for its
					// result; the request-100 branch of onActivityResult only adds the toast.
					startActivityForResult(new Intent(LockSettingActivity.this, LockSetupActivity.class), 100);
					prefsEditor.putBoolean("isShowLooc", true);
					prefsEditor.commit();
					appCore.put("isShowLooc", true);

				}
				else
				{
					switchOn = false;
					modifyButton.setVisibility(View.GONE);
					switchButton.setBackgroundResource(R.drawable.switch_off);
					// 打开后再关闭。将存储的手势密码删除
					UserPrefs.savePattern(LockSettingActivity.this, appCore.getUserId(), "");
					prefsEditor.putBoolean("isShowLooc", false);
					prefsEditor.commit();
					appCore.put("isShowLooc", false);
				}

				break;
			case R.id.btnModify:
				Intent intent = new Intent(LockSettingActivity.this, LockModifyActivity.class);
				startActivityForResult(intent, 300);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_locksetting);
		titleView.setText("密码管理");
		userId = appCore.getUserId();

		backLayout.setVisibility(View.VISIBLE);
		prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// Defaults to false, so a user with no stored flag sees the switch off and no modify
		// button.
		if (!prefs.getBoolean("isShowLooc", false))
		{
			switchButton.setBackgroundResource(R.drawable.switch_off);
			modifyButton.setVisibility(View.GONE);
			switchOn = false;
		}
		else
		{
			switchButton.setBackgroundResource(R.drawable.switch_on);
			modifyButton.setVisibility(View.VISIBLE);
			switchOn = true;

		}
	}

	@Override
	public void onException(String requestType, String prefCode, String prefMessage, String attributeData)
	{

	}

	@Override
	public void onFailure(String requestType, String prefCode)
	{
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	{
		switch (paramInt)
		{
			// Back just finishes without setting a result.
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}
	@Override
	public void onLogin(String userId, String psd)
	{
		// Only a login as the current user updates the switch and modify button; switchOn and the
		// stored flag are left unchanged.
		if (userId.equals(this.userId))
		{
			modifyButton.setVisibility(View.GONE);
			switchButton.setBackgroundResource(R.drawable.switch_off);
		}
	}

	@Override
	public void onNetError(String requestType, String prefCode)
	{
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		prefs = getSharedPreferences("userinfo", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		// Read again on every resume so that flag changes made by the child screens show up on
		// return.
		if (!prefs.getBoolean("isShowLooc", false))
		{
			switchButton.setBackgroundResource(R.drawable.switch_off);
			modifyButton.setVisibility(View.GONE);
			switchOn = false;
		}
		else
		{
			switchButton.setBackgroundResource(R.drawable.switch_on);
			modifyButton.setVisibility(View.VISIBLE);
			switchOn = true;
		}
	}

	@Override
	public void onSuccess(String requestType, String prefCode, String prefMessage)
	{
	}

}
