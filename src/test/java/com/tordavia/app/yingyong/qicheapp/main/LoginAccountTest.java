/*
 * Tests the account menu of a signed-in user by writing the signed-in state to AppPrefs before
 * MainActivity is built. Checks that the avatar downloads, that each menu row opens its screen,
 * and that logout clears the stored state. Follows the avatar change from the gallery pick,
 * through the CropImage activity, to the upload stored on the TestServer. Robolectric does not
 * start the activities it records, so each result is delivered back by hand with receiveResult.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarInsuranceActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarNumActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarOnwerActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CarYearCheckActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.BuyListActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MyReservationActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.collection.CollectionActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.UsersetActivity;
import com.tordavia.app.yingyong.qicheapp.bean.UserInfo;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.view.crop.CropImage;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCarMaintenanceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import appserver.AppServer;
import appserver.TestServer;

/** My account (MyMallFragment) in the menu of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {
	AppServer server;
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		// Code that checks the external storage state sees it as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		TestServer.stop();
	}

	/** As the login form leaves it for zhangsan (id 1). */
	void openLoggedIn() {
		Context context = RuntimeEnvironment.getApplication();
		UserInfo user = new UserInfo();
		user.setId("1");
		AppPrefs.saveLoginName(context, "zhangsan");
		AppPrefs.saveUserInfo(context, user);
		AppPrefs.markFirstLogin(context);
		// The prefs are written before the activity is built, so the menu fragment is created
		// already in the signed-in state.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	Fragment menuFragment() {
		// The type of the fragment in user_frame shows the menu's state: LoginFragment when signed
		// out, MyMallFragment when signed in.
		return activity.getSupportFragmentManager().findFragmentById(R.id.user_frame);
	}

	@Test
	public void showsTheAvatarAndOpensEachRow() throws Exception {
		openLoggedIn();
		assertTrue(menuFragment() instanceof MyMallFragment);
		ImageView photo = (ImageView) activity.findViewById(R.id.cover_user_photo);
		// Passes only once the avatar image has been fetched and decoded into a bitmap. Its server
		// path is also saved in prefs.
		TestServer.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
		assertEquals("upload/touxiang_1.png", AppPrefs.getAvatar(activity));

		ListView rows = (ListView) activity.findViewById(R.id.lt_mymall);
		Class<?>[] screens = { BuyListActivity.class, CollectionActivity.class, MyReservationActivity.class,
				CarNumActivity.class, CarOnwerActivity.class, CarYearCheckActivity.class, CarInsuranceActivity.class,
				MalmCarMaintenanceActivity.class };
		// The rows must match this list one for one, so adding a row needs a matching entry in
		// screens.
		assertEquals(screens.length, rows.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			// The click gets a freshly built row view, with i as both the position and the id.
			rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		activity.findViewById(R.id.iv_site).performClick();
		assertEquals(UsersetActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutReturnsToTheLoginFormAndResetsTheFlags() throws Exception {
		openLoggedIn();
		// The flag is set before logout so the test can see that logout clears it.
		AppPrefs.markLoggedInByThirdWay(activity);
		activity.findViewById(R.id.bt_quite).performClick();
		TestServer.waitFor(() -> menuFragment() instanceof LoginFragment);
		// Logout resets the first-login mark and the user id to the empty string, not to null.
		assertEquals("", AppPrefs.getFirstLogin(activity));
		assertEquals("", AppPrefs.getUserId(activity));
		assertFalse(AppPrefs.isLoginByThirdWay(activity));
		assertFalse(AppPrefs.isShow(activity));
	}

	@Test
	public void qqAccountHidesPasswordSettings() {
		// Set before the activity is built, because the menu reads the flag when it is created.
		AppPrefs.markLoggedInByThirdWay(RuntimeEnvironment.getApplication());
		openLoggedIn();
		assertEquals(View.GONE, activity.findViewById(R.id.iv_site).getVisibility());
		activity.findViewById(R.id.iv_userheadimage_bg).performClick();
		// The avatar tap starts nothing for a result, so the photo cannot be changed for this
		// account.
		assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the saved avatar file as Android does
	public void galleryPickIsCroppedAndUploaded() throws Exception {
		openLoggedIn();
		activity.findViewById(R.id.iv_userheadimage_bg).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The request code is what lets the fragment tell the gallery result apart from the crop
		// result.
		assertEquals(MyMallFragment.PHOTO_PICKED_WITH_DATA, pick.requestCode);

		File picture = new File(activity.getCacheDir(), "picked.png");
		// A 400 by 200 picture is not square, so the square check on the crop result is
		// meaningful.
		Bitmap picked = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			picked.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Hands back the file's Uri as the gallery's reply, which makes the fragment start the
		// crop step.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(MyMallFragment.PHOTO_CROP_DATA, crop.requestCode);
		// CropImage is run separately with the Intent the fragment built, because the recorded
		// start does not launch it.
		CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
		cropImage.findViewById(R.id.crop_save_bt).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
		Intent cropped = shadowOf(cropImage).getResultIntent();
		Bitmap square = cropped.getParcelableExtra("data");
		assertNotNull(square);
		// The crop returns its bitmap in the "data" extra with equal sides.
		assertEquals(square.getWidth(), square.getHeight());

		// Passing the crop result back to the main activity starts the upload. The success toast
		// marks its end.
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
		LoginTest.waitForToast("上传成功");
		JSONObject user = server.store.find("users", "1");
		assertTrue(user.getString("touxiang").startsWith("upload/headpic_"));
		// The upload changes the user's touxiang path and adds exactly one row to user_headpics.
		assertEquals(1, server.store.table("user_headpics").size());

		// A new activity has to load the avatar from the path that was just uploaded.
		openLoggedIn(); // the menu again shows the saved avatar file
		ImageView photo = (ImageView) activity.findViewById(R.id.cover_user_photo);
		TestServer.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
	}
}
