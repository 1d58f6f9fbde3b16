/*
 * Lets the user set a lock pattern by drawing it twice: the first valid drawing is held in
 * firstPattern, and the second must match it before UserPrefs saves it for the current user id and
 * RESULT_OK is returned. Each drawing first disables input, and unless the activity finishes, a
 * PatternClearTask posted with a one-second delay clears the grid and enables input again. Leaving
 * by the back button or back key returns result code 123 instead.
 */
package com.draneza.hospitalapp.activity.lock;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.base.FormsActivity;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.view.Cell;
import com.draneza.saf.view.LockPatternView;
import com.draneza.saf.view.LockPatternView.DisplayMode;
import com.draneza.saf.view.OnPatternListener;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

/**
 * 手势密码设置：绘制两次一致后保存并返回RESULT_OK；返回键返回123（设置界面据此关闭手势）
 */
public class LockSetupActivity extends FormsActivity implements OnPatternListener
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
	 * Null until a first drawing of at least 4 points is accepted; reset to null when the second
	 * drawing differs, so the user starts over.
	 */
	private String firstPattern;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lockmodify);
		patternView.setOnPatternListener(this);
		rePatternButton.setVisibility(View.GONE);
		titleView.setText("手势密码设置");
		wrongTipView.setText("请绘制手势密码");
	}

	@OnClick({ R.id.ibBack })
	public void onClick(View view)
	{
		setResult(123);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(123);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPatternDetected(List<Cell> pattern)
	{
		patternView.disableInput();
		String current = LockPatternView.patternToString(pattern);
		// A short drawing is rejected without touching firstPattern, so during confirmation a
		// 3-point attempt keeps the first pattern.
		if (pattern.size() < 4)
		{
			wrongTipView.setText("至少连接4个点，请重新绘制。");
			patternView.setDisplayMode(DisplayMode.Wrong);
		}
		else if (firstPattern == null)
		{
			firstPattern = current;
			wrongTipView.setText("请再次绘制手势密码");
		}
		else if (firstPattern.equals(current))
		{
			UserPrefs.savePattern(this, appCore.getUserId(), current);
			setResult(RESULT_OK);
			finish();
			// Returns before posting the clear task because the activity is finishing.
			return;
		}
		else
		{
			firstPattern = null;
			wrongTipView.setText("两次密码不一致，请重新输入。");
			patternView.setDisplayMode(DisplayMode.Wrong);
		}
		patternView.postDelayed(new PatternClearTask(patternView), 1000);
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
