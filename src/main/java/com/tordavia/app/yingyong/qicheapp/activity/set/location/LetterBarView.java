/*
 * Vertical index of A–Z, drawn in 26 equal slots down the view's height. onTouchEvent maps the
 * touch's y to a slot and clamps it. During a press or slide it calls the callback only when the
 * slot differs from the last one, which is kept in touched. Lifting or cancelling resets touched
 * to -1 and clears the grey background, so the next press reports its letter again.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the city list: the initial letters A-Z top to bottom (the letter values
 * of the city database); touching or sliding over a letter hands it to the LocationCallback.
 */
public class LetterBarView extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationCallback callback;
	private int touched = -1;

	public LetterBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		// Converts 12sp to pixels with scaledDensity, so the letters follow the user's font size
		// setting.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnLetterSelected(LocationCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float slot = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline is the slot's top plus half of (slot + text size). With a 40px slot and
			// 24px text, that is 32px down, which centres the glyph's 24px height in the slot.
			canvas.drawText(LETTERS[i], getWidth() / 2f, slot * i + (slot + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Takes the fraction of the height times 26, so y at half the height gives 13 ("N").
		// Touches past the bottom give 26 or more and touches well above the top go negative; the
		// next line clamps them to 0..25.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				setBackgroundColor(0x22000000);
				// Sliding within one letter's slot does not repeat the callback. The callback may
				// be null before setOnLetterSelected is called.
				if (index != touched && callback != null) {
					callback.onSelected(LETTERS[index]);
				}
				touched = index;
				break;
			default:
				setBackgroundColor(Color.TRANSPARENT);
				touched = -1;
				break;
		}
		return true;
	}
}
