/*
 * Receives the load thread's end-of-data message and, on the handler's looper thread, shows a
 * toast and stops the list's load-more state; the message content is ignored.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoadEndHandler extends Handler {
    final MalmSearchActivity activity;

    LoadEndHandler(MalmSearchActivity activity)	{
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(activity, "加载完全部数据", Toast.LENGTH_SHORT).show();
        activity.listView.stopLoadMore();
    }
}
