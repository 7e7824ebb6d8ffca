/*
 * Adapts a list of strings for a spinner whose last entry acts as a hint: getCount hides that
 * entry, and getView shows it as hint text when asked for it.
 */
package com.base.components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tellevio.india.R;
import com.rey.material.widget.TextView;

import java.util.List;

public class HintSpinnerAdapter extends ArrayAdapter<String> {

    public HintSpinnerAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);

        // A position equal to getCount is the hidden last entry. With four strings, rows 0 to 2
        // are listed, and position 3 shows the fourth string as the hint with the text left empty.
        if (position == getCount()) {
            ((TextView) v.findViewById(R.id.row_spn_tv)).setHint(((TextView) v.findViewById(R.id.row_spn_tv)).getText());
            ((TextView) v.findViewById(R.id.row_spn_tv)).setText("");
        }

        return v;
    }

    // the last item serves as the hint and is not listed
    @Override
    public int getCount() {
        return super.getCount() - 1;
    }
}
