/*
 * Shows one coupon's detail: a WebView renders the server page for the coupon whose id is kept in
 * AppPrefs, while native views show the current price, the struck-through original price and a buy
 * button. The coupon comes from the serializable "info" extra or, when that is absent, from a
 * CouponApi detail request answered by a callback that is given this activity. Taps on back,
 * collect, share and buy all arrive through onClick. The collect and buy paths first check the
 * stored login name and send the user to LoginActivity when it is null or empty. Page JavaScript
 * reaches native code through the object registered as window.demo.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.ProCommentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.CouponSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.api.CouponApi;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

/**
 * 优惠劵详情
 */
public class MalmCouponDetailActivity extends BaseActivity {

	private WebView webView;
	private ImageView collectionView, shareView;

	TextView nowValue, historyValue;
	Button buyButton;
	/**
	 * Null until onCreate reads an "info" extra or something else assigns it; while it is null, a
	 * buy tap does nothing.
	 */
	CouponsForm coupon;

	/**
	 * Both are created in onCreate before any request that passes them is sent.
	 */
	private HttpCallback infoCallback, collectCallback;

	/**
	 * Must run before the collect icon can be tapped, because the collect request passes
	 * collectCallback as it is; onCreate calls it before the icon gets its listener.
	 */
	public void initCollectCallback() {
		collectCallback = new CouponCollectCallback(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 comes from both buy launches (login and submit). Any returned intent
		// closes this screen, whatever the result code is, while a result without data leaves it
		// open.
		if (intent != null)
			switch (requestCode) {
			case 0:
				if ("OS".equals(intent.getStringExtra("OS"))) {
				}
				finish();
				break;
			default:
				break;
			}
	}

	// 监听事件
	@Override
	public void onClick(View v) {
		// Read once per tap; a null or empty value counts as not logged in for both the collect
		// case and the buy case.
		String loginName = AppPrefs.getFirstLogin(MalmCouponDetailActivity.this);
		switch (v.getId()) {
		case R.id.tv_back:
			// When the push setting is on, back opens MainActivity instead of finishing, so this
			// screen stays on the stack below it.
			if (AppPrefs.isPushEnabled(MalmCouponDetailActivity.this)) {
				startActivity(new Intent(this, MainActivity.class));
			} else {
				finish();
			}
			break;

		case R.id.iv_collection:
			if ("".equals(loginName) || (loginName == null)) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("DW", 5);
				startActivity(intent);
			} else {
				// Adds the current coupon to the user's collection. The user id and item id come
				// from AppPrefs and the type sent is "2"; the group and store screens send "1" and
				// "3".
				CollectionApi api = new CollectionApi();
				ReqParam reqParams = new ReqParam();
				reqParams.addParam("c.userId", AppPrefs.getCommId(this));
				reqParams.addParam("c.itemId", AppPrefs.getYhqId(this));
				reqParams.addParam("c.type", "2");
				api.addCollection(MalmCouponDetailActivity.this, reqParams, collectCallback);
			}
			break;

		case R.id.iv_coupon_share:
			// 取截屏图片
			Bitmap screenshot = PageUtil.saveWebViewScreenshot(webView);
			// The share image is taken from the WebView at the moment of the tap, not built from
			// the coupon data.
			ViewUtil.buildShare(screenshot, getString(R.string.app_name), getString(R.string.sharecontent)).show(this);
			break;
		case R.id.coupon_lijigoumai:
			if (coupon == null) {
				System.out.println("tbb == null");
				return;
			}
			// Both branches pass the coupon as "info" with request code 0, so a result returned by
			// either screen is handled by onActivityResult.
			if ("".equals(loginName) || (loginName == null)) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("DW", 3);
				intent.putExtra("info", coupon);
				startActivityForResult(intent, 0);
			} else {
				Intent intent = new Intent(this, CouponSubmitActivity.class);
				intent.putExtra("info", coupon);
				startActivityForResult(intent, 0);
			}
			break;

		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.malm_coupon_detailed);
		webView = (WebView) findViewById(R.id.coupon_detail_wv);
		shareView = (ImageView) findViewById(R.id.iv_coupon_share);
		loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
		loadingDialog.show();
		nowValue = (TextView) findViewById(R.id.now_value);
		historyValue = (TextView) findViewById(R.id.history_value);

		// Crosses out the original price so it reads as the old price next to the current one.
		historyValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		buyButton = (Button) findViewById(R.id.coupon_lijigoumai);
		buyButton.setClickable(false);
		buyButton.setOnClickListener(this);
		initCollectCallback();
		// 实例化 控件
		nowValue = (TextView) findViewById(R.id.now_value);
		historyValue = (TextView) findViewById(R.id.history_value);

		historyValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 原价
																		// 中划线
		// 启用支持Javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// 设置WebViewClient
		webView.setWebViewClient(new CouponDetailWebViewClient(this));
		// 设置WebChromeClient
		webView.setWebChromeClient(new CouponDetailChromeClient(this));
		// JavaScript前台调用java后台，adnroid后台调用Js前台。
		webView.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");
		// The page URL and the detail request below both take their id from the same AppPrefs
		// value, so they describe the same coupon while that value is unchanged.
		webView.loadUrl(PageUtil.toAbsoluteUrl("app/appcouponsAction_detail?id=" + AppPrefs.getYhqId(this)));

		coupon = (CouponsForm) getIntent().getSerializableExtra("info");

		// Example: a list that passes a CouponsForm as "info" skips the request, fills both prices
		// at once and enables buying. Without the extra, only the request is sent.
		if (coupon == null) {
			infoCallback = new CouponDetailCallback(this);
			CouponApi api = new CouponApi();
			ReqParam reqParams = new ReqParam();
			reqParams.addParam("id", AppPrefs.getYhqId(this));
			api.getCouponDetail(this, reqParams, infoCallback);
		} else {
			buyButton.setClickable(true);
			nowValue.setText(coupon.getCouponMoney());
			// The original price goes through FormatUtil.formatMoney, while the current price is
			// shown exactly as getCouponMoney returns it.
			historyValue.setText(FormatUtil.formatMoney(coupon.getCouponTotal()));
		}

		collectionView = (ImageView) findViewById(R.id.iv_collection);
		collectionView.setOnClickListener(this);
		shareView.setOnClickListener(this);
	}

	// 和js交互的java类,对应js中的window.demo
	final class DemoJavaScriptInterface {

		/**
		 * Page script calls these methods on a WebView background thread, not the UI thread. This
		 * one stores str as the new coupon id, opens this activity class again through
		 * openActivity so that the new instance loads that id, and then finishes this one.
		 */
		@JavascriptInterface
		public void clickOnAndroid(String str) {// str优惠券商家的id
			AppPrefs.saveYhqId(MalmCouponDetailActivity.this, str);
			MalmCouponDetailActivity.this.openActivity(MalmCouponDetailActivity.this, MalmCouponDetailActivity.class);
			MalmCouponDetailActivity.this.finish();
		}

		// 拨打电话
		@JavascriptInterface
		public void telOnAndroid(String str) {
			ViewUtil.dialPhone(str, MalmCouponDetailActivity.this);
		}

		@JavascriptInterface
		public void comment(String str) {
			// The str argument is not used; the comment screen receives the stored coupon id as
			// "item_id".
			Intent intent = new Intent();
			intent.putExtra("item_id", AppPrefs.getYhqId(MalmCouponDetailActivity.this));
			intent.setClass(MalmCouponDetailActivity.this, ProCommentActivity.class);
			MalmCouponDetailActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void dituOnAndroid(String str) {
			// Passes str unchanged as the "id" extra of the map screen.
			Intent intent = new Intent();
			intent.putExtra("id", str);
			intent.setClass(MalmCouponDetailActivity.this, ShanJiaDiTuActivity.class);
			MalmCouponDetailActivity.this.startActivity(intent);
		}
	}

}
