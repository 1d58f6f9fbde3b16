/*
 * Click listener set on each sheet row's layout, holding the SheetAdapter that bound it.
 */
package com.draneza.hospitalapp.adapter;

import android.view.View;

class SheetRowClickListener implements View.OnClickListener {
	final SheetAdapter adapter;

	SheetRowClickListener(SheetAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
