/*
 * Binds a list of TeamBuyInfoBean group-buy entries into ListView rows, reusing the same
 * today_teambuy_items layout and view ids as the mall recommendation adapter. A new row is
 * inflated only when no recycled view is offered, and its child views are kept in a ViewHolder
 * attached as the tag. Each call to getView then overwrites the picture, the shop name, the group
 * price, the crossed-out cost price and the group people count from the entry at that position.
 * The list passed to the constructor is kept by reference, so the adapter always reads its current
 * contents.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyInfoBean;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class TodayTeamBuyAdapter extends BaseAdapter {

	private Context mContext;
	ArrayList<TeamBuyInfoBean> items;
	ListView lv;
	LayoutInflater inflater;

	public TodayTeamBuyAdapter(Context context,
			ArrayList<TeamBuyInfoBean> items, ListView listView) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.lv = listView;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position itself as the id, which is not stable if the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflating and looking up the children happens only for brand-new rows; a recycled row
		// already carries its holder as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.today_teambuy_items, null);
			holder = new ViewHolder();
			holder.picIv = (ImageView) convertView
					.findViewById(R.id.iv_teambuy_pic);
			holder.nameTv = (TextView) convertView
					.findViewById(R.id.tv_team_name);
			holder.priceTv = (TextView) convertView
					.findViewById(R.id.tv_team_bottom);
			holder.oldPriceTv = (TextView) convertView
					.findViewById(R.id.tv_team_oldprice);
			holder.saleTv = (TextView) convertView
					.findViewById(R.id.tv_team_sale);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TeamBuyInfoBean item = items.get(position);
		// A null entry leaves the row's views untouched.
		if (item != null) {
			String imgUrl = item.getImagepath();
			// Picasso loads from the absolute form of the image path and uses welcome_logo as both
			// the placeholder and the error image.
			Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(imgUrl))
					.placeholder(R.drawable.welcome_logo)
					.error(R.drawable.welcome_logo).into(holder.picIv);
			holder.nameTv.setText(item.getShop_name());
			// The group price gets a yuan prefix, so a value of 58 appears as ￥58, and the cost
			// price below is formatted the same way.
			holder.priceTv.setText("￥" + item.getGroup_price());
			holder.oldPriceTv.setText("￥" + item.getCost_price());
			// Sets the paint flags to strike-through on each bind, so reused rows keep the cost
			// price crossed out.
			holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			// The sold count is the group people number, appended directly to the sold label.
			holder.saleTv.setText("已售" + item.getGroup_people_num());
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView picIv;
		TextView nameTv, priceTv, oldPriceTv, saleTv;
	}
}
