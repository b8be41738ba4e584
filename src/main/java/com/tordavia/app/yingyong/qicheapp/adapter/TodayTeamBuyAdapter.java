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
			ArrayList<TeamBuyInfoBean> items, ListView l) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.lv = l;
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
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.today_teambuy_items, null);
			holder = new ViewHolder();
			holder.iv_01 = (ImageView) convertView
					.findViewById(R.id.iv_teambuy_pic);
			holder.tv_01 = (TextView) convertView
					.findViewById(R.id.tv_team_name);
			holder.tv_03 = (TextView) convertView
					.findViewById(R.id.tv_team_bottom);
			holder.tv_05 = (TextView) convertView
					.findViewById(R.id.tv_team_oldprice);
			holder.tv_06 = (TextView) convertView
					.findViewById(R.id.tv_team_sale);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TeamBuyInfoBean item = items.get(position);
		if (item != null) {
			String imgUrl = item.getImagepath();
			Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(imgUrl))
					.placeholder(R.drawable.welcome_logo)
					.error(R.drawable.welcome_logo).into(holder.iv_01);
			holder.tv_01.setText(item.getShop_name());
			holder.tv_03.setText("￥" + item.getGroup_price());
			holder.tv_05.setText("￥" + item.getCost_price());
			holder.tv_05.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
			holder.tv_06.setText("已售" + item.getGroup_people_num());
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_01;
		TextView tv_01, tv_03, tv_05, tv_06;
	}
}
