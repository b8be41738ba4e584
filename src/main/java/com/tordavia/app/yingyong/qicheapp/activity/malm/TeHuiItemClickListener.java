/*
 * Opens a detail screen for a tapped item, chosen by its type string: "1" stores the id as a
 * coupon id and opens coupon detail, and "2" stores it as a product id and opens single-product
 * detail.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.MallTuiJIan;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class TeHuiItemClickListener implements AdapterView.OnItemClickListener {
    final TeHuiActivity activity;

    TeHuiItemClickListener(TeHuiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MallTuiJIan j = activity.items.get(position-1);
        // Any other type opens nothing; position is offset by one, so position 1 reads items
        // element 0.
        if(j.getType().equals("1")){
            AppPrefs.saveYhqId(activity,j.getId());
            activity.openActivity(activity, MalmCouponDetailActivity.class);
        }else if(j.getType().equals("2")){
            AppPrefs.saveDpId(activity, j.getId());
            activity.openActivity(activity, SingleProDetailActivity.class);
        }
    }
}
