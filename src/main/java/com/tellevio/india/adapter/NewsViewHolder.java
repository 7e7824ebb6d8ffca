/*
 * Holds the views of one news-list row, chosen by the row type that NewsAdapter passes in. Type 1
 * fills the message, time and mask fields, and type 2 fills the progress and "no more" fields; the
 * fields of the other type stay null. showFooter therefore works only on a type 2 holder.
 */
package com.tellevio.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tellevio.india.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.ProgressView;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText;
    public TextView timeText;
    public RoundedImageView maskImage;
    public ProgressView loadingProgress;
    public TextView noMoreText;
    public NewsViewHolder(View itemView,int type) {
        super(itemView);
        if (type == 1) {
            messageText = (TextView) itemView.findViewById(R.id.news_tv_message);
            timeText = (TextView) itemView.findViewById(R.id.news_tv_time);
            maskImage=(RoundedImageView)itemView.findViewById(R.id.iv_mask);
        } else if (type == 2) {
            loadingProgress=(ProgressView)itemView.findViewById(R.id.pb_loading);
            // The progress style is applied once, when the holder is created, not at each bind.
            loadingProgress.applyStyle(R.style.WhiteColorCircularProgressView);
            noMoreText=(TextView)itemView.findViewById(R.id.tv_nomore);
        }
    }
    /**
     * INVISIBLE rather than GONE keeps the hidden view's space, so the footer's height is the same
     * in both states; the placeholder text is set only when the progress view is hidden.
     */
    public void showFooter(boolean showProgress,String placeholder){
        if(showProgress){
            loadingProgress.setVisibility(View.VISIBLE);
            noMoreText.setVisibility(View.INVISIBLE);
        }else{
            noMoreText.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.INVISIBLE);
            noMoreText.setText(placeholder);
        }
    }
}
