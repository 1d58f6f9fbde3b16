/*
 * Unlocks the app at start by comparing a drawn pattern with the one UserPrefs holds for the
 * current user id. A match opens MainActivity and finishes this screen; a miss increments
 * wrongCount, shows the tries left and clears the grid after one second. The fifth miss instead
 * shows a dialog whose LockShowReloginListener logs the user out and calls toMain.
 */
package com.draneza.hospitalapp.activity.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.view.Cell;
import com.draneza.saf.view.LockPatternView;
import com.draneza.saf.view.LockPatternView.DisplayMode;
import com.draneza.saf.view.OnPatternListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 启动时的手势密码解锁：正确进入主界面；连续5次错误则关闭手势密码、退出登录后进入主界面重新登录
 */
public class LockShowActivity extends FormsActivity implements OnPatternListener
{
	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.tvWrongTip)
	private TextView wrongTipView;

	@ViewInject(R.id.rePatternBtn)
	private Button rePatternButton;

	@ViewInject(R.id.lock_pattern)
	LockPatternView patternView;

	/**
	 * Counts misses since this activity was created; nothing resets it, so tries do not refill.
	 */
	private int wrongCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lockmodify);
		patternView.setOnPatternListener(this);
		rePatternButton.setVisibility(View.GONE);
		titleView.setText("手势密码");
		wrongTipView.setText("请绘制手势密码");
	}

	/**
	 * Package-private so LockShowReloginListener can call it; finishing means the back key does
	 * not return here.
	 */
	void toMain()
	{
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onPatternDetected(List<Cell> pattern)
	{
		patternView.disableInput();
		String saved = UserPrefs.getPattern(this, appCore.getUserId());
		// If no pattern is saved, equals on null is false and the attempt counts as a miss.
		if (LockPatternView.patternToString(pattern).equals(saved))
		{
			toMain();
			return;
		}
		wrongCount++;
		patternView.setDisplayMode(DisplayMode.Wrong);
		if (wrongCount < 5)
		{
			wrongTipView.setTextColor(getResources().getColor(R.color.red));
			// After the second miss this shows 5 - 2 = 3 tries left.
			wrongTipView.setText("密码错误，还可以再输入" + (5 - wrongCount) + "次。");
			patternView.postDelayed(new PatternClearTask(patternView), 1000);
		}
		else
		{
			DialogUtils.showMessageDialogWithListener(this, "你已连续5次输错密码，手势密码已关闭并已退出登录状态。", new LockShowReloginListener(this));
		}
	}

	@Override
	public void onPatternStart()
	{
	}

	@Override
	public void onPatternCleared()
	{
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern)
	{
	}
}
