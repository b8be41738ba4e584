/*
 * Fills SingleSubmitActivity's receiver views from the default address returned by the server. The
 * message text is JSON whose result field is itself the JSON of an Address, so the reply is
 * decoded twice. The Address is stored in activity.address, and the activity will not submit an
 * order while that field is null. On failure only a toast is shown and the field is left as it
 * was.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;

/** 查询收货地址信息  */
class SingleAddressCallback implements HttpCallback {

    final SingleSubmitActivity activity;

    SingleAddressCallback(SingleSubmitActivity activity) {
        this.activity=activity;
    }

    @Override public void onResult(Object result) {

        ResultModel respond = (ResultModel) result;

        if (respond!=null && respond.isSuccess()) {

            ResultString wrapper = JSON.parseObject(respond.getNeed_message(), ResultString.class);

            // The second parse gives the Address that buildAddressString later joins into the
            // order's receiver text.
            activity.address= JSON.parseObject(wrapper.getResult(), Address.class);

            activity.phoneView.setText(activity.address.getTelephone());

            activity.zipcodeView.setText(activity.address.getZipcode());

            // Province, city, county and street each pass through FormatUtil.toStringOrEmpty and
            // are joined with no separator, the same way onActivityResult fills this view.
            activity.detailView.setText(
                    FormatUtil.toStringOrEmpty(activity.address.getProvince())
                            + FormatUtil.toStringOrEmpty(activity.address.city)
                            + FormatUtil.toStringOrEmpty(activity.address.county)
                            + FormatUtil.toStringOrEmpty(activity.address.getAddressDetail()));

            activity.receiverNameView.setText(activity.address.receviceName);
        } else {
            Toast.makeText(activity, "获取地址数据失败", Toast.LENGTH_SHORT).show();
        }
    }

}
