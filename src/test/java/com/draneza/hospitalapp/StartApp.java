package com.draneza.hospitalapp;

import android.app.Activity;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.start.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hbpm.HospitalServer;

/**
 * The start command (see README): Robolectric is the host. Starts the server stand-in, launches LoadingActivity
 * and lets the app go on to its main screen, printing each screen it reaches. On the guide it presses the button a
 * person presses to go on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		HospitalServer server = AppDriver.startServer(System.getProperty("hbpm.data"));
		Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		while (screen != null) {
			AppDriver.run(3000);
			System.out.println("SCREEN " + AppDriver.describe(screen));
			if (screen instanceof MainActivity) {
				break;
			}
			Activity next = AppDriver.next();
			if (next == null && screen.findViewById(R.id.btnJump) != null) {
				screen.findViewById(R.id.btnJump).performClick();
				next = AppDriver.next();
			}
			screen = next;
		}
		server.stop();
	}
}
