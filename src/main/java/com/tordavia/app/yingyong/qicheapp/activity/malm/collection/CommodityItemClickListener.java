/*
 * Opens the product detail screen for a tapped collected item. It copies the collection record's
 * fields into a Commodity and stores its id in preferences. It then starts the detail activity
 * with the Commodity as the "info" extra and applies the slide transition.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.collection;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct.SingleProDetailActivity;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.bean.collection.CommodityColl;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {
    final CommodityCollFragment fragment;

    CommodityItemClickListener(CommodityCollFragment commodityCollFragment) {
        fragment=commodityCollFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Commodity info=new Commodity();
        // The row position is one past the list index, so tapping position 1 reads items index 0.
        CommodityColl item=fragment.items.get(position -1);
        info.commDiscribe=item.commDisc;
        info.commName=item.commName;
        info.createdDate=item.createdDate;
        info.coupon=item.coupon;
        info.discount=item.discount;
        info.groupBuying=item.groupBuy;
        info.hasSales=item.hasSale;
        info.imagePath=item.imagePath;
        info.id=item.itemId;
        info.price=item.price;
        info.sellerId=item.sellerId;
        info.sellerName=item.storeName;
        // The id is saved before the detail activity is started.
        AppPrefs.saveDpId(fragment.activity.getApplicationContext(), info.getId());
        Intent intent=new Intent(fragment.activity, SingleProDetailActivity.class);
        intent.putExtra("info",info);
        fragment.startActivity(intent);
        ViewUtil.applySlideTransition(fragment.activity);
    }
}
