package com.draneza.hospitalapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.draneza.hospitalapp.activity.MainActivity;
import com.draneza.saf.base.Session;
import com.draneza.saf.constant.ServerConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import hbpm.HospitalServer;

/** Does the host's part for the tests and the start command: the server stand-in, the looper, the next screen. */
public final class AppDriver {

	private AppDriver() {
	}

	/**
	 * Starts the server stand-in and points the app's one server setting at it. The app's Session keeps its values
	 * in statics, which outlive a test's application: they are emptied here.
	 */
	public static HospitalServer startServer(String dataPath) throws IOException {
		Session session = Session.getInstance();
		session.clear();
		session.setHospital(null);
		session.setHealthCard(null);
		HospitalServer server = HospitalServer.start(dataPath);
		ServerConfig.interfaceUrl = server.interfaceUrl();
		return server;
	}

	/**
	 * Lets the app run for the given time: the main looper's clock goes on, and while a request is under way in the
	 * background (an AsyncTask) the clock waits for it, for 10 s at the most.
	 */
	public static void run(long millis) {
		ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			sleep(5);
			for (int i = 0; i < 1000 && requests.getActiveCount() > 0; i++) {
				sleep(10);
			}
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Starts the activity of the next intent the app started, or returns null when it started none. */
	public static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The main screen, signed in as the user through its 登录 button; the screens the sign-in opens are passed by. */
	public static MainActivity signedIn(String userId, String password) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tvRight).performClick();
		signIn(userId, password);
		while (next() != null) {
			// nothing the sign-in starts is part of the job
		}
		return main;
	}

	/** Clicks the entry of that name in a zone screen's grid of functions. */
	public static void clickGridEntry(Activity zone, String name) {
		GridView grid = zone.findViewById(R.id.gvContent);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			if (name.equals(((TextView) cell.findViewById(R.id.tvName)).getText().toString())) {
				cell.findViewById(R.id.llGrid).performClick();
				return;
			}
		}
		throw new AssertionError("no grid entry " + name);
	}

	/** Picks a spinner entry the way the framework does: the listener hears of it once, at the next layout. */
	public static void select(Spinner spinner, int position) {
		Shadow.directlyOn(spinner, AbsSpinner.class, "setSelection", ClassParameter.from(int.class, position));
		run(1500);
	}

	/** Taps the view as a person does: only a view that is shown on the screen. */
	public static void tap(View view) {
		if (!view.isShown()) {
			throw new AssertionError("not shown: " + view);
		}
		view.performClick();
	}

	/** The footer of an XListView (the last row its adapter gives): 查看更多 while more pages follow. */
	public static TextView footer(ListView list) {
		ListAdapter rows = list.getAdapter();
		return (TextView) ((ViewGroup) rows.getView(rows.getCount() - 1, null, list)).getChildAt(0);
	}

	/** Taps 查看更多 under the list and lets the next page come. */
	public static void loadMore(ListView list) {
		TextView more = footer(list);
		if (more.getVisibility() != View.VISIBLE || !"查看更多".contentEquals(more.getText())) {
			throw new AssertionError("no 查看更多 under the list: " + more.getText());
		}
		more.performClick();
		run(3000);
	}

	/** Fills in the bank sign-in stand-in's dialog (user id, password) and presses 登录. */
	public static void signIn(String userId, String password) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		List<EditText> fields = new ArrayList<EditText>();
		fields(dialog.getWindow().getDecorView(), fields);
		fields.get(0).setText(userId);
		fields.get(1).setText(password);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(2000);
	}

	private static void fields(View view, List<EditText> out) {
		if (view instanceof EditText) {
			out.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				fields(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The screen's class and its visible texts, as a person would read them. */
	public static String describe(Activity activity) {
		StringBuilder text = new StringBuilder(activity.getClass().getSimpleName()).append(':');
		texts(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
