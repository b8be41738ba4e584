/*
 * Binds a list of NewsForm articles to rows whose layout and view ids the caller supplies. getView
 * inflates that layout once per new row, caches the four looked-up views in a ViewHolder, then
 * fills in the title, the creation date, a comment count and the article picture.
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
import com.tordavia.app.yingyong.qicheapp.bean.news.NewsForm;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class NewsListAdapter extends BaseAdapter {
    private String[] mFrom;
    private Context mContext;
    private ArrayList<NewsForm> mData;
    private LayoutInflater mInflater;
    private int mResource;
    private int[] mTo;

    /**
     * The entries of to must be, in order, the image view, the title, the time and the reply
     * count, and there must be at least four of them. getView indexes mTo[0] to mTo[3] by
     * position, so a shorter array throws.
     */
    public NewsListAdapter(Context context, ArrayList<NewsForm> datas, int resource, int[] to) {
        mContext = context;
        mData = datas;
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
            // The row is inflated against the parent with attachToRoot false, so its layout params
            // come from the parent type while the ListView still adds the row itself.
            view = mInflater.inflate(mResource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.articleImage = (ImageView) view.findViewById(mTo[0]);
            viewHolder.titleTv = (TextView) view.findViewById(mTo[1]);
            viewHolder.timeTv = (TextView) view.findViewById(mTo[2]);
            viewHolder.replyTv = (TextView) view.findViewById(mTo[3]);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        NewsForm data = mData.get(position);
        viewHolder.titleTv.setText(data.title);
        viewHolder.timeTv.setText(data.createDate);
        // The count is followed by the word for comments, so a count of 5 shows as "5评论".
        viewHolder.replyTv.setText(data.count + "评论");
        String articlePic = data.articlePic;
        // The article picture is fitted to the ImageView, and the logo shows while it loads and
        // when the load fails.
        Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(articlePic))
                .fit().placeholder(R.drawable.welcome_logo)
                .error(R.drawable.welcome_logo).into(viewHolder.articleImage);

        return view;
    }

    static class ViewHolder {
        ImageView articleImage;
        TextView replyTv;
        TextView timeTv;
        TextView titleTv;
    }
}
