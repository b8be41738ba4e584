/*
 * Stand-in for AndBase's AbImageDownloader: shows an image from a URL in an ImageView through
 * Picasso, with loading, error and no-image pictures.
 */
package com.ab.bitmap;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AbImageDownloader {
	private final Context context;
	private int width;
	private int height;
	private int loadingImage;
	private int errorImage;
	private int noImage;

	public AbImageDownloader(Context context) {
		this.context = context;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Ignored here; in AndBase the type chooses how the image is scaled or cut to the set width
	 * and height.
	 */
	public void setType(int type) {
	}

	public void setLoadingImage(int res) {
		loadingImage = res;
	}

	public void setErrorImage(int res) {
		errorImage = res;
	}

	public void setNoImage(int res) {
		noImage = res;
	}

	public void display(ImageView view, String url) {
		if (url == null || url.length() == 0) {
			view.setImageResource(noImage);
			return;
		}
		Picasso.with(context).load(url).resize(width, height).placeholder(loadingImage).error(errorImage)
				.into(view);
	}
}
