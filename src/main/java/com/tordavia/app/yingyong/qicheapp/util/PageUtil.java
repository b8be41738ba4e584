/*
 * Turns server paths into full addresses using HttpConfig's host and port. It also holds two view
 * helpers: one sizes a ListView to the total height of its rows, and the other copies a WebView's
 * current drawing into a bitmap.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tordavia.app.yingyong.qicheapp.network.HttpConfig;

public class PageUtil {
	/** The server's address for a path it gives; never empty, so image loaders accept it. */
	public static String toAbsoluteUrl(String path) {
		// The base is built on each call, so a change to HttpConfig applies at once.
		String base = "http://" + HttpConfig.CRM_SERVER_NAME + ":" + HttpConfig.CRM_SERVER_PORT + "/";
		if (path == null) {
			// A null path gives the base address alone, so the result is never null.
			return base;
		}
		if (path.startsWith("http://") || path.startsWith("https://")) {
			// Addresses that are already full pass through unchanged.
			return path;
		}
		// A leading slash is dropped so the result has exactly one slash after the port:
		// "/img/a.png" and "img/a.png" give the same address.
		return base + (path.startsWith("/") ? path.substring(1) : path);
	}

	public static String getImageUrl(String path) {
		return toAbsoluteUrl(path);
	}

	/** Makes a list inside a scroll view as tall as all its rows. */
	public static void setListViewHeightToContent(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null inflates a fresh row each time, so the cost grows with the row count.
			View item = adapter.getView(i, null, listView);
			// Zero specs mean unspecified in both directions, so each row reports its natural
			// height; rows whose height depends on their width may measure differently.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 40 px with a 2 px divider give 120 + 2*2 = 124; an empty adapter
		// gives 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** The page as it is drawn now. */
	public static Bitmap saveWebViewScreenshot(WebView webView) {
		// createBitmap rejects a zero size, so a view that is not yet laid out yields a blank 1x1
		// bitmap.
		int width = Math.max(1, webView.getWidth());
		int height = Math.max(1, webView.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		webView.draw(new Canvas(bitmap));
		return bitmap;
	}
}
