/*
 * Dialog button listener that cancels the clicked dialog, whatever button index is passed.
 */
package com.draneza.saf.utils;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {  
       dialog.cancel();  
	}
	
}
