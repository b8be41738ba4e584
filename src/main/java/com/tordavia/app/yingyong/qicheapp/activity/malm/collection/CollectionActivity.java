/*
 * Builds the collection screen: a sliding tab view holding four list fragments for group buys,
 * single items, coupons and sellers, plus a back image that finishes the activity. Each fragment
 * loads its own list. The page listener gets the same four instances so it can check their totals
 * when a tab is chosen.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.ab.view.sliding.AbSlidingTabView;
import com.tordavia.app.yingyong.qicheapp.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends FragmentActivity {

	private AbSlidingTabView tabView;
	private ImageView backButton;
	private List<String> titles;
	private ArrayList<Fragment> fragments;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection_main);
		tabView= (AbSlidingTabView)findViewById(R.id.mAbSlidingTabView);
		backButton=(ImageView)findViewById(R.id.tv_back);


		backButton.setOnClickListener(new BackClickListener(this));

		SellerCollFragment shopFragment=new SellerCollFragment();
		CouponCollFragment couponFragment=new CouponCollFragment();
		CommodityCollFragment commodityFragment=new CommodityCollFragment();
		GroupBuyCollFragment groupBuyFragment=new GroupBuyCollFragment();
		// Titles and fragments are paired by index. The page listener's positions 0 to 3 rely on
		// this same order: group buy, commodity, coupon, seller.
		titles=new ArrayList<>();
		titles.add("团购");
		titles.add("单品");
		titles.add("优惠券");
		titles.add("商家");
		fragments=new ArrayList<>();
		fragments.add(groupBuyFragment);
		fragments.add(commodityFragment);
		fragments.add(couponFragment);
		fragments.add(shopFragment);
		tabView.setTabTextColor(getResources().getColor(R.color.deep_gray));
		tabView.setTabSelectColor(getResources().getColor(R.color.org));
		tabView.setTabBackgroundResource(R.drawable.comment_select_style);
		tabView.setTabLayoutBackgroundResource(R.color.theme_white);
		tabView.addItemViews(titles, fragments);
		tabView.setTabPadding(20, 15, 20, 15);

		// The listener is handed the very fragment objects added to the tabs, so its total checks
		// read the counts those fragments actually hold.
		tabView.setOnPageChangeListener(new CollectionPageListener(this,groupBuyFragment,commodityFragment,couponFragment,shopFragment));



	}
}
