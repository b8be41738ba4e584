/*
 * Follows the launch path in Robolectric. The welcome screen starts the guide after its splash
 * delay, the last guide page's button starts the main screen, and there the menu is toggled and
 * tabs 1 to 3 are shown. Each next activity is built from the intent the previous one started.
 * With the looper paused, time moves only through idleFor and idle, which also gives server
 * replies on other threads time to arrive. save draws each decor view into a bitmap and writes it
 * out as a PNG.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.tordavia.app.yingyong.qicheapp.guide.GuideFinalFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import appserver.TestServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with the server replacement on 127.0.0.1, and saves a picture
 * of each screen it reaches under target/start/. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	/**
	 * Resolved against the working directory of the test run.
	 */
	final File dir = new File("target/start");

	@Before
	public void startServer() throws Exception {
		TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	@Test
	public void start() throws Exception {
		dir.mkdirs();
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		save(welcome, "1-splash");
		// Moving the paused looper forward by SPLASH_DELAY runs whatever the welcome screen posted
		// with that delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeActivity.SPLASH_DELAY));
		Activity guide = next(welcome);
		save(guide, "2-guide");
		ViewPager pager = find(guide.getWindow().getDecorView(), ViewPager.class);
		pager.setCurrentItem(3);
		// Changing the page only updates the pager; idle lets it settle before the picture is
		// taken.
		idle();
		save(guide, "3-guide-last");
		lastPage(guide).findViewById(R.id.anniu).performClick();
		Activity main = next(guide);
		idle();
		save(main, "4-main");
		((MainActivity) main).switchMenu(false);
		idle();
		save(main, "5-menu");
		((MainActivity) main).switchMenu(false);
		// Depth-first search, so the first ViewPager in the view tree is taken as the tabs.
		ViewPager tabs = find(main.getWindow().getDecorView(), ViewPager.class);
		for (int i = 1; i < 4; i++) {
			tabs.setCurrentItem(i);
			idle();
			save(main, "6-tab" + i);
		}
		System.out.println("Screens saved in " + dir.getAbsolutePath());
	}

	/** The last guide page's view (every page has a button with the same id). */
	static View lastPage(Activity guide) {
		for (Fragment fragment : ((FragmentActivity) guide).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof GuideFinalFragment) {
				// Can be null if the fragment has no view yet; the null below means no such
				// fragment is attached.
				return fragment.getView();
			}
		}
		return null;
	}

	Activity next(Activity from) {
		// Takes the latest start request of from; each step expects one to exist.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Only two targets are expected: MainActivity, and otherwise the guide.
		Class<? extends Activity> type = intent.getComponent().getClassName().equals(MainActivity.class.getName())
				? MainActivity.class : YinDaoActivity.class;
		// setup runs create, start and resume, so the screen is ready to draw.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Lets the replies of the server replacement arrive and the screen settle. */
	static void idle() throws InterruptedException {
		// 20 rounds of 100 ms looper time with 50 ms real sleeps: 2 s of app time and about 1 s of
		// real time for background replies.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Relies on the decor view having been laid out; a width or height of 0 would make
		// createBitmap fail.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static <T> T find(View view, Class<T> type) {
		// Checks the view itself before its children, then searches depth-first; null means no
		// view matches.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
