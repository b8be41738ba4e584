/*
 * Shows an image carousel: a ViewFlipper with one Picasso-loaded ImageView per path, plus a row of
 * indicator dots at the bottom. On ACTION_UP, onTouchEvent compares the finger's X with its X at
 * ACTION_DOWN and flips to the previous or next page with full-screen-width slide animations.
 * mCurrentIndex keeps the selected dot in step with the flipper and wraps at both ends. initView
 * reads imgRespath, so the path must be set before it runs.
 */
package com.tordavia.app.yingyong.qicheapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

public class ExtendsFrameLayoutView extends FrameLayout {
    /**
     * Index of the selected dot, meant to match the flipper's shown child; kept in 0 to
     * imgRespath.length - 1 while there are images.
     */
    private int mCurrentIndex = 0;
    private ViewFlipper mViewFlipper;
    private LinearLayout mTipLinearLayout;
    private Bitmap mPointNorBitmap;
    private Bitmap mPointSelectBitmap;
    private Animation mLeft2RightInAnimation;
    private Animation mLeft2RightOutAnimation;
    private Animation mRight2LeftInAnimation;
    private Animation mRight2LeftOutAnimation;
    private int mDisplayWidth;
    /**
     * X at ACTION_DOWN, compared with X at ACTION_UP to choose the direction.
     */
    private float startX;
    /**
     * Length in milliseconds of all four slide animations.
     */
    private long duration = 500;
    private Context context;
    /**
     * targetHeight and targetWidth are read only by resizeImage.
     */
    private float targetHeight;
    private float targetWidth;

    /** No images until the path constructor gives them; a view inflated from a layout has none. */
    private String[] imgRespath = new String[0];



    /**
     * Both layout constructors leave imgRespath empty, so initView builds no pages and no dots.
     */
    public ExtendsFrameLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ExtendsFrameLayoutView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }


    /**
     * path must not be null, since initView makes one page and one dot per entry; targetHeight and
     * targetWidth are the target size for resizeImage.
     */
    public ExtendsFrameLayoutView(Context context, String[] path,float targetHeight,float targetWidth) {
        // The field initialiser runs before this body, so assigning path here overrides the empty
        // array before initView reads it.
        super(context);
        this.targetHeight=targetHeight;
        this.targetWidth=targetWidth;
        this.imgRespath = path;
        initView();
    }

    //缩放图片的触发事件
    private Bitmap resizeImage(Drawable drawable) {
        // Scales width and height separately, so the aspect ratio is not kept. For example, a
        // 400x200 bitmap with target 200x100 gives scales 0.5 and 0.5. The cast throws unless the
        // drawable is a BitmapDrawable.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        // 获得图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 设置想要的大小
        float newWidth = this.targetWidth;
        float newHeight = this.targetHeight;

        // 计算缩放比例
        float scaleWidth = (newWidth / width);
        float scaleHeight = (newHeight / height);
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,true);
    }

    /**
     * Creates the flipper, the dot row and the four animations. Every call adds both containers to
     * this layout.
     */
    public void initView() {
        context = this.getContext();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mDisplayWidth = displayMetrics.widthPixels;
        mViewFlipper = new ViewFlipper(context);//滑动条
        mTipLinearLayout = new LinearLayout(context);//指示条
        mPointNorBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.indexer_normal);
        mPointSelectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.indexer_selected);
        for (int i = 0; i < imgRespath.length; i++) {
            ImageView imageView = new ImageView(context);
            String res = imgRespath[i];
            // The tag keeps the raw path rather than the absolute URL.
            imageView.setTag(res);
            // fit() sizes the image to the ImageView's bounds once it is laid out; welcome_logo
            // shows while loading and on failure.
            Picasso.with(context)
                    .load(PageUtil.toAbsoluteUrl(res))
                    .fit()
                    .placeholder(R.drawable.welcome_logo)
                    .error(R.drawable.welcome_logo)
                    .into(imageView);
            mViewFlipper.addView(imageView);
        }

        for (int i = 0; i < imgRespath.length; i++) {
            ImageView tipImageView = new ImageView(context);
            // The first dot is selected to match mCurrentIndex 0 and the flipper's first child.
            if (i == 0) {//设置选中第一个缩略图
                tipImageView.setImageBitmap(mPointSelectBitmap);
            } else {
                tipImageView.setImageBitmap(mPointNorBitmap);
            }
            mTipLinearLayout.addView(tipImageView);
            // Padding is in raw pixels, not dp.
            tipImageView.setPadding(5, 0, 5, 0);
        }

        // The dot row is added after the flipper, so the FrameLayout draws it on top. Both take
        // the default match-parent size.
        this.addView(mViewFlipper);
        this.addView(mTipLinearLayout);
        // This gravity places the dots at the bottom centre of the whole view, because the row
        // fills the frame.
        mTipLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        // Swiping right brings the previous page in from the left edge while the current page
        // slides out right. Swiping left does the mirror image.
        mLeft2RightInAnimation = new TranslateAnimation(-mDisplayWidth, 0, 0, 0);
        mLeft2RightInAnimation.setDuration(duration);
        mLeft2RightOutAnimation = new TranslateAnimation(0, mDisplayWidth, 0, 0);
        mLeft2RightOutAnimation.setDuration(duration);
        mRight2LeftInAnimation = new TranslateAnimation(mDisplayWidth, 0, 0, 0);
        mRight2LeftInAnimation.setDuration(duration);
        mRight2LeftOutAnimation = new TranslateAnimation(0, -mDisplayWidth, 0, 0);
        mRight2LeftOutAnimation.setDuration(duration);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only DOWN and UP are handled; returning true for DOWN keeps the later events of the
        // gesture coming here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // The old dot is fetched before the index changes so that it can be deselected; it
                // is null when there are no dots.
                ImageView child = (ImageView) mTipLinearLayout.getChildAt(mCurrentIndex);
                if (event.getX() > startX) {
                    mViewFlipper.setInAnimation(mLeft2RightInAnimation);
                    mViewFlipper.setOutAnimation(mLeft2RightOutAnimation);
                    mViewFlipper.showPrevious();
                    // Wraps to the last page. For example, with 3 images at index 0, a right swipe
                    // gives -1, which becomes 2, matching the flipper's own wrap on showPrevious.
                    mCurrentIndex--;
                    if (mCurrentIndex < 0) {
                        mCurrentIndex = imgRespath.length - 1;
                    }
                } else if (event.getX() < startX) {
                    mViewFlipper.setInAnimation(mRight2LeftInAnimation);
                    mViewFlipper.setOutAnimation(mRight2LeftOutAnimation);
                    mViewFlipper.showNext();
                    mCurrentIndex++;
                    // With 3 images at index 2, a left swipe gives 3, which wraps to 0.
                    if (mCurrentIndex > imgRespath.length - 1) {
                        mCurrentIndex = 0;
                    }
                }
                // Equal X means a tap: no flip and no dot change. Any other movement counts as a
                // swipe, with no distance threshold.
                if (event.getX() != startX && child != null) {
                    ImageView imageView = (ImageView) mTipLinearLayout.getChildAt(mCurrentIndex);
                    imageView.setImageBitmap(mPointSelectBitmap);
                    child.setImageBitmap(mPointNorBitmap);
                }
                break;
        }
        return true;
    }


}
