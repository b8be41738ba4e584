/*
 * Public static helpers shared by the mall 3 tests, which live in other packages. They wait for
 * and clear toasts, fake a login through default prefs, count a pull list's data rows, bind a row
 * by data index, and read view text and started intents. The toast helper clears the toast it
 * returns, so consecutive calls each wait for a new toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;
import static appserver.TestServer.waitUntil;

/** What the mall 3 tests share: waiting for replies and toasts, logging in, list rows. */
public class Mall3TestSupport {
	/** Waits for a toast and gives its text (null when none came), then forgets it. */
	public static String toast() throws InterruptedException {
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		// The text is read after the wait, when a toast has been shown.
		String text = ShadowToast.getTextOfLatestToast();
		// Clearing the toast makes the next toast() call wait for a new one rather than return
		// this one again.
		ShadowToast.reset();
		return text;
	}

	/** What the login screen leaves behind: the user id and the login mark. */
	public static void logIn(String userId) {
		// commit() writes synchronously, so screens built right after this already see the user as
		// logged in.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("userId", userId).putString("firstLogin", "DARLING").commit();
	}

	/** Data rows of a pull list (its header and footer rows left out). */
	public static int dataRows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** A freshly bound row of data index i of a pull list. */
	public static View row(ListView list, int i) {
		// Adds the header count so callers pass data indices. With one header row, row(list, 0)
		// binds adapter position 1. Passing no view to reuse makes the adapter build a fresh row.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/**
	 * Reads text from a row returned by row(), whereas the overload below reads from an activity.
	 */
	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
