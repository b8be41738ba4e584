/*
 * Static helpers used by the mall 2 tests to read the application context, fake a login through
 * default prefs, read list rows and views, and take the next started intent. Each helper reads the
 * current state of the view or activity it is given, so callers wait for replies before calling
 * it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;
import static appserver.TestServer.waitUntil;

/** What the mall 2 tests share: waiting for replies, logging in, reading rows and screens. */
class Mall2TestSupport {
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** What the login screen leaves behind: the user id and the login mark. */
	static void logIn(String userId) {
		// commit() writes synchronously, so the next click already sees the user as logged in.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("userId", userId)
				.putString("firstLogin", "DARLING").commit();
	}

	/** The text of the view with this id in list row position (header rows counted). */
	static String rowText(ListView list, int position, int id) {
		// Passing no view to reuse makes the adapter build a new row, so the text reflects the
		// current data and not a recycled row.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Data rows of a list (its header and footer rows left out). */
	static int dataRows(ListView list) {
		// For example, an adapter count of 6 with one header row and one footer row gives 4 data
		// rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static Intent next(Activity activity) {
		// Each call takes the next started intent off Robolectric's queue, so two calls return two
		// different intents.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
