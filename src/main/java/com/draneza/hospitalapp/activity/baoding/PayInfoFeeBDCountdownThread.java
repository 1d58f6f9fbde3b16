/*
 * Posts sixty messages to the activity's handler, one per second, with what set to 0 through 59;
 * the handler turns each one into the countdown label.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Message;

class PayInfoFeeBDCountdownThread extends Thread
//==============================================================================
{
	final PayInfoFeeBDActivity activity;
	
	PayInfoFeeBDCountdownThread(PayInfoFeeBDActivity activity) { this.activity = activity; }

	@Override
	public void run()
	{
		for (int i = 0; i != 60; i++)
		{
			try
			{
				Thread.sleep(1000);
				Message msg = new Message();
				msg.what = i;
				activity.handler.sendMessage(msg);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// An interrupt or other failure ends the ticks early, so the handler never
				// receives 59 and the label keeps its last countdown text.
				break;
			}
		}
	}
}
