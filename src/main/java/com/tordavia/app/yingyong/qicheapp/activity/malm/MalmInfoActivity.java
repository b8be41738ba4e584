/*
 * Shows one reservation store. A WebView loads the store page for the id kept by
 * AppPrefs.getYuYueStoreId, a sliding view plays store images, and a button starts an appointment
 * through InfoAppointmentClickListener. onCreate sends two ReservationStoreApi requests keyed by
 * that same store id, one for reservations and one for the image list, each answered by a callback
 * that is given this activity. The star icon adds the store to the user's collection. The
 * JavaScript object demo lets the page open comments, open a map, dial a number, switch to another
 * store or show coupons.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.adapter.YuYueSlidingAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.bean.CgwImageBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;
import com.tordavia.app.yingyong.qicheapp.view.ZgdSlidingPlayView;

import java.util.ArrayList;

/**
 * 商加详情
 */
public class MalmInfoActivity extends BaseActivity {

	ZgdSlidingPlayView slidingPlayView;
	LayoutInflater inflater;
	Button yuyueButton;

	public HttpCallback storeCallback, collectCallback, cgwCallback;

	/**
	 * This same list is handed to both the adapter and fillYuYueSlidingPlay, so it must be
	 * created, empty, before either of them.
	 */
	ArrayList<CgwImageBean> images;

	YuYueSlidingAdapter adapter;

	private WebView webView;
	private ImageView starView, shareView;
	TextView nameView;

	/**
	 * Creates the collect and image callbacks. It must run before getCgwImageList is called and
	 * before the star can be tapped, since both pass these fields as they are. storeCallback is
	 * set separately in onCreate.
	 */
	public void initCallbacks() {
		collectCallback = new InfoCollectCallback(this);
		cgwCallback = new InfoImagesCallback(this);
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; only the share id and the star id are handled
		// here.
		super.onClick(v);
		// Unlike the coupon and group screens, login is judged by the stored comm id: a null or
		// empty value sends the user to LoginActivity.
		String yhmId = AppPrefs.getCommId(MalmInfoActivity.this);
		switch (v.getId()) {
		case R.id.iv_share:
			// 取截屏图片
			Bitmap screenshot = PageUtil.saveWebViewScreenshot(webView);
			ViewUtil.buildShare(screenshot, getString(R.string.app_name), getString(R.string.sharecontent)).show(this);
			break;

		case R.id.iv_star:
			if ("".equals(yhmId) || (yhmId == null)) {
				Intent intent = new Intent(MalmInfoActivity.this, LoginActivity.class);
				intent.putExtra("DW", 5);
				startActivity(intent);
			} else {
				CollectionApi api = new CollectionApi();
				ReqParam reqParams = new ReqParam();
				reqParams.addParam("c.userId", AppPrefs.getCommId(MalmInfoActivity.this));
				reqParams.addParam("c.itemId", AppPrefs.getYuYueStoreId(MalmInfoActivity.this));
				// Type "3" marks a store in the collection request; the item id is the stored
				// reservation store id.
				reqParams.addParam("c.type", "3");
				api.addCollection(MalmInfoActivity.this, reqParams, collectCallback);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.malm_info);
		loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
		loadingDialog.show();
		slidingPlayView = (ZgdSlidingPlayView) findViewById(R.id.mAbSlidingPlayView);
		shareView = (ImageView) findViewById(R.id.iv_share);
		shareView.setOnClickListener(this);
		// Places the page indicator on the right.
		slidingPlayView.setPageLineHorizontalGravity(Gravity.RIGHT);
		inflater = getLayoutInflater();

		initCallbacks();
		nameView = (TextView) findViewById(R.id.tv_malm_name);

		storeCallback = new InfoStoreCallback(this);

		images = new ArrayList<CgwImageBean>();
		adapter = new YuYueSlidingAdapter(this, images);
		ViewUtil.fillYuYueSlidingPlay(this, slidingPlayView, images);
		slidingPlayView.startPlay();

		webView = (WebView) findViewById(R.id.shangjia_wv);
		yuyueButton = (Button) findViewById(R.id.tv_yuyue);
		yuyueButton.setOnClickListener(new InfoAppointmentClickListener(this));
		// 启用支持Javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		// 设置WebViewClient
		webView.setWebViewClient(new InfoWebViewClient(this));

		// 设置WebChromeClient
		webView.setWebChromeClient(new InfoChromeClient(this));
		// JavaScript前台调用java后台，adnroid后台调用Js前台。
		webView.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");
		// The page and both requests below read the same stored id, so they all describe one
		// store.
		webView.loadUrl(PageUtil.toAbsoluteUrl("app/appyuyueAction_getdetail?id=" + AppPrefs.getYuYueStoreId(this)));

		ReservationStoreApi api = new ReservationStoreApi();
		ReqParam reqParams = new ReqParam();// 预约单的请求
		ReqParam imageParams = new ReqParam();// 轮播
		// The same id is sent under two names: "Storeid" for the reservation request and "cgwid"
		// for the image request.
		reqParams.addParam("Storeid", AppPrefs.getYuYueStoreId(this));
		imageParams.addParam("cgwid", AppPrefs.getYuYueStoreId(this));
		api.getCarWashReservations(this, reqParams, storeCallback);
		api.getCgwImageList(this, imageParams, cgwCallback);

		starView = (ImageView) findViewById(R.id.iv_star);
		starView.setOnClickListener(this);
	}

	// 和js交互的java类,对应js中的window.demo
	final class DemoJavaScriptInterface {
		@JavascriptInterface
		public void comment(String str) {
			Intent intent = new Intent();
			// Overwrites the stored store id with str before opening StoreCommentActivity, which
			// gets no extras from this call.
			AppPrefs.saveYuYueStoreId(MalmInfoActivity.this, str);
			intent.setClass(MalmInfoActivity.this, StoreCommentActivity.class);
			MalmInfoActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void dituOnAndroid(String str) {
			Intent intent = new Intent();
			intent.putExtra("id", str);
			intent.setClass(MalmInfoActivity.this, YuYueDiTuActivity.class);
			MalmInfoActivity.this.startActivity(intent);
		}

		// 拨打电话
		@JavascriptInterface
		public void telOnAndroid(String str) {
			ViewUtil.dialPhone(str, MalmInfoActivity.this);
		}

		@JavascriptInterface
		public void xgyyOnAndroid(String str) {

			// Switches to another store: saves str as the stored id, starts a new MalmInfoActivity
			// that loads it, and finishes this one.
			Intent intent = new Intent();
			AppPrefs.saveYuYueStoreId(MalmInfoActivity.this, str);
			intent.setClass(MalmInfoActivity.this, MalmInfoActivity.class);
			MalmInfoActivity.this.startActivity(intent);
			MalmInfoActivity.this.finish();
		}

		@JavascriptInterface
		public void yhqOnAndroid(String str) {
			// Unlike comment, this passes str to the coupon screen as its "id" extra and leaves
			// the stored store id unchanged.
			Intent intent = new Intent();
			intent.putExtra("id", str);
			intent.setClass(MalmInfoActivity.this, OtherCouponActivity.class);
			MalmInfoActivity.this.startActivity(intent);
		}
	}
}
