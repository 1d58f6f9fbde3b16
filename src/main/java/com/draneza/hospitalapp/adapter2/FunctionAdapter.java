/*
 * Grid adapter for Function entries, each shown as an icon with a name. getView attaches a
 * FunctionClickListener to every cell's container. That listener reads this adapter's
 * package-private context, login, health-card, binding, city and session fields directly, so the
 * adapter is the shared state behind every click. The full constructor sets all of these fields,
 * and only sessionToken can be changed afterwards, through its setter.
 */
package com.draneza.hospitalapp.adapter2;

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

/**
 * 功能列表适配器
 *
 */
public class FunctionAdapter extends BaseAdapter {
	Context context;
	private List<Function> functions;//所有功能
	private String[] names;
	/**
	 * The login, health-card and binding flags are package-private so that FunctionClickListener
	 * can read them at tap time.
	 */
	boolean loggedIn;  //用户是否已登录
	boolean healthCardHolder;  //是否居民健康卡用户
	boolean bound;
	String cityId;
	
	/**
	 * The click listener passes this to DateUtils.isInHourRange to decide whether most functions
	 * can be opened.
	 */
	String sessionToken;
	private Function selectedFunction;  //选中的功能
	
	public Session appHelper;
	
	public AppBean appBean;
	
	public FunctionAdapter() {
	}
		
	public FunctionAdapter(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public FragmentBean findFragment(String name) {
		for (int i = 0; i < names.length; i++) {
			String index = names[i];
			if(index.equals(name)) {
				
			}
		}
		return null;
	}

	public FunctionAdapter(Context context, List<Function> functions,String[] names,boolean loggedIn, boolean isHealthCardHolder,boolean bound,String cityId,String sessionToken) {
		this.context = context;
		this.functions = functions;
		this.names = names;
		this.loggedIn = loggedIn;
		this.healthCardHolder = isHealthCardHolder;
		this.bound = bound;
		this.cityId = cityId;
		this.sessionToken = sessionToken;
	}
	
	/**
	 * 清除选中的功能
	 */
	public void clearSelectedFunction() {
		this.selectedFunction = null;
	}
	
	public Function getSelectedFunction() {
		return selectedFunction;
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
		FunctionViewHolder holder;
		if (convertView == null) {
			holder = new FunctionViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.function_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.ivIcon);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.container = (LinearLayout) convertView.findViewById(R.id.llGrid);
			convertView.setTag(holder);
		} else {
			holder = (FunctionViewHolder) convertView.getTag();
		}
		final Function function = functions.get(position);
		
		holder.icon.setImageResource(function.getIconId());
		holder.name.setText(function.getName());
		// A new listener is made on each bind, so a reused cell always opens the Function now at
		// this position, not its previous one.
		holder.container.setOnClickListener(new FunctionClickListener(this,function));
		return convertView;
	}
}
