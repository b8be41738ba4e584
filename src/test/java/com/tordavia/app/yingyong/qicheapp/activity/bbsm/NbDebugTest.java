package com.tordavia.app.yingyong.qicheapp.activity.bbsm;
import static org.robolectric.Shadows.shadowOf;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import appserver.TestServer;
@RunWith(RobolectricTestRunner.class)
public class NbDebugTest {
	@Test
	public void t() throws Exception {
		TestServer.start();
		AppPrefs.saveTuan(RuntimeEnvironment.getApplication(), "7");
		BbsPostActivity activity = Robolectric.buildActivity(BbsPostActivity.class).setup().get();
		System.out.println("client " + shadowOf(activity.postWebView).getWebViewClient());
		shadowOf(activity.postWebView).performSuccessfulPageLoadClientCallbacks();
		for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
		System.out.println("text1 " + activity.pageText.getText());
		activity.newLoadThread().start();
		for (int i = 0; i < 50; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
		System.out.println("text " + activity.pageText.getText() + " threads " + activity.threads.size() + " toast " + ShadowToast.getTextOfLatestToast());
		TestServer.stop();
	}
}
