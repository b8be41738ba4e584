/*
 * Shows coupons in three sliding tabs, each a CouponListFragment created with a category code
 * ("1", "2", "3") that matches the tab title at the same position. The back image closes the
 * screen through CloseClickListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.ab.view.sliding.AbSlidingTabView;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.coupon.CouponListFragment;

import java.util.ArrayList;

public class MalmCarCouponsActivity extends FragmentActivity {
    private AbSlidingTabView tabView;
    private ArrayList<String> tabTitles;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_main);
        tabView = (AbSlidingTabView)findViewById(R.id.mAbSlidingTabView);
        backButton = (ImageView)findViewById(R.id.tv_back);
        backButton.setOnClickListener(new CloseClickListener(this));
        // The codes, titles and fragments must stay in the same order, because addItemViews pairs
        // each title with the fragment at the same index.
        CouponListFragment washFragment = new CouponListFragment("1");
        CouponListFragment maintenanceFragment = new CouponListFragment("2");
        CouponListFragment repairFragment = new CouponListFragment("3");
        tabTitles = new ArrayList<String>();
        tabTitles.add("洗车");
        tabTitles.add("保养");
        tabTitles.add("维修");
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(washFragment);
        fragmentList.add(maintenanceFragment);
        fragmentList.add(repairFragment);
        // Text colors and the tab background are set before the tabs are created by addItemViews.
        tabView.setTabTextColor(getResources().getColor(R.color.deep_gray));
        tabView.setTabSelectColor(getResources().getColor(R.color.org));
        tabView.setTabBackgroundResource(R.drawable.comment_select_style);
        tabView.addItemViews(tabTitles, fragmentList);
        tabView.setTabPadding(20, 20, 20, 20);
    }
}
