/*
 * Drives the app's start-up path under Robolectric. The splash activity is built and the clock is
 * advanced by its delay. The activity it then starts depends on whether AppPrefs already marks the
 * guide as shown. The first-start test walks the four-page guide to its last page, whose button
 * must open MainActivity and record the guide as shown. The later-start test sets that flag first.
 * A third test checks MainActivity's sliding menu and its two-step back handling. TestServer is
 * started before each test and stopped after it.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.tordavia.app.yingyong.qicheapp.main.LoginFragment;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	Intent afterSplash() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Advancing by exactly SPLASH_DELAY lets the splash's delayed task run, which is what
		// makes the activity finish and start the next one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SPLASH_DELAY));
		assertTrue(welcome.isFinishing());
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsTheGuideWhoseLastButtonOpensTheMainScreen() {
		Intent intent = afterSplash();
		assertEquals(YinDaoActivity.class.getName(), intent.getComponent().getClassName());
		YinDaoActivity guide = Robolectric.buildActivity(YinDaoActivity.class, intent).setup().get();
		ViewPager pager = StartApp.find(guide.getWindow().getDecorView(), ViewPager.class);
		assertEquals(4, pager.getAdapter().getCount());
		// Index 3 is the last of the four pages. The idle lets the pager lay that page out before
		// its button is looked up.
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		StartApp.lastPage(guide).findViewById(R.id.anniu).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		assertTrue(AppPrefs.isGuideShown(guide));
	}

	@Test
	public void laterStartGoesStraightToTheMainScreen() {
		// Writing the flag on the application context before the splash runs is what sends the
		// start to MainActivity instead of the guide.
		AppPrefs.markGuideShown(RuntimeEnvironment.getApplication());
		assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void menuShowsTheLoginFormWhenNotLoggedInAndBackTwiceExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no stored login, the user frame holds the login form.
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.user_frame) instanceof LoginFragment);
		assertFalse(main.slidingMenu.isMenuShowing());
		main.switchMenu(false);
		assertTrue(main.slidingMenu.isMenuShowing());
		assertNotNull((EditText) main.findViewById(R.id.main_login_username_et));
		// Back first closes the menu, then asks for a second press.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(main.slidingMenu.isMenuShowing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The second back press, made with the menu already closed, shows the exit prompt toast.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}
}
