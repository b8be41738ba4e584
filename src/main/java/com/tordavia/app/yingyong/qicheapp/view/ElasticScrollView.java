/*
 * The ScrollView's single child is a vertical LinearLayout whose first entry is the header
 * TextView, and the content is added after it. dispatchTouchEvent sees every event before
 * ScrollView does and sets the header's height to half of the finger's downward travel. A pull can
 * start only if the down event lands while the view is at the top and no refresh is running. Once
 * a refresh starts, refreshing stays true until onRefreshComplete hides the header.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;

/**
 * A scroll view with a refresh header at the top: pulled down far enough while at the top and
 * let go, it calls the OnRefreshListener and shows "refreshing" until onRefreshComplete. The
 * content goes after the header with addChild.
 */
public class ElasticScrollView extends ScrollView {
	/** Pull distance (dp) that starts a refresh. */
	private static final int REFRESH_DP = 60;

	public interface OnRefreshListener {
		void onRefresh();
	}

	private LinearLayout content;
	private TextView header;
	private OnRefreshListener refreshListener;
	private boolean refreshing;
	/**
	 * -1 means the current gesture is not a pull; any other value is the y of the down event.
	 */
	private float startY = -1;
	/**
	 * Header height in pixels for the current gesture, never below 0.
	 */
	private int pulled;
	private int refreshDistance;

	public ElasticScrollView(Context context) {
		super(context);
		init(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Converts the dp value to pixels: 60 dp at density 2 gives 120 px.
		refreshDistance = (int) (REFRESH_DP * getResources().getDisplayMetrics().density);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(View.GONE);
		// Height 0 together with GONE keeps the header out of sight until a pull.
		content.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// ScrollView holds only one direct child, so all content goes into this layout.
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/** Puts a view into the content; index 0 is the refresh header. */
	public void addChild(View child, int index) {
		// index counts from the header, so content added at index 1 or later stays below the
		// header.
		content.addView(child, index);
	}

	/** Hides the header after a refresh. */
	public void onRefreshComplete() {
		refreshing = false;
		showHeader(0, 0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A pull is armed only at the top and only when no refresh is running; otherwise the
			// whole gesture is ignored here.
			startY = getScrollY() == 0 && !refreshing ? ev.getY() : -1;
			pulled = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0) {
				// Halving gives the pull resistance: a 300 px drag at density 2 gives 150, which
				// is past the 120 px threshold.
				pulled = Math.max(0, (int) (ev.getY() - startY) / 2);
				showHeader(pulled, pulled >= refreshDistance ? R.string.home_release_refresh : R.string.home_pull_refresh);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Without a listener a long pull is treated like a short one and the header is hidden.
			if (startY >= 0 && pulled >= refreshDistance && refreshListener != null) {
				refreshing = true;
				showHeader(refreshDistance, R.string.home_refreshing);
				refreshListener.onRefresh();
			} else if (!refreshing) {
				showHeader(0, 0);
			}
			startY = -1;
			pulled = 0;
			break;
		default:
			break;
		}
		// Every event still reaches ScrollView; this method only watches the events.
		return super.dispatchTouchEvent(ev);
	}

	private void showHeader(int height, int text) {
		header.getLayoutParams().height = height;
		header.setVisibility(height > 0 ? View.VISIBLE : View.GONE);
		// A text of 0 keeps the current text, which is how the header is hidden.
		if (text != 0) {
			header.setText(text);
		}
		// A changed height in the layout params takes effect only after a new layout pass.
		header.requestLayout();
	}
}
