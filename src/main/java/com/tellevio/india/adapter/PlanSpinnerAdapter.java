/*
 * Spinner adapter over OfferText items in which the last list item is not a plan but a placeholder
 * whose description serves as the hint. getCount reports one fewer than the list holds, so the
 * spinner lists only the real plans. getView and getDropDownView draw the hint when given the
 * position equal to that count, which is the last list index. The closed spinner shows a single
 * title line, while the drop-down shows amount, validity, talk time and description. Both methods
 * inflate the same layout and switch between its two parts.
 */
package com.tellevio.india.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellevio.india.R;
import com.tellevio.india.bean.OfferText;

import java.util.List;

public class PlanSpinnerAdapter extends ArrayAdapter<OfferText> {
    private Context context;

    public PlanSpinnerAdapter(Context context, int resource, List<OfferText> PlanObjectsList) {
        super(context, resource, PlanObjectsList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_planinfo, null);
        }

        OfferText data = getItem(position);

        // convertView may be a recycled row whose visibilities were set by an earlier call, so
        // both parts are set explicitly before filling.
        convertView.findViewById(R.id.ll_info).setVisibility(View.GONE);
        convertView.findViewById(R.id.row_spn_tv).setVisibility(View.VISIBLE);

        // The text is cleared because a TextView shows its hint only while its text is empty.
        if (position == getCount())//due to define getCount we need to create a head
        {
            ((TextView) convertView.findViewById(R.id.row_spn_tv)).setHint(data.getDescription());
            ((TextView) convertView.findViewById(R.id.row_spn_tv)).setText("");
        } else {
            ((TextView) convertView.findViewById(R.id.row_spn_tv)).setText(data.getTitle());
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // With five items in the list this returns 4, so positions 0 to 3 are plans and index 4 is
        // the hint; an empty list gives -1.
        return super.getCount() - 1; // you don't display last item. It is used as hint.
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_planinfo, null);
        }
        OfferText data = getItem(position);

        if (position == getCount())//due to define getCount we need to create a head
        {
            convertView.findViewById(R.id.ll_info).setVisibility(View.GONE);
            convertView.findViewById(R.id.row_spn_tv).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.row_spn_tv)).setHint(data.getDescription());
            ((TextView) convertView.findViewById(R.id.row_spn_tv)).setText("");
        } else {
            // Plan rows show the info block and hide the single-line text, the reverse of the hint
            // row above, because a recycled row may have either state.
            convertView.findViewById(R.id.ll_info).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.row_spn_tv).setVisibility(View.INVISIBLE);
            ((TextView) convertView.findViewById(R.id.tv_amount)).setText(data.getTitle());
            ((TextView) convertView.findViewById(R.id.tv_validity)).setText("Validity: " + data.getValidity());
            ((TextView) convertView.findViewById(R.id.tv_talktime)).setText("Talk time: " + data.getTalkTime());
            ((TextView) convertView.findViewById(R.id.tv_desc)).setText("Des: " + data.getDescription());
        }
        return convertView;
    }


}
