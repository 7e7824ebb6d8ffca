/*
 * Feeds a RecyclerView with one row per news item plus one trailing footer row. getItemViewType
 * marks the last position as type 2 and every other position as type 1; createHolder inflates the
 * layout for that type, and NewsViewHolder looks up the matching views. bindNewsHolder fills item
 * rows from newsList and gives the footer the loading flag. setLoading only stores that flag, so
 * the footer shows it the next time it is bound.
 */
package com.tellevio.india.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.base.utils.IntentUtils;
import com.base.utils.ResourceUtils;
import com.tellevio.india.R;
import com.tellevio.india.bean.NewsItemInfo;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter{
    /**
     * Holds the caller's list itself, so later changes to it change getItemCount; it must not be
     * null, since getItemCount calls size on it.
     */
    private List<NewsItemInfo> newsList;
    private Context context;
    /**
     * Footer state: true shows the progress view, false shows the "No more" text.
     */
    private boolean loading =false;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder returns only NewsViewHolder.
        bindNewsHolder((NewsViewHolder)holder,position);
    }

    public NewsAdapter(List<NewsItemInfo> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    /**
     * Type 1 inflates a news row and type 2 the footer, the only two types getItemViewType
     * returns.
     */
    public NewsViewHolder createHolder(ViewGroup parent, int viewType){
        View view=null;
        if(viewType==1) {
            view=View.inflate(context, R.layout.listitem_notification,null);
        }else if (viewType== 2){
            view=View.inflate(context, R.layout.listitem_loading,null);
        }
        return new NewsViewHolder(view,viewType);
    }

    public void bindNewsHolder(NewsViewHolder holder,int position){
        // With 3 items getItemCount is 4, so positions 0 to 2 read newsList and position 3 is the
        // footer.
        if(position<getItemCount()-1){
        final NewsItemInfo newsItem=newsList.get(position);
        holder.messageText.setText(newsItem.getNewsMessage());
            holder.timeText.setText(newsItem.getNewsTime());
        // A recycled holder may still carry the click listener of a linked row.
        holder.itemView.setOnClickListener(null);
        // Each listed type tints the mask with its own color; SRC_IN keeps the image's shape and
        // replaces its color, and a type with no case keeps the holder's earlier filter.
        switch (newsItem.getNewsType()){
            case Order:
                holder.maskImage.setColorFilter(new PorterDuffColorFilter(ResourceUtils.getColor(context, R.color.news_order), PorterDuff.Mode.SRC_IN));
                break;
            case Balance:
                holder.maskImage.setColorFilter(new PorterDuffColorFilter(ResourceUtils.getColor(context, R.color.news_balance), PorterDuff.Mode.SRC_IN));
                break;
            case Comman:
                holder.maskImage.setColorFilter(new PorterDuffColorFilter(ResourceUtils.getColor(context, R.color.news_comman), PorterDuff.Mode.SRC_IN));
                // Only Comman items with a non-empty link swap the time text for "More >>" and
                // become clickable.
                if(!TextUtils.isEmpty(newsItem.getNewsLink())){
                    SpannableString string=new SpannableString("More >>");
                    string.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(context,R.color.red)),0,string.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.timeText.setText(string);
                    // newsItem is final, so the listener captures this row's item and passes its
                    // link to IntentUtils.openUrl.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.openUrl(context,newsItem.getNewsLink());
                        }
                    });
                }
                break;
            default:
                break;
        }
        }else {
            holder.showFooter(loading, "No more at the moment");
        }
    }
    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row.
        return newsList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is the loading footer
        if(getItemCount()-1 == position){
            return 2;
        } else {
            return 1;
        }
    }
    /**
     * Makes no notify call, so a footer already on screen changes only when it is rebound.
     */
    public void setLoading(boolean isLoading){
        this.loading=isLoading;
    }
}
