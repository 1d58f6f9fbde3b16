package com.draneza.hospitalapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.FunctionNewActivity;
import com.draneza.hospitalapp.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import hbpm.HospitalServer;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	private HospitalServer server;

	@Before
	public void setUp() throws Exception {
		server = AppDriver.startServer(null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Activity zone() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tvRight).performClick();
		AppDriver.signIn("zhangwei", "zw123456");
		main.findViewById(R.id.rltHospital).performClick();
		Activity cards = AppDriver.next();
		System.out.println(AppDriver.describe(cards));
		ListView list = cards.findViewById(R.id.xListView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		AppDriver.run(3000);
		Activity zone = AppDriver.next();
		System.out.println(zone == null ? "null" : AppDriver.describe(zone));
		return zone;
	}

	private Activity open(Activity zone, String name) {
		GridView grid = zone.findViewById(R.id.gvContent);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (name.equals(((TextView) cell.findViewById(R.id.tvName)).getText().toString())) {
				cell.findViewById(R.id.llGrid).performClick();
				Activity a = AppDriver.next();
				AppDriver.run(2000);
				return a;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void explore() {
		Activity zone = zone();
		for (String n : new String[] {"健康管理", "就诊记录", "计划免疫", "健康常识"}) {
			Activity a = open(zone, n);
			System.out.println(n + " -> " + (a == null ? null : AppDriver.describe(a)));
			System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " dialog " + ShadowDialog.getLatestDialog());
			if (a == null) continue;
			ListView l = a.findViewById(R.id.xListView);
			if (l != null && l.getAdapter() != null && l.getAdapter().getCount() > 0) {
				View row = l.getAdapter().getView(1, null, l);
				row.performClick();
				View inner = row.findViewById(R.id.lltItem);
				if (inner != null) inner.performClick();
				Activity b = AppDriver.next();
				if (b != null) AppDriver.run(2000);
				System.out.println("  row -> " + (b == null ? null : AppDriver.describe(b)));
				System.out.println("  next " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());
			}
		}
	}
}
