/*
 * Shows the discount card information layout. It fills the phone text from a string resource, and
 * its call button dials through CallButtonListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;

public class CardDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_cardinfo);
        callButton = (ImageView) findViewById(R.id.call_iv);
        phoneView = (TextView) findViewById(R.id.phone_tv);
        phoneView.setText(R.string.discard_phone);
        // The listener dials its own fixed number rather than the phone text shown above.
        callButton.setOnClickListener(new CallButtonListener(this));
    }

    private TextView phoneView;
    private ImageView callButton;
}
