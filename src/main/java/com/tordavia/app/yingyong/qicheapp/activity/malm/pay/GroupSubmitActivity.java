/*
 * Shows an order form for one group-buy item passed in the launching intent under "info", and
 * submits it through OrderApi with a chosen delivery address. onCreate binds views, fills them
 * from the item, creates both callbacks and then requests the default address. Submitting is
 * refused until the address field is set; this page sets it when ChoiceAddressActivity returns
 * one. Clicks update the shared fields count, totalPrice and orderForm.sendMethod. On submit,
 * fillOrderForms copies those fields into the form objects before addOrderParams builds the
 * request from them and from buildReceiveAddress.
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
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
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
 * 团购提交订单页
 */
public class GroupSubmitActivity extends BaseActivity
{
	OrderForm orderForm = new OrderForm();
	private OrderGoodForm orderGoodForm = new OrderGoodForm();
	public String outTradeNo;
	PayOrder tradeOrder;
	String createdDate;

	private TextView countText;
	private TextView currentPriceText; //现价
	private TextView originalPriceText; //原价
	private TextView priceText; //单价
	private TextView totalText; //总价
	private ImageView minusImage;
	private ImageView plusImage;
	private ImageView productImage; //缩略图
	private TextView cashOnDeliveryText; //货到付款
	private TextView onlinePayText; //在线付款
	private RelativeLayout addressLayout; //收货地址
	TextView nameText; //商品名
	TextView receiverNameText; //收货人姓名
	TextView telephoneText; //收货人电话
	TextView detailText; //地址详情
	TextView zipcodeText; //邮编
	private TextView stockText; //参团人数
	private Button submitButton; 

	private Intent intent;
	private TeamBuyBean teamBuy;
    private HttpCallback userInfoCallback;
	private HttpCallback orderCallback;
	/**
	 * Delivery address used for the order. It stays null until an address result arrives, and
	 * submit refuses to send while it is null.
	 */
	Address address;
    /**
     * Quantity being bought. It starts from the layout's count text and stays between 1 and the
     * item's group number.
     */
    private int count;
	private String totalPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_buy_submit);
		intent=getIntent();
		teamBuy = (TeamBuyBean)intent.getSerializableExtra("info");
		
		bindViews();
		populateViews();
		// The callback must be created before loadUserInfo, because that call passes this field
		// into the request.
		userInfoCallback = new GroupAddressCallback(this);
		orderCallback = new GroupSubmitCallback(this);
		// Online payment ("0") is selected until the cash-on-delivery option sets "3".
		orderForm.sendMethod = "0";
		loadUserInfo(); //获取用户信息
	}
	
	public void bindViews() 
	{
		// 按钮的点击事件
		countText = (TextView) findViewById(R.id.bc_count_tv);
		minusImage = (ImageView) findViewById(R.id.bc_minus_iv);
		plusImage = (ImageView) findViewById(R.id.bc_plus_iv);
		minusImage.setOnClickListener(this);
		plusImage.setOnClickListener(this);
		
		addressLayout = (RelativeLayout) findViewById(R.id.dizhi_ll);
		addressLayout.setOnClickListener(this);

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
		// 收货地址
		receiverNameText = (TextView) findViewById(R.id.dz_name); 
		telephoneText = (TextView) findViewById(R.id.dz_sjhm);
		zipcodeText = (TextView) findViewById(R.id.dz_ybhm);
		detailText = (TextView) findViewById(R.id.dz_xxdz);

		submitButton = (Button) findViewById(R.id.bc_ok_bt);
		submitButton.setOnClickListener(this);

		stockText = (TextView) findViewById(R.id.bc_kucun_tv);
	}

	public void populateViews() {
		// Integer.valueOf throws NumberFormatException if the layout's initial count text is not a
		// plain integer.
		count = Integer.valueOf(countText.getText().toString());
		priceText.setText(teamBuy.getGroup_price() + " 元");
		totalText.setText(teamBuy.getGroup_price() + " 元");
		// The total starts as one unit's group price. The plus and minus handlers later replace it
		// with price times count.
		totalPrice = teamBuy.getGroup_price();
		nameText.setText(teamBuy.getShop_name());
		currentPriceText.setText("￥" + teamBuy.getGroup_price());
		originalPriceText.setText("￥" + teamBuy.getCost_price());
		// Paint.setFlags replaces all existing paint flags with strike-through alone, rather than
		// adding to them.
		originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //原价
	
		Picasso.with(this).load(PageUtil.getImageUrl(teamBuy.getImagepath())).fit()
				.placeholder(R.drawable.welcome_logo)
				.error(R.drawable.welcome_logo).into(productImage);
		
		stockText.setText("参团：" + teamBuy.getGroup_people_num()); //参团人数
		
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
	
	/** 填写接口需要的订单参数的对象 */
	public void fillOrderForms() 
	{
		orderGoodForm.size = String.valueOf(count);
		// Type "1" marks a group-buy item, following the ofg.type codes listed in addOrderParams.
		orderGoodForm.type = "1";
		
		orderForm.orderType = "1";
		orderForm.tatolPrice = totalPrice; 
		// The item's userid is used as the seller id.
		orderForm.sallerId = teamBuy.userid;
		orderForm.userId = AppPrefs.getUserId(this);
	}
	
	/** 添加订单参数*/
	public void addOrderParams(ReqParam param){
		// The amount comes from the displayed total, with "元" and spaces removed. For example,
		// "90.00 元" becomes "90.00".
		String orderAmount = totalText.getText().toString().replace("元", "").replace(" ", "");
		tradeOrder = new PayOrder(nameText.getText().toString(),nameText.getText().toString(),orderAmount);
		// One generated trade number is stored in both tradeOrder and the public field, and is
		// also sent as of.outTradeNo.
		outTradeNo = tradeOrder.createOutTradeNo();
		tradeOrder.setOutTradeNo(outTradeNo);
		//收货地址参数
		param.addParam("of.receviceAddress", buildReceiveAddress());
		//卖家ID
		param.addParam("of.sallerId", orderForm.sallerId);
		//总金额
		param.addParam("of.tatolPrice", orderForm.tatolPrice);
		//普通订单 、团购、卡
		param.addParam("of.orderType", "1");
		//00:后台生成、1：客户一方、0：商家一方
		param.addParam("of.orderStatus", "1");
		//收货状态0：未收货、1：已收货 、2：交易成功
		param.addParam("of.receviceStatus", "0");
		//发货状态0：未发货 、1：已发货
		param.addParam("of.sendStatus", "0");
		//0：未付款、1：已付款 、2：赊账、3：现金交易
		param.addParam("of.payStatus", "0");
		//订单产品配送方式0：递送、1：E邮宝、2：用户自取、3：货到付款
		param.addParam("of.sendMethod", orderForm.sendMethod);
		//交易订单号
		param.addParam("of.outTradeNo", outTradeNo);
		//商品ID
		param.addParam("ofg.goodsId", teamBuy.getId());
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

	/**
	 * 设置收货信息
	 */
	public String buildReceiveAddress() {
		// Joins seven address fields with underscores in a fixed order:
		// province_city_county_detail_name_telephone_zipcode. Each field is appended as it is, and
		// a null String is written as "null". Only the submit path calls this, after it has
		// checked that address is not null.
		StringBuilder sb=new StringBuilder(address.province);
		sb.append("_").append(address.city).append("_").append(address.county)
			.append("_").append(address.addressDetail).append("_").append(address.receviceName)
				.append("_").append(address.telephone).append("_").append(address.zipcode);
		return sb.toString();
	}

	@Override
	public void onClick(View v) 
	{
		super.onClick(v);
		switch(v.getId()) 
		{
			case R.id.bc_minus_iv: 
				// The count only drops while above 1. On reaching 1, the minus button is greyed
				// and made unclickable.
				if(count > 1) {
					count --;
				}
				if(count == 1) {
					minusImage.setImageResource(R.drawable.gray_minus_new);
					minusImage.setClickable(false);
				}
				countText.setText(String.valueOf(count));
				// Recomputed from the group price, for example Double.valueOf("30") * 2 = 60.0.
				// That value is passed to formatPrice as "60.0".
				totalPrice = FormatUtil.formatPrice(String.valueOf(Double.valueOf(teamBuy.getGroup_price()) * count));
				totalText.setText(totalPrice + " 元");
				break;
				
			case R.id.bc_plus_iv:
				// The limit is the group number parsed by FormatUtil.toInt, checked by equality.
				// Once count equals it, plus only shows a toast and the count stays unchanged.
				if(count == FormatUtil.toInt(teamBuy.getGroupNum())) {
					Toast.makeText(GroupSubmitActivity.this, "购买数量不能大于库存", Toast.LENGTH_LONG).show();
				}else {
					count ++;
					// Reaching 2 turns the minus button back on after it was disabled at 1.
					if(count == 2) {
						minusImage.setImageResource(R.drawable.org_minus_new);
						minusImage.setClickable(true);
					}
					countText.setText(String.valueOf(count));
					totalPrice = FormatUtil.formatPrice(String.valueOf(Double.valueOf(teamBuy.getGroup_price()) * count));
					totalText.setText(totalPrice + " 元");
				}
			    break;
			    
			case R.id.dizhi_ll: //填写地址
			    if(teamBuy != null)
			    {
					// Reuses the launching intent, which still carries "info", adds "DW" = 4, and
					// sends it to the address chooser with request code 0.
					intent.setClass(this,ChoiceAddressActivity.class);
					intent.putExtra("DW", 4);
					startActivityForResult(intent, 0);
				}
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
				if(teamBuy != null) 
				{
					// Without a chosen address, only a toast is shown and no request is sent.
					if(address != null) 
					{
						showLoading(R.string.pay_buy_ddtjz);//提示"订单提交中..."
						fillOrderForms();
						OrderApi orderApi = new OrderApi();
						ReqParam param = new ReqParam();
						addOrderParams(param);
						orderApi.submitOrder(this, param, orderCallback);
					}else {
						Toast.makeText(this, "收货地址为空，请选择收货地址", Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored, and the switch branches on resultCode only. Code 6
		// carries the chosen address. Code 1 closes this page.
		if(data!=null){
			switch (resultCode) 
			{
				case 6: //点地址了
					address = (Address) data.getSerializableExtra("address");
					telephoneText.setText(address.getTelephone());
					zipcodeText.setText(address.getZipcode());
					// The detail label joins province, city, county and street with no separators,
					// using toSafeString on each part.
					detailText.setText(FormatUtil.toSafeString(address.getProvince())+ FormatUtil.toSafeString(address.city) + FormatUtil.toSafeString(address.county)+ FormatUtil.toSafeString(address.getAddressDetail()));
					receiverNameText.setText(address.receviceName);
					break;
		
				case 1:
					finish();
					break;
			}
		}
	}
}
