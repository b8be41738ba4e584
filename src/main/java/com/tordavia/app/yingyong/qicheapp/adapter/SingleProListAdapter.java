/*
 * Shows a list of Commodity products in single_pro_lv_items rows. getView caches the row's image
 * and four text views in a ViewHolder, then shows the name, the discount price, the sold count and
 * the struck-through original price. It also loads the product image cropped to fixed dimension
 * resources.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.Commodity;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.List;

public class SingleProListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Commodity> mData;
    private LayoutInflater mInflater;
    private int mResource;

    public SingleProListAdapter(Context context, List<Commodity> list) {
        mContext = context;
        mData = list;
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
            // The layout is fixed here, so mResource is not used to choose it.
            view = mInflater.inflate(R.layout.single_pro_lv_items, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemIv = (ImageView) view.findViewById(R.id.singlepro_item_iv);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.singlepro_itemname_tv);
            viewHolder.priceTv = (TextView) view.findViewById(R.id.singlepro_itemprice_tv);
            viewHolder.saleTv = (TextView) view.findViewById(R.id.singlepro_itemsale_tv);
            viewHolder.singlepro_yjprice_tv = (TextView) view.findViewById(R.id.singlepro_yjprice_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Commodity commodity = mData.get(position);
        String imagePath = commodity.imagePath;
        viewHolder.nameTv.setText(commodity.commName);
        // The discount field is shown as the selling price with a yuan sign, so a discount of 99
        // gives "￥99".
        viewHolder.priceTv.setText("￥" + commodity.discount);
        // The sold count is wrapped as "sold N items", so 12 shows as "已售12件".
        viewHolder.saleTv.setText("已售" + commodity.hasSales + "件");
        viewHolder.singlepro_yjprice_tv.setText("￥" + commodity.getPrice());
        // strike-through for the original price
        viewHolder.singlepro_yjprice_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Picasso needs a target size before it can centerCrop, so resizeDimen supplies it from
        // the two dimension resources. centerCrop then fills that box and trims the overflow, and
        // the logo is shown while loading and on failure.
        Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(imagePath))
                .resizeDimen(R.dimen.size_main_110dp, R.dimen.size_80dp)
                .centerCrop().placeholder(R.drawable.welcome_logo)
                .error(R.drawable.welcome_logo).into(viewHolder.itemIv);
        return view;
    }

    static class ViewHolder {
        ImageView itemIv;
        TextView nameTv;
        TextView priceTv;
        TextView saleTv;
        TextView singlepro_yjprice_tv;
    }
}
