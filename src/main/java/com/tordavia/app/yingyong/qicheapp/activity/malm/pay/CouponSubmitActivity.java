/*
 * Shows an order form for one coupon passed in the launching intent under "info", and submits it
 * through OrderApi. onCreate binds the views, fills them from the coupon, and then shows the phone
 * number saved in AppPrefs. That phone number is kept in receiveAddress, and submitting is refused
 * while it is empty. Clicks update the shared fields count, totalPrice and orderForm.sendMethod.
 * On submit, fillOrderForms copies those fields into the form objects before addOrderParams reads
 * them into the request, so the two calls must stay in that order.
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
import com.tordavia.app.yingyong.qicheapp.activity.malm.BindingTelphoneActivity;
import com.tordavia.app.yingyong.qicheapp.api.AddressApi;
import com.tordavia.app.yingyong.qicheapp.api.OrderApi;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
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
 * 卡购买页面
 */
public class CouponSubmitActivity extends BaseActivity
{
	TextView nameText; // 名字
	private ImageView productImage;
	private TextView countText;
	private TextView currentPriceText; // 现价
	private TextView originalPriceText; // 原价
	private TextView priceText;// 单价
	private TextView totalText;// 总价
	private ImageView minusImage;
	private ImageView plusImage;

	private RelativeLayout telLayout;
	private TextView telText;
	private TextView cashOnDeliveryText; //货到付款
	private TextView onlinePayText;//在线支付
	private Button submitButton;

	private Intent intent;
	/**
	 * Quantity being bought. It starts from the number in the layout's count text, and the minus
	 * handler never takes it below 1.
	 */
	private int count;
	private CouponsForm coupon;
	/**
	 * Formatted unit price times count. It is sent as of.tatolPrice through orderForm.
	 */
	private String totalPrice;
	private HttpCallback userInfoCallback;
	private HttpCallback orderCallback;
	OrderForm orderForm = new OrderForm();
	private OrderGoodForm orderGoodForm = new OrderGoodForm();
	public String outTradeNo;
	PayOrder tradeOrder;
	String createdDate;
	/**
	 * Holds the bound phone number rather than a postal address. An empty string means no phone is
	 * bound, and the submit handler then refuses to send the order.
	 */
	public String receiveAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_buy_submit_coupon);
		intent=getIntent();
		// populateViews reads this coupon without a null check, so the activity needs this extra
		// to be present.
		coupon = (CouponsForm)intent.getSerializableExtra("info");
		
		bindViews();
		populateViews();
		orderCallback = new CouponSubmitCallback(this);
		// Online payment ("0") is selected until the cash-on-delivery option sets "3".
		orderForm.sendMethod = "0";
		loadUserInfo(); //获取用户信息
		
		//取得已绑定的手机号码
		receiveAddress = "".equals(AppPrefs.getTelephone(this))?"":AppPrefs.getTelephone(this);
		// Both the field and the label come from the saved telephone. When nothing is saved, the
		// field stays empty and the label shows a prompt to bind a phone.
		telText.setText("".equals(AppPrefs.getTelephone(this))?"请绑定手机号码":AppPrefs.getTelephone(this));
	}
	
	public void bindViews()
	{
		// 按钮的点击事件
		countText = (TextView) findViewById(R.id.bc_count_tv);
		minusImage = (ImageView) findViewById(R.id.bc_minus_iv);
		plusImage = (ImageView) findViewById(R.id.bc_plus_iv);
		minusImage.setOnClickListener(this);
		plusImage.setOnClickListener(this);

		telLayout = (RelativeLayout) findViewById(R.id.bc_tel_rl);
		telLayout.setOnClickListener(this);

		priceText = (TextView) findViewById(R.id.price_iv);
		totalText = (TextView) findViewById(R.id.total_tv);
		nameText = (TextView) findViewById(R.id.bc_name_tv);
		currentPriceText = (TextView) findViewById(R.id.bc_xj_tv);
		originalPriceText = (TextView) findViewById(R.id.bc_yj_tv);
		productImage = (ImageView) findViewById(R.id.bc_iv);

		// 付款方式的
		cashOnDeliveryText = (TextView) findViewById(R.id.fs_hdfk);
		onlinePayText = (TextView) findViewById(R.id.fs_zxzf);
		onlinePayText.setOnClickListener(this);
		cashOnDeliveryText.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.bc_ok_bt);
		submitButton.setOnClickListener(this);

		telText = (TextView) findViewById(R.id.bc_tel_tv);
	}
	
	public void populateViews() 
	{
		// Integer.valueOf throws NumberFormatException if the layout's initial count text is not a
		// plain integer.
		count = Integer.valueOf(countText.getText().toString());
		priceText.setText(coupon.getCouponMoney() + " 元");//单价
		totalText.setText(coupon.getCouponMoney() + " 元");//总价
		// The total starts as one unit's price. The plus and minus handlers later replace it with
		// price times count.
		totalPrice = coupon.getCouponMoney();
		nameText.setText(coupon.getCouponName());//题名
		currentPriceText.setText("￥" + coupon.couponMoney);//现价
		originalPriceText.setText("￥" + FormatUtil.formatPrice(coupon.getCouponTotal()));//原价
		// Paint.setFlags replaces all existing paint flags with strike-through alone, rather than
		// adding it to them.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加删除线

		Picasso.with(this).load(PageUtil.getImageUrl(coupon.getImagePath())).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(productImage);
	}
	
	/** 选择付款方式*/
	public void selectPayMethod(TextView clickText,TextView unclickText){

		// Both options get the same text colour, so only the background shows which payment method
		// is chosen.
		clickText.setBackgroundResource(R.drawable.orgtext_click_style);
		clickText.setTextColor(getResources().getColor(R.color.deep_gray));

		unclickText.setTextColor(getResources().getColor(R.color.deep_gray));
		unclickText.setBackgroundResource(R.drawable.buy_dizhi_border_style);
	}
	
	/** 加载用户的姓名和地址等信息 */
	public void loadUserInfo() {
		AddressApi api = new AddressApi();
		ReqParam param = new ReqParam();
		param.addParam("id", AppPrefs.getUserId(this));
		api.getDefaultAddress(this, param, userInfoCallback);
	}
	
	/** 添加订单参数*/
	public void addOrderParams(ReqParam param){
		// The amount comes from the displayed total text, with "元" and spaces removed. For
		// example, "45.00 元" becomes "45.00".
		String orderAmount = totalText.getText().toString().replace("元", "").replace(" ", "");
		tradeOrder = new PayOrder(nameText.getText().toString(),nameText.getText().toString(),orderAmount);
		// One generated trade number is stored in both tradeOrder and the public field, and is
		// also sent as of.outTradeNo. This keeps the order request and the PayOrder matched.
		outTradeNo = tradeOrder.createOutTradeNo();
		tradeOrder.setOutTradeNo(outTradeNo);
		//收货地址参数
		param.addParam("of.receviceAddress", receiveAddress);
		//卖家ID
		param.addParam("of.sallerId", orderForm.sallerId);
		//总金额
		param.addParam("of.tatolPrice", orderForm.tatolPrice);
		//普通订单、团购、卡
		param.addParam("of.orderType", "1");
		//00:后台生成、1：客户一方、0：商家一方
		param.addParam("of.orderStatus", "1");
		//收货状态0：未收货、1：已收货、2：交易成功
		param.addParam("of.receviceStatus", "0");
		//发货状态0：未发货 、1：已发货
		param.addParam("of.sendStatus", "0");
		//0：未付款、1：已付款、2：赊账、3：现金交易
		param.addParam("of.payStatus", "0");
		//订单产品配送方式0：递送、1：E邮宝、2：用户自取、3：货到付款
		param.addParam("of.sendMethod", orderForm.sendMethod);
		//交易订单号
		param.addParam("of.outTradeNo", outTradeNo);
		//商品ID
		param.addParam("ofg.goodsId", coupon.getId());
		//产品数量
		param.addParam("ofg.size", orderGoodForm.size);
		//商品类型(1:团购商品，2:卡卷商品)
		param.addParam("ofg.type", orderGoodForm.type);
		//创建时间
		createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// The creation time is taken from the device clock at submit, in its default time zone.
		param.addParam("ofg.CreatedDate", createdDate);
		//买家id
		param.addParam("of.userId", AppPrefs.getUserId(this));
	}
	
	/** 填写接口需要的订单参数的对象 */
	public void fillOrderForms() 
	{
		orderGoodForm.size = String.valueOf(count);
		// Type "2" marks a coupon item, following the ofg.type codes listed in addOrderParams.
		orderGoodForm.type = "2";
		
		orderForm.orderType = "1";
		orderForm.tatolPrice = totalPrice; 
		orderForm.sallerId = coupon.getSellerId();
		orderForm.userId = AppPrefs.getUserId(this);
	}
	
	@Override
	public void onClick(View v) 
	{
		super.onClick(v);
		switch(v.getId()) 
		{
			case R.id.bc_minus_iv: 
				// The count only drops while above 1. On reaching 1, the minus button is greyed
				// and made unclickable. For example, a count of 2 becomes 1, and the button is
				// then disabled.
				if(count > 1) {
					count --;
				}
				if(count == 1) {
					minusImage.setImageResource(R.drawable.gray_minus_new);
					minusImage.setClickable(false);
				}
				countText.setText(String.valueOf(count));
				// Recomputed from the unit price, for example Double.valueOf("15") * 3 = 45.0.
				// That value is passed to formatPrice as "45.0", and the label adds " 元".
				totalPrice = FormatUtil.formatPrice(String.valueOf(Double.valueOf(coupon.getCouponMoney()) * count));
				totalText.setText(totalPrice + " 元");
				break;
				
			case R.id.bc_plus_iv: //如果点了+
				// This handler has no upper limit. Reaching 2 turns the minus button back on after
				// it was disabled at 1.
				count ++;
				if(count == 2) {
					minusImage.setImageResource(R.drawable.org_minus_new);
					minusImage.setClickable(true);
				}
				countText.setText(String.valueOf(count));
				totalPrice = FormatUtil.formatPrice(String.valueOf(Double.valueOf(coupon.getCouponMoney()) * count));
				totalText.setText(totalPrice + " 元");
			    break;
			    
			case R.id.fs_hdfk: //货到付款
				// Codes "3" (cash on delivery) and "0" (online) go unchanged into of.sendMethod.
				orderForm.sendMethod = "3";
				selectPayMethod(cashOnDeliveryText,onlinePayText);
				break;
				
			case R.id.fs_zxzf: //在线支付
				orderForm.sendMethod = "0";
				selectPayMethod(onlinePayText,cashOnDeliveryText);
				break;
				
			case R.id.bc_ok_bt: // 点提交订单
				if(coupon != null)
				{
					// Phone binding is required before an order can be sent. Without it, only a
					// toast is shown.
					if(!receiveAddress.equals("")) {
						showLoading(R.string.pay_buy_ddtjz); //提示"订单提交中..."
						fillOrderForms();
						OrderApi orderApi = new OrderApi();
						ReqParam param = new ReqParam();
						addOrderParams(param);
						orderApi.submitOrder(this, param, orderCallback);
					}else{
						Toast.makeText(this,"请先绑定手机号码", Toast.LENGTH_SHORT).show();
					}

				}
				break;
				
			case R.id.bc_tel_rl: //手机号码
			    if(coupon != null)
			    {
					// Request code 1 is set here, but onActivityResult branches on resultCode
					// only.
					startActivityForResult(new Intent(this,BindingTelphoneActivity.class),1);
				}
			    break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results without data are ignored. Result code 1 closes this page. Result code 2 carries
		// the new phone under "result", and it is written to the label, the receiveAddress field
		// and prefs.
		if(data!=null){
			switch (resultCode) {
				case 1:
					finish();
					break;
				case 2:
					Bundle bundle=data.getExtras();
					String telphone = bundle.getString("result");
					telText.setText(telphone);
					receiveAddress =  telphone;
					AppPrefs.saveTelephone(this,telphone);//保存手机号码
					break;
			}
		}
	}
}
