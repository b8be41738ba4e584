/*
 * Guide screen that shows four guide fragments, in order, as pages of an AbSlidingTabView from the
 * main_yindao layout. The tabs get empty titles, a zero text size and a -50 top padding. Tab
 * colours and backgrounds are set before addItemViews adds the pages.
 */
package com.tordavia.app.yingyong.qicheapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ab.view.sliding.AbSlidingTabView;
import com.tordavia.app.yingyong.qicheapp.guide.GuideFinalFragment;
import com.tordavia.app.yingyong.qicheapp.guide.GuidePageOneFragment;
import com.tordavia.app.yingyong.qicheapp.guide.GuidePageThreeFragment;
import com.tordavia.app.yingyong.qicheapp.guide.GuidePageTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class YinDaoActivity extends FragmentActivity {
	private AbSlidingTabView tabView;
	private ArrayList<Fragment> fragments;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_yindao);
		tabView=(AbSlidingTabView)findViewById(R.id.mAbSlidingTabView);

		
		GuidePageOneFragment guide1Fragment = new GuidePageOneFragment();
        GuidePageTwoFragment guide2Fragment = new GuidePageTwoFragment();
        GuidePageThreeFragment guide3Fragment = new GuidePageThreeFragment();
        GuideFinalFragment guide4Fragment = new GuideFinalFragment();
        
        fragments=new ArrayList<Fragment>();
        fragments.add(guide1Fragment);
        fragments.add(guide2Fragment);
        fragments.add(guide3Fragment);
        fragments.add(guide4Fragment);
        
        // Holds one empty title for each fragment, four in all, so this list and the fragment list
        // are the same size.
        List<String> strings = new ArrayList<String>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        
        //设置tab样式
        tabView.setTabTextColor(getResources().getColor(R.color.gray));
        // Styling is applied before addItemViews adds the four pages.
        tabView.setTabSelectColor(getResources().getColor(R.color.black_new));
        tabView.setTabBackgroundResource(R.drawable.comment_select_style);
        tabView.setTabLayoutBackgroundResource(R.color.theme_white);
		
        tabView.addItemViews(strings, fragments);
        tabView.setTabPadding(0, -50, 0, 0);
        tabView.setTabTextSize(0);
	}
}
