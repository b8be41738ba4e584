/*
 * Entry screen for the discount card. It shows the card image with a reflection effect and offers
 * two ways onward: the card details screen and the store list screen.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

public class DiscountCardActivity extends BaseActivity {
    /**
     * The single View parameter matches the signature Android needs for handlers named in a
     * layout's onClick attribute.
     */
    public void gotoCardInfo(View v) {
        startActivity(new Intent(this, CardDetailActivity.class));
    }

    public void gotoSellers(View v) {
        startActivity(new Intent(this, StoreActivity.class));
    }

    private ImageView cardImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_card_new);
        cardImage = (ImageView) findViewById(R.id._iv);
        Drawable cd = getResources().getDrawable(R.drawable.discountcard_image);
        // createReflection takes the Drawable and returns a Bitmap, so the image is set as a
        // bitmap rather than a resource.
        cardImage.setImageBitmap(ViewUtil.createReflection(cd));
        cardImage.setOnClickListener(new CardImageClickListener(this));
    }
}
