/*
 * Click listener for MapSignActivity's single department icon. When the popup is showing, a click
 * closes it; otherwise the popup is filled with the last reply's building name and floor text and
 * shown below the icon.
 */
package com.draneza.hospitalapp.activity.map;

import android.view.View;
import android.widget.ImageView;

class SignPopupClickListener implements View.OnClickListener {
    final MapSignActivity activity;
    private final ImageView anchor;

    SignPopupClickListener(MapSignActivity activity, ImageView anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        if (activity.popup.isShowing()) {
            activity.popup.dismiss();
        } else {
            activity.buildingText.setText(activity.buildingName);
            activity.floorText.setText("所在楼层：" + activity.floor);
            activity.popup.showAsDropDown(anchor);
        }
    }
}
