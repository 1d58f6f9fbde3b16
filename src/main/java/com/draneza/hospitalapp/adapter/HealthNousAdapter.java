/*
 * Adapts a list of HealthNous articles to list rows that show each article title, and opens
 * WebViewActivity when a row is tapped. getView inflates health_nous_item only when no recycled
 * view is given. It caches the title and container views in a NameViewHolder kept as the view's
 * tag, and reads that holder back on reuse. Each bind attaches a new HealthNousClickListener
 * holding the row position. The listener reads the article from the shared list only when clicked,
 * so the list must still hold that index at tap time.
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
import com.draneza.hospitalapp.http.bean.HealthNous;
import com.draneza.saf.view.dialog.ToastUtils;

import java.util.List;

/**
 * 健康资讯类 数据展示类     
 */
public class HealthNousAdapter extends BaseAdapter {

	Context context;

	List<HealthNous> healthNousList;

	public HealthNousAdapter(Context context, List<HealthNous> healthNousList) {
		super();
		this.context = context;
		this.healthNousList = healthNousList;

	}

	@Override
	public int getCount() {
		// The list must be non-null, because size() is read with no guard and the ListView calls
		// this before any getView.
		return healthNousList.size();
	}

	@Override
	public Object getItem(int position) {
		return healthNousList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NameViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new NameViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.health_nous_item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvAddress);
			viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.lltItem);
			
			if (null == healthNousList) {
				ToastUtils.show(context, "暂无内容 ");
			}else{
				// Bind the data efficiently with the holder.
				viewHolder.titleView.setText(healthNousList.get(position).getArticleTitle());
				// The holder becomes the tag only on this non-null branch; the reuse branch below
				// casts the tag back and relies on it being set here.
				convertView.setTag(viewHolder);
			}
			
		} else {
			viewHolder = (NameViewHolder) convertView.getTag();
			// A recycled row still shows its previous position's title, so the title is rebound on
			// every reuse.
			viewHolder.titleView.setText(healthNousList.get(position).getArticleTitle());
		}
		// A new listener is made on each bind so that a recycled view opens the article at its
		// current position, not the one it first showed.
		viewHolder.container.setOnClickListener(new HealthNousClickListener(position));
		
		return convertView;
	}
	
	class NameViewHolder {
		TextView titleView;
		RelativeLayout container;
	}

	/**
	 * 点击条目打开对应的文章页面
	 *
	 */
	class HealthNousClickListener implements View.OnClickListener {

		/**
		 * Fixed when the row is bound and used as an index into healthNousList when clicked.
		 */
		private final int position;

		HealthNousClickListener(int position) {
			this.position = position;
		}

		public void onClick(View arg0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent = new Intent();
			// All extras travel in one Bundle. The link is stored even when null or empty, so the
			// receiver always finds the PDFLink key.
			bundle.putString("PDFLink", healthNousList.get(position).getArticleLink());
			bundle.putString("PDFTitle", healthNousList.get(position).getArticleTitle());
			bundle.putString("FromsType", "HealthNous");
			// 文章链接为空时直接传递正文内容
			if(healthNousList.get(position).getArticleLink() == null || healthNousList.get(position).getArticleLink().equals("")){
				bundle.putString("PDFContent", healthNousList.get(position).getArticleContent());
			}
			intent.putExtras(bundle);
			intent.setClass(context, WebViewActivity.class);
			context.startActivity(intent);

		}
	}
}
