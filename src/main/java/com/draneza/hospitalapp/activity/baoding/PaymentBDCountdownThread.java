/*
 * Sends sixty messages to the activity's handler, one per second, carrying what = 0 through 59,
 * which the handler turns into the countdown label.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Message;

class PaymentBDCountdownThread extends Thread
//==============================================================================
{
	final PaymentBDActivity activity; 
	
	PaymentBDCountdownThread(PaymentBDActivity activity) { this.activity = activity; }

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
				// Any failure during sleep or send stops the loop, so index 59 is never posted and
				// the button stays unclickable.
				break;
			}
		}
	}
}
