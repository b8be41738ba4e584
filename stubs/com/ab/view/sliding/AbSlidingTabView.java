/*
 * Stand-in for AndBase's AbSlidingTabView: a row of tabs over a pager of fragments; a tap on a
 * tab or a swipe changes the page. The view must live in a FragmentActivity.
 */
package com.ab.view.sliding;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AbSlidingTabView extends LinearLayout {
	private final LinearLayout tabs;
	private final ViewPager pager;
	private final List<Fragment> fragments = new ArrayList<Fragment>();
	private int textColor = 0xff666666;
	private int selectColor = 0xff000000;
	private int tabBackground;

	public AbSlidingTabView(Context context) {
		this(context, null);
	}

	public AbSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		pager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				markTab(position);
			}
		});
	}

	public void addItemViews(List<String> titles, List<Fragment> items) {
		for (int i = 0; i < items.size(); i++) {
			final int position = fragments.size();
			fragments.add(items.get(i));
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			if (tabBackground != 0) {
				tab.setBackgroundResource(tabBackground);
			}
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		pager.getAdapter().notifyDataSetChanged();
		markTab(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pager.addOnPageChangeListener(listener);
	}

	public void setTabTextColor(int color) {
		textColor = color;
		markTab(pager.getCurrentItem());
	}

	public void setTabSelectColor(int color) {
		selectColor = color;
		markTab(pager.getCurrentItem());
	}

	public void setTabBackgroundResource(int res) {
		tabBackground = res;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setBackgroundResource(res);
		}
	}

	public void setTabLayoutBackgroundResource(int res) {
		tabs.setBackgroundResource(res);
	}

	public void setTabPadding(int left, int top, int right, int bottom) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setPadding(left, top, right, bottom);
		}
	}

	public void setTabTextSize(int size) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((TextView) tabs.getChildAt(i)).setTextSize(size);
		}
	}

	void markTab(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((TextView) tabs.getChildAt(i)).setTextColor(i == position ? selectColor : textColor);
		}
	}
}
