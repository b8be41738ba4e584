/* Stand-in for part of the JPush push SDK, which cannot be had here; see the class comment. */
package cn.jpush.android.api;

import android.app.Activity;

/**
 * Stand-in for the JPush SDK base activity (cn.jpush.android.api.InstrumentedActivity): a plain
 * Activity; the SDK's usage statistics are not reproduced.
 */
public class InstrumentedActivity extends Activity {
}
