package com.draneza.hospitalapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.draneza.hospitalapp.activity.HealthCardActivity;
import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.hospitalapp.activity.MyActivity;
import com.draneza.hospitalapp.activity.UserInstructionsActivity;
import com.draneza.hospitalapp.activity.guide.GuideActivity;
import com.draneza.hospitalapp.activity.start.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hbpm.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Activity start() {
		Robolectric.buildActivity(LoadingActivity.class).setup();
		AppDriver.run(2000);
		return AppDriver.next();
	}

	@Test
	public void firstStartShowsGuideThenMain() {
		// No "first" flag has been written in this test, so the start opens the guide.
		Activity guide = start();
		assertTrue(guide instanceof GuideActivity);
		// The guide's jump button leads on to MainActivity.
		guide.findViewById(R.id.btnJump).performClick();
		Activity main = AppDriver.next();
		assertTrue(main instanceof MainActivity);
		assertTrue(AppDriver.describe(main).contains("河北掌上医疗"));
	}

	@Test
	public void laterStartGoesToMain() {
		// Marking the guide as seen sends the start straight to main.
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
				.putBoolean("first", false).commit();
		assertTrue(start() instanceof MainActivity);
	}

	@Test
	public void mainEntriesWithoutLoginOpenTheirScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// entries and screens are parallel arrays: a click on entries[i] must start screens[i], so
		// both must keep the same order and length.
		int[] entries = {R.id.rltHospital, R.id.rltMy, R.id.rltUserInstructions};
		Class<?>[] screens = {HealthCardActivity.class, MyActivity.class, UserInstructionsActivity.class};
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Building the started screen from the same intent checks that it can be created with
			// no login saved.
			assertTrue(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get() != null);
		}
	}
}
