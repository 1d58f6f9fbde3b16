/*
 * Opens HealthNousListInfoActivity with the item at a stored position, read from the adapter's
 * healthNousList only at click time and passed as the "HealthNous" extra. The item must be
 * Serializable and the adapter's context a BaseActivity, or the casts throw.
 */
package com.draneza.hospitalapp.adapter;

import android.os.Bundle;
import android.view.View;

import com.draneza.hospitalapp.activity.HealthNousListInfoActivity;
import com.draneza.saf.base.BaseActivity;

import java.io.Serializable;

class HealthNousClickListener implements View.OnClickListener {

    private final int position;
    final HealthNousAdapter adapter;

    HealthNousClickListener(HealthNousAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HealthNous", (Serializable) adapter.healthNousList.get(position));
        ((BaseActivity) adapter.context).startWithBundle(HealthNousListInfoActivity.class, bundle);
    }


}
