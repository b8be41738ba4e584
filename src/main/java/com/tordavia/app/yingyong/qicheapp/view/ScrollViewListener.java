/*
 * Callback with the new (x, y) and old (oldx, oldy) scroll offsets of a ChangedScrollView.
 */
package com.tordavia.app.yingyong.qicheapp.view;

public interface ScrollViewListener {

    void onScrollChanged(ChangedScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
