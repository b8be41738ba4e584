/*
 * Turns a list of LocationInfo cities into list rows and shows a letter header above the first row
 * of each run of equal letters. The constructor also fills the owning LocationActivity's
 * letterPositions map and letters array, which LocationLetterListener reads to jump to a section.
 * getView repeats the same previous-versus-current letter comparison, so headers appear exactly at
 * the indexed positions. Each letter is compared only with the previous item. If a letter's items
 * are not adjacent, that letter gets several headers and the map keeps the start of its last run.
 */
package com.tordavia.app.yingyong.qicheapp.activity.set;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.set.location.LocationInfo;

import java.util.HashMap;
import java.util.List;

class CityListAdapter extends BaseAdapter {
    final LocationActivity activity;
    private LayoutInflater inflater;
    private List<LocationInfo> items;

    public CityListAdapter(LocationActivity activity, Context ctx, List<LocationInfo> items) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(ctx);
        this.items = items;

        // Record the first position of each section letter for the index bar
        activity.letterPositions = new HashMap<String, Integer>();
        // The array has one slot per item, but only the first index of each letter run is filled
        // and every other slot stays null. Example: letters A, A, B give letters = {A, null, B}
        // and letterPositions = {A:0, B:2}.
        activity.letters = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            String prepLetter = null, currLetter = items.get(i).getLetter();
            if (i - 1 >= 0) {
                prepLetter = items.get(i - 1).getLetter();
            } else {
                // A single space is used as the previous letter at index 0, so the first item
                // starts a section unless its own letter is a space.
                prepLetter = " ";
            }
            if (!prepLetter.equals(currLetter)) {
                String currL = items.get(i).getLetter();
                activity.letterPositions.put(currL, i);
                activity.letters[i] = currL;
            }
        }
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
        CityViewHolder holder;
        // Rows are recycled. A new row is inflated and its TextViews are cached in a
        // CityViewHolder tag only when convertView is null; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_item, null);
            holder = new CityViewHolder(this);
            holder.alphaText = (TextView) convertView.findViewById(R.id.alpha);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        holder.nameText.setText(items.get(position).getName());
        String currL = null, prepL = null;
        currL = items.get(position).getLetter();
        if (position - 1 >= 0) {
            prepL = items.get(position - 1).getLetter();
        } else {
            prepL = " ";
        }
        // Visibility is set in both branches because a recycled row may still carry the header
        // state of the item it showed before.
        if (!prepL.equals(currL)) {
            holder.alphaText.setVisibility(View.VISIBLE);
            holder.alphaText.setText(currL);
        } else {
            holder.alphaText.setVisibility(View.GONE);
        }
        return convertView;
    }
}
