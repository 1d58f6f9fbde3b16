/*
 * Supplies a list view with one row per Building, each row showing the floor and the floor content
 * in two text views. Rows are inflated from building_item once and then recycled: the
 * TextPairViewHolder stored in the row's tag caches both text views, so getView looks them up only
 * on first inflation. The list passed to the constructor is held as given, so its size and order
 * drive getCount and getItem.
 */
package com.draneza.hospitalapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.Building;

import java.util.List;

/**
 * 楼层adapter
 *
 */
public class BuildingAdapter extends BaseAdapter{
    private List<Building> buildings;
    private Context context;

    public BuildingAdapter(Context context, List<Building> buildings) {
        this.context=context;
        this.buildings=buildings;
    }

    @Override
    public int getCount() {
        return buildings.size();
    }

    @Override
    public Object getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids stay tied to a building only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextPairViewHolder holder=null;

        if (convertView==null) {
            holder=new TextPairViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.building_item, null);

            holder.firstText=(TextView) convertView.findViewById(R.id.tvFloor);
            holder.secondText=(TextView) convertView.findViewById(R.id.tvDept);

            convertView.setTag(holder);
        }else {
            holder=(TextPairViewHolder) convertView.getTag();
        }

        Building building=buildings.get(position);
        if (building!=null) {
            // Appending "" turns any floor value into text, so a null floor shows as "null".
            holder.firstText.setText(building.getFloor()+"");
            holder.secondText.setText(building.getFloorContent()+"");
        }

        return convertView;
    }

}
