/*
 * Shows a discount card's images as flippable pages. onCreate reads the card from the "cardForm"
 * intent extra and requests its image paths by id. CardImagesCallback stores the paths in
 * imagePaths and imageCount and then calls addImageViews, which builds one page per path in the
 * ViewFlipper. The user moves between pages either by a horizontal fling, which this activity
 * detects through its GestureDetector, or by the left and right arrow buttons. Both paths use the
 * same animations and flipper calls.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.CardApi;
import com.tordavia.app.yingyong.qicheapp.bean.CardForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ScreenUtils;

import java.util.List;

public class DiscountCardImagesActivity extends BaseActivity implements GestureDetector.OnGestureListener {

    /**
     * Kept as a field so addImageViews, run later from the callback, can inflate the pages.
     */
    LayoutInflater inflater;

    private ViewFlipper flipper;

    private GestureDetector gestureDetector;

    private ImageView leftButton;

    private ImageView rightButton;

    private Intent intent;

    /**
     * Filled in by CardImagesCallback from the server response; addImageViews iterates it.
     */
    List<String> imagePaths;

    int imageCount;

    private int screenWidth;

    private HttpCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_images);
        flipper = (ViewFlipper) findViewById(R.id._image_vf);
        intent = getIntent();
        CardForm cardForm = (CardForm) intent.getSerializableExtra("cardForm");
        inflater = getLayoutInflater();
        // The callback must exist before the request on the next lines is sent, or null would be
        // passed as the handler.
        initCallback();
        ReqParam param = new ReqParam();
        // A missing "cardForm" extra gives a null cardForm, which fails here.
        param.addParam("discount_id", cardForm.id);
        new CardApi().getCardImages(this, param, callback);
        rightButton = (ImageView) findViewById(R.id._right);
        leftButton = (ImageView) findViewById(R.id._left);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The detector reports gestures back to this activity's OnGestureListener methods;
        // onTouchEvent feeds it.
        gestureDetector = new GestureDetector(this);
    }

    /**
     * Appends one inflated page per path, in list order, so the flipper's page order matches
     * imagePaths. Each page's label is its one-based index over the total; for example, the third
     * of five paths shows "3/5". Every page gets the same title, taken from the "title" intent
     * extra. Picasso scales each image to fit within screen width by 400 pixels, and shows
     * welcome_logo while loading and on error.
     */
    final void addImageViews() {
        for (int i = 0; i < imagePaths.size(); i++) {
            View imgView = inflater.inflate(R.layout.discount_image, null);
            ImageView imageView = (ImageView) imgView.findViewById(R.id._iv);
            TextView pageNumText = (TextView) imgView.findViewById(R.id._total);
            TextView titleText = (TextView) imgView.findViewById(R.id._title);
            String path = imagePaths.get(i);
            // Tags the ImageView with its path, so the view carries the URL it shows.
            imageView.setTag(path);
            Picasso
                    .with(this)
                    .load(path)
                    .placeholder(R.drawable.welcome_logo)
                    .error(R.drawable.welcome_logo)
                    .resize(ScreenUtils.getScreenWidth(this), 400)
                    .centerInside().into(imageView);

            int totalCount = imagePaths.size();
            String pageNumber = String.valueOf(i + 1);
            pageNumText.setText(pageNumber + "/" + totalCount);
            titleText.setText(intent.getStringExtra("title"));
            flipper.addView(imgView);
        }
    }

    private void initCallback() {
        callback = new CardImagesCallback(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches on the activity go to the gesture detector, so only flings change pages
        // here.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * A fling counts only if the horizontal travel exceeds 120 pixels. For example, a swipe from
     * x=400 to x=250 gives 150, so the next page slides in from the right. A swipe from 250 to 400
     * gives -150 and shows the previous page. A swipe from 250 to 300 gives -50, which changes
     * nothing and returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        boolean pageChanged = true;
        if (e1.getX() - e2.getX() > 120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_out));
            flipper.showNext();
        } else if (e1.getX() - e2.getX() < -120) {
            flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_out));
            flipper.showPrevious();
        } else {
            pageChanged = false;
        }
        return pageChanged;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id._right:
            flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_out));
            flipper.showNext();
            break;
        case R.id._left:
            flipper.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_in));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_out));
            flipper.showPrevious();
            break;
        }
    }

    private boolean ready = true;
}
