/*
 * Lets a ViewPager sit inside a vertical ScrollView or ListView without the two fighting over a
 * drag. A GestureDetector sees the pager's intercepted touches, and its listener compares each
 * scroll step's horizontal and vertical distance, then tells any registered parent whether it may
 * intercept. Until a parent is set, that decision goes nowhere.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

public class ZgdInnerViewPager extends ViewPager {
 
    /**
     * Built by both constructors with a listener pointing back at this pager.
     */
    private GestureDetector mGestureDetector;

	/**
	 * Either, both or neither parent may be set; each non-null one gets the same permission.
	 */
	private ListView parentListView;
	private ScrollView parentScrollView;
 
    public ZgdInnerViewPager(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new YScrollDetector(this));
        setFadingEdgeLength(0);
    }
 
    public ZgdInnerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector(this));
        setFadingEdgeLength(0);
    }
 
    // Keeps horizontal scrolls for the pager and hands vertical ones to the parent
    static class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
    	ZgdInnerViewPager pager;
    	
    	YScrollDetector(ZgdInnerViewPager pager) {
    		this.pager = pager;
    	}
    	
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Ties favor the pager: distanceX 5 and distanceY 5 count as horizontal, so the parent
            // is blocked.
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
            	pager.setParentScrollAble(false);
            	Log.v("x", ""+Math.abs(distanceX));
                Log.v("y", ""+ Math.abs(distanceY));
                return true;
            }
            pager.setParentScrollAble(true);
            Log.v("zgdinner", "父亲滑动");
            return false;
        }
    }
    
    /**
     * @param flag  false 不允许父容器 ScrollView / ListView 拦截事件**/
    final void setParentScrollAble(boolean flag){
    	if (parentScrollView != null) {
    		//为真拦截，拦截的是disallowIntercept为false的view事件
    		parentScrollView.requestDisallowInterceptTouchEvent(!flag);
		}
    	
    	if (parentListView != null) {
			parentListView.requestDisallowInterceptTouchEvent(!flag);
		}
    }
 
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector only sees events that ViewPager's own check would intercept, and the pager
        // intercepts only when both return true.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

	public void setParentListView(ListView mListView) {
		this.parentListView = mListView;
	}

	public void setParentScrollView(ScrollView sc) {
		this.parentScrollView = sc;
	}
}
