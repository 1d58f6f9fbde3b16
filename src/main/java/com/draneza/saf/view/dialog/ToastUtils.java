/*
 * Shows short toasts. showToast simply forwards to show or showWithIcon. With a positive resource
 * id, showWithIcon replaces the toast's own view with a horizontal row holding the icon and then
 * the message text.
 */
package com.draneza.saf.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtils {

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String msg) {
		show(context, msg);
	}

	public static void showToast(Context context, String msg, int iconRes) {
		showWithIcon(context, msg, iconRes);
	}

	/**
	 * 带图标的提示，iconRes 小于等于 0 时不显示图标
	 */
	public static void showWithIcon(Context context, String msg, int iconRes) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		if (iconRes > 0) {
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			ImageView icon = new ImageView(context);
			icon.setImageResource(iconRes);
			layout.addView(icon);
			TextView text = new TextView(context);
			// setView drops the toast's built-in text view, so the message has to be placed again
			// in this TextView.
			text.setText(msg);
			layout.addView(text);
			toast.setView(layout);
		}
		toast.show();
	}
}
