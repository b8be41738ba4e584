/*
 * Shows the main convenience menu as a grid of nine MainGrid items (icon, label, id), backed by
 * one list and a CommMainAdapter. A tap is routed by grid position. Positions 1 to 5 open
 * ParkingLotActivity after saving a search keyword in AppPrefs. Position 6 opens
 * InsuranceInfoActivity, positions 0 and 8 go through mActivity.launchActivity, and position 7
 * does nothing. The order in which inititems adds items must match the cases in the click switch.
 */
package com.tordavia.app.yingyong.qicheapp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.tordavia.app.yingyong.qicheapp.MainActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.conm.CalendarActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.InsuranceInfoActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.ParkingLotActivity;
import com.tordavia.app.yingyong.qicheapp.activity.conm.WeatherActivity;
import com.tordavia.app.yingyong.qicheapp.adapter.CommMainAdapter;
import com.tordavia.app.yingyong.qicheapp.entity.MainGrid;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.ViewUtil;

import java.util.ArrayList;

/**主界面的便民功能Fragment
 */
public class MainConvenienceFragment extends Fragment {
	

	private View view;
	
	MainActivity mActivity;//主Acitivity
	
	private GridView conm_gv; //功能列表
	
	CommMainAdapter commMainAdapter;
	
	/**
	 * Replaced with a new list in onCreateView before inititems fills it, so a recreated view does
	 * not pile up duplicate items.
	 */
	ArrayList<MainGrid>items; 

	/**
	 * Adds items in order, so each id equals its grid position, from 0 (calendar) to 8 (weather).
	 * Reordering here changes which case each cell reaches in the click switch.
	 */
	public void inititems() {
		// 日历
		MainGrid main0 = new MainGrid();
		main0.setId(0);
		main0.setImgid(R.drawable.conm_main_calendar);
		// getText reads the fragment's resources, so this must run while the fragment is attached,
		// as it does from onCreateView.
		main0.setZhString(getText(R.string.conm_calendar).toString());
		items.add(main0);
		// 维修
		MainGrid main1 = new MainGrid();
		main1.setId(1);
		main1.setImgid(R.drawable.conm_main_repair);
		main1.setZhString(getText(R.string.conm_repair).toString());
		items.add(main1);
		// 洗车
		MainGrid main2 = new MainGrid();
		main2.setId(2);
		main2.setImgid(R.drawable.conm_main_wash);
		main2.setZhString(getText(R.string.conm_wash).toString());
		items.add(main2);
		// 加油站
		MainGrid main3 = new MainGrid();
		main3.setId(3);
		main3.setImgid(R.drawable.conm_main_gas_station);
		main3.setZhString(getText(R.string.conm_gas_station).toString());
		items.add(main3);
		// 停车场
		MainGrid main4 = new MainGrid();
		main4.setId(4);
		main4.setImgid(R.drawable.conm_main_park);
		main4.setZhString(getText(R.string.conm_park).toString());
		items.add(main4);
		// 救援
		MainGrid main5 = new MainGrid();
		main5.setId(5);
		main5.setImgid(R.drawable.conm_main_rescue);
		main5.setZhString(getText(R.string.conm_rescue).toString());
		items.add(main5);
		// 保险
		MainGrid main6 = new MainGrid();
		main6.setId(6);
		main6.setImgid(R.drawable.conm_main_insurance);
		main6.setZhString(getText(R.string.conm_insurance).toString());
		items.add(main6);
		// 代驾
		MainGrid main7 = new MainGrid();
		main7.setId(7);
		main7.setImgid(R.drawable.conm_main_daijia);
		main7.setZhString(getText(R.string.conmmon_daijia).toString());
		items.add(main7);
		// 天气
		MainGrid main8 = new MainGrid();
		main8.setId(8);
		main8.setImgid(R.drawable.tianqi);
		main8.setZhString(getText(R.string.conmmon_tianqi).toString());
		items.add(main8);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast ties this fragment to a MainActivity host, whose launchActivity is used for
		// cases 0 and 8.
		mActivity = (MainActivity) getActivity();
		view = inflater.inflate(R.layout.conn_main, null);
		
		conm_gv = (GridView) view.findViewById(R.id.conm_gv);

		items=new ArrayList<MainGrid>();
		
		inititems();
		// The adapter gets the same list that inititems just filled, so the grid shows nine cells.
		commMainAdapter=new CommMainAdapter(mActivity, items);
		
		conm_gv.setAdapter(commMainAdapter); //设置适配器
		
		conm_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() { //网格的监听事件
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Branches on position, not on the item's id. The two agree only because inititems
				// adds the items in id order.
				switch (position) {
				
				case 0: //日历时间
					mActivity.launchActivity(CalendarActivity.class);
					break;
				case 1: //维修
				{
					// Cases 1 to 5 open the same screen. Only the keyword saved to AppPrefs before
					// the start differs, for example "加油站" at position 3.
					Intent intent = new Intent(mActivity, ParkingLotActivity.class);
					AppPrefs.saveSearchName(mActivity, "维修");
					startActivity(intent);
					ViewUtil.applySlideTransition(mActivity);
				}
				break;
				case 2: //洗车
				{
					Intent intent = new Intent(mActivity, ParkingLotActivity.class);
					AppPrefs.saveSearchName(mActivity, "洗车行");
					startActivity(intent);
					ViewUtil.applySlideTransition(mActivity);
					
				}
					break;
				case 3: //加油站
				{
					Intent intent = new Intent(mActivity, ParkingLotActivity.class);
					AppPrefs.saveSearchName(mActivity, "加油站");
					startActivity(intent);
					ViewUtil.applySlideTransition(mActivity);
				}
					break;
				case 4: //停车场 
				{
					Intent intent = new Intent(mActivity, ParkingLotActivity.class);
					AppPrefs.saveSearchName(mActivity, "停车场");
					startActivity(intent);
					ViewUtil.applySlideTransition(mActivity);
				}
					break;
				case 5: //救援
				{
					Intent intent = new Intent(mActivity, ParkingLotActivity.class);
					AppPrefs.saveSearchName(mActivity, "救援");
					startActivity(intent);
					ViewUtil.applySlideTransition(mActivity);
				}
					break;
				case 6: //保险
				{
					Intent intent = new Intent(mActivity, InsuranceInfoActivity.class);
					// Saves a keyword here as well, even though this case opens a different
					// activity.
					AppPrefs.saveSearchName(mActivity, "保险");
					startActivity(intent);
					ViewUtil.applySlideTransition(mActivity);
				}
					break;
				// Position 7 has a cell in the grid but starts nothing.
				case 7: //代驾
					break;
				case 8: //天气
					// Shows the item's label as a toast before the weather screen opens.
					Toast.makeText(mActivity, R.string.conmmon_tianqi, Toast.LENGTH_SHORT).show();
					mActivity.launchActivity(WeatherActivity.class);
					break;
				default:
					break;
				
				}
			}
			
		});
		return view;
	}
}
