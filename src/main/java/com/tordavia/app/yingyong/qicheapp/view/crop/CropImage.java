/*
 * onCreate decodes the picture at the intent's data URI once; if decoding fails, the activity ends
 * with RESULT_CANCELED. crop cuts the centred region, scales it down and can mask it to an oval,
 * and the result stays in cropped until save returns it or cancel drops it. The extras are
 * optional: without aspect values the whole picture is kept.
 */
package com.tordavia.app.yingyong.qicheapp.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.R;

import java.io.InputStream;

/**
 * 裁剪图片：取intent的data图片中间按aspectX:aspectY的区域（circleCrop为"true"时裁成圆形），
 * 保存时以extra "data"返回该Bitmap
 */
public class CropImage extends Activity {

	/** 返回图片的最长边 */
	static final int MAX_SIDE = 300;

	/**
	 * Set in onCreate before the save button can be tapped.
	 */
	Bitmap cropped;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		Bitmap source = null;
		try {
			// An exception while opening or decoding leaves source null, which cancels below.
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			source = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (source == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		Bundle extras = getIntent().getExtras();
		// getInt gives 0 for a missing key, which crop treats as no aspect.
		int aspectX = extras == null ? 0 : extras.getInt("aspectX");
		int aspectY = extras == null ? 0 : extras.getInt("aspectY");
		boolean circle = extras != null && "true".equals(extras.getString("circleCrop"));
		cropped = crop(source, aspectX, aspectY, circle);
		((ImageView) findViewById(R.id.crop_iv)).setImageBitmap(cropped);

		findViewById(R.id.crop_save_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bitmap goes back as a parcelable extra of the result intent.
				setResult(RESULT_OK, new Intent().putExtra("data", cropped));
				finish();
			}
		});
		findViewById(R.id.crop_cancel_bt).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/** The centred region of the given aspect (the whole picture without one), scaled down to MAX_SIDE. */
	static Bitmap crop(Bitmap source, int aspectX, int aspectY, boolean circle) {
		int w = source.getWidth();
		int h = source.getHeight();
		// An aspect value of 0 or less keeps the whole picture.
		if (aspectX > 0 && aspectY > 0) {
			// Compares w:h with aspectX:aspectY by cross-multiplying, which keeps the math in
			// integers: for a 400x300 picture at 1:1, 400 > 300, so w becomes 300.
			if (w * aspectY > h * aspectX) {
				w = h * aspectX / aspectY;
			} else {
				h = w * aspectY / aspectX;
			}
		}
		// Centres the region: cutting 400x300 to 300x300 gives left 50 and top 0.
		int left = (source.getWidth() - w) / 2;
		int top = (source.getHeight() - h) / 2;
		// Only ever scales down: a 600x600 region gives 0.5 and a 300x300 output, while a 200x200
		// region keeps scale 1.
		float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
		// The minimum of 1 stops rounding from producing a zero size.
		int outW = Math.max(1, Math.round(w * scale));
		int outH = Math.max(1, Math.round(h * scale));
		Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		Rect dst = new Rect(0, 0, outW, outH);
		if (circle) {
			// The oval is drawn first so that SRC_IN keeps the picture only where the oval is.
			canvas.drawOval(0, 0, outW, outH, paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		}
		// Scales the source region to fill the whole output.
		canvas.drawBitmap(source, new Rect(left, top, left + w, top + h), dst, paint);
		return out;
	}
}
