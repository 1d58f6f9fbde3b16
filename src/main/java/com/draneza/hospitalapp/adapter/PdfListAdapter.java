/*
 * Adapts a list of PDFBean articles to function_item_public rows that show titles, and opens
 * WebViewActivity on tap. It uses the same recycle pattern as the health article list: a
 * PdfViewHolder is kept as the tag on first inflation and read back on reuse. Each bind attaches a
 * PdfItemClickListener holding the position. Unlike the health list, no article body is passed
 * when the link is empty, and the FromsType value differs.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.activity.other.WebViewActivity;
import com.draneza.hospitalapp.http.bean.PDFBean;
import com.draneza.saf.view.dialog.ToastUtils;

import java.util.List;

/**
 * 文章列表 数据展示类
 */
public class PdfListAdapter extends BaseAdapter {

	Context context;

	List<PDFBean> pdfList;

	public PdfListAdapter(Context context, List<PDFBean> pdfList) {
		super();
		this.context = context;
		this.pdfList = pdfList;

	}

	@Override
	public int getCount() {
		// The list must be non-null; size() is read without a check.
		return pdfList.size();
	}

	@Override
	public Object getItem(int position) {
		return pdfList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PdfViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new PdfViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.function_item_public, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvAddress);
			viewHolder.layoutView = (RelativeLayout) convertView.findViewById(R.id.lltItem);
			
			// On a null list the toast shows, no title is set and no tag is stored, so a later
			// reuse of this view would find no holder.
			if (null == pdfList) {
				ToastUtils.show(context, "暂无内容 ");
			}else{
				// Bind the data efficiently with the holder.
				viewHolder.titleView.setText(pdfList.get(position).getArticleTitle());
				convertView.setTag(viewHolder);
			}
			
		} else {
			viewHolder = (PdfViewHolder) convertView.getTag();
			// A recycled row keeps its old title until it is rebound here.
			viewHolder.titleView.setText(pdfList.get(position).getArticleTitle());
		}
		// A fresh listener per bind keeps clicks tied to the row's current position.
		viewHolder.layoutView.setOnClickListener(new PdfItemClickListener(position));
		
		return convertView;
	}
	
	class PdfViewHolder{
		TextView titleView;
		RelativeLayout layoutView;
	}
	
	/**
	 * 点击条目打开对应的文章页面
	 *
	 */
	class PdfItemClickListener implements View.OnClickListener{
		
		/**
		 * Captured at bind time and used when clicked to read the link and title from pdfList.
		 */
		private final int position;

		PdfItemClickListener(int position) {
			this.position = position;
		}
		
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent = new Intent();
			// The link is stored as-is, so a null or empty link reaches WebViewActivity without
			// any fallback content.
			bundle.putString("PDFLink", pdfList.get(position).getArticleLink());
			bundle.putString("PDFTitle", pdfList.get(position).getArticleTitle());
			// FromsType marks this list as the source.
			bundle.putString("FromsType", "FunctionPublic");
			intent.putExtras(bundle);
			intent.setClass(context, WebViewActivity.class);
			context.startActivity(intent);
		}
		
	}
}
