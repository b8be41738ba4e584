/*
 * Tests the version-check screen. When the server offers a newer version, an alert offers the
 * download, and the downloaded package goes to the installer through a file-provider URI. When the
 * version already matches or the request fails, only a toast is shown. The looper is paused, so
 * every step waits with TestServer.waitUntil for a visible result. The served package is read from
 * the files folder under AppServer.dir() and compared with what the app saved.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tordavia.app.yingyong.qicheapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;
import appserver.TestServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetUpdateTest {
	AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestServer.start();
	}

	@After
	public void stopServer() {
		TestServer.stop();
	}

	CheckUpdateActivity check() {
		CheckUpdateActivity activity = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
		// Clicking _button starts the check; its result arrives later, and callers wait for it.
		activity.findViewById(R.id._button).performClick();
		return activity;
	}

	@Test
	public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
		CheckUpdateActivity activity = check();
		TestServer.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The offer must name version 1.1; its positive button starts the download and shows the
		// progress dialog.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.progressDialog.isShowing());

		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// The install intent is started on the application once the download completes, so the
		// test waits until one is queued.
		TestServer.waitUntil(() -> app.peekNextStartedActivity() != null);
		Intent install = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		byte[] served = Files.readAllBytes(new File(AppServer.dir(), "files/qicheapp-1.1.apk").toPath());
		// Progress must end at the served file's full length, so it is counted in bytes.
		assertEquals(served.length, activity.progressDialog.getProgress());
		assertEquals(activity.getPackageName() + ".fileprovider", install.getData().getAuthority());
		// The URI's last path segment names the copy in the cache directory, and that copy must
		// match the served file byte for byte.
		File apk = new File(activity.getCacheDir(), install.getData().getLastPathSegment());
		assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void sameVersionOrFailedCheckIsToldWithoutDialog() throws Exception {
		// With this 1.0 row inserted, the check must end in the up-to-date toast rather than an
		// offer.
		JSONObject current = new JSONObject();
		current.put("version", "1.0");
		current.put("apk", "qicheapp-1.1.apk");
		server.store.insert("app_versions", current);
		check();
		TestServer.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

		// Stopping the server makes the request fail; the failure toast is awaited, and no alert
		// may have been shown in either case.
		TestServer.stop();
		check();
		TestServer.waitUntil(() -> "获取版本信息失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("获取版本信息失败", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
