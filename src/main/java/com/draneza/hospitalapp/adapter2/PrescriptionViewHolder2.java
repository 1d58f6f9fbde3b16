/*
 * Caches one prescription row's text views and checkbox, together with the adapter that made it,
 * so recycled rows skip view lookups.
 */
package com.draneza.hospitalapp.adapter2;

import android.widget.CheckBox;
import android.widget.TextView;

class PrescriptionViewHolder2{
    public TextView nameView,dateView,feeView;
    public CheckBox checkBox;
    final PrescriptionAdapter2 adapter;
    PrescriptionViewHolder2(PrescriptionAdapter2 adapter){
        this.adapter=adapter;
    }
}
