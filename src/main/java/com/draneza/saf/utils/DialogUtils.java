/*
 * Builds Android dialogs on a caller-supplied Context, shows them at once and returns the showing
 * dialog so the caller can dismiss it later. The alert methods differ only in title, button
 * labels, listeners and whether Back can close them. showProgressDialog picks a message and cancel
 * behaviour from an int flag matched against the TYPE_ constants below. showNetworkSettingsDialog
 * wires its button to WifiSettingsListener, which opens the system Wi-Fi settings.
 */
package com.draneza.saf.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;

/**
 * 工具类，用于显示各种对话框
 * 
 */
public class DialogUtils {

	/**
	 * These values are meant for the flag argument of showProgressDialog. TYPE_DEFAULT has no case
	 * there, so passing it returns null with nothing shown.
	 */
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_LOADING_TITLE = 1;

	public static final int TYPE_HEALTH_CARD_INFO = 3;

	public static final int TYPE_QUERY_REGISTRATION = 11;

	public static final int TYPE_QUERY_HEALTH_CARD = 20;
	public static final int TYPE_LOADING = 21;
	public static final int TYPE_FETCH_LIST = 23;

	public static final int TYPE_FETCH_INFO = 25;
	public static final int TYPE_SUBMIT_ORDER = 26;
	public static final int TYPE_GENERATE_ORDER = 27;
	public static final int TYPE_CUSTOM_NOT_CANCELABLE = 30;
	public static final int TYPE_QUERY_PATIENT = 33;
	public static final int TYPE_QUERY_PATIENT_ALT = 42;

	/**
	 * 显示重试与取消对话框
	 * 
	 */
	public static AlertDialog showRetryCancelDialogById(
			final Context context, 
			final int messageId, 
			final DialogInterface.OnClickListener retryListener,
			final DialogInterface.OnClickListener cancelListener) {

		// setMessage(int) resolves messageId as a string resource, which is the only difference
		// from showRetryCancelDialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(messageId);
		builder.setPositiveButton("重试", retryListener);
		builder.setNegativeButton("取消", cancelListener);

		// show() both creates and displays the dialog, so the returned AlertDialog is already on
		// screen.
		return builder.show();
	}

	/**
	 * 显示提示对话框
	 *
	 */
	public static AlertDialog showAlert(final Context context, final String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle("提示");
		builder.setMessage(message);
		// With a null listener, the 确定 button only dismisses the dialog.
		builder.setPositiveButton("确定", null);
		// Non-cancelable means the Back key cannot close it, so 确定 is the only way out.
		builder.setCancelable(false);
		return builder.show();
	}

	/**
	 * 显示确认对话框
	 * 
	 */
	public static AlertDialog showConfirmDialog(final Context context, final String message,
			final DialogInterface.OnClickListener onClickListener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(message);
		builder.setPositiveButton("确定", onClickListener);
		// One listener serves both buttons, so it must tell them apart by its which argument,
		// DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
		builder.setNegativeButton("取消", onClickListener);
		builder.setCancelable(false);
		return builder.show();
	}

	/**
	 * 对话框用于重试或取消
	 * 
	 */
	public static AlertDialog showRetryCancelDialog(
			final Context context, 
			final String message, 
			final DialogInterface.OnClickListener retryListener,
			final DialogInterface.OnClickListener cancelListener) {
		// Same as showRetryCancelDialogById but with literal text. Cancelable is left at the
		// default, so Back closes it without calling either listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setMessage(message);
		builder.setPositiveButton("重试", retryListener);
		builder.setNegativeButton("取消", cancelListener);

		return builder.show();
	}

	/**
	 * 对话框用于确认或取消
	 * @param context 上下文
	 * @param message 消息
	 * @param positiveString 积极按钮的提示
	 * @param napositiveString 消极按钮的提示
	 * @param positiveListener 点击积极的按钮监听
	 * @param napositiveListener 点击消极的按钮监听
	 * @return 自定义的对话框
	 */
	public static AlertDialog showCustomDialog(
			final Context context, 
			final String message, 
			String positiveString, 
			String napositiveString,
			DialogInterface.OnClickListener positiveListener, 
			DialogInterface.OnClickListener napositiveListener) {
		// Button labels and listeners come from the caller. No setCancelable call is made, so Back
		// dismisses without calling either listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setPositiveButton(positiveString, positiveListener);
		builder.setNegativeButton(napositiveString, napositiveListener);
		return builder.show();
	}

	/**
	 * 列表对话框
	 * 
	 * @param context 上下文
	 * @param title 标题
	 * @param data 数据
	 * @param onClickListener 点击列表中某一项对应的事件监听
	 * @return 列表对话框
	 */
	public static AlertDialog showListDialog(final Context context, final String title, final String[] data,
			final DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		// The listener's which argument is the index of the tapped item in data.
		builder.setItems(data, onClickListener);
		return builder.show();
	}

	/**
	 * 展示进度
	 * @param context 上下文
	 * @param flag 进度标志
	 * @param activityTitle Activity的标题
	 * @param detail 进度的详情 
	 * @return 进度框
	 */
	public static ProgressDialog showProgressDialog(final Context context, final int flag, final String activityTitle,
			final String detail) {
		// Stays null when flag matches no case, so callers must null-check the result before
		// dismissing.
		ProgressDialog progressDialog = null;
		switch (flag) {
		
		case TYPE_QUERY_REGISTRATION:// 查询挂号记录
			progressDialog = new ProgressDialog(context);
			// A BitmapDrawable with no bitmap draws nothing, which removes the window's default
			// background behind the dialog.
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在查询挂号记录...");
			// The cancel settings are applied after show() and still affect the showing dialog:
			// Back cancels it, but a touch outside does not.
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_HEALTH_CARD_INFO: // 获取健康卡信息
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在获取健康卡信息...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_QUERY_HEALTH_CARD: // 查询健康卡信息
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在查询健康卡信息...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		// Only this case and TYPE_CUSTOM_NOT_CANCELABLE show the caller's detail text; every other
		// case ignores detail and uses a fixed message.
		case TYPE_LOADING_TITLE:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage(detail);
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_LOADING:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在加载中...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_FETCH_LIST:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在获取列表...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_FETCH_INFO:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在获取信息...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_SUBMIT_ORDER:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在提交订单...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_GENERATE_ORDER:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在生成订单...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		// The only case that blocks Back, so the caller must dismiss the returned dialog itself.
		case TYPE_CUSTOM_NOT_CANCELABLE:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage(detail);
			progressDialog.show();
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		case TYPE_QUERY_PATIENT:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在查询就诊人...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		// Shows the same message as TYPE_QUERY_PATIENT.
		case TYPE_QUERY_PATIENT_ALT:
			progressDialog = new ProgressDialog(context);
			progressDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			progressDialog.setTitle(activityTitle);
			progressDialog.setMessage("正在查询就诊人...");
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			break;
		}
		return progressDialog;
	}

	/**
	 * 跳转到设置网络的对话框
	 * 
	 */
	public static void showNetworkSettingsDialog(final Context context) {
		// Nothing is returned, so callers cannot dismiss this dialog in code.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("当前网络不可用，是否设置网络？");
		// No negative button is added; Back closes the dialog because it is set cancelable.
		builder.setPositiveButton("设置", new WifiSettingsListener(context));
		// The cast requires context to be an Activity, or a ClassCastException is thrown. Skipping
		// show() while the Activity is finishing avoids adding a window to a closing Activity.
		if (!((Activity) context).isFinishing()) {
			builder.setCancelable(true).show();	
		}
		
	}
	
	/**
	 * 纯消息提示框。
	 * 
	 * @param context 上下文
	 * @param message 提示消息
	 * @return 提示的AlertDialog
	 * 
	 */
	public static AlertDialog showMessageDialog(final Context context, final String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		// Same as showAlert, but without the 提示 title.
		builder.setPositiveButton("确定", null);
		builder.setCancelable(false);
		return builder.show();
	}
	
	/**
	 * 纯消息提示框。
	 * 
	 * @param context 上下文
	 * @param message 提示消息
	 * @param listenser 监听器
	 * @return 提示的AlertDialog
	 * 
	 */
	public static AlertDialog showMessageDialogWithListener(
			final Context context, 
			final String message, 
			DialogInterface.OnClickListener listenser) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		// Only the 确定 button is offered, and the dialog is non-cancelable, so the listener runs on
		// every normal close.
		builder.setPositiveButton("确定", listenser);
		builder.setCancelable(false);
		return builder.show();
	}
	


}
