/*
 * Tests WheelView dragging with a 0 to 9 NumericWheelAdapter by sending single-step touch
 * gestures. Checks that the item changes by rounding, that the wheel stops at its ends when it is
 * not cyclic, and that it wraps around when it is cyclic.
 */
package com.tordavia.app.yingyong.qicheapp.widget.wheel;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tordavia.app.yingyong.qicheapp.widget.wheel.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

	/**
	 * A down at y 200, a single move by dy, and an up at the same point. Negative dy drags upward.
	 */
	static void drag(WheelView wheel, float dy) {
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
	}

	@Test
	public void draggingMovesItemByItemAndTellsEachChange() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		WheelView wheel = new WheelView(activity, null);
		wheel.setViewAdapter(new NumericWheelAdapter(activity, 0, 9));
		FrameLayout parent = new FrameLayout(activity);
		parent.addView(wheel);
		wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0);
		// The width is fixed at 200 and the height is left unspecified. The test takes the
		// measured height as five visible items.
		int itemHeight = wheel.getMeasuredHeight() / 5;
		final List<String> changes = new ArrayList<String>();
		wheel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView w, int oldValue, int newValue) {
				changes.add(oldValue + ">" + newValue);
			}
		});

		drag(wheel, -2.6f * itemHeight);
		assertEquals(3, wheel.getCurrentItem());
		// The drag itself reports 0>2 for the two whole items passed. Settling rounds the leftover
		// 0.6 upward and reports it separately as 2>3.
		assertEquals("[0>2, 2>3]", changes.toString());
		drag(wheel, 5f * itemHeight);
		// Dragging down 5 items from item 3 stops at item 0, because a wheel that is not cyclic
		// does not wrap.
		assertEquals(0, wheel.getCurrentItem());

		wheel.setCyclic(true);
		drag(wheel, itemHeight);
		// When cyclic, dragging down one item from 0 wraps around to the last item, 9.
		assertEquals(9, wheel.getCurrentItem());
	}
}
