/*
 * Tests the push receiver by sending JPush broadcasts to the test application and reading what
 * they start and store. A notification that is opened starts a screen chosen by the "key" field of
 * its extra, sends the "value" along, and turns push back on in AppPrefs. A custom message starts
 * nothing and sends an app broadcast instead.
 */
package com.tordavia.app.yingyong.qicheapp.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmGroupDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushReceiverTest {
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The main looper is idled after sending, because in paused mode the receiver runs only then.
	 * The category is the app's package name.
	 */
	void push(String action, String extra) {
		Intent intent = new Intent(action);
		intent.addCategory(app.getPackageName());
		intent.putExtra(JPushInterface.EXTRA_MSG_ID, "msg-1");
		intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void openedNotificationOpensItsTargetWithTheIdAndMarksPush() {
		Class<?>[] targets = { MainActivity.class, MalmGroupDetailActivity.class, MalmCouponDetailActivity.class,
				SingleProDetailActivity.class };
		for (int key = 0; key < 4; key++) {
			// Push is turned off before each send, so the check below shows that opening the
			// notification turns it back on.
			AppPrefs.setPushEnabled(app, false);
			// Each key 0 to 3 is sent with value 40 + key, for example key 2 with "42".
			push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"key\":\"" + key + "\",\"value\":\"" + (40 + key) + "\"}");
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(targets[key].getName(), opened.getComponent().getClassName());
			// The screen is started from the application context, so it needs the new-task flag.
			assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
			assertTrue(AppPrefs.isPushEnabled(app));
		}
		assertEquals("41", AppPrefs.getTuanGouId(app));
		assertEquals("42", AppPrefs.getYhqId(app));
		// Keys 1, 2 and 3 save their values as the group-buy id, the coupon id and the product id.
		assertEquals("43", AppPrefs.getDpId(app));
	}

	@Test
	public void openedNotificationWithoutAKnownKeyOpensTheMainScreen() {
		// No extra, an empty object and an unknown key 7 all fall back to the main screen.
		for (String extra : new String[] { null, "{}", "{\"key\":\"7\",\"value\":\"47\"}" }) {
			push(JPushInterface.ACTION_NOTIFICATION_OPENED, extra);
			assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void customMessageIsAnnouncedAndOpensNothing() {
		push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{}");
		assertNull(shadowOf(app).getNextStartedActivity());
		// The message is announced through an app-wide broadcast with this action.
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(sent -> "com.tordavia.app.yingyong.qicheapp.activity.set".equals(sent.getAction())));
	}
}
