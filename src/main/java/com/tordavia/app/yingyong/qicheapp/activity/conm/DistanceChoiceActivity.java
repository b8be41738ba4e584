/*
 * Shows a grid of distance choices supplied by DistanceChoiceAdapter, which receives this activity
 * both as its context and as its second argument. Taps on grid items go to a
 * DistanceItemClickListener, which is also built around this activity.
 */
package com.tordavia.app.yingyong.qicheapp.activity.conm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.adapter.DistanceChoiceAdapter;

public class DistanceChoiceActivity extends BaseActivity{
	
	private GridView distanceGrid;
	int selectedDistance;
	
	private void initViews(){
		distanceGrid = (GridView)findViewById(R.id.distance_choice_gv);
		distanceGrid.setAdapter(new DistanceChoiceAdapter(this,this));
		distanceGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置GridView点击颜色
		distanceGrid.setOnItemClickListener(new DistanceItemClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.distance_choice);
		initViews();
	}
	
}
