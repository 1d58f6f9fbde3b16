/*
 * Supplies bank-card rows to a list view and marks one of them as selected. getView inflates
 * card_item when no recycled view is passed in, looks up the account text and selection icon, and
 * styles the row at selectedIndex differently from the rest. Callers move the highlight by
 * assigning the public selectedIndex field; the new value only shows on rows bound after the
 * change.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.BankCard;

import java.util.List;

/**
 * 说明：银行卡列表适配器
 */
public class BankCardAdapter extends BaseAdapter {
	private List<BankCard> cards;
	private Context context;
	/**
	 * Position of the highlighted row; it starts at 0, so the first card looks selected before the
	 * user picks one.
	 */
	public int selectedIndex = 0;
	
	public BankCardAdapter(List<BankCard> cards, Context context){
		this.cards = cards;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup paramViewGroup) {
		if(convertView == null){
			convertView = LayoutInflater.from(this.context).inflate(R.layout.card_item, null);
		}
		BankCardViewHolder holder = (BankCardViewHolder) convertView.getTag();
		if(holder == null){
			holder = new BankCardViewHolder();
			holder.numberView = (TextView) convertView.findViewById(R.id.tvAccount);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.ivSelected);
		}
		BankCard card = this.cards.get(position);
		holder.numberView.setText(card.getCardNo());
		// The selected row gets a visible icon, text size 22 and blue text. Every other row gets
		// the icon hidden, size 20 and gray, which also resets a recycled row that was selected
		// before.
		if(this.selectedIndex == position){
			holder.selectedIcon.setVisibility(View.VISIBLE);
			holder.numberView.setTextSize(22);
			holder.numberView.setTextColor(this.context.getResources().getColor(R.color.text_blue));
		}else{
			holder.selectedIcon.setVisibility(View.GONE);
			holder.numberView.setTextSize(20);
			holder.numberView.setTextColor(this.context.getResources().getColor(R.color.text_gray));
		}
		return convertView;
	}

}
