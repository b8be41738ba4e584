/*
 * Measures the grid with an unbounded height limit, so it takes the full height of all its rows
 * instead of scrolling within a fixed height.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重写onMeasure()方法,根据测量模式，生成新的测量规则
        // MeasureSpec.AT_MOST表示子布局限制在一个最大值内,即MeasureSpec.getSize(int)
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        //使用新的mMeasureSpec
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
