/*
 * List adapter for CityActivity that shows each City's name and gives each row a click handler.
 * Clicking a row returns that city as the activity's result through CityItemClickListener.
 */
package com.draneza.hospitalapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.hospitalapp.R;
import com.draneza.hospitalapp.http.bean.City;
import com.draneza.saf.base.BaseActivity;
import com.draneza.saf.utils.adapter.BaseListAdapter;
import com.draneza.saf.utils.adapter.ViewHolder;

import java.util.List;

class CityListAdapter extends BaseListAdapter<City> {

    final CityActivity activity2;

    /**
     * activity2 is kept on its own field because the base class is given the BaseActivity;
     * CityItemClickListener reads activity2 to set the result and finish.
     */
    CityListAdapter(CityActivity activity2, BaseActivity baseActivity, List list, int i) {
        super(baseActivity, list, i);
        this.activity2 = activity2;
    }

    @Override
    public void fillView(int position, City obj, View v) {
        TextView cityName = (TextView) ViewHolder.findView(v, R.id.tvCity);
        LinearLayout item = (LinearLayout) ViewHolder.findView(v, R.id.lltItem);
        // For a null item no text is set and no listener is attached.
        if (obj != null) {
            cityName.setText(obj.getCityName());
            // A new listener bound to this row's city is made on each fill and replaces the one
            // set earlier on the same view.
            item.setOnClickListener(new CityItemClickListener(this,obj));
        }

    }
}
