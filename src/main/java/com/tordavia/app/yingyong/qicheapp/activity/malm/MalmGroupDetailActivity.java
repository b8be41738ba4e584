/*
 * Shows one group-buy item. The WebView loads the server detail page for the id stored by
 * AppPrefs.getTuanGouId, and native views hold the group price, the crossed-out cost price and a
 * buy button. The item comes from the serializable "info" extra or, when that is missing, from a
 * TeamBuyApi detail request answered by GroupDetailCallback. onClick handles back, collect, share
 * and buy, and sends users whose stored login name is null or empty to LoginActivity first. The
 * JavaScript object named demo lets the page reopen this screen for another item, dial a number,
 * open comments or open a map.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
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
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.GroupSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.api.TeamBuyApi;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

/**
 * 团购详情
 */
public class MalmGroupDetailActivity extends BaseActivity {

	/**
	 * Public, like the price views, the button and the callbacks, so any class holding this
	 * activity can reach it, unlike the two private icons.
	 */
	public WebView webView;

	private ImageView collectionView, shareView;
	public TextView nowValue, historyValue;
	public Button buyButton;

	public HttpCallback infoCallback, collectCallback;

	/**
	 * Stays null when there is no "info" extra and nothing else assigns it; a buy tap then returns
	 * without doing anything.
	 */
	TeamBuyBean teamBuy;

	public void initCollectCallback() {
		collectCallback = new GroupCollectCallback(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 is used for both buy launches. A non-null returned intent finishes this
		// screen regardless of the result code, while a null intent keeps it open.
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
		String loginName = AppPrefs.getFirstLogin(MalmGroupDetailActivity.this);
		switch (v.getId()) {
		case R.id.tv_back:
			if (AppPrefs.isPushEnabled(MalmGroupDetailActivity.this)) {
				startActivity(new Intent(this, MainActivity.class));
			} else {
				finish();
			}
			break;

		case R.id.iv_collection:
			// A null or empty login name means not logged in. Collect then opens LoginActivity
			// with startActivity, so no result comes back to this screen.
			if ("".equals(loginName) || (loginName == null)) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("DW", 5);
				startActivity(intent);
			} else {
				CollectionApi api = new CollectionApi();
				ReqParam reqParams = new ReqParam();
				reqParams.addParam("c.userId", AppPrefs.getCommId(this));
				reqParams.addParam("c.itemId", AppPrefs.getTuanGouId(this));
				// Type "1" marks a group-buy item in the collection request. The item id is the
				// stored group-buy id, not a field of teamBuy.
				reqParams.addParam("c.type", "1");
				api.addCollection(MalmGroupDetailActivity.this, reqParams, collectCallback);
			}
			break;

		case R.id.iv_share:
			// 取截屏图片
			Bitmap screenshot = PageUtil.saveWebViewScreenshot(webView);
			// Shares a screenshot of the WebView taken at tap time, together with the app name and
			// the share text.
			ViewUtil.buildShare(screenshot, getString(R.string.app_name), getString(R.string.sharecontent)).show(this);
			break;
		case R.id.tuangou_lijigoumai:
			if (teamBuy == null) {
				System.out.println("tbb == null");
				return;
			}
			// Both branches pass teamBuy as "info" with request code 0, so a result from either
			// login or submit reaches onActivityResult above.
			if ("".equals(loginName) || (loginName == null)) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("DW", 2);
				intent.putExtra("info", teamBuy);
				startActivityForResult(intent, 0);
			} else {
				Intent intent = new Intent(this, GroupSubmitActivity.class);
				intent.putExtra("info", teamBuy);
				startActivityForResult(intent, 0);
			}
			break;

		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.malm_groupdetail);
		webView = (WebView) findViewById(R.id.detail_wv);
		shareView = (ImageView) findViewById(R.id.iv_share);
		loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
		loadingDialog.show();
		// 启用支持Javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// 实例化 控件
		nowValue = (TextView) findViewById(R.id.now_value);
		historyValue = (TextView) findViewById(R.id.history_value);

		historyValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 原价
																		// 中划线
		// 设置WebViewClient
		webView.setWebViewClient(new GroupDetailWebViewClient(this));

		// 设置WebChromeClient
		webView.setWebChromeClient(new GroupDetailChromeClient(this));
		// JavaScript前台调用java后台，adnroid后台调用Js前台。
		webView.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");
		// The URL is built from the stored group-buy id only at creation time; showing a different
		// item takes a new activity, which is what clickOnAndroid starts.
		webView.loadUrl(PageUtil.toAbsoluteUrl("app/appTeamBuyAction_detail?id=" + AppPrefs.getTuanGouId(this)));
		buyButton = (Button) findViewById(R.id.tuangou_lijigoumai);
		buyButton.setOnClickListener(this);
		// Placed after setOnClickListener because assigning a listener makes a view clickable
		// again. Keeping this order leaves buying off until the item is known.
		buyButton.setClickable(false);
		initCollectCallback();

		teamBuy = (TeamBuyBean) getIntent().getSerializableExtra("info");
		// Example: a list that passes a TeamBuyBean as "info" skips the request, enables buying,
		// and shows the group and cost prices without formatting. Without the extra, only the
		// request is sent.
		if (teamBuy == null) {
			infoCallback = new GroupDetailCallback(this);
			TeamBuyApi api = new TeamBuyApi();
			ReqParam reqParams = new ReqParam();
			reqParams.addParam("id", AppPrefs.getTuanGouId(this));
			api.getTeamBuyDetail(this, reqParams, infoCallback);
		} else {
			buyButton.setClickable(true);
			nowValue.setText(teamBuy.getGroup_price());
			historyValue.setText(teamBuy.getCost_price());
		}

		collectionView = (ImageView) findViewById(R.id.iv_collection);
		collectionView.setOnClickListener(this);
		shareView.setOnClickListener(this);
	}

	// 和js交互的java类,对应js中的window.demo
	final class DemoJavaScriptInterface {

		@JavascriptInterface
		public void clickOnAndroid(String str) {
			// Saves str as the stored group-buy id before reopening this class, so the new
			// instance loads that item; this instance then finishes.
			AppPrefs.saveTuanGouId(MalmGroupDetailActivity.this, str);
			MalmGroupDetailActivity.this.openActivity(MalmGroupDetailActivity.this, MalmGroupDetailActivity.class);
			MalmGroupDetailActivity.this.finish();
		}

		// 拨打电话
		@JavascriptInterface
		public void telOnAndroid(String str) {
			ViewUtil.dialPhone(str, MalmGroupDetailActivity.this);
		}

		@JavascriptInterface
		public void comment(String str) {
			// str is ignored; the comment screen receives the stored group-buy id as "item_id".
			Intent intent = new Intent();
			intent.putExtra("item_id", AppPrefs.getTuanGouId(MalmGroupDetailActivity.this));
			intent.setClass(MalmGroupDetailActivity.this, ProCommentActivity.class);
			MalmGroupDetailActivity.this.startActivity(intent);
		}

		@JavascriptInterface
		public void dituOnAndroid(String str) {
			// Forwards str unchanged as the "id" extra of the map screen.
			Intent intent = new Intent();
			intent.putExtra("id", str);
			intent.setClass(MalmGroupDetailActivity.this, ShanJiaDiTuActivity.class);
			MalmGroupDetailActivity.this.startActivity(intent);
		}
	}

}
