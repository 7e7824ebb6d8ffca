/*
 * Holds the view references for one RecyclerView row whose layout depends on a view type number.
 * Type 1 is a background image with two headers. Type 2 is three card slots, each with a main
 * layout, an ad layout, a title, a type image, an icon and a close button. Type 3 is an offer card
 * with a picture, texts and an open button. Type 4 is a footer with a progress spinner and an
 * end-of-list text. Only the fields for the given type are looked up and the rest stay null, so
 * setLoadingState is usable only on a type 4 holder.
 */
package com.tellevio.india.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellevio.india.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rey.material.widget.ProgressView;

public class MultiTypeViewHolder extends RecyclerView.ViewHolder {

    //mainpage IMAGE
    public ImageView backgroundImage;
    public TextView header;
    public TextView header2;
    //mainpage
    public RelativeLayout mainLayout;
    public RelativeLayout adLayout;
    public CardView mainCard1;
    public TextView title1;
    public TextView contentText;
    public RoundedImageView typeImage1;
    public TextView adTitle;
    public TextView adContent;
    public RoundedImageView iconImage;
    public ImageButton closeButton;
    /**
     * Fields ending in 2 and 3 repeat the first slot's set for the second and third cards of the
     * same row, but those slots have no content text or ad content text.
     */
    public RelativeLayout mainLayout2;
    public RelativeLayout adLayout2;
    public CardView mainCard2;
    public TextView title2;
    public RoundedImageView typeImage2;
    public TextView adTitle2;
    public RoundedImageView iconImage2;
    public ImageButton closeButton2;
    public RelativeLayout mainLayout3;
    public RelativeLayout adLayout3;
    public CardView mainCard3;
    public TextView title3;
    public RoundedImageView typeImage3;
    public TextView adTitle3;
    public RoundedImageView iconImage3;
    public ImageButton closeButton3;
    //offerwall
    public CardView mainCard;
    public SimpleDraweeView picture;
    public TextView title;
    public TextView content;
    public TextView desc;
    public Button openButton;
    //footer
    public ProgressView loadingProgress;
    public TextView noMoreText;

    /**
     * viewType must match the layout inflated into v, because findViewById returns null for an id
     * the layout lacks. A type outside 1 to 4, such as 0 or 5, leaves every field null.
     */
    public MultiTypeViewHolder(View v, int viewType) {
        super(v);
        if (viewType == 1) {
            backgroundImage = v.findViewById(R.id.iv_background);
            header = v.findViewById(R.id.tv_header);
            header2 = v.findViewById(R.id.tv_header2);
        } else if (viewType == 2) {
            mainLayout = v.findViewById(R.id.rl_main);
            adLayout = v.findViewById(R.id.rl_ad);
            mainCard1 = v.findViewById(R.id.cv_main1);
            title1 = v.findViewById(R.id.tv_title1);
            contentText = v.findViewById(R.id.tv_content);
            typeImage1 = v.findViewById(R.id.iv_type1);
            adTitle = v.findViewById(R.id.tv_adtitle);
            adContent = v.findViewById(R.id.tv_adcontent);
            iconImage = v.findViewById(R.id.iv_icon);
            closeButton = v.findViewById(R.id.ib_close);
            mainLayout2 = v.findViewById(R.id.rl_main2);
            adLayout2 = v.findViewById(R.id.rl_ad2);
            mainCard2 = v.findViewById(R.id.cv_main2);
            title2 = v.findViewById(R.id.tv_title2);
            typeImage2 = v.findViewById(R.id.iv_type2);
            adTitle2 = v.findViewById(R.id.tv_adtitle2);
            iconImage2 = v.findViewById(R.id.iv_icon2);
            closeButton2 = v.findViewById(R.id.ib_close2);
            mainLayout3 = v.findViewById(R.id.rl_main3);
            adLayout3 = v.findViewById(R.id.rl_ad3);
            mainCard3 = v.findViewById(R.id.cv_main3);
            title3 = v.findViewById(R.id.tv_title3);
            typeImage3 = v.findViewById(R.id.iv_type3);
            adTitle3 = v.findViewById(R.id.tv_adtitle3);
            iconImage3 = v.findViewById(R.id.iv_icon3);
            closeButton3 = v.findViewById(R.id.ib_close3);
        } else if (viewType == 3) {
            mainCard = v.findViewById(R.id.cv_main);
            picture = v.findViewById(R.id.iv_pic);
            title = v.findViewById(R.id.tv_title);
            // Type 3 reads the same tv_content id that type 2 reads, but stores it in content
            // instead of contentText; a holder fills only one of the two.
            content = v.findViewById(R.id.tv_content);
            desc = v.findViewById(R.id.tv_desc);
            openButton = v.findViewById(R.id.bt_open);
        } else if (viewType == 4) {
            loadingProgress = v.findViewById(R.id.pb_loading);
            // The themed style is applied once when the holder is created, not on each bind, and
            // it needs pb_loading to exist in the footer layout.
            loadingProgress.applyStyle(R.style.ThemeColorCircularProgressView);
            noMoreText = v.findViewById(R.id.tv_nomore);
        }
    }

    /**
     * While loading, the spinner shows and the text is hidden; otherwise the text shows
     * noMoreTextContent and the spinner is hidden. INVISIBLE rather than GONE keeps the hidden
     * view's space, so the footer height stays the same in both states.
     */
    public void setLoadingState(boolean isLoading, String noMoreTextContent) {
        if (isLoading) {
            loadingProgress.setVisibility(View.VISIBLE);
            noMoreText.setVisibility(View.INVISIBLE);
        } else {
            noMoreText.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.INVISIBLE);
            noMoreText.setText(noMoreTextContent);
        }
    }
}
