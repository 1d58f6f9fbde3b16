/*
 * Click handler for one city row that returns the chosen City to whoever started CityActivity,
 * then closes that screen.
 */
package com.draneza.hospitalapp.activity;

import android.app.Activity;
import android.view.View;

import com.draneza.hospitalapp.http.bean.City;

class CityItemClickListener implements View.OnClickListener {

    final CityListAdapter owner;
    private final City city;

    CityItemClickListener(CityListAdapter owner , City city){
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        // The city is put on CityActivity's own launch intent, and that intent goes back as the
        // result data under the key "city".
        owner.activity2.getIntent().putExtra("city", city);
        owner.activity2.setResult(Activity.RESULT_OK, owner.activity2.getIntent());
        owner.activity2.finish();
    }
}
