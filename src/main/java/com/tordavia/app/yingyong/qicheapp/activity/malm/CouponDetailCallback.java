/*
 * Fills MalmCouponDetailActivity with coupon details from the server. The reply payload is parsed
 * twice: first into a ResultString wrapper, then its result string into a CouponsForm stored in
 * activity.coupon. The buy button then becomes clickable and the current and total values are
 * shown. A null or failed reply only shows a toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;

class CouponDetailCallback implements HttpCallback {
    final MalmCouponDetailActivity activity;

    CouponDetailCallback(MalmCouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ResultModel resultModel = (ResultModel) result;
        if (resultModel != null && resultModel.isSuccess()) {
            ResultString resultString = JSON.parseObject(resultModel.getNeed_message(), ResultString.class);
            activity.coupon = JSON.parseObject(resultString.getResult(), CouponsForm.class);
            // The buy button is enabled only here, after coupon has been assigned.
            activity.buyButton.setClickable(true);
            activity.nowValue.setText(activity.coupon.getCouponMoney());
            // The total goes through FormatUtil.formatMoney, while couponMoney is shown as
            // returned.
            activity.historyValue.setText(FormatUtil.formatMoney(activity.coupon.getCouponTotal()));
        } else {
            Toast.makeText(activity,"获取数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
