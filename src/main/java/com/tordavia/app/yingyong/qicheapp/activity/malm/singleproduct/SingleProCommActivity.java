/*
 * Shows a paged, pull-to-refresh list of commodities fetched from the URL passed in the
 * "pro_type_url" extra. Requests go through CommodityApi with a pagerOffset parameter.
 * CommodityListCallback appends each page to the commodities list, sets total and allLoaded, and
 * stops the list's indicators. Tapping a row goes to SingleProDetailActivity through
 * CommodityItemClickListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm.singleproduct;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.SingleProListAdapter;
import com.tordavia.app.yingyong.qicheapp.api.CommodityApi;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 用品列表
 */
public class SingleProCommActivity extends BaseActivity implements
    AbOnListViewListener {
  /**
   * Item count reported by the server, written by CommodityListCallback and compared against
   * commodities.size() to detect the last page.
   */
  int total;
  private String url;
  AbPullListView listView;
  private TextView titleView;

  private int pageOffset = 0;
  private CommodityApi requester;
  SingleProListAdapter adapter;
  private ReqParam params;
  private HttpCallback callback;

  /**
   * Set once every item is in commodities; after that, onLoadMore issues no request.
   */
  boolean allLoaded;
  ArrayList<Commodity> commodities;

  private void initViews() {
    listView = (AbPullListView) findViewById(R.id.singlepro_carcomm_gv);
    commodities = new ArrayList<Commodity>();
    adapter = new SingleProListAdapter(this, commodities);
    listView.setAdapter(adapter);
    listView.setPullLoadEnable(true);
    listView.setPullRefreshEnable(true);
    listView.setAbOnListViewListener(this);

    listView.setOnItemClickListener(new CommodityItemClickListener(this));

    onRefresh();
  }

  /**
   * 方法描述：请求数据
   */
  private void requestData() {
    if (params == null) {
      params = new ReqParam();
    }
    // The same ReqParam is reused across calls, with pagerOffset added again each time from the
    // current page.
    params.addParam("pagerOffset", String.valueOf(pageOffset));
    if (requester == null) {
      requester = new CommodityApi();
    }
    requester.postToUrl(this, url, params, callback);
  }

  private void initCallback() {
    callback = new CommodityListCallback(this);
}

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.singlepro_carcomm);

    // The callback must exist before initViews, because initViews ends in onRefresh, which sends
    // the first request with it; the loading dialog is likewise shown first so the callback can
    // dismiss it.
    initCallback();

    titleView = (TextView) findViewById(R.id._title);
    loadingDialog = ViewUtil.createLoadingDialog(this, "加载中");
    loadingDialog.show();

    Intent intent = getIntent();
    this.url = intent.getStringExtra("pro_type_url");
    int resId = intent.getIntExtra("title", R.string.teambuy_yongpin);
    titleView.setText(resId);

    initViews();
  }

  /**
   * 下拉刷新
   */
  @Override
  public void onRefresh() {
    // Clearing the list and notifying the adapter before the request makes the old rows disappear
    // at once; page 0 is then requested again.
    allLoaded = false;
    pageOffset = 0;
    while (!commodities.isEmpty()) {
      commodities.clear();
    }
    adapter.notifyDataSetChanged();

    requestData();
  }

  @Override
  public void onLoadMore() {
    if (!allLoaded) {
      pageOffset++;
      requestData();
    } else {
      // No request is sent in this branch, so the footer spinner has to be stopped here rather
      // than by the callback.
      listView.stopLoadMore();
    }
  }

}
