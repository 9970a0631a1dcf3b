/*
 * A JUnit rule for Robolectric tests that starts a ContentServer before each test and stops it
 * after; tests reshape single routes with fail or answer. The static helpers drive the app as a
 * user would, with taps, drags, dialog confirmations and logins. They poll the main looper through
 * waitFor until the app's asynchronous answers arrive, because a changed view, toast or preference
 * is the only sign that a network round trip has finished.
 */
package com.brinetor.power.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brinetor.power.app.avtivity.LoginActivity;
import com.brinetor.power.app.util.CommonUtils;

import contentserver.ContentServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts a freshly seeded content server for each test, and waits for the app's answers. */
public class ServerRule extends ExternalResource {

	/**
	 * Public so tests can reach the server directly, beyond fail and answer.
	 */
	public ContentServer server;

	@Override
	protected void before() throws Throwable {
		// A new server for every test, so routes changed by one test do not carry into the next.
		server = ContentServer.start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Makes the server answer this path with an error status and no body, as a failed request. */
	public void fail(String path) {
		server.route(path, request -> null);
	}

	/** Makes the server answer this path with 200 and this body as it is, JSON or not. */
	public void answer(String path, String body) {
		server.route(path, request -> new ContentServer.FileBody("text/plain", body.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Runs the main looper until the condition holds, as Volley and AsyncTask answer there. The
	 * looper's clock moves on too, for answers posted with a delay (Volley's image loader).
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Uses a wall-clock deadline of 15 seconds, because the looper's clock is advanced
		// artificially and cannot measure real waiting.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Advancing the looper by 20 ms runs every message due within that window, including
			// delayed posts.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The condition is checked only after idling, so even a condition that already holds
			// costs one 20 ms step.
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			// The real sleep gives background threads time to post their results to the looper.
			Thread.sleep(20);
		}
	}

	/** Waits until the app shows this toast. */
	public static void waitForToast(final String text) throws Exception {
		// Only the latest toast is compared, so a matching toast followed by a different one is
		// missed.
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Waits until the app says a request failed and checks that the dialog, where there is one, is
	 * closed; then forgets the toasts, so that the next one can be told apart.
	 */
	public static void assertSaysNetworkError(Dialog dialog) throws Exception {
		// The dialog is checked only after the toast appears, that is, once the failure has been
		// handled.
		waitForToast(CommonUtils.NETWORK_ERROR);
		if (dialog != null) {
			assertFalse(dialog.isShowing());
		}
		// Without this reset, the old toast would stay the latest one, and a following wait for
		// the same text would pass at once.
		ShadowToast.reset();
	}

	/** Presses a dialog's positive button; the dialog hands the click on through the main looper. */
	public static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Without idling, the click's handler would still be queued and the test would see no
		// effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags a list down from its top, as a finger pulls it to reload its first page. */
	public static void pullDown(View list) {
		long now = SystemClock.uptimeMillis();
		// The finger goes down at y=10 near the top, then moves 50 px at a time to y=610, a 600 px
		// pull, before lifting. All the events share one timestamp.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 60; y <= 610; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 610, 0));
	}

	/** Clicks the view and returns the dialog that the click opened (the latest one). */
	public static AlertDialog clickForDialog(View view) {
		view.performClick();
		// Returns the dialog shown last, which is an older dialog if this click opened none.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** What the TextView with this id shows. */
	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The footer of a list that loads page by page (its last row): a tap on it loads the next page. */
	public static View footer(ListView list) {
		ListAdapter rows = list.getAdapter();
		// Builds a new view for the last position, with no convertView to reuse, rather than
		// fetching the one on screen. An empty adapter asks for position -1.
		return rows.getView(rows.getCount() - 1, null, list);
	}

	/** The width of the picture that this image view of the row shows, -1 for none. */
	public static int pictureWidth(View row, int id) {
		Drawable drawable = ((ImageView) row.findViewById(id)).getDrawable();
		// A null drawable, or one that is not a BitmapDrawable, gives -1. A bitmap decoded from
		// resources gives its width just as a loaded picture does.
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
	}

	/**
	 * Lets a row show the loaded picture of the item with one, then binds that row view to the
	 * item without one: it must show the default picture, as a new row for that item does.
	 */
	public static void assertAReusedRowShowsTheDefault(Adapter rows, ViewGroup parent, int withPicture, int without, final int id) throws Exception {
		// The default's width comes from a freshly bound row for the item without a picture, so
		// standard is whatever that row shows, even -1.
		final int standard = pictureWidth(rows.getView(without, null, parent), id);
		final View row = rows.getView(withPicture, null, parent);
		// Waits until the loaded picture has replaced the default, telling them apart by width;
		// this only works if the two widths differ.
		waitFor(() -> pictureWidth(row, id) > 0 && pictureWidth(row, id) != standard);
		// Binds into the same view as its convertView, the path where a stale loaded picture could
		// remain.
		rows.getView(without, row, parent);
		assertEquals(standard, pictureWidth(row, id));
	}

	/** The drawable resource an ImageView shows; -1 for a loaded picture. */
	public static int resourceOf(View image) {
		// Robolectric records the resource id a drawable was created from; drawables made from a
		// loaded bitmap have none, so they give -1.
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Taps the view as a logged-out user: a dialog asks to log in with this message, and its
	 * positive button opens the login screen.
	 */
	public static void assertAsksToLogIn(Activity activity, View view, String message) {
		AlertDialog dialog = clickForDialog(view);
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		confirm(dialog);
		// getNextStartedActivity removes the intent it returns, so each call sees only the
		// activities started since the last read.
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Opens the login screen, types the phone and password and taps the login button. */
	public static LoginActivity submitLogin(String phone, String password) {
		// setup runs create, start and resume and makes the views visible, so the fields can be
		// filled at once.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.phoneInput)).setText(phone);
		((EditText) login.findViewById(R.id.passwordInput)).setText(password);
		// The click returns before the login finishes; callers wait for its effects.
		login.findViewById(R.id.loginButton).performClick();
		return login;
	}

	/** Logs in as the seeded user 1 through the login screen, as a user does. */
	public static LoginActivity logIn() throws Exception {
		// The seeded phone and password of user 1. ChangePasswordActivityTest relies on secret1
		// being the stored password after this login.
		LoginActivity login = submitLogin("13800000001", "secret1");
		final SharedPreferences prefs = CommonUtils.getNuclearPreferences(login);
		// The logining flag in the app's preferences marks a finished login, so uid and password
		// are stored by the time the wait ends.
		waitFor(() -> prefs.getBoolean("logining", false));
		return login;
	}
}
