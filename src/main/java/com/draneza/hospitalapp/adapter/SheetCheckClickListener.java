/*
 * Reports a tap on a sheet's check mark to the adapter's handler. The message's what is 1 if the
 * row is checked now and 0 if not, and arg1 holds the position. The receiver decides the new
 * state.
 */
package com.draneza.hospitalapp.adapter;

import android.os.Message;
import android.view.View;

import com.draneza.saf.log.Logger2;

class SheetCheckClickListener implements View.OnClickListener {
	final SheetAdapter adapter;
	private final int position;

	SheetCheckClickListener(SheetAdapter adapter0, int position0) {
		adapter = adapter0;
		position = position0;

	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		if (adapter.checkStates.get(position)) {
			msg.what = 1;
		} else {
			msg.what = 0;
		}
		msg.arg1 = position;
		Logger2.infoSaf("what: " + msg.what + "; position: " + position);
		adapter.handler.sendMessage(msg);

	}
}
