/*
 * Backs a classic AdapterView with its own copy of a string list, inflating item_compress_format
 * rows and putting each string into their tv_item view.
 */
package com.calderex.beauty.camera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import magic.marvel.beauty.camera.R;

public class StringListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Filled from the constructor argument, so later changes to the caller's list don't show here.
     */
    private final ArrayList<String> list = new ArrayList<>();

    public StringListAdapter(Context context, List<String> list) {
        this.context = context;
        this.list.clear();
        this.list.addAll(list);
    }


    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Reuses the recycled view when one is passed in and inflates a new row only when it is
        // null, so the text has to be set again on every call.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.item_compress_format, parent, false);
        }
        TextView textView = v.findViewById(R.id.tv_item);
        textView.setText(getItem(position));
        return v;
    }
}
