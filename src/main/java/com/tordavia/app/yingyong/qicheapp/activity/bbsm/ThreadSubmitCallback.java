/*
 * Reports the outcome of a reply sent from BbsThreadsActivity. It parses need_message into a
 * ResultString and compares its resultcode with HouTaiConstants.RESULTCODE_SUCCESS. On a match it
 * shows a success toast and finishes the activity. Any other outcome shows a toast and keeps the
 * screen open.
 */
package com.tordavia.app.yingyong.qicheapp.activity.bbsm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HouTaiConstants;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class ThreadSubmitCallback implements HttpCallback
{
    final BbsThreadsActivity activity;

     ThreadSubmitCallback(BbsThreadsActivity bbsThreadsActivity)
    {
        this.activity = bbsThreadsActivity;
    }

    public void onResult(Object result)
    {
        if (result != null)
        {
            ResultModel model = (ResultModel)result;
            ResultString reply = JSON.parseObject(model.getNeed_message(), ResultString.class);
            // Success requires resultcode to equal RESULTCODE_SUCCESS, so a missing code also
            // counts as a failure.
            if (reply == null || !HouTaiConstants.RESULTCODE_SUCCESS.equals(reply.getResultcode())) {
                Toast.makeText(this.activity, "发表失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.activity, "发表成功", Toast.LENGTH_SHORT).show();
			// Finishing closes the compose screen and returns to the previous one.
			this.activity.finish();
        }
        else {
            Toast.makeText(this.activity, "返回为null", Toast.LENGTH_SHORT).show();
        }
    }
}
