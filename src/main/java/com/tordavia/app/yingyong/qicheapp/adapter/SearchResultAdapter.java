/*
 * Shows wash stores as rows whose layout and view ids the caller supplies. getView caches the
 * image, name, phone and address views in a ViewHolder. It then writes the store name, a labelled
 * phone number and a labelled address, with the word for unknown standing in for missing values,
 * and sets the row image through Picasso.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.WashStore;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context mContext;
    private List<WashStore> mData;
    private int mResource;
    private LayoutInflater mInflater;
    private int[] mTo;

    /**
     * The list is taken as a raw List, so its elements are unchecked here. getView casts each one
     * to WashStore and fails on any other type. The to ids must be the image, name, phone and
     * address views, in that order.
     */
    public SearchResultAdapter(Context context, List list, int resource, int[] to) {
        mContext = context;
        mData = list;
        mResource = resource;
        mTo = to;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(mResource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemIv = (ImageView) view.findViewById(mTo[0]);
            viewHolder.storenameTv = (TextView) view.findViewById(mTo[1]);
            viewHolder.telephoneTv = (TextView) view.findViewById(mTo[2]);
            viewHolder.addressTv = (TextView) view.findViewById(mTo[3]);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        WashStore store = mData.get(position);
        viewHolder.storenameTv.setText(store.storeName);
        String telephone;
        String text;
        String address;
        // A phone number that is null or empty is shown as 未知 (unknown), so the row reads "电话 :
        // 未知".
        if (!"".equals(store.telephone) && store.telephone != null)
            telephone = store.telephone;
        else
            telephone = "未知";
        text = "电话 : " + telephone;
        viewHolder.telephoneTv.setText(text);
        address = store.address;
        // Only an empty address is replaced by 未知; any other value is shown as given after the
        // address label.
        if ("".equals(address))
            address = "未知";
        text = "地址 : " + address;
        viewHolder.addressTv.setText(text);
        Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(""))
                .fit().placeholder(R.drawable.welcome_logo)
                .error(R.drawable.welcome_logo).into(viewHolder.itemIv);
        return view;
    }

    static class ViewHolder {
        TextView addressTv;
        ImageView itemIv;
        TextView storenameTv;
        TextView telephoneTv;
    }
}
