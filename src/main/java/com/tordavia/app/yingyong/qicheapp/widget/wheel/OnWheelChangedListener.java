/*
 * Called by WheelView with the old and new item index after each change.
 */
package com.tordavia.app.yingyong.qicheapp.widget.wheel;

/**
 * Told of every change of a WheelView's current item.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
