/*
 * Opens the coupon detail screen for a tapped collected coupon. It copies the record's fields into
 * a CouponsForm and saves the coupon id in preferences. It then starts the detail activity with
 * the form as the "info" extra and applies the slide transition.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.MalmCouponDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CouponColl;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponCollFragment fragment;

    CouponItemClickListener(CouponCollFragment couponCollFragment) {
        fragment=couponCollFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        CouponsForm sf=new CouponsForm();
        // The row position is one past the list index, so tapping position 1 reads items index 0.
        CouponColl info=fragment.items.get(position -1);
        sf.address=info.address;
        sf.couponDiscribe=info.discribe;
        sf.couponMoney=info.couponPrice;
        sf.couponEndDate=info.endDate;
        sf.couponHasUse=info.hasUse;
        sf.couponName=info.couponName;
        sf.couponStartDate=info.startDate;
        sf.sellerId=info.sellerId;
        sf.couponTotal=info.couponTotal;
        sf.id=info.itemId;
        sf.imagePath=info.imagePath;
        sf.type=info.type;
        // The coupon id is saved before the detail activity is started.
        AppPrefs.saveYhqId(fragment.activity.getApplicationContext(), sf.id);
        Intent intent=new Intent(fragment.activity, MalmCouponDetailActivity.class);
        intent.putExtra("info",sf);
        fragment.startActivity(intent);
        ViewUtil.applySlideTransition(fragment.activity);
    }
}
