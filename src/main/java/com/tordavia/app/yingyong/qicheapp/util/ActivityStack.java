/*
 * A single static list shared by all callers; it is a plain ArrayList with no locking.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open, in the order they were created.
 */
public class ActivityStack {
	public static List<Activity> activities = new ArrayList<Activity>();
}
