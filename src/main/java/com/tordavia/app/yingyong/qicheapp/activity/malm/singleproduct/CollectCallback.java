/*
 * Reports the outcome of a collection request with a toast. A null response means failure, a
 * need_message of exactly "true" means the item was added, and any other value, null included, is
 * shown as already collected.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;

class CollectCallback implements HttpCallback {
  final SingleProDetailActivity activity;

  CollectCallback(SingleProDetailActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onResult(Object obj) {
      ResultModel re = (ResultModel) obj;
      if (re == null) {
          Toast.makeText(activity, "抱歉,收藏失败了", Toast.LENGTH_SHORT).show();
      } else if ("true".equals(re.getNeed_message())) {
          Toast.makeText(activity, "亲,收藏成功了", Toast.LENGTH_SHORT).show();

      } else {
          Toast.makeText(activity, "亲,已经收藏过了", Toast.LENGTH_SHORT).show();
      }

  }
}
