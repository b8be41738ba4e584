/*
 * Single-item order page: it shows the commodity passed in as the info extra and lets the user
 * pick a quantity within stock, a payment method and a receiver address, then submits the order.
 * onCreate binds the views, shows the commodity, creates both callbacks and requests the default
 * address. SingleAddressCallback fills address, and onActivityResult can replace it with the
 * choice from ChoiceAddressActivity. On submit, fillOrderForms copies quantity, total and seller
 * into the order objects, and fillOrderParams turns them into request parameters.
 * SingleSubmitCallback then reads productNameView, orderForm.sendMethod and createDate back from
 * this activity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.payment.PayOrder;
import com.tordavia.app.yingyong.qicheapp.activity.malm.ChoiceAddressActivity;
import com.tordavia.app.yingyong.qicheapp.api.AddressApi;
import com.tordavia.app.yingyong.qicheapp.api.OrderApi;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
import com.tordavia.app.yingyong.qicheapp.bean.order.OrderForm;
import com.tordavia.app.yingyong.qicheapp.bean.order.OrderGoodForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  单品提交订单页面
 */
public class SingleSubmitActivity extends BaseActivity {

    private ImageView productImageView;

    private TextView countView;

    /** 产品名称 */
    TextView productNameView;

    private TextView discountPriceView;

    private TextView originalPriceView;

    /** 现金支付方式 */
    private TextView codView;

    /** 网上支付方式 */
    private TextView onlinePayView;

    /** 添加地址部局 */
    private RelativeLayout addressLayout;

    private TextView totalView;

    private TextView priceView;

    private Button submitButton;

    private ImageView minusView;

    private ImageView plusView;
    /** 库存 */
    private TextView stockView;

    /**
     * Package-visible, like the phone, zipcode and detail views, so that SingleAddressCallback can
     * fill them.
     */
    TextView receiverNameView;

    TextView phoneView;

    TextView zipcodeView;

    TextView detailView;

    /**
     * Null until the default-address reply or an address choice arrives, and onClick refuses to
     * submit while it is null.
     */
    Address address;

    /**
     * The launching intent, kept and reused to open ChoiceAddressActivity, so it still carries the
     * info extra there.
     */
    private Intent launchIntent;

    /** 回调接口，查询收件人信息结果 */
    private HttpCallback addressCallback;

    /** 回调接口，提交订单结果 */
    private HttpCallback submitCallback;

    /** 产品信息 */
    private Commodity commodity;

    /**
     * Parsed from the count view's text in showCommodity. The minus button never takes it below 1,
     * and the plus button stops at the stock count.
     */
    private int quantity;

    /**
     * Set in fillOrderParams and sent as of.outTradeNo.
     */
    public String outTradeNo;

    /**
     * Total without the unit. For example, discount "12.5" and quantity 3 give
     * FormatUtil.formatMoney("37.5"). Copied into orderForm.tatolPrice on submit.
     */
    private String totalPrice;

    /** 提交订单的信息 */
    OrderForm orderForm = new OrderForm();

    /** 订单表 */
    private OrderGoodForm orderGoodForm = new OrderGoodForm();

    /**
     * Rebuilt on every submit from the product name and the total view's text.
     */
    PayOrder payRequest;

    /**
     * Stamped in fillOrderParams as yyyy-MM-dd HH:mm:ss, then forwarded by SingleSubmitCallback as
     * createdate.
     */
    String createDate;

    /**
     * 选择支付方式
     *
     * @param payOption 需要选定的项
     * @param option 重置前的项
     */
    public void selectPayOption(TextView payOption, TextView option) {

        // The chosen option gets the highlighted background, the other gets the border background,
        // and both get the same text color.
        payOption.setBackgroundResource(R.drawable.orgtext_click_style);
        payOption.setTextColor(getResources().getColor(R.color.deep_gray));
        option.setTextColor(getResources().getColor(R.color.deep_gray));
        option.setBackgroundResource(R.drawable.buy_dizhi_border_style);
    }

    /**
     * 根据输入条件，填充订单提交参数
     *
     * @param params 参数容器
     */
    public void fillOrderParams(ReqParam params) {

        //填充支付界面参数
        String amount =
                totalView.getText().toString().replace("元", "").replace(" ", "");

        // The amount is the total view's text without the unit and spaces, so "37.5 元" becomes
        // "37.5". The product name serves as both of the first two arguments.
        payRequest =
                new PayOrder(productNameView.getText().toString(), productNameView.getText().toString(),
                        amount);

        // A trade number is taken from PayOrder on each call and stored both in outTradeNo and on
        // the request.
        outTradeNo = payRequest.createOutTradeNo();
        payRequest.setOutTradeNo(outTradeNo);

        // Needs address to be non-null, which onClick checks before calling.
        params.addParam("of.receviceAddress", buildAddressString());
        // These values come from orderForm, so fillOrderForms must run first, as onClick does.
        params.addParam("of.sallerId", orderForm.sallerId);
        params.addParam("of.tatolPrice", orderForm.tatolPrice);
        // Fixed codes sent with every new order from this page.
        params.addParam("of.orderType", "1");
        params.addParam("of.orderStatus", "1");
        params.addParam("of.receviceStatus", "0");
        params.addParam("of.sendStatus", "0");
        params.addParam("of.payStatus", "0");
        params.addParam("of.sendMethod", orderForm.sendMethod);
        params.addParam("of.outTradeNo", outTradeNo);

        // Needs commodity to be non-null, which onClick also checks.
        params.addParam("ofg.goodsId", commodity.getId());
        params.addParam("ofg.size", orderGoodForm.size);
        params.addParam("ofg.type", orderGoodForm.type);
        // Formatted in the default time zone, and the same string is both sent and kept in
        // createDate.
        createDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        params.addParam("ofg.CreatedDate", createDate);
        params.addParam("of.userId", AppPrefs.getCommId(this));
    }

    /**
     * 获取页面部件 ，并绑定所需的事件
     */
    public void bindViews() {

        // Must run before showCommodity, which reads countView and writes to most of these views.
        countView = (TextView) findViewById(R.id.bc_count_tv);

        minusView = (ImageView) findViewById(R.id.bc_minus_iv);

        plusView = (ImageView) findViewById(R.id.bc_plus_iv);

        // This activity listens for every clickable view, and onClick dispatches on the view id.
        minusView.setOnClickListener(this);

        plusView.setOnClickListener(this);

        addressLayout = (RelativeLayout) findViewById(R.id.dizhi_ll);

        addressLayout.setOnClickListener(this);

        priceView = (TextView) findViewById(R.id.price_iv);

        totalView = (TextView) findViewById(R.id.total_tv);

        productNameView = (TextView) findViewById(R.id.bc_name_tv);

        discountPriceView = (TextView) findViewById(R.id.bc_xj_tv);

        originalPriceView = (TextView) findViewById(R.id.bc_yj_tv);

        productImageView = (ImageView) findViewById(R.id.bc_iv);

        codView = (TextView) findViewById(R.id.fs_hdfk);

        onlinePayView = (TextView) findViewById(R.id.fs_zxzf);

        onlinePayView.setOnClickListener(this);

        codView.setOnClickListener(this);

        receiverNameView = (TextView) findViewById(R.id.dz_name);

        phoneView = (TextView) findViewById(R.id.dz_sjhm);

        zipcodeView = (TextView) findViewById(R.id.dz_ybhm);

        detailView = (TextView) findViewById(R.id.dz_xxdz);

        submitButton = (Button) findViewById(R.id.bc_ok_bt);

        submitButton.setOnClickListener(this);

        stockView = (TextView) findViewById(R.id.bc_kucun_tv);
    }

    /** 显示商品信息 */
    public void showCommodity() {

        // The starting quantity comes from the count view's text. A value that is not a number
        // throws NumberFormatException.
        quantity = Integer.valueOf(countView.getText().toString());

        priceView.setText(commodity.getDiscount()+" 元");

        totalView.setText(commodity.getDiscount()+" 元");

        // Keeps the raw discount field, without the " 元" suffix that the views show.
        totalPrice = commodity.discount;

        productNameView.setText(commodity.getCommName());//商品名称

        discountPriceView.setText("￥"+commodity.getDiscount());

        originalPriceView.setText("￥"+commodity.getPrice());//原价  价格

        // Strikes through the original price.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //显示图像
        Picasso.with(this).load(PageUtil.toAbsoluteUrl(commodity.getImagePath()))
                .fit().placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo)
                .into(productImageView);

        //库存显示
        stockView.setText("库存：" + commodity.getNumber());
    }

    /** 加载默认地址信息 */
    public void loadDefaultAddress() {

        AddressApi addressApi = new AddressApi();

        ReqParam param = new ReqParam();

        // The address is looked up by the stored comm id. The reply goes to addressCallback, so
        // that field must already be set, as onCreate does.
        param.addParam("id", AppPrefs.getCommId(this));

        addressApi.getDefaultAddress(this, param, addressCallback);
    }

    /** 填充订单数据结构 */
    public void fillOrderForms() {

        // For example, quantity 3 is stored as "3".
        orderGoodForm.size = String.valueOf(quantity);

        orderGoodForm.type = "0";

        orderForm.orderType = "1";

        // The last value set by showCommodity or by the plus and minus buttons.
        orderForm.tatolPrice = totalPrice;

        // commodity must be non-null here, which the submit branch guarantees.
        orderForm.sallerId = commodity.sellerId;

        orderForm.userId = AppPrefs.getCommId(this);
    }

    /**
     * 创建接收地址
     *
     * @return 地址形式的字符串
     */
    public String buildAddressString() {

        // Fields are joined with underscores in the order province, city, county, detail, receiver
        // name, telephone, zip code, so seven parts give A_B_C_D_E_F_G.
        StringBuilder builder = new StringBuilder(address.province);

        builder.append("_").append(address.city).append("_").append(address.county).append("_")
                .append(address.addressDetail)
                .append("_").append(address.receviceName).append("_")
                .append(address.telephone).append("_")
                .append(address.zipcode);

        return builder.toString();
    }

    // 以下为事件或回调方法

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The address chooser and the success page both return here with request code 0, so the
        // result code tells them apart. A return with no intent is ignored.
        if (data == null) {
            return;
        }

        switch (resultCode) {

            // Result code 6 carries the chosen Address in the address extra. It replaces the
            // current address and the receiver views are refilled the same way the address
            // callback does it.
            case 6:

                address = (Address) data.getSerializableExtra("address");

                phoneView.setText(address.getTelephone());

                zipcodeView.setText(address.getZipcode());

                detailView.setText(FormatUtil.toStringOrEmpty(address.getProvince())
                        + FormatUtil.toStringOrEmpty(address.city)
                        + FormatUtil.toStringOrEmpty(address.county)
                        + FormatUtil.toStringOrEmpty(address.getAddressDetail()));

                receiverNameView.setText(address.receviceName);

                break;

            // SubmitSuccessActivity sets result 1 with a non-null intent when it is left, so this
            // page closes as well.
            case 1://支付成功返回 关闭支付页面
                finish();
                break;

            default:
                break;
        }
    }

    @Override public void onClick(View view) {
        // The base class handles the click first, then this page's ids are matched.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.bc_minus_iv:
                // Quantity never drops below 1. On reaching 1 the button is greyed out and made
                // unclickable.
                if (quantity > 1) {
                    quantity--;
                }
                if (quantity == 1) {
                    minusView.setImageResource(R.drawable.gray_minus_new);
                    minusView.setClickable(false);
                }

                countView.setText(String.valueOf(quantity));
                // Recomputed from the unit discount. For example, "12.5" × 2 gives
                // FormatUtil.formatMoney("25.0").
                totalPrice =
                        FormatUtil.formatMoney(String.valueOf(Double.valueOf(commodity.discount) * quantity));

                totalView.setText(totalPrice+" 元");
                break;

            case R.id.bc_plus_iv:

                // Plus is refused once quantity equals the stock count parsed by
                // FormatUtil.toIntOrZero.
                if (quantity == FormatUtil.toIntOrZero(commodity.getNumber())) {

                    Toast.makeText(this, "购买数量不能大于库存", Toast.LENGTH_LONG).show();
                    break;
                }

                quantity++;

                // Moving up from 1 re-enables minus, undoing what the minus case does at 1.
                if (quantity == 2) {

                    minusView.setImageResource(R.drawable.org_minus_new);

                    minusView.setClickable(true);
                }

                countView.setText(String.valueOf(quantity));

                totalPrice =
                        FormatUtil.formatMoney(String.valueOf(Double.valueOf(commodity.discount) * quantity));

                totalView.setText(totalPrice+" 元");
                break;

            case R.id.dizhi_ll://添加收件人信息
                if (commodity != null) {//添加收货地址跳转
                    // Because the launch intent is reused, the chooser also receives the info
                    // extra, together with DW set to 4.
                    launchIntent.setClass(this, ChoiceAddressActivity.class);
                    launchIntent.putExtra("DW", 4);
                    startActivityForResult(launchIntent, 0);
                }
                break;

            case R.id.fs_hdfk:
                // Code 3 for cash and 0 for online. SubmitSuccessActivity hides its pay button
                // when it receives 3.
                orderForm.sendMethod = "3";//设置为现金支付
                selectPayOption(codView, onlinePayView);
                break;

            case R.id.fs_zxzf:
                orderForm.sendMethod = "0";//设置为网上支付
                selectPayOption(onlinePayView, codView);
                break;

            case R.id.bc_ok_bt:
                // A submit needs both commodity and address. Without commodity the tap does
                // nothing.
                if (commodity != null) {
                    if (address != null) {

                        // SingleSubmitCallback dismisses this on every reply.
                        showLoading(R.string.pay_buy_ddtjz);

                        // Must come before fillOrderParams, which reads the forms this fills.
                        fillOrderForms();

                        OrderApi api = new OrderApi();

                        ReqParam param = new ReqParam();

                        fillOrderParams(param);

                        api.addOrder(this, param, submitCallback);

                    } else {
                        Toast.makeText(this, "收货地址为空，请选择收货地址", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_buy_submit);

        // Kept in a field because the address case in onClick reuses it.
        launchIntent = getIntent();

        commodity = (Commodity) launchIntent.getSerializableExtra("info");

        bindViews();

        // Views must be bound first, because showCommodity writes into them and reads countView.
        showCommodity();

        // Both callbacks must exist before loadDefaultAddress passes addressCallback to the
        // request.
        addressCallback = new SingleAddressCallback(this);

        submitCallback = new SingleSubmitCallback(this);

        // Online payment is the default until a payment option is tapped.
        orderForm.sendMethod = "0";

        loadDefaultAddress();
    }
}
