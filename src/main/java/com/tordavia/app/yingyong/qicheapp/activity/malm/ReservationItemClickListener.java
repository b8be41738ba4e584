/*
 * Opens the appointment detail screen for a tapped reservation, passing its id and appointment key
 * as extras.
 */
package com.tordavia.app.yingyong.qicheapp.activity.malm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击listView显示详情界面
 */
class ReservationItemClickListener implements AdapterView.OnItemClickListener {
    final MyReservationActivity activity;

    ReservationItemClickListener(MyReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AppointmentDetailActivity.class);
        // position is offset by one, so position 1 reads reservations element 0; both extras come
        // from that same element.
        intent.putExtra("id", activity.reservations.get(position-1).id);
        intent.putExtra("yuyuema", activity.reservations.get(position-1).appointmentKey);
        activity.startActivity(intent);
    }
}
