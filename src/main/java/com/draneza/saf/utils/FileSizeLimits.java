package com.draneza.saf.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.io.File;

/**
 * 下载文件的大小上限，及页面销毁时释放视图
 */
public class FileSizeLimits {

	/** 可下载的最大字节数，init 后为下载目录的可用空间 */
	private static long maxDownloadSize = Long.MAX_VALUE;

	/**
	 * If external storage is missing, the limit stays at Long.MAX_VALUE. Otherwise it becomes the
	 * free space measured at the time of this call and is not updated afterwards.
	 */
	public static void init(Context context) {
		File dir = Environment.getExternalStorageDirectory();
		if (dir != null && dir.exists()) {
			maxDownloadSize = dir.getUsableSpace();
		}
	}

	public static long getMaxDownloadSize() {
		return maxDownloadSize;
	}

	/**
	 * 释放视图树中的背景图并移除子视图
	 */
	public static void releaseViews(ViewGroup group) {
		if (group == null) {
			return;
		}
		// Children are handled depth first, and the recursion runs before this group removes its
		// own children. Clearing each background's callback detaches the drawable from its view.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			Drawable background = child.getBackground();
			if (background != null) {
				background.setCallback(null);
			}
			if (child instanceof ViewGroup) {
				releaseViews((ViewGroup) child);
			}
		}
		// AdapterView throws on removeAllViews, because its children belong to its adapter. Such
		// groups keep their children and only have their backgrounds released.
		if (!(group instanceof AdapterView)) {
			group.removeAllViews();
		}
	}
}
