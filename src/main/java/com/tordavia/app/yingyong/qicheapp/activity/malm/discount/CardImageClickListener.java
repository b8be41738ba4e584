/*
 * Click handler that builds a CardForm for the discount card and opens DiscountCardImagesActivity
 * with it.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.content.Intent;
import android.view.View;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.CardForm;

/**
 * Opens the pictures of the card the screen shows (the app's one discount card, id "1", as the
 * card's phone number is also set in code) when its image is tapped.
 */
class CardImageClickListener implements View.OnClickListener {
    final DiscountCardActivity activity;

    CardImageClickListener(DiscountCardActivity discountCardActivity) {
        activity = discountCardActivity;
    }

    @Override
    public void onClick(View v) {
        // A new CardForm is built on every click. Only its id and name are filled in, and the name
        // comes from a string resource and also becomes the title extra.
        CardForm card = new CardForm();
        card.id = "1";
        card.name = activity.getString(R.string.discard_name);
        Intent intent = new Intent(activity, DiscountCardImagesActivity.class);
        intent.putExtra("cardForm", card);
        intent.putExtra("title", card.name);
        activity.startActivity(intent);
    }
}
