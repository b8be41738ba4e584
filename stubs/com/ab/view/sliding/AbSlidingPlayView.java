/*
 * Stand-in for AndBase's AbSlidingPlayView: a banner pager whose pages are added as views, with a
 * row of page dots, automatic play and a tap listener.
 */
package com.ab.view.sliding;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ab.view.listener.AbOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AbSlidingPlayView extends FrameLayout {
	private final List<View> pages = new ArrayList<View>();
	private final ViewPager pager;
	private final LinearLayout dots;
	private AbOnItemClickListener itemClickListener;
	private boolean playing;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (playing && pages.size() > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
			}
			if (playing) {
				postDelayed(this, 5000);
			}
		}
	};

	public AbSlidingPlayView(Context context) {
		this(context, null);
	}

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = pages.get(position);
				if (page.getParent() == null) {
					container.addView(page);
				}
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				markDot(position);
			}
		});
		super.addView(pager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		super.addView(dots, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM));
		dots.setGravity(Gravity.CENTER_HORIZONTAL);
	}

	/** Adds a page. */
	@Override
	public void addView(View page) {
		final int position = pages.size();
		pages.add(page);
		page.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onClick(position);
				}
			}
		});
		View dot = new View(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
		params.setMargins(4, 4, 4, 8);
		dots.addView(dot, params);
		pager.getAdapter().notifyDataSetChanged();
		markDot(pager.getCurrentItem());
	}

	/** Removes every page. */
	@Override
	public void removeAllViews() {
		pages.clear();
		dots.removeAllViews();
		pager.getAdapter().notifyDataSetChanged();
	}

	public int getCount() {
		return pages.size();
	}

	public void startPlay() {
		if (!playing) {
			playing = true;
			postDelayed(next, 5000);
		}
	}

	public void stopPlay() {
		playing = false;
		removeCallbacks(next);
	}

	public void setOnItemClickListener(AbOnItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setPageLineHorizontalGravity(int gravity) {
		dots.setGravity(gravity);
	}

	void markDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			dots.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
		}
	}
}
