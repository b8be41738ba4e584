/*
 * Validates the appointment form held on AnAppointmentActivity and, if it passes, sends it to the
 * store reservation API. onClick joins the selected item names into the activity's pendingText. It
 * then rejects, each with a toast, an empty selection, a missing time, a time already past, or one
 * more than 30 days ahead. If all checks pass, it shows a loading dialog on the activity and posts
 * the request. The reply goes to an AddResultCallback built around this listener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.bean.YuYueitem;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class AppointmentSubmitListener implements View.OnClickListener {
    /**
     * Holds the AddResultCallback for the latest submit; each successful pass through onClick
     * replaces it.
     */
    private HttpCallback callback;
    final AnAppointmentActivity activity;

    AppointmentSubmitListener(AnAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset on every click so names from an earlier press do not pile up; the loop leaves a
        // trailing comma, so items A and B give "A,B,".
        activity.pendingText = "";
        for (YuYueitem item : activity.selectedItems) {
            activity.pendingText += item.name + ",";
        }
        // An empty pendingText can only mean selectedItems had no entries.
        if ("".equals(activity.pendingText)){
            Toast.makeText(activity,
                    "请选择预约项目", Toast.LENGTH_SHORT).show();
            return;
        }
        if(null == activity.time){
            Toast.makeText(activity,
                    "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // A time such as 09:30 gets ":00" appended so the string matches the seconds field of the
        // pattern below.
        String s = activity.date + " " + activity.time + ":00";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Compares epoch milliseconds, so any instant earlier than now is refused, including a
        // slot earlier today.
        if(date.getTime() < new Date().getTime()){
            Toast.makeText(activity,
                    "抱歉,不能设置以前的时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // appointments are limited to 30 days ahead
        if(date.getTime()-(new Date()).getTime()>30L*24L*60L*60L*1000L){
            Toast.makeText(activity,
                    "抱歉,您只能预约一个月内的服务 ", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is kept in activity.dialog rather than a local, so code outside this method
        // can reach it to close it.
        activity.dialog = ViewUtil.createLoadingDialog(activity, "提交中");
        activity.dialog.show();

        ReqParam pr = new ReqParam();
        pr.addParam("userid", AppPrefs.getCommId(activity));
        pr.addParam("storeId",AppPrefs.getYuYueStoreId(activity));
        // The same string that was parsed is sent, so the server receives the seconds part too.
        pr.addParam("appointmentTime",s);
        // Only the first selected item's id is sent; the empty-name check above guarantees at
        // least one item is present.
        pr.addParam("appointmentid",activity.selectedItems.get(0).getId());
        // Drops the trailing comma, turning "A,B," into "A,B".
        pr.addParam("appointmentName",activity.pendingText.substring(0, activity.pendingText.length() - 1));
        callback = new AddResultCallback(this);
        new ReservationStoreApi().sendCarWashItems(activity, pr, callback);
    }
}
