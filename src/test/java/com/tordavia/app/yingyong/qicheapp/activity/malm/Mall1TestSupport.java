/*
 * The row helpers idle the main looper first, because in PAUSED looper mode layout and posted work
 * wait until the looper is idled.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;
import static appserver.TestServer.waitUntil;

/** What the mall 1 tests share: waiting for replies, logging in, finding views in list rows. */
class Mall1TestSupport {
	/** Waits for a toast and gives its text. */
	static String toast() throws InterruptedException {
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		// Clearing the toasts makes the next call wait for a new toast instead of returning this
		// text again.
		ShadowToast.reset();
		return text;
	}

	/** What the login screen leaves behind: the user id and the login mark. */
	static void logIn(String userId) {
		// commit writes at once, so an activity built next reads this user id.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("userId", userId).putString("firstLogin", "DARLING").commit();
	}

	/** Data rows of a pull list (its header and footer rows left out). */
	static int dataRows(ListView list) {
		// For example, seven adapter items with one header and one footer give five data rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The shown row of data index i of a pull list (after a layout pass). */
	static View row(ListView list, int i) {
		shadowOf(Looper.getMainLooper()).idle();
		// Turns a data index into a child index. With one header and first visible position 0,
		// data row 0 is child 1, and an off-screen row gives null.
		return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The first view with this id under root whose view is shown. */
	static View find(View root, int id) {
		// Searches depth first, parent before children. A view counts only when it and its
		// ancestors are visible, so hidden copies of an id are passed over.
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
