/*
 * Fills GroupSubmitActivity's receiver fields from the default address returned by the server. The
 * message text is JSON whose result field is itself the JSON of an Address, so the reply is parsed
 * twice. The parsed Address is stored on the activity, where the submit step reads it. On failure
 * only a toast is shown and activity.address keeps its previous value.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.util.FormatUtil;

/** 加载默认团购地址 */
class GroupAddressCallback implements HttpCallback {

    final GroupSubmitActivity activity;

    GroupAddressCallback(GroupSubmitActivity activity) {
        this.activity=activity;
    }

    @Override public void onResult(Object result) {

        ResultModel respond = (ResultModel) result;

        if (respond!=null && respond.isSuccess()) {
            ResultString wrapper = JSON.parseObject(respond.getNeed_message(), ResultString.class);
            // The second parse turns the inner JSON string into the Address kept on the activity.
            activity.address= JSON.parseObject(wrapper.getResult(), Address.class);
            activity.telephoneText.setText(activity.address.getTelephone());
            activity.zipcodeText.setText(activity.address.getZipcode());
            // Each part passes through FormatUtil.toStringOrEmpty, and the parts are joined with
            // no separator between them.
            activity.detailText.setText(
                    FormatUtil.toStringOrEmpty(activity.address.getProvince())
                            + FormatUtil.toStringOrEmpty(activity.address.city)
                            + FormatUtil.toStringOrEmpty(activity.address.county)
                            + FormatUtil.toStringOrEmpty(activity.address.getAddressDetail()));
            activity.receiverNameText.setText(activity.address.receviceName);
        } else {
            Toast.makeText(activity, "获取地址数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
