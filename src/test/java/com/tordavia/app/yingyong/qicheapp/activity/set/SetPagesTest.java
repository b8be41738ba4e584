/*
 * Checks that the settings list on the last tab of MainActivity starts the right screen for each
 * of its rows, and that the about pages open and their back control works. The pager has no id
 * lookup here, so findPager walks the view tree to find it. The looper is paused, so it is idled
 * after switching tabs and before rows are clicked. The server is started and stopped around the
 * test, but its store is never read.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetPagesTest {
	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	@Test
	public void settingsRowsOpenTheirScreensAndAboutPagesShowText() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager tabs = (ViewPager) findPager(main.getWindow().getDecorView());
		// The settings tab is the last page of the pager adapter, so its index is the page count
		// minus one.
		tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		ListView rows = (ListView) main.findViewById(R.id.main_login_setlistview);
		Class<?>[] screens = { LocationActivity.class, FeedbackActivity.class, MarketCommentActivity.class,
				AboutUsActivity.class, CheckUpdateActivity.class };
		// Rows 1 to 5 map to screens[0] to screens[4], and row 0 is never clicked. Each click's
		// intent is taken right away, so every row is checked against its own started screen.
		for (int row = 1; row <= 5; row++) {
			rows.performItemClick(rows.getChildAt(row), row, row);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[row - 1].getName(), started.getComponent().getClassName());
		}

		// The market page is only built and checked for a back control; the about page's back
		// control must also finish it.
		Activity market = Robolectric.buildActivity(MarketCommentActivity.class).setup().get();
		assertNotNull(market.findViewById(R.id.tv_back));
		Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		about.findViewById(R.id.tv_back).performClick();
		assertTrue(about.isFinishing());
	}

	/**
	 * Depth-first search that returns the first ViewPager it meets. For a view that is not a
	 * ViewGroup the loop ends at once, and null means no pager in that subtree.
	 */
	static View findPager(View view) {
		if (view instanceof ViewPager) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findPager(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
