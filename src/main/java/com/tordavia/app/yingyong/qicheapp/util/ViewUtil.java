/*
 * Static helpers that screens call for transitions, a loading dialog, the soft keyboard, dialing,
 * banner sliders, share objects and a reflection bitmap. Every slider filler clears the slider and
 * adds one view per entry from picture, which turns the path into an absolute URL with PageUtil
 * and loads it with Picasso into a centre-cropped ImageView. The Bitmap form of buildShare writes
 * the picture to a temporary PNG and passes that file's path to the String form.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ab.view.sliding.AbSlidingPlayView;
import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.CgwImageBean;
import com.tordavia.app.yingyong.qicheapp.bean.SlidingForm;
import com.tordavia.app.yingyong.qicheapp.view.ZgdSlidingPlayView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewUtil {

	public static void applySlideTransition(Activity activity) {
		// Both animations apply to the next activity switch, so this is called right after
		// startActivity or finish.
		activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
	}

	/** A loading dialog with the given title, not shown yet. */
	public static Dialog createLoadingDialog(Context context, String title) {
		Dialog dialog = new Dialog(context, R.style.processDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.sina_login_dialog, null);
		((TextView) view.findViewById(R.id.sina_login_dialog_title)).setText(title);
		dialog.setContentView(view);
		// The back key can dismiss the dialog.
		dialog.setCancelable(true);
		return dialog;
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// Without a focused view there is no window token to hide the keyboard from, so nothing
		// happens.
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void showKeyboard(Context context, View view) {
		// Focus comes first so that the input method has a view to attach to.
		view.requestFocus();
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
				InputMethodManager.SHOW_IMPLICIT);
	}

	/** Opens the dialer with the number. */
	public static void dialPhone(String phone, Context context) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// Needed when context is not an activity, such as an application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Replaces the play view's pages with one picture a banner. */
	public static void fillAbSlidingPlay(Context context, AbSlidingPlayView view, ArrayList<SlidingForm> forms) {
		// Old pages are removed even when forms is null, which leaves the slider empty.
		view.removeAllViews();
		if (forms == null) {
			return;
		}
		for (SlidingForm form : forms) {
			view.addView(picture(context, form.getImagePath()));
		}
	}

	public static void fillZgdSlidingPlay(Context context, ZgdSlidingPlayView view, ArrayList<SlidingForm> forms) {
		// ZgdSlidingPlayView extends AbSlidingPlayView, so the same filling works for it.
		fillAbSlidingPlay(context, view, forms);
	}

	public static void fillSlidingPlayFromActivity(Context context, AbSlidingPlayView view,
			ArrayList<SlidingForm> forms) {
		fillAbSlidingPlay(context, view, forms);
	}

	/**
	 * Same steps as fillAbSlidingPlay, but each picture path comes from a CgwImageBean.
	 */
	public static void fillYuYueSlidingPlay(Context context, ZgdSlidingPlayView view, ArrayList<CgwImageBean> images) {
		view.removeAllViews();
		if (images == null) {
			return;
		}
		for (CgwImageBean image : images) {
			view.addView(picture(context, image.getPath()));
		}
	}

	static ImageView picture(Context context, String path) {
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The loading drawable is used while loading and on failure, so a bad path shows the
		// placeholder rather than an empty page.
		Picasso.with(context).load(PageUtil.toAbsoluteUrl(path)).placeholder(R.drawable.image_loading)
				.error(R.drawable.image_loading).into(image);
		return image;
	}

	public static void setListViewHeightToContent(ListView listView) {
		PageUtil.setListViewHeightToContent(listView);
	}

	/** A share of the picture with title and text; the picture is saved to a file first. */
	public static OnekeyShare buildShare(Bitmap bitmap, String title, String text) {
		// Stays null if writing fails, and the share is then built without an image path.
		String path = null;
		try {
			// createTempFile makes a file with a unique name in the default temporary directory.
			File file = File.createTempFile("share", ".png");
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			path = file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buildShare(path, title, text);
	}

	public static OnekeyShare buildShare(String imagePath, String title, String text) {
		OnekeyShare share = new OnekeyShare();
		share.setTitle(title);
		share.setText(text);
		share.setImagePath(imagePath);
		return share;
	}

	/** The picture with its mirror image fading below it. */
	public static Bitmap createReflection(Drawable drawable) {
		// A drawable without an intrinsic size reports -1; clamping to 1 keeps createBitmap from
		// getting a size that is not positive.
		int width = Math.max(1, drawable.getIntrinsicWidth());
		int height = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap original = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(original);
		drawable.setBounds(0, 0, width, height);
		drawable.draw(canvas);
		Matrix flip = new Matrix();
		flip.preScale(1, -1);
		// Copies the lower half of the picture, flipped vertically, taking the larger part when
		// the height is odd: for height 101 it copies rows 50 to 100, which is 51 rows.
		Bitmap mirror = Bitmap.createBitmap(original, 0, height / 2, width, height - height / 2, flip, false);
		// Room for the picture and its mirror, for example 101 + 51 = 152 rows.
		Bitmap result = Bitmap.createBitmap(width, height + mirror.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(result);
		canvas.drawBitmap(original, 0, 0, null);
		canvas.drawBitmap(mirror, 0, height, null);
		Paint paint = new Paint();
		// Alpha runs from 0x70 where the mirror begins down to 0 at the bottom edge.
		paint.setShader(new LinearGradient(0, height, 0, result.getHeight(), 0x70ffffff, 0x00ffffff,
				Shader.TileMode.CLAMP));
		// DST_IN keeps the pixels already drawn but scales them by the gradient's alpha, so the
		// mirror fades out toward the bottom.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height, width, result.getHeight(), paint);
		return result;
	}
}
