/*
 * Shows one commodity. A WebView renders the detail page for the id saved in AppPrefs, and a
 * native bar shows the current price and the struck-through original price, with buy, collect and
 * share buttons. The Commodity comes from the "info" extra or, if that is absent, is fetched by id
 * through DetailInfoCallback; the buy button stays unclickable until one is present. Collecting
 * and buying both need a logged-in user, and the page script can reach the activity through the
 * "demo" JavaScript interface.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmGroupDetailActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.comment.ProCommentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.pay.SingleSubmitActivity;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.api.CollectionApi;
import com.tordavia.app.yingyong.qicheapp.api.CommodityApi;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

public class SingleProDetailActivity extends BaseActivity {
    private WebView webView;
    private ImageView collectButton;
    private ImageView shareButton;
    /**
     * Filled from the intent in onCreate or later by DetailInfoCallback; buyButton, nowPriceView
     * and historyPriceView are package-visible so that callback can update them.
     */
    Commodity commodity;
    Button buyButton;
    TextView nowPriceView;
    TextView historyPriceView;

    private HttpCallback detailCallback;
    private HttpCallback collectCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.malm_single_product_detail);
        // loadingDialog is dismissed by DetailWebViewClient when the page finishes loading.
        loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
        loadingDialog.show();
        shareButton = (ImageView) findViewById(R.id.iv_share);
        shareButton.setOnClickListener(this);
        // The page URL is built from the saved id: for an id of 42, the absolute form of
        // app/AppCommodityAction_detail?id=42 is loaded.
        webView = (WebView) findViewById(R.id.detail_wv);
        /**加载东西*/
        webView.loadUrl(PageUtil.toAbsoluteUrl("app/AppCommodityAction_detail?id" + "=" + AppPrefs.getDpId(this)));
        /**激活JavaScript*/
        webView.getSettings().setJavaScriptEnabled(true);

        nowPriceView = (TextView) findViewById(R.id.now_value);
        historyPriceView = (TextView) findViewById(R.id.history_value);
        historyPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        webView.setWebViewClient(new DetailWebViewClient(this));
        webView.setWebChromeClient(new DetailChromeClient(this));
        /**
         * 在js中调用javaclass类的方法，这里传进去一个类对象与其对应的映射名，需要重写这个类
         */
        webView.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");

        buyButton = (Button) findViewById(R.id.lijigoumai);
        buyButton.setOnClickListener(this);
        // The button stays disabled until a commodity is known, either from the branch below or
        // from DetailInfoCallback.
        buyButton.setClickable(false);
        historyPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // This extra is set by CommodityItemClickListener; when it is missing, the commodity is
        // requested by the saved id instead.
        commodity = (Commodity) getIntent().getSerializableExtra("info");
        if (commodity == null) {
            System.out.println((commodity == null));
            detailCallback = new DetailInfoCallback(this);

            /**搞数据*/
            CommodityApi commodityApi = new CommodityApi();
            ReqParam reqParam = new ReqParam();
            reqParam.addParam("id", AppPrefs.getDpId(this));
            commodityApi.getSingleItemList(this, reqParam, detailCallback);
        } else {
            buyButton.setClickable(true);
            nowPriceView.setText("￥" + commodity.getDiscount());
            historyPriceView.setText(commodity.getPrice());
            historyPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        collectButton = (ImageView) findViewById(R.id.iv_collection);
        collectButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both buy paths start activities with request code 0. Any result that returns data for
        // that code closes this screen, whatever its result code, while a result with no data
        // leaves it open.
        if (data != null) {

            switch (requestCode) { //requestCode为回传的标记
                case 0:
                    String OS = data.getStringExtra("OS");
                    if ("OS".equals(OS)) {
                    }
                    finish();
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        // An empty or null value from getFirstLogin is treated below as not logged in.
        String userId = AppPrefs.getFirstLogin(this);
        switch (v.getId()) {
            case R.id.tv_back:
                // With push enabled, back opens MainActivity instead of finishing this screen.
                if (AppPrefs.isPushEnabled(this)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                } else {
                    finish();
                }

                break;

            case R.id.iv_collection:
                if ("".equals(userId) || userId == null) {
                    // The DW extra given to LoginActivity is 5 here and 4 for buying.
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("DW", 5);
                    startActivity(intent);
                } else {
                    /**调用收藏的API*/
                    ReqParam reqParam = new ReqParam();

                    // The user is sent as the AppPrefs comm id, and the item as the saved detail
                    // id, the same id the page was loaded with.
                    reqParam.addParam("c.userId", AppPrefs.getCommId(this));
                    reqParam.addParam("c.itemId", AppPrefs.getDpId(this));
                    reqParam.addParam("c.type","0");//类型 ，用品为0

                    CollectionApi collectionApi = new CollectionApi();
                    // Created on first use and reused for later taps.
                    if (collectCallback == null) {
                        collectCallback = new CollectCallback(this);
                    }
                    collectionApi.addCollectionLegacy(this, reqParam, collectCallback);

                }
                break;
            case R.id.iv_share:
                // The shared content is a screenshot of the current WebView plus the app name and
                // share text resources.
                Bitmap screenshot = PageUtil.saveWebViewScreenshot(webView);

                ViewUtil.buildShare(screenshot, getString(R.string.app_name), getString(R.string.sharecontent)).show(this);

                break;

            case R.id.lijigoumai:

                // With no commodity yet, for example while the detail request is still pending,
                // the tap does nothing visible.
                if (commodity == null) {
                    System.out.println("tbb == null");
                } else if ("".equals(userId) || userId == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("DW", 4);
                    intent.putExtra("info", commodity);
                    startActivityForResult(intent, 0); //requestCode为回传的标记
                } else {
                    Intent intent = new Intent(this, SingleSubmitActivity.class);
                    intent.putExtra("info", commodity);
                    startActivityForResult(intent, 0); //requestCode为回传的标记
                }
                break;
        }
    }

    private final class DemoJavaScriptInterface {

        public DemoJavaScriptInterface() {
        }

        /**
         * 这里的方法将被js调用
         */
        @JavascriptInterface
        public void clickOnAndroid(String c) {
            // The value from the page is shown as a toast and saved with saveTuanGouId before
            // MalmGroupDetailActivity is opened and this screen is finished.
            Toast.makeText(SingleProDetailActivity.this, c, Toast.LENGTH_SHORT).show();
            AppPrefs.saveTuanGouId(SingleProDetailActivity.this, c);
            openActivity(SingleProDetailActivity.this, MalmGroupDetailActivity.class);
            finish();
        }

        @JavascriptInterface
        public void dituOnAndroid(String c) {
            // Opens SingleProDetailTwoActivity, which builds its page URL from this id extra.
            Intent intent = new Intent();
            intent.putExtra("id", c);
            intent.setClass(SingleProDetailActivity.this, SingleProDetailTwoActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void comment(String c) {
            Intent intent = new Intent();
            // The argument from the page is not used; the comments screen gets the saved detail id
            // as item_id.
            intent.putExtra("item_id",AppPrefs.getDpId(SingleProDetailActivity.this));
            intent.setClass(SingleProDetailActivity.this, ProCommentActivity.class);
            startActivity(intent);
        }

    }
}
