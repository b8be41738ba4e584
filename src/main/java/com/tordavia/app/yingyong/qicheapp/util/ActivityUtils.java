/*
 * Returns the first activity in ActivityStack.activities whose runtime class name exactly equals
 * the given class's name, or null when none matches. A subclass of cls therefore does not match.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.app.Activity;

public class ActivityUtils {
	
	public static final Activity findActivity(Class<?> cls) {
		for (int i = 0; i < ActivityStack.activities.size(); i++) {
			Activity temp = ActivityStack.activities.get(i);
			if (cls.getName().equals(temp.getClass().getName()))
				return temp;
		}
		return null;
	}

}
