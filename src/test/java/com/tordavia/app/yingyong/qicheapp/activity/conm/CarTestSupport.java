/*
 * Static helpers the car service tests call between steps. login stores a user with the given id
 * in AppPrefs so that screens find someone logged in. idle drains the paused main looper. next
 * builds the activity a screen last started, from the intent it captured.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static appserver.TestServer.waitUntil;

/** What the car services tests share: the logged-in user, waiting for replies, the next screen. */
class CarTestSupport {
	static void login(String id) {
		UserInfo user = new UserInfo();
		user.setId(id);
		AppPrefs.saveUserInfo(RuntimeEnvironment.getApplication(), user);
	}

	/** Lets the screen lay out and run what it posted (a fraction of a second of its time). */
	static void idle() {
		// Five steps of 20 ms advance the paused looper by 100 ms in all, which runs any delayed
		// posts due within that span.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Opens the screen the activity started last, with the intent it gave. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails at once when the screen started nothing, rather than building an activity from a
		// null intent.
		assertNotNull(intent);
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
