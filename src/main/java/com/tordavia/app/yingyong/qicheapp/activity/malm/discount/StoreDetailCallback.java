package com.tordavia.app.yingyong.qicheapp.activity.malm.discount;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.MallSeller;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class StoreDetailCallback implements HttpCallback {
    final DiscountCardStoreDetailActivity activity;

    StoreDetailCallback(
            DiscountCardStoreDetailActivity discountCardStoreDetailActivity) {
        activity = discountCardStoreDetailActivity;
    }

    /**
     * The dialog is dismissed first so it closes on either outcome. need_message is a JSON wrapper
     * whose result field is itself JSON for the seller, hence two parses. A failed request (null)
     * shows a failure toast; otherwise on failure the server's error message is shown.
     */
    @Override
    public void onResult(Object obj) {
        activity.loadingDialog.dismiss();
        ResultModel model = (ResultModel) obj;
        if (model == null) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (model.isSuccess()) {
            ResultString rs = JSON.parseObject(model.getNeed_message(),
                    ResultString.class);
            activity.seller = JSON.parseObject(rs.getResult(),
                    MallSeller.class);
            activity.showSeller(activity.seller);
        } else {
            Toast.makeText(activity, model.getError_message(), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
