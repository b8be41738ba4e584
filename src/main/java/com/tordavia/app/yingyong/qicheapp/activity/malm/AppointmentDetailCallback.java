/*
 * Fills the appointment detail screen from the server reply. The need_message JSON is parsed into
 * an AppointmentDetailForm, whose form field supplies the store image, name, item, time, address,
 * phone and status. Tapping the address opens the store's map page. The status code picks the
 * status text; code "5" also offers a rating row that opens the comment screen, while any unlisted
 * code shows the rating area as already done.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.AppointForm;
import com.tordavia.app.yingyong.qicheapp.bean.AppointmentDetailForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

/**
 * 预约详情回调
 */

class AppointmentDetailCallback implements HttpCallback {
    final AppointmentDetailActivity activity;

    AppointmentDetailCallback(final AppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        ResultModel result = (ResultModel) o;
        // A null reply and an unsuccessful one get the same toast, and the views keep whatever
        // they showed before.
        if (result == null || !result.isSuccess()) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
        } else {
            AppointmentDetailForm form = JSON.parseObject(result.getNeed_message(), AppointmentDetailForm.class);
            AppointForm detailForm = form.form;
            // fit() scales the image to the ImageView's bounds, and welcome_logo shows while
            // loading and when the load fails.
            Picasso.with(activity).load(PageUtil.toAbsoluteUrl(detailForm.imagePath)).fit().placeholder(R.drawable.welcome_logo)
                    .error(R.drawable.welcome_logo).into(activity.storeImage);
            activity.storeNameText.setText(detailForm.storeName);
            // The appointment name is preferred; the item name is shown only when it is null.
            if (detailForm.appointmentName == null) {
                activity.itemText.setText(detailForm.itemName);
            } else {
                activity.itemText.setText(detailForm.appointmentName);
            }
            activity.timeText.setText(detailForm.appointmentTime);
            activity.addressText.setText(detailForm.storeAddress);
            activity.addressText.setClickable(true);
            // The listener keeps this detail form, so the map page opens for the store in this
            // reply.
            activity.addressText.setOnClickListener(new ShopMapClickListener(this, detailForm));
            activity.telText.setText(detailForm.storeTelephone);
            activity.telText.setClickable(true);
            String statusString = detailForm.status;
            if ("4".equals(statusString)) {
                activity.statusText.setText(R.string.yiguoqi);
            } else if ("3".equals(statusString)) {
                activity.statusText.setText(R.string.yiquxiao);
            } else if ("0".equals(statusString)) {
                activity.statusText.setText(R.string.shenhezhong);
            } else if ("2".equals(statusString)) {
                activity.statusText.setText(R.string.shenhewtg);
            } else if ("1".equals(statusString)) {
                activity.statusText.setText(R.string.fuwuwwc);
            } else if ("5".equals(statusString)) {
                activity.statusText.setText(R.string.fuwuywc);
                activity.ratingLayout.setVisibility(View.VISIBLE);
                activity.ratingStatusText.setText(R.string.qupingjia);
                activity.ratingRow.setClickable(true);
                // Passing detailForm gives the comment screen the store id and reservation id it
                // sends with the comment.
                activity.ratingRow.setOnClickListener(new CommentOpenClickListener(this, detailForm));
            } else {
                // Any other status, null included, lands here: the rating area shows the yipingjia
                // text and the org_bg_ok image, and the row gets no click listener.
                activity.statusText.setText(R.string.fuwuywc);
                activity.ratingLayout.setVisibility(View.VISIBLE);
                activity.ratingStatusText.setText(R.string.yipingjia);
                activity.ratingImage.setImageResource(R.drawable.org_bg_ok);
            }
        }
    }
}
