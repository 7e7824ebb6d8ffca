package com.tellevio.india.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tellevio.india.R;

import java.util.List;

/**
 * The choices of a list dialog, one contactus row each.
 */
public class ContactUsAdapter extends ArrayAdapter<String> {
    public ContactUsAdapter(Context context, List<String> items) {
        super(context, R.layout.contactus, R.id.contactus_tv, items);
    }
}
