/*
 * Posts what = 0 through 59 to the activity's handler at one-second intervals, which drives the
 * code button's countdown.
 */
package com.draneza.hospitalapp.activity.baoding;

import android.os.Message;

class RegisterFeeBDCountdownThread extends Thread
//==============================================================================
{
	final RegisterFeeBDActivity activity; 
	
	RegisterFeeBDCountdownThread(RegisterFeeBDActivity activity) { this.activity = activity; }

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
				// On any exception the loop stops, so the final index 59 is never sent and the
				// button is not re-enabled here.
				break;
			}
		}
	}
}
