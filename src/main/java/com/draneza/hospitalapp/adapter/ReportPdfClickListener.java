/*
 * Opens PDFShowActivity for one report row, passing the report's PDFLink and a fixed title in the
 * intent extras.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.PDFShowActivity;

/**
 * 检查报告单中条目点击事件，打开PDF，获取链接
 */
class ReportPdfClickListener implements View.OnClickListener {
	private final int position;
	final ReportAdapter adapter;
	
	ReportPdfClickListener(ReportAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent = new Intent();
		// The report is looked up by position at click time, so the position must still be valid
		// in adapter.reports when the row is tapped.
		bundle.putString("PDFLink", adapter.reports.get(position).getPDFLink());
		bundle.putString("PDFTitle", "健康详情");
		intent.putExtras(bundle);
		intent.setClass(adapter.context, PDFShowActivity.class);
		adapter.context.startActivity(intent);
	}
}
