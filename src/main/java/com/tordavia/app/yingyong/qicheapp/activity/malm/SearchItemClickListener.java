/*
 * Routes a tap in the search results to the detail screen for the activity's current search mode:
 * searchFlag 0 reads coupons, 1 commodities and 2 team buys. Each mode stores the tapped item's id
 * in app preferences and also passes the item itself as the info extra.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.CouponsForm;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyBean;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final MalmSearchActivity activity;

    SearchItemClickListener(MalmSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (activity.searchFlag){
            case 0:
                // Rows are offset by one, so position 1 maps to element 0 of the list for the
                // current mode; the list read must match searchFlag.
                CouponsForm coupon = activity.coupons.get(position - 1);
                AppPrefs.saveYhqId(activity, coupon.getId());
                Intent intent = new Intent(activity, MalmCouponDetailActivity.class);
                intent.putExtra("info", coupon);
                activity.startActivity(intent);
                break;

            case 1:
                Commodity commodity = activity.commodities.get(position - 1);
                AppPrefs.saveDpId(activity, commodity.getId());
                Intent commodityIntent = new Intent(activity, SingleProDetailActivity.class);
                commodityIntent.putExtra("info", commodity);
                activity.startActivity(commodityIntent);
                break;

            case 2:
                TeamBuyBean teamBuy = activity.teamBuys.get(position - 1);
                AppPrefs.saveTuanGouId(activity, teamBuy.getId());
                Intent teamBuyIntent = new Intent(activity, MalmGroupDetailActivity.class);
                teamBuyIntent.putExtra("info", teamBuy);
                activity.startActivity(teamBuyIntent);
                break;
        }
        // This runs after the switch for any searchFlag, including values outside 0 to 2, where no
        // activity is started.
        activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }
}
