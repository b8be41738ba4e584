/*
 * Shows group-buy deals, one view per TeamBuyInfoBean, with the shop picture, shop name, group
 * price, struck-through cost price and number sold. Views are recycled through a ViewHolder stored
 * in the view's tag.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.bean.TeamBuyInfoBean;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;

import java.util.ArrayList;

public class CarMaintenanceAdapter extends BaseAdapter{

	ArrayList<TeamBuyInfoBean> items;
	GridView gv;
	LayoutInflater inflater;
	private Activity mContext;
	
	public CarMaintenanceAdapter(Activity mContext,ArrayList<TeamBuyInfoBean>list) {
		this.inflater = LayoutInflater.from(mContext);
		this.items=list;
		this.mContext=mContext;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view=convertView;
		if(view == null ){
			view = inflater.inflate(R.layout.today_teambuy_items,null);
			holder = new ViewHolder();
			holder.picIv = (ImageView) view.findViewById(R.id.iv_teambuy_pic);
			holder.nameTv = (TextView) view.findViewById(R.id.tv_team_name);
			holder.priceTv = (TextView) view.findViewById(R.id.tv_team_bottom);
			holder.oldPriceTv = (TextView) view.findViewById(R.id.tv_team_oldprice);
			holder.saleTv = (TextView) view.findViewById(R.id.tv_team_sale);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// A null entry skips all binding, so the view keeps what it held before, or the inflated
		// layout's defaults when it is new.
		TeamBuyInfoBean data = items.get(position);
		if (data != null) {
			// Picasso loads the image from the absolute URL PageUtil builds and shows welcome_logo
			// while loading and on failure.
			Picasso.with(mContext)
					.load(PageUtil.toAbsoluteUrl(data.getImagepath()))
					.placeholder(R.drawable.welcome_logo)
					.error(R.drawable.welcome_logo).into(holder.picIv);

			holder.nameTv.setText(data.getShop_name());
			// Prices are prefixed with the yuan sign by plain concatenation, so a group price of
			// 99 shows as ￥99.
			holder.priceTv.setText("￥"+data.getGroup_price());
			holder.oldPriceTv.setText("￥"+data.getCost_price());
			// Paint.setFlags replaces the whole flag set rather than adding to it, so after this
			// call strike-through is the only flag on that paint.
			holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.saleTv.setText("已售" + data.getGroup_people_num());

		}
		return view;
	}

	static class ViewHolder {
		ImageView picIv;
		TextView nameTv, priceTv, oldPriceTv, saleTv;
	}
}
