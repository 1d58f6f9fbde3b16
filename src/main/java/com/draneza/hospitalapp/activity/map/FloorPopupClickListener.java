/*
 * Click listener for a floor marker. The view's Integer tag (0 to 7) picks the floorNames entry
 * and a 1-based floor label, so tag 2 shows "3F". A click while the popup is showing only closes
 * it.
 */
package com.draneza.hospitalapp.activity.map;

import android.view.View;
import android.widget.ImageView;

class FloorPopupClickListener implements View.OnClickListener {
    final MapSignActivity activity;
    private final ImageView anchor;

    FloorPopupClickListener(MapSignActivity activity, ImageView anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        int i = (Integer) view.getTag();
        if (activity.popup.isShowing()) {
            activity.popup.dismiss();
        } else {
            activity.buildingText.setText(MapSignActivity.floorNames[i]);
            activity.floorText.setText("所在楼层：" + (i + 1) + "F");
            activity.popup.showAsDropDown(anchor);
        }
    }
}
