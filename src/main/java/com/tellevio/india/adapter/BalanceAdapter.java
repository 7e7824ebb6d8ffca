/*
 * Each BalanceBean becomes one row of four text views. The adapter keeps the caller's list itself,
 * not a copy, so both the row count and the row contents follow whatever that list holds when the
 * RecyclerView next asks.
 */
package com.tellevio.india.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellevio.india.R;
import com.tellevio.india.bean.BalanceBean;

import java.util.List;

/**
 * Balance detail rows: time, reason, change and the balance after it, from the list that
 * BalanceDetailsActivity refills in place.
 */
public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {
    private final Context context;
    /**
     * Shared with the caller; getItemCount and onBindViewHolder read it at the moment they run.
     */
    private final List<BalanceBean> records;

    public BalanceAdapter(Context context, List<BalanceBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root params from the layout, so the next line sets
        // full width and wrapped height to make each row span the list.
        View view = View.inflate(context, R.layout.listitem_balance, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BalanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        // The texts come from the bean as they were stored, with no formatting here; a null getter
        // result shows as empty text.
        BalanceBean record = records.get(position);
        holder.time.setText(record.getTime());
        // The reason for the change goes into the tv_from view.
        holder.from.setText(record.getReason());
        holder.change.setText(record.getChange());
        holder.amount.setText(record.getBalance());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding a recycled row needs no new
     * view search.
     */
    static class BalanceViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView from;
        final TextView change;
        final TextView amount;

        BalanceViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_time);
            from = (TextView) view.findViewById(R.id.tv_from);
            change = (TextView) view.findViewById(R.id.tv_change);
            amount = (TextView) view.findViewById(R.id.tv_amount);
        }
    }
}
