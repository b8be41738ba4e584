package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Handler;
import android.os.Message;

import com.tordavia.app.yingyong.qicheapp.payment.MessageWrapper;

class BuyListHandler extends Handler {
    final BuyListActivity activity;

    BuyListHandler(final BuyListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {

        // msg.obj is cast to String, so a message carrying any other object type throws
        // ClassCastException.
        new MessageWrapper((String) msg.obj);
        switch (msg.what) {
            default:
                return;
        }
    }
}
