/*
 * Reservation screen where the user picks a date, a time and one or more service items for the
 * store saved in AppPrefs. onCreate builds the item lists before initViews. initViews shows
 * today's date and 00:00 as defaults and requests the store's item list with AppointItemsCallback.
 * choiceDate opens a wheel date dialog or an hour-minute picker, each with a cancel listener that
 * receives this activity and the dialog. Clicks on tagged item views toggle their selection, and
 * the save button hands off to AppointmentSubmitListener.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.BaseActivity;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.api.ReservationStoreApi;
import com.tordavia.app.yingyong.qicheapp.bean.YuYueitem;
import com.tordavia.app.yingyong.qicheapp.calendar.HourMinutePickerDialog;
import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AnAppointmentActivity extends BaseActivity{
    private HttpCallback callback;
    private Button saveButton;
    TextView dateText;
    TextView timeText;
    String date;
    String time;
    LinearLayout itemContainer;
    ArrayList<YuYueitem> items;
    ArrayList<YuYueitem> selectedItems;
    private int selectedIndex;
    Dialog dialog;
    String pendingText = "";
    /**
     * Row container centred horizontally, built on the application context with the caller's
     * layout params.
     */
    LinearLayout createRow(android.widget.LinearLayout.LayoutParams layoutParams) {
        LinearLayout rowLayout = new LinearLayout(AnAppointmentActivity.this.getApplicationContext());
        rowLayout.setLayoutParams(layoutParams);
        rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        return rowLayout;
    }

    /**
     * One selectable item chip: wrap-content size, 5 px vertical margins, 20 px padding, the
     * unselected border background and deep gray text.
     */
    TextView createItemView(String name) {
        android.widget.LinearLayout.LayoutParams itemParams = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemParams.leftMargin = 0;
        itemParams.rightMargin = 0;
        itemParams.topMargin = 5;
        itemParams.bottomMargin = 5;

        TextView itemView = new TextView(AnAppointmentActivity.this.getApplicationContext());
        itemView.setText(name);
        itemView.setLayoutParams(itemParams);
        itemView.setGravity(Gravity.CENTER);
        itemView.setPadding(20, 20, 20, 20);
        // Keeps the chip from taking focus on touch, so the first tap reaches the click listener.
        itemView.setFocusableInTouchMode(false);
        itemView.setBackgroundResource(R.drawable.deepgray_border_trans_bg);
        itemView.setTextColor(getResources().getColor(R.color.deep_gray));
        return itemView;
    }
    /**
     * 初始化控件
     */
    public void initViews(){
        itemContainer = (LinearLayout) findViewById(R.id.ll_xichexiangmu);
        callback = new AppointItemsCallback(this);

        dateText = (TextView) findViewById(R.id._date);
        timeText = (TextView) findViewById(R.id._time);
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        timeText.setText("00:00");

        // Uses the same yyyy-MM-dd text as the date label, so the stored date matches what is
        // shown until the user picks another.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        ReservationStoreApi api = new ReservationStoreApi();
        ReqParam params = new ReqParam();

        params.addParam("Storeid", AppPrefs.getYuYueStoreId(AnAppointmentActivity.this));
        api.getReservationItems(AnAppointmentActivity.this, params,  callback);

    }

    public void choiceDate(View v) {
        switch (v.getId()) {
			case R.id._date:
				final WheelDateDialog wheelDateDialog = new WheelDateDialog(
						this, "");
				wheelDateDialog.show();

				wheelDateDialog.setOnCancelListener(new InputCancelListener(this,wheelDateDialog));

				break;
			case R.id._time:
				final HourMinutePickerDialog hourMinutePickerView = new HourMinutePickerDialog(
						this);
				hourMinutePickerView.show();
				hourMinutePickerView
				.setOnCancelListener(new PickerCancelListener(this,hourMinutePickerView));
				break;
			default:
				break;
        }

    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        // Only item views carry a tag. For them the view id is used as the index into items, so
        // each item view's id must equal its list position.
        if(v.getTag()!=null){
            selectedIndex = v.getId();

            // Toggles selection: tapping the view with id 2 once marks items[2] selected, colours
            // it org and appends it to selectedItems. A second tap clears the flag, restores the
            // border and removes it.
            if(!items.get(selectedIndex).selectFlg){
                items.get(selectedIndex).selectFlg =true;
                v.setBackgroundResource(R.color.org);
                selectedItems.add(items.get(selectedIndex));
            }else{
                items.get(selectedIndex).selectFlg =false;
                v.setBackgroundResource(R.drawable.deepgray_border_trans_bg);
                selectedItems.remove(items.get(selectedIndex));
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.an_appointment);
        // The lists are created before initViews starts the item request.
        items = new ArrayList<YuYueitem>();
        selectedItems =new ArrayList<YuYueitem>();
        initViews();
        saveButton = (Button) findViewById(R.id.bt_appointment_save);
        saveButton.setOnClickListener(new AppointmentSubmitListener(this));
    }
}
