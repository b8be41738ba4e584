/*
 * Shows a short toast when the user moves to a tab whose collection total is zero. Page positions
 * map to fragments in the order the activity added them: 0 group buy, 1 commodity, 2 coupon, 3
 * seller.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

class CollectionPageListener implements ViewPager.OnPageChangeListener {
    final CollectionActivity activity;
	private final GroupBuyCollFragment groupBuyFragment;
	private final CommodityCollFragment commodityFragment;
	private final CouponCollFragment couponFragment;
	private final SellerCollFragment shopFragment;

	CollectionPageListener(CollectionActivity collectionActivity, GroupBuyCollFragment groupBuyFragment, CommodityCollFragment commodityFragment, CouponCollFragment couponFragment, SellerCollFragment shopFragment) {
        activity=collectionActivity;
	    this.groupBuyFragment=groupBuyFragment;
	    this.commodityFragment=commodityFragment;
	    this.couponFragment=couponFragment;
	    this.shopFragment=shopFragment;
    }

	/**
	 * Scroll state and scroll progress are not used; only onPageSelected acts.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// A fragment's total stays 0 until its first list reply sets it, so the toast can also
		// show while a list is still loading. Positions outside 0 to 3 do nothing.
		switch (position) {
			case 0:
				if(groupBuyFragment.getTotal()==0)
				{
					Toast.makeText(activity.getApplicationContext(),"您还没有添加该收藏",Toast.LENGTH_SHORT).show();

				}
				break;
			case 1:
				if(commodityFragment.getTotal()==0)
				{
					Toast.makeText(activity.getApplicationContext(),"您还没有添加该收藏",Toast.LENGTH_SHORT).show();

				}
				break;
			case 2:
				if(couponFragment.getTotal()==0)
				{
					Toast.makeText(activity.getApplicationContext(),"您还没有添加该收藏",Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				if(shopFragment.getTotalSize()==0)
				{
					Toast.makeText(activity.getApplicationContext(),"您还没有添加该收藏",Toast.LENGTH_SHORT).show();

				}
				break;
		}
	}

}
