/*
 * Confirmation page shown after an order is created. It reads the product name, order number,
 * creation date and payment method from the launching intent, then asks the server for the order,
 * with the reply going to OrderFormCallback. The pay button waits until orderForm is set, builds a
 * PayOrder from that order's total and trade number, signs its content and starts PayThread.
 * SubmitSuccessHandler hides the pay button when a success message arrives. Leaving by back sets
 * result 1, which also closes the submit page.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.payment.PayOrder;
import com.tordavia.app.yingyong.qicheapp.payment.RsaEncrypter;
import com.tordavia.app.yingyong.qicheapp.activity.malm.OrderDetailActivity;
import com.tordavia.app.yingyong.qicheapp.api.OrderApi;
import com.tordavia.app.yingyong.qicheapp.bean.order.OrderForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;

import java.net.URLEncoder;

/** 提交订单成功 */
public class SubmitSuccessActivity extends BaseActivity {

    Button payButton;

    TextView orderNumberView, dateView, amountView;

    private Button detailButton;

    public String orderNumber, productName, payMethod, createDate;

    /** 传输过来的订单信息 */
    public OrderForm orderForm;

    private PayOrder payRequest;

    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity.
     */
    Handler handler = new SubmitSuccessHandler(this);

    public HttpCallback statusCallback;

    /** 获取页面部件并绑定相关事情 */
    public void bindViews() {

        orderNumberView = (TextView) findViewById(R.id.ddbh);

        dateView = (TextView) findViewById(R.id.ddsj);

        amountView = (TextView) findViewById(R.id.zfje);

        detailButton = (Button) findViewById(R.id.ckxq_bt);

        payButton = (Button) findViewById(R.id.ljzf_bt);

        detailButton.setOnClickListener(this);

        payButton.setOnClickListener(this);

        // Cash orders, method "3", get no pay button. payMethod must be read before this runs, as
        // onCreate does.
        if (payMethod.equals("3")) {
            payButton.setVisibility(View.INVISIBLE);
        }
    }

    /** 开始支付 */
    public void startPayment() {

        // payRequest must already be set, which the pay button case does just before calling this.
        String orderInfo = payRequest.buildSignContent();

        // 仅需对sign 做URL编码
        String sign = URLEncoder.encode(RsaEncrypter.sign(orderInfo, "YOUR_RSA_PRIVATE_KEY"));

        // The result is the signed content, then &sign= with the URL-encoded signature in quotes,
        // then the sign-type part from PayOrder.
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&" + payRequest.buildSignType();

        new PayThread(this, payInfo).start();
    }

    /** 通过订单号加载订单状态 */
    public void loadOrderStatus() {

        OrderApi api = new OrderApi();

        ReqParam params = new ReqParam();

        // The order is looked up by the number received from the submit page.
        params.addParam("id", orderNumber);

        api.getOrders(this, params, statusCallback);
    }

    // 以下为事件或回调方法

    @Override public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_back:

                // Result 1 tells the submit page to finish as well.
                setResult(1, new Intent());

                finish();

                break;

            case R.id.ckxq_bt:

                Intent intent = new Intent();

                intent.setClass(SubmitSuccessActivity.this, OrderDetailActivity.class);

                intent.putExtra("orderNum", orderNumber);

                startActivity(intent);

                break;

            case R.id.ljzf_bt:

                // Taps are ignored until the order reply has set orderForm.
                if (orderForm == null) break; // 订单还没加载完

                // The amount and trade number come from the server's order record, not from the
                // submit page's views.
                payRequest =
                        new PayOrder(productName, productName, orderForm.getTatolPrice());

                payRequest.setOutTradeNo(orderForm.getOutTradeNo());

                startPayment();

                break;

            default:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_buy_success);

        // All four extras are set by the submit callbacks before they start this page.
        productName = getIntent().getStringExtra("spname");

        orderNumber = getIntent().getStringExtra("orderNum");

        createDate = getIntent().getStringExtra("createdate");

        payMethod = getIntent().getStringExtra("payMethod");

        bindViews();

        statusCallback = new OrderFormCallback(this);

        // statusCallback must be created first, because this call passes it on.
        loadOrderStatus();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // Back is handled the same way as the back view. False is returned for every key.
            setResult(1, new Intent());

            finish();
        }
        return false;
    }
}
