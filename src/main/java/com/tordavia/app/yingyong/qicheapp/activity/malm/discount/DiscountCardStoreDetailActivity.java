/*
 * Shows one discount card store's details. onCreate shows a loading dialog and requests the store
 * by the "id" intent extra. StoreDetailCallback dismisses the dialog, parses the seller into the
 * seller field and passes it to showSeller, which fills the text views and renders the store's
 * card content as HTML in a WebView. The call button dials whatever phone text showSeller has set.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.CardApi;
import com.tordavia.app.yingyong.qicheapp.bean.MallSeller;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

public class DiscountCardStoreDetailActivity extends BaseActivity {

    /**
     * 显示店铺信息
     */
    void showSeller(MallSeller seller) {
        // A null seller leaves the screen unchanged, so the views keep their layout defaults.
        if (seller != null) {
            callButton.setClickable(true);
            nameView.setText(seller.name);
            telView.setText(seller.telphone);
            addressView.setText(seller.address);
            // Wraps the seller's card content in an HTML body that fixes the margins, text colour,
            // font size and background.
            String adContent = "<html>"
                    + "<body marginheight='15px' style='color:#4D4D4D;"
                            + "font-size:13px'  bgcolor='#fff' "
                            + "marginwidth='10px'>" + seller.hycardContent
                    + "</body></html>";
            // With a null base URL and null MIME type, the content is passed as UTF-8 text.
            webView.loadDataWithBaseURL(null, adContent, null, "utf-8", null);
        }
    }

    private TextView nameView;

    /**
     * Not private because PhoneTextClickListener reads the number shown here.
     */
    TextView telView;

    private TextView addressView;

    private ImageView callButton;

    private WebView webView = null;

    private HttpCallback callback;

    public void initCallback() {
        callback = new StoreDetailCallback(this);
    }

    MallSeller seller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_card_detail);
        String sellerId = getIntent().getStringExtra("id");
        initCallback();
        loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
        // The dialog stays up until StoreDetailCallback dismisses it on either outcome.
        loadingDialog.show();
        webView = (WebView) findViewById(R.id.webView1);
        callButton = (ImageView) findViewById(R.id.call_iv);
        nameView = (TextView) findViewById(R.id.sellername_tv);
        telView = (TextView) findViewById(R.id.tel_tv);
        addressView = (TextView) findViewById(R.id.addr_tv);
        callButton.setOnClickListener(new PhoneTextClickListener(this));
        CardApi api = new CardApi();
        ReqParam param = new ReqParam();
        param.addParam("id", sellerId);
        api.getMemberInfo(this, param, callback);
    }
}
