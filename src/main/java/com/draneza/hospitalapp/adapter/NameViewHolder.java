/*
 * Holds a row's container and title view plus the HealthNousAdapter that owns it, fixed at
 * construction.
 */
package com.draneza.hospitalapp.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class NameViewHolder {
    public RelativeLayout container;
    public TextView titleView;

    final HealthNousAdapter adapter;

    NameViewHolder(HealthNousAdapter adapter) {
        this.adapter=adapter;
    }
}
