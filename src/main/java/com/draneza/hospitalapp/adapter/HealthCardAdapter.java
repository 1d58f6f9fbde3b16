/*
 * Lists medical insurance card records, one row each, showing hospital name, amount, record date
 * and category from a HealthCardInfo. A null list is treated as empty: getCount reports 0, getItem
 * returns null and getView writes nothing into the row. Rows come from my_health_card_item and are
 * recycled through a HealthCardViewHolder kept in the row tag.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.HealthCardInfo;

import java.util.List;

/**
 * 医保卡记录adapter
 */
public class HealthCardAdapter extends BaseAdapter{
    private Context context;
    private List<HealthCardInfo> cards;

    public HealthCardAdapter(Context context, List<HealthCardInfo> cards) {
        this.context=context;
        this.cards=cards;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the list view asks getView and getItem for no
        // positions at all.
        return cards==null?0:cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards==null ? null:cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HealthCardViewHolder holder=null;

        if (convertView==null) {
            holder=new HealthCardViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.my_health_card_item, null);

            holder.hospitalNameView=(TextView) convertView.findViewById(R.id.tvHospName);
            holder.moneyView=(TextView) convertView.findViewById(R.id.tvMoney);
            holder.dateView=(TextView) convertView.findViewById(R.id.tvData);
            holder.timeView=(TextView) convertView.findViewById(R.id.tvTime);
            holder.numberView=(TextView) convertView.findViewById(R.id.tvNumMo);

            convertView.setTag(holder);
        }else {
            holder=(HealthCardViewHolder) convertView.getTag();
        }

        // This null check mirrors getCount; with a non-null list the list view asks only for
        // positions below getCount, so the get stays in range.
        if (cards!=null) {
            HealthCardInfo card=cards.get(position);
            holder.hospitalNameView.setText(card.getYy_Name());
            holder.moneyView.setText(card.getXf_Money());
            holder.dateView.setText(card.getRecDate());
            holder.numberView.setText(card.getLb());
        }

        return convertView;
    }

}
