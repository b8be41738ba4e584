/*
 * Builds the comment screen as four sliding tabs for the summary, good, mid and bad comment
 * fragments. Each fragment gets the same intent extras, so every tab reads the same item_id.
 * Titles and fragments go into two parallel lists in the same order, and addItemViews pairs them
 * by position.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.ab.view.sliding.AbSlidingTabView;
import com.tordavia.app.yingyong.qicheapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论界面，这里主要是加载tab
 */
public class ProCommentActivity extends FragmentActivity {

	private ImageView backButton;
	private AbSlidingTabView tabView;
	private List<String> tabTitles;
	private ArrayList<Fragment> tabFragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.malm_product_comment);
		tabView = (AbSlidingTabView) findViewById(R.id.mAbSlidingTabView);
		backButton = (ImageView) findViewById(R.id.tv_back);
		backButton.setOnClickListener(new BackClickListener(this));
		// The same Bundle instance goes to all four fragments; each of them only reads item_id
		// from it.
		Bundle bundle = getIntent().getExtras();
		CommentSummaryFragment summaryFragment = new CommentSummaryFragment();
		summaryFragment.setArguments(bundle);
		GoodCommentFragment goodFragment = new GoodCommentFragment();
		goodFragment.setArguments(bundle);
		MidCommentFragment midFragment = new MidCommentFragment();
		midFragment.setArguments(bundle);
		BadCommentFragment badFragment = new BadCommentFragment();
		badFragment.setArguments(bundle);
		// The title order must match tabFragments: index 0 is the summary, followed by good, mid
		// and bad.
		tabTitles = new ArrayList<String>();
		tabTitles.add("全部评价");
		tabTitles.add("好评");
		tabTitles.add("中评");
		tabTitles.add("差评");
		tabFragments = new ArrayList<Fragment>();
		tabFragments.add(summaryFragment);
		tabFragments.add(goodFragment);
		tabFragments.add(midFragment);
		tabFragments.add(badFragment);
		tabView.setTabTextColor((getResources()
				.getColor(R.color.deep_gray)));
		tabView.setTabSelectColor((getResources()
				.getColor(R.color.org)));
		tabView.setTabBackgroundResource(R.drawable.comment_select_style);
		tabView.setTabLayoutBackgroundResource(R.color.theme_white);
		tabView.addItemViews(tabTitles, tabFragments);
		tabView.setTabPadding(20, 15, 20, 15);
	}
}
