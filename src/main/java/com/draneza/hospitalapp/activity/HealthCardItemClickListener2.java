/*
 * Item click handler for HealthCardActivity's list. A logged-in user's choice is saved to the
 * "userinfo" preferences as city_type and triggers one of two requests; a user who is not logged
 * in is sent to login instead.
 */
package com.draneza.hospitalapp.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.draneza.saf.utils.LoginManager;

class HealthCardItemClickListener2 implements AdapterView.OnItemClickListener {

    final HealthCardActivity activity;

    HealthCardItemClickListener2(HealthCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if (activity.app.isLogin()) {

            // Mode 0 is Context.MODE_PRIVATE.
            activity.prefs = activity.getSharedPreferences("userinfo", 0);
            SharedPreferences.Editor editor = activity.prefs.edit();
            // The position is stored as text, so the second row is saved as "1".
            editor.putString("city_type", position + "");
            // commit writes synchronously, so city_type is already saved when the request below
            // starts.
            editor.commit();
            // Only rows 0 and 1 send a request; any other row just saves its position.
            if(position==0){
                activity.sendRequest();
            }
            if(position==1){
                activity.sendRequestBD();
            }
        } else {
            // Nothing is saved when the user is not logged in.
            LoginManager.authorize(activity, activity);
        }
    }
}
