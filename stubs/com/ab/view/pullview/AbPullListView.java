/*
 * Stand-in for AndBase's AbPullListView: a ListView with a header row (position 0) that a pull
 * down at the top turns into a refresh, and a footer row that a tap, or a pull up at the end,
 * turns into loading more.
 */
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ab.view.listener.AbOnListViewListener;

public class AbPullListView extends ListView {
	private final AbListViewHeader header;
	private final AbListViewFooter footer;
	private AbOnListViewListener listener;
	private boolean refreshEnabled = true;
	private boolean loadEnabled = true;
	private float downY = -1;

	public AbPullListView(Context context) {
		this(context, null);
	}

	public AbPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new AbListViewHeader(context);
		footer = new AbListViewFooter(context);
		addHeaderView(header, null, false);
		addFooterView(footer, null, true);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
	}

	public AbListViewHeader getHeaderView() {
		return header;
	}

	public AbListViewFooter getFooterView() {
		return footer;
	}

	public void setAbOnListViewListener(AbOnListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		header.setLoading(false);
	}

	public void stopLoadMore() {
		footer.setLoading(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		// Unlike AndBase, the header does not stretch with the finger. Only the distance between
		// press and release decides: a drag 61 pixels down with the first row shown refreshes, and
		// 61 pixels up with the last row shown loads more.
		case MotionEvent.ACTION_UP:
			float dy = downY < 0 ? 0 : ev.getRawY() - downY;
			downY = -1;
			if (dy > 60 && getFirstVisiblePosition() == 0) {
				refresh();
			} else if (dy < -60 && getLastVisiblePosition() >= getCount() - 1) {
				loadMore();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	void refresh() {
		if (refreshEnabled && listener != null) {
			header.setLoading(true);
			listener.onRefresh();
		}
	}

	void loadMore() {
		if (loadEnabled && listener != null) {
			footer.setLoading(true);
			listener.onLoadMore();
		}
	}
}
