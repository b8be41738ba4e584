/*
 * Shows the replies to one news item. Each row has the replier's masked name, floor number, date,
 * content, avatar, and an optional quoted block for the reply it answers. The adapter shares the
 * activity's EditText: tapping a row's reply button either starts LoginActivity or focuses that
 * field, opens the keyboard and records the row's reply id. The host reads the recorded id back
 * through getReplyId when it posts. The newsId is stored but is not read in this file.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.perm.LoginActivity;
import com.tordavia.app.yingyong.qicheapp.bean.news.ReplyForm;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.List;

public class NewsReplyAdapter extends BaseAdapter {
    Activity mContext;
    /**
     * mEt is the activity's input field, and it is only focused and given the keyboard here, never
     * read.
     */
    EditText mEt;
    private List<ReplyForm> mData;
    private LayoutInflater mInflater;
    private String newsId;
    /**
     * replyId holds the id of the reply last chosen through a row's reply button. It stays null
     * until a button is tapped, and a later tap overwrites it.
     */
    private String replyId;

    public NewsReplyAdapter(Activity activity, List<ReplyForm> data, String newsId, EditText editText) {
        mContext = activity;
        mData = data;
        this.newsId = newsId;
        mEt = editText;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    public String getReplyId() {
        return replyId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.news_reply_lv_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.headIv = (ImageView) view.findViewById(R.id._iv);
            viewHolder.reply_tv = (TextView) view.findViewById(R.id.reply_tv);
            viewHolder.userNameTv = (TextView) view.findViewById(R.id.username_tv);
            viewHolder.floorTv = (TextView) view.findViewById(R.id.floor_tv);
            viewHolder.dateTv = (TextView) view.findViewById(R.id.date_tv);
            viewHolder.contentTv = (TextView) view.findViewById(R.id.content_tv);
            viewHolder.insideLl = (LinearLayout) view.findViewById(R.id.inside_ll);
            viewHolder.insideTitleTv = (TextView) view.findViewById(R.id.inside_info_tv);
            viewHolder.insideContentTv = (TextView) view.findViewById(R.id.inside_content_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ReplyForm replyForm = mData.get(position);
        // replyId is copied into a final local so the click listener created for this bind can
        // capture the id of this exact row.
        final String replyId = replyForm.id;
        ReplyForm parentForm = replyForm.parentForm;
        String rawUserName = replyForm.userName;
        String userName;
        // A null or empty user name is replaced by a fixed default name before masking.
        if (rawUserName == null || "".equals(rawUserName))
            userName = "易车网友";
        else
            userName = rawUserName;
        // mask the middle digits of long (phone-number-like) user names
        if (userName.length() >= 11) {
            // The middle is masked for names of 11 or more characters: abcdefghijk becomes
            // abc****hijk, and abcdefghijkl becomes abc****hijkl. The four stars replace
            // characters 3 to 6, so the length never changes.
            userName = userName.substring(0, 3) + "****" + userName.substring(7, userName.length());
        }
        viewHolder.userNameTv.setText(userName);
        viewHolder.floorTv.setText(replyForm.floorNum + " 楼");
        viewHolder.dateTv.setText(replyForm.createdDate);
        viewHolder.contentTv.setText(replyForm.content);
        // A reply to another reply shows that parent in the inside block, with the same
        // default-name and masking rules applied to the quoted name.
        if (parentForm != null) {
            viewHolder.insideLl.setVisibility(View.VISIBLE);
            ReplyForm quotedForm = replyForm.parentForm;
            String rawQuotedName = quotedForm.userName;
            String quotedName;
            if (rawQuotedName == null || "".equals(rawQuotedName))
                quotedName = "易车网友";
            else
                quotedName = rawQuotedName;
            if (quotedName.length() >= 11) {
                quotedName = quotedName.substring(0, 3) + "****" + quotedName.substring(7, quotedName.length());
            }
            // For example, a quoted name of abc****hijk on floor 3 gives "abc****hijk  发表在  3 楼",
            // meaning posted on floor 3.
            String insideTitle = quotedName + "  发表在  " + quotedForm.floorNum + " 楼";
            viewHolder.insideTitleTv.setText(insideTitle);
            viewHolder.insideContentTv.setText(quotedForm.content);
        } else {
            // The inside block has to be hidden explicitly, because a recycled row may still show
            // it from a quoted reply bound earlier.
            viewHolder.insideLl.setVisibility(View.GONE);
        }
        // The avatar has no fit or resize, and the default avatar drawable shows while it loads
        // and when the load fails.
        Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(replyForm.userImage))
                .placeholder(R.drawable.touxiang_default)
                .error(R.drawable.touxiang_default).into(viewHolder.headIv);
        // The listener is replaced on every bind, so a recycled button always acts for the row it
        // currently shows.
        viewHolder.reply_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String loginState = AppPrefs.getFirstLogin(mContext);
                // An empty or null stored login state is taken as not logged in, and then
                // LoginActivity opens with the extra DW set to 1 instead of a reply starting.
                if ("".equals(loginState) || loginState == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("DW", 1);
                    mContext.startActivity(intent);
                } else {
                    // The focus is requested before the keyboard is shown so that typed input goes
                    // to the shared field, and the row's id is then kept for the host to read.
                    mEt.requestFocus();
                    ViewUtil.showKeyboard(mContext, mEt);
                    setReplyId(replyId);
                }
            }
        });
        return view;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    static class ViewHolder {
        TextView contentTv;
        TextView dateTv;
        TextView floorTv;
        ImageView headIv;
        TextView insideContentTv;
        LinearLayout insideLl;
        TextView insideTitleTv;
        TextView reply_tv;
        TextView userNameTv;
    }
}
