/*
 * Shows a list from which the user picks an address. onCreate binds AddressListAdapter over
 * addressList in a pull list that can refresh but not load more. onRefresh requests page 0 from
 * AddressApi, with ChoiceAddressResultCallback handling the reply. onActivityResult handles three
 * request codes: pass a result through, reload, or replace one edited address.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.AddressListAdapter;
import com.tordavia.app.yingyong.qicheapp.api.AddressApi;
import com.tordavia.app.yingyong.qicheapp.bean.address.Address;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.util.ArrayList;

public class ChoiceAddressActivity extends BaseActivity implements AbOnListViewListener {
    AbPullListView addressListView;
    AddressListAdapter addressAdapter;
    ArrayList<Address> addressList;
    private ImageView addIcon;
    boolean noMore;
    int totalCount;
    private HttpCallback listCallback;
    private int pageOffset;

    public void initCallback() {
        listCallback = new ChoiceAddressResultCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(data != null) {
            String info;
            switch (requestCode) {
                // Request code 0 passes the returned intent back as this screen's result and
                // closes it, but only when its "OS" extra equals "OS".
                case 0:
                    info = data.getStringExtra("OS");
                    if(info != null && info.equals("OS")) {
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                    break;
                case 1:
                    // Pull-to-refresh is turned back on here because onRefresh turns it off after
                    // each request.
                    addressListView.setPullRefreshEnable(true);
                    onRefresh();
                    break;
                case 2:
                    // Request code 2 replaces the address at the returned position in place and
                    // then hides the adapter's operation view.
                    Address addr = (Address)data.getSerializableExtra("data");
                    int pos = data.getIntExtra("position", -1);
                    addressList.set(pos, addr);
                    addressAdapter.hideOperateView();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from hideOperateView consumes the back press; only false lets the screen
        // close.
        if(!addressAdapter.hideOperateView())
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_choice_addr);
        initCallback();
        addressListView = (AbPullListView)findViewById(R.id.bca_addr_lv);
        addressList = new ArrayList<Address>();
        addressAdapter = new AddressListAdapter(this, addressList, addressListView);
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(new ChoiceAddressItemClickListener(this));
        addressListView.setPullRefreshEnable(true);
        // Load-more stays off, which matches the empty onLoadMore.
        addressListView.setPullLoadEnable(false);
        addIcon = (ImageView)findViewById(R.id.bca_plus_iv);
        addIcon.setOnClickListener(new ChoiceAddressClickListener(this));
        onRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        pageOffset = 0;
        noMore = false;
        // Clears the rows and notifies the adapter so stale addresses disappear before the reply
        // arrives.
        while (!addressList.isEmpty())
            addressList.clear();
        addressAdapter.notifyDataSetChanged();
        AddressApi addressApi = new AddressApi();
        ReqParam reqParam = new ReqParam();
        reqParam.addParam("pagerOffset", String.valueOf(pageOffset));
        reqParam.addParam("user_id", AppPrefs.getCommId(this));
        addressApi.getAddressList(this, reqParam, listCallback);
        // Refresh is disabled right after each request, and in this class only request code 1
        // enables it again.
        addressListView.setPullRefreshEnable(false);
    }
}
