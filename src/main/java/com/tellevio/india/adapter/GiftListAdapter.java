/*
 * Each GiftBean becomes one row of three text views. The adapter keeps the caller's list, not a
 * copy, so the rows it shows follow that list's current contents whenever the RecyclerView binds
 * or counts.
 */
package com.tellevio.india.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellevio.india.R;
import com.tellevio.india.bean.GiftBean;

import java.util.List;

/**
 * My Gifts rows: time, gift and status, from the list that MyGiftsActivity refills in place.
 */
public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftViewHolder> {
    private final Context context;
    private final List<GiftBean> gifts;

    public GiftListAdapter(Context context, List<GiftBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent at inflate time, the row would lose its layout params, so full width and
        // wrapped height are set here.
        View view = View.inflate(context, R.layout.listitem_gift, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        // The time, gift and status are shown as the bean holds them; no formatting or status
        // mapping happens here.
        GiftBean gift = gifts.get(position);
        holder.time.setText(gift.getTime());
        holder.gift.setText(gift.getGift());
        holder.status.setText(gift.getStatus());
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Holds the row's three text views, found once when the row is created.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView gift;
        final TextView status;

        GiftViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_time);
            gift = (TextView) view.findViewById(R.id.tv_gift);
            status = (TextView) view.findViewById(R.id.tv_status);
        }
    }
}
