/*
 * Fills the appointment screen's item picker from a store reply. The need_message JSON is parsed
 * to a ResultString, whose result is parsed again to a WashStore. Each of its items becomes a
 * TextView, laid out two per row, and a YuYueitem appended to activity.items. The activity handles
 * clicks on every item view.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.bean.ResultString;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.bean.YuYueitem;
import com.tordavia.app.yingyong.qicheapp.util.ScreenUtils;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class AppointItemsCallback implements HttpCallback {
    final AnAppointmentActivity activity;


    AppointItemsCallback(final AnAppointmentActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onResult(Object o) {
        ResultModel result = (ResultModel) o;
        if (result == null) {
            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
        } else if (result.isSuccess()) {
            // This is a two-level parse: need_message holds a JSON object whose result field is
            // itself a JSON string.
            ResultString resultString = JSON.parseObject(result.getNeed_message(), ResultString.class);
            WashStore store = JSON.parseObject(resultString.getResult(), WashStore.class);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout row = null;
            int screenWidth = ScreenUtils.getScreenWidth(activity);
            // Each item takes half the screen width less 70 px, so a 1080 px screen gives 470 px;
            // the right margin of 20 keeps the pair apart.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(screenWidth / 2 - 70,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            itemParams.setMargins(0, 10, 20, 10);
            for (int i = 0; i < store.getItems().size(); i++) {
                YuYueitem model = new YuYueitem();
                model.setId(store.getItems().get(i).getId());
                model.setName(store.getItems().get(i).getItemName());
                model.setSelectFlg(false);
                String itemName = store.getItems().get(i).getItemName();
                TextView item = activity.createItemView(itemName);
                // The view id is the item's index and the tag is its server id, so a click can be
                // traced to either.
                item.setId(i);
                item.setTag(store.getItems().get(i).getId());
                item.setOnClickListener(activity);
                item.setSingleLine();
                item.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                item.setLayoutParams(itemParams);
                // 每行放两个项目
                if (row == null || row.getChildCount() == 2) {
                    // A new row starts for the first item and after every second one, so five
                    // items give rows of 2, 2 and 1. Rows are appended to itemContainer without
                    // removing earlier ones.
                    row = activity.createRow(rowParams);
                    activity.itemContainer.addView(row);
                }
                row.addView(item);
                model.setView(item);
                activity.items.add(model);
            }
        } else {
            // The server's own error text is shown when the reply is not successful.
            Toast.makeText(activity, result.getError_message(), Toast.LENGTH_SHORT).show();
        }
    }
}
