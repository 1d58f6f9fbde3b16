/*
 * Lets the signed-in user change their gesture lock pattern. onCreate loads the stored pattern
 * into savedPattern; while it is non-null, onPatternDetected checks each drawing against it,
 * counting misses until a fifth miss opens a relogin dialog. A match, or a login as the same user
 * through onLogin, sets savedPattern to null, after which the next drawing goes into firstPattern
 * and a second identical drawing is stored through UserPrefs and RESULT_OK returned. The nine
 * preview dots mirror the current drawing through updateCellImages, and clearHandler receives
 * messages, some delayed by one or two seconds, after each outcome.
 */
package com.draneza.hospitalapp.activity.lock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.util.UserPrefs;
import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.DialogUtils;
import com.draneza.saf.utils.LoginCallback;
import com.draneza.saf.utils.LoginManager;
import com.draneza.saf.view.Cell;
import com.draneza.saf.view.LockPatternView;
import com.draneza.saf.view.LockPatternView.DisplayMode;
import com.draneza.saf.view.OnPatternListener;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockModifyActivity extends BaseActivity implements OnPatternListener, LoginCallback
{

	@ViewInject(R.id.iv1)
	private ImageView cell1;

	@ViewInject(R.id.iv2)
	private ImageView cell2;

	@ViewInject(R.id.iv3)
	private ImageView cell3;

	@ViewInject(R.id.iv4)
	private ImageView cell4;

	@ViewInject(R.id.iv5)
	private ImageView cell5;

	@ViewInject(R.id.iv6)
	private ImageView cell6;

	@ViewInject(R.id.iv7)
	private ImageView cell7;

	@ViewInject(R.id.iv8)
	private ImageView cell8;

	@ViewInject(R.id.iv9)
	private ImageView cell9;

	@ViewInject(R.id.tvTitle)
	private TextView titleView;

	@ViewInject(R.id.tvWrongTip)
	private TextView wrongTipView;
	
	@ViewInject(R.id.rePatternBtn)
	private Button rePatternButton;

	@ViewInject(R.id.lock_pattern)
	LockPatternView patternView;

	/**
	 * savedPattern holds the old pattern until it is matched or the user logs in again, then stays
	 * null; firstPattern holds the first new drawing until it is repeated or reset.
	 */
	private List<Cell> firstPattern, savedPattern; 

	/**
	 * Preview dots in row-major order: index 0 is the top-left cell and index 8 the bottom-right,
	 * matching the numbering in updateCellImages.
	 */
	private ImageView[] cellViews;
	/**
	 * Wrong old-pattern tries so far; tries one to four show the remaining count and the fifth
	 * opens the relogin dialog.
	 */
	private int wrongCount = 0;
	private String userId;

	/**
	 * Receives what-0 messages, immediately or after a delay, whenever a drawing has been judged.
	 */
	private Handler clearHandler = new ModifyHandler(this);

	/**
	 * Confirm dialog for a forgotten pattern; the positive button hands control to
	 * ModifyReloginListener, and the negative button only closes the dialog.
	 */
	private void showForgetDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("忘记手势密码，需要重新登录，同时旧手势密码将失效。");
		builder.setPositiveButton("确定", new ModifyReloginListener(this));
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	/**
	 * 根据手势点亮九宫格预览中对应的小圆点，为 null 时全部熄灭
	 */
	private void updateCellImages(List<Cell> pattern)
	{
		if (pattern == null)
		{
			for (int i = 1; i < 10; i++)
			{
				cellViews[i - 1].setImageResource(R.drawable.lock_view_d);
			}
			return;
		}

		// Each cell is numbered 1 to 9 by scanning the 3x3 grid row by row, which equals row * 3 +
		// column + 1; for example row 1, column 2 gives 6, and that digit is appended to pp.
		int patternSize = pattern.size();
		int number = 1;
		String pp = "";
		for (int i = 0; i < patternSize; i++)
		{
			Cell cell = pattern.get(i);
			number = 1;
			for (int row = 0; row < 3; row++)
			{
				for (int col = 0; col < 3; col++)
				{
					if (cell.getRow() == row && cell.getColumn() == col)
					{
						pp += number;
					}
					number++;
				}
			}
		}

		for (int i = 1; i < 10; i++)
		{

			// Every number is a single digit, so contains works as a membership test; a cell
			// listed twice simply appears twice in pp.
			if (pp.contains("" + i))
			{
				cellViews[i - 1].setImageResource(R.drawable.lock_view_b);
			}
			else
			{
				cellViews[i - 1].setImageResource(R.drawable.lock_view_d);
			}
		}

	}

	/**
	 * Tries one to four tell how many remain (after the second miss it reads 3) and send a clear
	 * message after one second; the fifth shows a message dialog whose listener handles the
	 * relogin.
	 */
	private void onWrongPassword()
	{
		wrongCount++;
		if (wrongCount < 5)
		{
			wrongTipView.setTextColor(getResources().getColor(R.color.red));
			wrongTipView.setText("密码错误，还可以再输入" + (5 - wrongCount) + "次。");
			wrongTipView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.advice_move_left_right));
			clearHandler.sendEmptyMessageDelayed(0, 1000);
		}
		else
		{
			DialogUtils.showMessageDialogWithListener(LockModifyActivity.this, "你已连续5次输错密码，手势密码已关闭并已退出登录状态。", new ModifyReloginDialogListener(this));
		}
	}

	@OnClick({ R.id.ibBack, R.id.rePatternBtn })
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ibBack:
				// Result code 1 is neither RESULT_OK nor 0, the two codes LockSettingActivity
				// reacts to for this screen.
				setResult(1);
				finish();
				break;
			case R.id.rePatternBtn:
				// The button's label picks the action: a forget label starts a login with this
				// activity as callback, a reset label drops firstPattern and returns to the first
				// new-pattern step.
				String title = rePatternButton.getText().toString();
				if (title.contains("忘记"))
				{
					LoginManager.authorize(this, this);
				}
				else if (title.contains("重新"))
				{
					firstPattern = null;
					updateCellImages(null);
					wrongTipView.setText("请输入新手势密码");
					rePatternButton.setVisibility(View.GONE);
					wrongTipView.setTextColor(getResources().getColor(R.color.black));
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lockmodify);
		// Order matters: position i must hold the dot for cell number i + 1 as computed in
		// updateCellImages.
		cellViews = new ImageView[] { cell1, cell2, cell3, cell4, cell5, cell6, cell7, cell8, cell9 };

		patternView.setOnPatternListener(this);
		rePatternButton.setVisibility(View.VISIBLE);
		titleView.setText("手势密码修改");
		wrongTipView.setText("请输入原手势密码");
		rePatternButton.setText("");
		updateCellImages(null);

		// The pattern stored for this user decides the first phase: while savedPattern is
		// non-null, drawings are checked against it.
		userId = appCore.getUserId();
		String encryptPsd = UserPrefs.getPattern(LockModifyActivity.this, appCore.getUserId());
		savedPattern = LockPatternView.stringToPattern(encryptPsd);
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)
	{
		switch (keyCode)
		{
			// Key code 4 is KEYCODE_BACK, so the hardware back key ends the screen with result 1
			// just like the back button.
			case 4:
				setResult(1);
				finish();
				return true;
			default:
				break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onLogin(String userId, String psd)
	{
		// A login as the same user counts as proof of identity and skips the old-pattern check,
		// the same way a matching drawing does.
		if (userId.equals(this.userId))
		{
			updateCellImages(null);
			wrongTipView.setText("请输入新手势密码");
			wrongTipView.setTextColor(getResources().getColor(R.color.black));
			clearHandler.sendEmptyMessage(0);
			rePatternButton.setVisibility(View.GONE);
			savedPattern = null;
		}
		else
		{
			// Another account logged in: the user info is cleared and result 0 makes
			// LockSettingActivity close every screen except the main one.
			appCore.setUserInfo(null);
			setResult(0);
			finish();
		}
	}
	
	@Override
	public void onNetError(String requestType, String prefCode)
	{

	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern)
	{
		Logger2.debugSaf("onPatternCellAdded");
	}

	@Override
	public void onPatternCleared()
	{
		Logger2.debugSaf("onPatternCleared");
	}

	@Override
	public void onPatternDetected(List<Cell> pattern)
	{
		Logger2.debugSaf("onPatternDetected");
		patternView.disableInput();

		// Drawings shorter than 4 cells are rejected in every phase and do not count as a wrong
		// try.
		if (pattern.size() < 4)
		{
			wrongTipView.setText("至少连接4个点，请重新绘制。");
			wrongTipView.setTextColor(getResources().getColor(R.color.red));
			wrongTipView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.advice_move_left_right));
			patternView.setDisplayMode(DisplayMode.Wrong);
			clearHandler.sendEmptyMessageDelayed(0, 2000);
			
		}
		else if (savedPattern != null && pattern.equals(savedPattern))
		{
			// The drawing matched the old pattern in cell order (List.equals compares element by
			// element), so the old check is dropped and the new-pattern step begins.
			updateCellImages(null);
			wrongTipView.setText("请输入新手势密码");
			wrongTipView.setTextColor(getResources().getColor(R.color.black));
			clearHandler.sendEmptyMessage(0);
			rePatternButton.setVisibility(View.GONE);
			savedPattern = null;
		}
		else if (savedPattern != null && !pattern.equals(savedPattern))
		{
			// A miss against the old pattern lights the drawn cells on the preview and counts
			// toward the five-try limit.
			onWrongPassword();
			updateCellImages(pattern);
			patternView.setDisplayMode(DisplayMode.Wrong);
			return;
		}
		else if (firstPattern == null)
		{
			// First valid new drawing: a copy is kept as firstPattern and shown on the preview
			// while the user is asked to draw it again.
			firstPattern = new ArrayList<Cell>(pattern);
			rePatternButton.setVisibility(View.VISIBLE);
			updateCellImages(firstPattern);
			wrongTipView.setText("请再次输入新手势密码");
			wrongTipView.setTextColor(getResources().getColor(R.color.black));
			clearHandler.sendEmptyMessageDelayed(0, 2000);
			rePatternButton.setVisibility(View.VISIBLE);
			rePatternButton.setText("重新设置手势");
		}
		else if (firstPattern.equals(pattern))
		{

			Logger2.debugSaf("pattern = " + Arrays.toString(pattern.toArray()));

			// Both new drawings agree: the pattern is converted to a string and stored under the
			// user id, and RESULT_OK lets LockSettingActivity show its success toast.
			String encryptPsd = LockPatternView.patternToString(firstPattern);
			UserPrefs.savePattern(LockModifyActivity.this, appCore.getUserId(), encryptPsd);
			setResult(RESULT_OK);
			finish();
		}
		else if (!firstPattern.equals(pattern))
		{
			// Mismatch keeps firstPattern, so the user may draw the confirmation again or use the
			// reset button to start over.
			patternView.setDisplayMode(DisplayMode.Wrong);
			wrongTipView.setText("两次密码不一致，请重新输入。");
			wrongTipView.setTextColor(getResources().getColor(R.color.red));
			wrongTipView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.advice_move_left_right));
			clearHandler.sendEmptyMessageDelayed(0, 2000);
			return;
		}

	}

	@Override
	public void onPatternStart()
	{
		Logger2.debugSaf("onPatternStart");
	}

	@Override
	public void onSuccess(String requestType, String prefCode, String prefMessage)
	{
	}

}
