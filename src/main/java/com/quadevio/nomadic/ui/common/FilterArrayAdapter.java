/*
 * Backs a spinner whose closed view always shows the fixed text "Seleccione oficina" in the
 * bg_button colour, whatever is selected. Only the dropdown rows show the offices, each drawn from
 * its toString(). Row 0 is disabled, so it is listed but cannot be chosen.
 */
package com.quadevio.nomadic.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadevio.nomadic.R;
import com.quadevio.nomadic.data.source.remote.model.Office;

import java.util.List;

/**
 * {@link ArrayAdapter} for spinner filter.
 */
public class FilterArrayAdapter extends ArrayAdapter<Office> {

    private String title;

    public FilterArrayAdapter(Context context, int resource, List<Office> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call and convertView is never reused, so each redraw
        // allocates a fresh layout.
        LinearLayout t = (LinearLayout) inflater.inflate(R.layout.spinner_filter_item, parent, false);
        TextView v = (TextView) t.findViewById(R.id.text1);
        // The position is ignored, so the closed spinner never shows the chosen office.
        v.setText("Seleccione oficina");
        v.setTextColor(getContext().getResources().getColor(R.color.bg_button));
        return t;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        TextView view = (TextView) inflater.inflate(R.layout.spinner_item_dropdown,
                parent, false);
        // The text comes from Office.toString(), so a null item at this position throws.
        view.setText(getItem(position).toString());
        view.setTextColor(getContext().getResources().getColor(R.color.bg_button));
        // Row height is twice the text size, truncated to int; for example, a 15.5 px text size
        // gives 31 px and 14 px gives 28 px.
        view.setHeight((int) (view.getTextSize() * 2));
        return view;
    }

    @Override public boolean isEnabled(int position) {
        // Every row except index 0 is enabled, so the office at index 0 is shown but can never be
        // selected.
        return position != 0;
    }
}
