/*
 * Fills the order summary on SubmitSuccessActivity from a server response. The payload is parsed
 * twice: first into a ResultString, then its result text into an OrderForm, which is stored on the
 * activity before the order number, time and amount views are set. A null or unsuccessful response
 * only shows a failure toast.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.pay;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.order.OrderForm;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

/**
 * 订单数据回调
 */
class OrderFormCallback implements HttpCallback {
    final SubmitSuccessActivity activity;

    OrderFormCallback(SubmitSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        ResultModel resultModel = (ResultModel) obj;
        if (resultModel != null && resultModel.isSuccess()) {
            ResultString resultString = JSON.parseObject(
                    resultModel.getNeed_message(), ResultString.class);
            activity.orderForm = JSON.parseObject(resultString.getResult(),
                    OrderForm.class);

            activity.orderNumberView.setText("订单编号："
                    + activity.orderForm.getOrderNum());
            // The order time does not come from the response; it is read from the activity's
            // createDate, which must already be set there.
            activity.dateView.setText("订单时间："+ activity.createDate);
            activity.amountView.setText("金额：" + activity.orderForm.getTatolPrice()+"元");
        } else {
            Toast.makeText(activity, "获取订单数据失败", Toast.LENGTH_SHORT).show();
        }
    }
}
