/*
 * A View that draws its items itself: onDraw asks the adapter for views around currentItem and
 * paints them shifted by scrollingOffset, on top of a background and a centre highlight. Touch
 * moves add up in scrollingOffset, and each full item height of travel moves one step through
 * moveBy and setCurrentItem, which tells the listeners. The item height is measured once from the
 * current item and cached until the adapter changes. Indices outside the adapter's range wrap
 * around when isCyclic is set and are skipped otherwise.
 */
package com.tordavia.app.yingyong.qicheapp.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel showing five items of its adapter, the current one in the middle. Dragging moves
 * it item by item; every change of the current item is told to the changing listeners.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private Drawable centerDrawable;
	private Drawable backgroundDrawable;

	/**
	 * Cached item height in pixels; 0 means it has not been measured yet.
	 */
	private int itemHeight = 0;
	private float lastTouchY;
	/**
	 * Pixel shift of the items since the last full step, positive when dragged down.
	 */
	private int scrollingOffset = 0;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWheelDrawables(R.drawable.wheel_val, R.drawable.wheel_bg2);
	}

	/** Sets the drawable behind the middle item and the wheel's background. */
	public void setWheelDrawables(int centerRes, int backgroundRes) {
		centerDrawable = getResources().getDrawable(centerRes);
		backgroundDrawable = getResources().getDrawable(backgroundRes);
		invalidate();
	}

	/** Replaces the adapter; the current item stays. */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		// Cleared so that the next getItemHeight measures an item from the new adapter.
		itemHeight = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItemAnimated(index, false);
	}

	/** Moves to the item at once (no animation here) and tells the changing listeners. */
	public void setCurrentItemAnimated(int index, boolean animated) {
		int count = getItemsCount();
		// With no items there is nothing to select, and currentItem keeps its value.
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// The double modulo brings negatives into range: with 5 items, -1 becomes 4 and 7
			// becomes 2.
			index = ((index % count) + count) % count;
		}
		// Listeners hear only real changes, and currentItem already holds the new value when they
		// are called.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private View itemView(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return null;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return null;
			}
			index = ((index % count) + count) % count;
		}
		// No view is passed in for reuse.
		return viewAdapter.getItem(index, null, null);
	}

	private int getItemHeight() {
		if (itemHeight == 0) {
			View item = itemView(currentItem);
			if (item != null) {
				// Unspecified specs let the item report its natural height.
				item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemHeight = item.getMeasuredHeight();
			}
			if (itemHeight == 0) {
				// Falls back to 40 dp when there is no item or it measures 0, for example 80 px at
				// density 2.
				itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
			}
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		// Measures every item to find the widest one, so the cost grows with the number of items.
		for (int i = 0; i < getItemsCount(); i++) {
			View item = viewAdapter.getItem(i, null, null);
			item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			width = Math.max(width, item.getMeasuredWidth());
		}
		// Asks for five item heights, for example 5 x 80 = 400 px; the parent's spec can override
		// this.
		setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int itemH = getItemHeight();
		// Top of the middle slot: with height 400 and item height 80 it is 160.
		int centerTop = (height - itemH) / 2;
		if (backgroundDrawable != null) {
			backgroundDrawable.setBounds(0, 0, width, height);
			backgroundDrawable.draw(canvas);
		}
		if (centerDrawable != null) {
			centerDrawable.setBounds(0, centerTop, width, centerTop + itemH);
			centerDrawable.draw(canvas);
		}
		// Draws three items on each side (i runs from -3 to 3), so items that scrollingOffset has
		// shifted partly into view are painted too.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			View item = itemView(currentItem + i);
			if (item == null) {
				continue;
			}
			// Each item is measured and laid out to the wheel's width and the item height before
			// it is drawn.
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
			item.layout(0, 0, width, itemH);
			canvas.save();
			// Moves the item to its slot: for i = -1, centre top 160, item height 80 and offset
			// 10, the y is 90.
			canvas.translate(0, centerTop + i * itemH + scrollingOffset);
			item.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		int itemH = getItemHeight();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			scrollingOffset = 0;
			// Stops parents such as a scroll view from taking the drag away.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollingOffset += (int) (event.getY() - lastTouchY);
			lastTouchY = event.getY();
			// Integer division rounds toward zero: an offset of 170 with item height 80 gives 2
			// steps and leaves 10 px.
			int steps = scrollingOffset / itemH;
			if (steps != 0) {
				scrollingOffset -= steps * itemH;
				// Dragging down brings earlier items into view, so the step count is negated.
				moveBy(-steps);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release, more than half an item of travel counts as one more step, and the rest
			// is dropped.
			if (Math.abs(scrollingOffset) > itemH / 2) {
				moveBy(scrollingOffset > 0 ? -1 : 1);
			}
			scrollingOffset = 0;
			invalidate();
			break;
		}
		// Every event is consumed while the wheel is enabled and has items, so the gesture stays
		// with this view.
		return true;
	}

	private void moveBy(int items) {
		int target = currentItem + items;
		if (!isCyclic) {
			// A non-cyclic wheel stops at its first and last item; without the clamp,
			// setCurrentItem would ignore the move entirely.
			target = Math.max(0, Math.min(getItemsCount() - 1, target));
		}
		setCurrentItem(target);
	}
}
