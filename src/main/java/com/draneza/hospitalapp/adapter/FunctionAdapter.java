/*
 * Backs the home-screen grid of functions. Each cell shows a Function's icon and name, and a
 * FunctionClickListener on the cell's layout decides where a tap leads. The login, health-card and
 * protocol flags are fixed at construction and read by that listener through package access, so a
 * change in the user's state needs a new adapter.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.bean.Function;
import com.draneza.saf.base.AppBean;
import com.draneza.saf.base.Session;
import com.draneza.saf.bean.FragmentBean;

import java.util.List;

public class FunctionAdapter extends BaseAdapter {

	Context context;
	private List<Function> functions;
	private String[] tags;
	public Session callback;
	/**
	 * Read directly by FunctionClickListener, together with the two flags below, to gate which
	 * screens a tap may open.
	 */
	boolean loggedIn;
	boolean isHealthCardUser;
	boolean hasSignedProtocol;
	private Function selected;
	public AppBean appBean;

	public FunctionAdapter(Context context, List<Function> functions, String[] tags, boolean loggedIn,
			boolean isHealthCardUser, boolean hasSignedProtocol) {
		super();
		this.context = context;
		this.functions = functions;
		this.tags = tags;
		this.loggedIn = loggedIn;
		this.isHealthCardUser = isHealthCardUser;
		this.hasSignedProtocol = hasSignedProtocol;
	}

	/**
	 * 查找Fragment
	 */
	public FragmentBean findFragment(String tag) {
		for (int i = 0; i < tags.length; i++) {
			if (tags[i].equals(tag)) {
			}
		}
		return null;
	}

	public void clearSelection() {
		selected = null;
	}

	public Function getSelected() {
		return selected;
	}

	@Override
	public int getCount() {
		return functions.size();
	}

	@Override
	public Object getItem(int position) {
		return functions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FunctionViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new FunctionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.function_item, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.ivIcon);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.grid = (LinearLayout) convertView.findViewById(R.id.llGrid);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FunctionViewHolder) convertView.getTag();
		}

		// 数据
		Function f = functions.get(position);
		// The icon is a drawable resource id held by the Function.
		viewHolder.icon.setImageResource(f.getIconId());
		viewHolder.name.setText(f.getName());

		// set onclick listeners
		viewHolder.grid.setOnClickListener(new FunctionClickListener(this, f));

		return convertView;
	}

}
