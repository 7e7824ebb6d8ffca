/*
 * Builds the rows of an offers list: a header banner, one row of three task cards, one row per
 * offer, and a loading or "no more" footer. getItemViewType and bindOfferHolder share the same
 * position arithmetic, with offers shifted down by two rows. Clicks on task cards and offer-wall
 * rows go through the adapter's own onClick, which reads the view's String tag to pick an event,
 * log entry or offer wall. Each task card may be replaced by a Facebook native ad once that ad has
 * loaded. The ad callbacks, close buttons and warning dialog all change adapter fields and call
 * notifyDataSetChanged so that the next bind picks up the new state.
 */
package com.tellevio.india.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.base.components.OfferInformationDialog;
import com.base.components.ReferralDialog;
import com.base.event.DailyBonusEvent;
import com.base.event.FollowUsEvent;
import com.base.event.GuideVideoPositionEvent;
import com.base.event.InviteFriendsEvent;
import com.base.event.OffersWrapper;
import com.base.event.RateUsEvent;
import com.base.event.ShareBonusEvent;
import com.base.tracking.NativeXHelper;
import com.base.tracking.SponsorPayHelper;
import com.base.tracking.SupersonicHelper;
import com.base.tracking.TapjoyHelper;
import com.base.user.AppUserInfo;
import com.base.utils.AppPrefs;
import com.base.utils.BitmapUtils;
import com.base.utils.DateUtils;
import com.base.utils.DeviceInfo;
import com.base.utils.FkLog;
import com.base.utils.LogEventManager;
import com.base.utils.ResourceUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.tellevio.india.R;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.bean.RewardInfo;
import com.tellevio.india.bean.TaskType;
import com.tellevio.india.view.activity.InviteFriendsActivity;
import com.tellevio.india.view.activity.TaskInfomationActivity;
import com.tellevio.india.view.activity.VideoPlayActivity;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The adapter is itself the click listener for task cards and offer-wall rows, so those views need
 * a String tag that onClick can switch on.
 */
public class OffersAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<OffersBean> offers;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * While true on a real device, the first tap on an offer or offer wall shows a warning dialog
     * instead of opening it. Only the dialog's positive action clears the flag, and the user then
     * has to tap again.
     */
    private boolean showOfferWarning = true;
    /**
     * Read by the footer row only when it is bound; changing it through the setter does not rebind
     * anything.
     */
    private boolean showNoMoreMessage = false;
    /**
     * Stays 0 until the guide-video card's first layout pass records a value, and that value keeps
     * the listener from being added again on later binds.
     */
    private float guideVideoPosition = 0;
    /**
     * The three tags pick the content of the three cards at position 1 and are stored as their
     * view tags for onClick. They must be set before that row is first bound.
     */
    private String dailyRewardsTag;
    private String inviteFriendsTag;
    private String followUsTag;
    /**
     * The first ad is created in the constructor; the second and third are created lazily, only
     * when their card is bound in its selected state.
     */
    private NativeAd firstNativeAd;
    private NativeAd secondNativeAd;
    private NativeAd thirdNativeAd;
    /**
     * Set when the user taps an ad or its close button; once true, that card goes back to its
     * normal layout for the adapter's lifetime.
     */
    private boolean firstAdClicked;
    private boolean secondAdClicked;
    private boolean thirdAdClicked;

    public OffersAdapter(List<OffersBean> offers, Context context, FragmentManager fragmentManager) {
        this.offers = offers;
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Starts the first ad request early, so position 1 can call firstNativeAd without a null
        // check. Its onAdLoaded callback rebinds the list.
        loadFirstNativeAd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOfferHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOfferHolder((MultiTypeViewHolder) holder, position);
    }

    /**
     * Maps the four view types from getItemViewType to layouts: 1 header, 2 task-card row, 3 offer
     * row, 4 loading footer. Any other value would leave the view null. The view is inflated with
     * no parent.
     */
    public MultiTypeViewHolder createOfferHolder(ViewGroup viewgroup, int viewtype) {
        View view = null;
        if (viewtype == 1) {
            view = View.inflate(context, R.layout.view_task_header, null);
        } else if (viewtype == 2) {
            view = View.inflate(context, R.layout.offers_commanoffer, null);
        } else if (viewtype == 3) {
            view = View.inflate(context, R.layout.listitem_offer_big, null);
        } else if (viewtype == 4) {
            view = View.inflate(context, R.layout.listitem_loading, null);
        }
        return new MultiTypeViewHolder(view, viewtype);
    }

    /**
     * Picks what to bind by position, not by view type. Position 0 is the header and 1 is the card
     * row. The last position is the footer, and every position in between is the offer at position
     * - 2.
     */
    public void bindOfferHolder(final MultiTypeViewHolder holder, int position) {
        // The header has two looks. When no invites are left to claim it shows the friend ratio;
        // otherwise it shows the invite task reward on the task banner.
        if (position == 0) {
            if (AppPrefs.getInviteAvailableCount() == 0) {
                holder.backgroundImage.setImageResource(R.mipmap.banner);
                // This default stays on screen only while user info is still null; otherwise the
                // next lines replace it with the real ratio.
                holder.header.setText("30%");
                holder.header2.setText("");
                if (AppUserInfo.INSTANCE.getUserInfo() != null) {
                    holder.header.setText(AppUserInfo.INSTANCE.getUserInfo().getCrtFriendRatio() + "%");
                }
            } else {
                holder.backgroundImage.setImageResource(R.mipmap.banner_task);
                holder.header.setText("");
                // header is cleared here, so only header2 carries text in this branch.
                holder.header2.setText("Get ₹" + AppUserInfo.INSTANCE.getConfigInfo().getInviteTaskReward() + " Now!");
                holder.header2.setShadowLayer(1, -3, 3, ResourceUtils.getColor(context, R.color.activity_textcolor));
            }
            // The whole header row opens the invite screen, whichever banner is showing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogEventManager.INSTANCE.inviteFriends("inviteFriends");
                    context.startActivity(new Intent(context, InviteFriendsActivity.class));
                }
            });
        } else if (position == 1) {
            // A selected task card is replaced by a native ad once the ad has loaded
            RewardInfo task = createTaskCard(dailyRewardsTag);
            // Only the first card binds a detail line (contentText); the second and third cards
            // bind just a title and an icon.
            holder.title1.setText(task.getTitle());
            holder.contentText.setText(task.getDetail());
            holder.typeImage1.setImageResource(task.getIconResId());
            holder.mainCard1.setCardBackgroundColor(task.getBackgroundColor());
            // onClick switches on this tag, so it has to be one of the tag strings that method
            // handles.
            holder.mainCard1.setTag(dailyRewardsTag);
            if (task.isSelected()) {
                // The ad takes over the card only when the task is selected, the ad has loaded and
                // the user has not yet tapped or closed it. In every other case the normal task
                // layout is shown.
                if (firstNativeAd.isAdLoaded() && !firstAdClicked) {
                    holder.adTitle.setText(firstNativeAd.getAdTitle());
                    holder.adContent.setText(firstNativeAd.getAdBody());
                    holder.iconImage.setImageResource(R.mipmap.appicon);
                    holder.mainCard1.setCardBackgroundColor(ResourceUtils.getColor(context, R.color.theme_color));
                    NativeAd.downloadAndDisplayImage(firstNativeAd.getAdIcon(), holder.iconImage);
                    // adLayout is still INVISIBLE only when the card switches from task to ad, so
                    // the card is registered with the ad once per switch instead of on every
                    // rebind.
                    if (holder.adLayout.getVisibility() == View.INVISIBLE) {
                        firstNativeAd.registerViewForInteraction(holder.mainCard1);
                    }
                    // Closing uses the same flag as tapping the ad, so a closed ad is not shown
                    // again and the rebind restores the task layout.
                    holder.closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            firstAdClicked = true;
                            notifyDataSetChanged();
                        }
                    });
                    holder.mainLayout.setVisibility(View.INVISIBLE);
                    holder.adLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.mainLayout.setVisibility(View.VISIBLE);
                    holder.adLayout.setVisibility(View.INVISIBLE);
                    // A selected daily-rewards card with no ad to show gets no click listener,
                    // unlike cards 2 and 3, which fall back to the adapter's onClick.
                    holder.mainCard1.setOnClickListener(null);
                }
            } else {
                holder.mainLayout.setVisibility(View.VISIBLE);
                holder.adLayout.setVisibility(View.INVISIBLE);
                holder.mainCard1.setOnClickListener(this);
            }

            // The second card follows the same task-or-ad rules as the first, using secondNativeAd
            // and its own flag.
            RewardInfo task2 = createTaskCard(inviteFriendsTag);
            holder.title2.setText(task2.getTitle());
            holder.typeImage2.setImageResource(task2.getIconResId());
            holder.mainCard2.setCardBackgroundColor(task2.getBackgroundColor());
            holder.mainCard2.setTag(inviteFriendsTag);
            if (task2.isSelected()) {
                // Creates and requests the ad only on the first selected bind. Its onAdLoaded then
                // rebinds, and only that later bind can show it.
                loadSecondNativeAd();
                if (secondNativeAd.isAdLoaded() && !secondAdClicked) {
                    holder.adTitle2.setText(secondNativeAd.getAdTitle());
                    holder.iconImage2.setImageResource(R.mipmap.appicon);
                    holder.mainCard2.setCardBackgroundColor(ResourceUtils.getColor(context, R.color.theme_color));
                    NativeAd.downloadAndDisplayImage(secondNativeAd.getAdIcon(), holder.iconImage2);
                    if (holder.adLayout2.getVisibility() == View.INVISIBLE) {
                        secondNativeAd.registerViewForInteraction(holder.mainCard2);
                    }
                    holder.closeButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            secondAdClicked = true;
                            notifyDataSetChanged();
                        }
                    });
                    holder.mainLayout2.setVisibility(View.INVISIBLE);
                    holder.adLayout2.setVisibility(View.VISIBLE);
                } else {
                    holder.mainLayout2.setVisibility(View.VISIBLE);
                    holder.adLayout2.setVisibility(View.INVISIBLE);
                    // While the ad is not ready, or was dismissed, a selected second card stays
                    // clickable through onClick.
                    holder.mainCard2.setOnClickListener(this);
                }
            } else {
                holder.mainLayout2.setVisibility(View.VISIBLE);
                holder.adLayout2.setVisibility(View.INVISIBLE);
                holder.mainCard2.setOnClickListener(this);
            }

            // The third card repeats the same pattern with thirdNativeAd and thirdAdClicked.
            RewardInfo task3 = createTaskCard(followUsTag);
            holder.title3.setText(task3.getTitle());
            holder.typeImage3.setImageResource(task3.getIconResId());
            holder.mainCard3.setCardBackgroundColor(task3.getBackgroundColor());
            holder.mainCard3.setTag(followUsTag);
            if (task3.isSelected()) {
                loadThirdNativeAd();
                if (thirdNativeAd.isAdLoaded() && !thirdAdClicked) {
                    holder.adTitle3.setText(thirdNativeAd.getAdTitle());
                    holder.iconImage3.setImageResource(R.mipmap.appicon);
                    holder.mainCard3.setCardBackgroundColor(ResourceUtils.getColor(context, R.color.theme_color));
                    NativeAd.downloadAndDisplayImage(thirdNativeAd.getAdIcon(), holder.iconImage3);
                    if (holder.adLayout3.getVisibility() == View.INVISIBLE) {
                        thirdNativeAd.registerViewForInteraction(holder.mainCard3);
                    }
                    holder.closeButton3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            thirdAdClicked = true;
                            notifyDataSetChanged();
                        }
                    });
                    holder.mainLayout3.setVisibility(View.INVISIBLE);
                    holder.adLayout3.setVisibility(View.VISIBLE);
                } else {
                    holder.mainLayout3.setVisibility(View.VISIBLE);
                    holder.adLayout3.setVisibility(View.INVISIBLE);
                    holder.mainCard3.setOnClickListener(this);
                }
            } else {
                holder.mainLayout3.setVisibility(View.VISIBLE);
                holder.adLayout3.setVisibility(View.INVISIBLE);
                holder.mainCard3.setOnClickListener(this);
            }
        } else if (position == (getItemCount() - 1)) {
            holder.setLoadingState(showNoMoreMessage, context.getString(R.string.adapter_offer_no_more_at_the_moment));
            holder.noMoreText.setTextColor(ResourceUtils.getColor(context, R.color.theme_color));
        } else {
            // Offers start at row 2, so offers.get(0) is bound at position 2.
            final OffersBean offer = offers.get(position - 2);
            if (offer.getTaskType() == TaskType.GuideVideo) {
                // The icon is loaded through a resource URI built from a fixed resource id.
                holder.picture.setImageURI(Uri.parse("res:///2130903094"));
                holder.title.setText(context.getString(R.string.adapter_offer_guide_video));
                holder.content.setText(context.getString(R.string.adapter_offer_guide_video_content));
                holder.desc.setText("Complete this task to get ₹" + AppUserInfo.INSTANCE.getConfigInfo().getVideoGuideReward());
                holder.openButton.setText("+₹ " + AppUserInfo.INSTANCE.getConfigInfo().getVideoGuideReward());
                holder.openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogEventManager.INSTANCE.playGuideVideo("offer");
                        context.startActivity(new Intent(context, VideoPlayActivity.class));
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogEventManager.INSTANCE.playGuideVideo("offer");
                        context.startActivity(new Intent(context, VideoPlayActivity.class));
                    }
                });
                // Measures the card's position once, after its first layout. The SDK check is
                // needed because removeOnGlobalLayoutListener exists only from API 16.
                if (Build.VERSION.SDK_INT >= 16 && guideVideoPosition == 0) {
                    holder.mainCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Example: itemView y 400 and mainCard y 20 give 400 + 20 / 2 = 410.
                            // With a card height of 300, cardBottom is 300 + 20 = 320, which is
                            // relative to the row, not to the list.
                            guideVideoPosition = holder.itemView.getY() + holder.mainCard.getY() / 2;
                            float cardBottom = holder.mainCard.getHeight() + holder.mainCard.getY();
                            // Removing the listener right away means the event is posted once per
                            // listener even though later layout passes still happen.
                            holder.mainCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            EventBus.getDefault().post(new GuideVideoPositionEvent(cardBottom, guideVideoPosition));
                        }
                    });
                }
            } else if (offer.getTaskType() == TaskType.ReferralCode) {
                // Referral rows read their reward from AppPrefs, while the guide video reads it
                // from the config info.
                holder.picture.setImageURI(Uri.parse("res:///2130903083"));
                holder.title.setText(context.getString(R.string.adapter_offer_referral_code));
                holder.content.setText(context.getString(R.string.adapter_offer_referral_code_content));
                holder.desc.setText("Complete this task to get ₹" + AppPrefs.getInviteTaskReward());
                holder.openButton.setText("+₹ " + AppPrefs.getInviteTaskReward());
                holder.openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReferralDialog dialog = new ReferralDialog(context);
                        dialog.show();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReferralDialog dialog = new ReferralDialog(context);
                        dialog.show();
                    }
                });
            } else if (offer.getTaskType() == TaskType.SuperSonic || offer.getTaskType() == TaskType.NativeX || offer.getTaskType() == TaskType.Tapjoy || offer.getTaskType() == TaskType.Fyber) {
                // The offer's title is used as a task tag, so it must equal one of the offer-wall
                // cases in createTaskCard; otherwise task is null and the next line throws.
                RewardInfo task = createTaskCard(offer.getTitle());
                holder.picture.setImageURI(Uri.parse("res:///" + task.getIconResId()));
                holder.title.setText(task.getTitle());
                holder.content.setText(task.getDetail());
                holder.desc.setText("Complete OfferWall tasks to get Rupees");

                // The button text is fixed here and does not come from the offer.
                holder.openButton.setText("+₹ 100");
                holder.openButton.setOnClickListener(this);
                // The title becomes the view tag, so these taps go through onClick's offer-wall
                // cases, each of which has its own warning gate.
                holder.openButton.setTag(offer.getTitle());
                holder.itemView.setOnClickListener(this);
                holder.itemView.setTag(offer.getTitle());
            } else {
                // Falls back to a bundled resource URI when the offer has no picture URL.
                if (!TextUtils.isEmpty(offer.getPicUrl())) {
                    BitmapUtils.loadImage(holder.picture, offer.getPicUrl());
                } else {
                    BitmapUtils.loadImage(holder.picture, "res:///2130903040");
                }
                holder.title.setText(offer.getTitle());
                // S2S_CLICK and Direct offers show their description and disclaimer. Every other
                // type shows the disclaimer and a reward line built from getTotalReward.
                if (offer.getTaskType() == TaskType.S2S_CLICK || offer.getTaskType() == TaskType.Direct) {
                    holder.content.setText(offer.getDescription());
                    holder.desc.setText(offer.getDisclaimer());
                } else {
                    holder.content.setText(offer.getDisclaimer());
                    holder.desc.setText("Complete this task to get ₹" + offer.getTotalReward());
                }
                holder.openButton.setText("+₹ " + offer.getTotalReward());
                // Logs the choice first, then either shows the warning or posts OffersWrapper.
                // Only after posting does it open the offer's detail UI.
                holder.openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogEventManager.INSTANCE.chooseOffer(offer.getTitle());
                        // On an emulator the warning is skipped, so the offer opens straight away
                        // whatever showOfferWarning holds.
                        if (!DeviceInfo.isEmulator() && showOfferWarning) {
                            showWarningDialog();
                        } else {
                            EventBus.getDefault().post(new OffersWrapper(offer));
                            // Offers with no sub-task table open in a dialog; the others open
                            // TaskInfomationActivity with the offer as a Parcelable under "offer".
                            if (TextUtils.isEmpty(offer.getSubTaskTable())) {
                                OfferInformationDialog fragment = new OfferInformationDialog(context);
                                fragment.setOffer(offer);
                                fragment.show();
                            } else {
                                Intent it = new Intent();
                                it.setClass(context, TaskInfomationActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("offer", offer);
                                it.putExtras(bundle);
                                context.startActivity(it);
                            }
                        }
                    }
                });
                // Tapping anywhere on the row does exactly what the button does.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogEventManager.INSTANCE.chooseOffer(offer.getTitle());
                        if (!DeviceInfo.isEmulator() && showOfferWarning) {
                            showWarningDialog();
                        } else {
                            EventBus.getDefault().post(new OffersWrapper(offer));
                            if (TextUtils.isEmpty(offer.getSubTaskTable())) {
                                OfferInformationDialog fragment = new OfferInformationDialog(context);
                                fragment.setOffer(offer);
                                fragment.show();
                            } else {
                                Intent it = new Intent();
                                it.setClass(context, TaskInfomationActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("offer", offer);
                                it.putExtras(bundle);
                                context.startActivity(it);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three rows come on top of the offers: header, card row and footer. Example: 5 offers
        // give 8 rows, with offers at positions 2 to 6 and the footer at 7.
        return offers.size() + 3;
    }

    // Rows: header, task cards, the offers, then the loading footer
    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so with no offers position 2 is type 4, not 3.
        int type = 1;
        if (getItemCount() - 1 == position)
            type = 4;
        else if (position == 0)
            type = 1;
        else if (position == 1)
            type = 2;
        else
            type = 3;
        return type;
    }

    /**
     * These setters only store values; the caller has to notify the adapter for bound rows to
     * change.
     */
    public void setShowNoMoreMessage(boolean showNoMoreMessage) {
        this.showNoMoreMessage = showNoMoreMessage;
    }

    public void setDailyRewardsTag(String dailyRewardsTag) {
        this.dailyRewardsTag = dailyRewardsTag;
    }

    public void setInviteFriendsTag(String inviteFriendsTag) {
        this.inviteFriendsTag = inviteFriendsTag;
    }

    public void setFollowUsTag(String followUsTag) {
        this.followUsTag = followUsTag;
    }

    /**
     * Handles task cards and offer-wall rows by their String tag. Tags with no case do nothing
     * beyond the log line.
     */
    @Override
    public void onClick(View v) {
        // Every view given this listener must carry a String tag; a null tag would throw
        // NullPointerException at the switch.
        String tag = (String) v.getTag();
        FkLog.error(tag);
        switch (tag) {
            case "DailyRewards":
                LogEventManager.INSTANCE.dialyRewards("dialyRewards");
                EventBus.getDefault().post(new DailyBonusEvent());
                break;
            case "InviteFriends":
                LogEventManager.INSTANCE.inviteFriends("inviteFriends");
                EventBus.getDefault().post(new InviteFriendsEvent());
                break;
            // These two tags only log an event and open nothing.
            case "AarkiOfferwall":
                LogEventManager.INSTANCE.aarkiOfferwall("aarkiOfferwall");
                break;
            case "AdColonyVideo":
                LogEventManager.INSTANCE.adColonyVideo("adColonyVideo");
                break;
            case "FollowUs":
                LogEventManager.INSTANCE.followUs("followUs");
                EventBus.getDefault().post(new FollowUsEvent());
                break;
            case "NativeXOfferwall":
                // Each offer-wall case shares the offer rows' warning gate: on a real device the
                // wall opens only after the warning has been accepted.
                if (!DeviceInfo.isEmulator() && showOfferWarning) {
                    showWarningDialog();
                } else {
                    LogEventManager.INSTANCE.nativeXOfferwall("nativeXOfferwall");
                    NativeXHelper.showAd();
                }
                break;
            case "RateUs":
                LogEventManager.INSTANCE.rateUs("rateUs");
                EventBus.getDefault().post(new RateUsEvent());
                break;
            case "ShareToFriends":
                LogEventManager.INSTANCE.shareToFriends("shareToFriends");
                EventBus.getDefault().post(new ShareBonusEvent());
                break;
            case "SuperSonicOfferwall":
                if (!DeviceInfo.isEmulator() && showOfferWarning) {
                    showWarningDialog();
                } else {
                    LogEventManager.INSTANCE.superSonicOfferwall("superSonicOfferwall");
                    SupersonicHelper.showOfferwall();
                }
                break;
            case "TapjoyOfferwall":
                if (!DeviceInfo.isEmulator() && showOfferWarning) {
                    showWarningDialog();
                } else {
                    LogEventManager.INSTANCE.tapjoyOfferwall("tapjoyOfferwall");
                    TapjoyHelper.showOfferwall();
                }
                break;
            case "FyberOfferwall":
                if (!DeviceInfo.isEmulator() && showOfferWarning) {
                    showWarningDialog();
                } else {
                    LogEventManager.INSTANCE.fyberOfferWall("fyberOfferWall");
                    SponsorPayHelper.openOfferwall();
                }
                break;
        }
    }

    /**
     * Builds the color, title, icon and detail for a tag and marks some tasks as selected, which
     * the card row uses to decide when an ad may replace the card. An unrecognised tag returns
     * null, and a null tag throws at the switch.
     */
    private RewardInfo createTaskCard(String tag) {
        RewardInfo task = null;
        switch (tag) {
            case "DailyRewards":
                // Once the daily reward has been touched, the card is selected and shows
                // tomorrow's amount, which needs user info for the streak.
                if (AppPrefs.isDailyRewardsTouched() && AppUserInfo.INSTANCE.getUserInfo() != null) {
                    task = new RewardInfo(ResourceUtils.getColor(context, R.color.tabbar_tint_noraml),
                            context.getString(R.string.task_Offerwall_Title_DailyRewards) + ". Continuously " + AppUserInfo.INSTANCE.getUserInfo().getContinuousLoginDays() + ((AppUserInfo.INSTANCE.getUserInfo().getContinuousLoginDays() > 1) ? " days" : " day"),
                            R.mipmap.taptoget3coins_b, "Rs" + AppPrefs.getDailyRewardsNextDay() + " for next day");
                    task.setSelected(true);
                } else {
                    // A card that has not been touched shows the plain prompt when there is no
                    // user info or DateUtils.isWithinLastDay() is false, and the streak with
                    // today's amount otherwise. Example: 1 day gives "1 day", 3 give "3 days".
                    if (AppUserInfo.INSTANCE.getUserInfo() == null || !DateUtils.isWithinLastDay()) {
                        task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_DailyRewards)),
                                context.getString(R.string.task_Offerwall_Title_DailyRewards),
                                R.mipmap.taptoget3coins, "Tap to get free Rupees");
                    } else {
                        task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_DailyRewards)),
                                context.getString(R.string.task_Offerwall_Title_DailyRewards) + ". Continuously " + AppUserInfo.INSTANCE.getUserInfo().getContinuousLoginDays() + ((AppUserInfo.INSTANCE.getUserInfo().getContinuousLoginDays() > 1) ? " days" : " day"),
                                R.mipmap.taptoget3coins, "Tap to get Rs" + AppPrefs.getDailyRewards());
                    }
                }
                break;
            case "InviteFriends":
                // For this card the detail string is passed where the other cases pass the title,
                // and the title plus reward goes in the last argument.
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_InviteFriends)),
                        context.getString(R.string.task_Offerwall_Detail_InviteFriends), R.mipmap.invitefriends,
                        context.getString(R.string.task_Offerwall_Title_InviteFriends) + "+₹ " + AppUserInfo.INSTANCE.getConfigInfo().getInviteTaskReward());
                break;
            case "NativeXOfferwall":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_NativeXOfferwall)),
                        context.getString(R.string.task_Offerwall_Detail_Default),
                        R.mipmap.nativex, context.getString(R.string.task_Offerwall_Title_NativeXOfferwall));
                break;
            case "FyberOfferwall":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_FyberOfferwall)),
                        context.getString(R.string.task_Offerwall_Detail_Default),
                        R.mipmap.fyber, context.getString(R.string.task_Offerwall_Title_FyberOfferwall));
                break;
            case "SuperSonicOfferwall":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_SuperSonicOfferwall)),
                        context.getString(R.string.task_Offerwall_Detail_Default),
                        R.mipmap.supersonic, context.getString(R.string.task_Offerwall_Title_SuperSonicOfferwall));
                break;
            case "TapjoyOfferwall":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_TapjoyOfferwall)),
                        context.getString(R.string.task_Offerwall_Detail_Default),
                        R.mipmap.tapjoy, context.getString(R.string.task_Offerwall_Title_TapjoyOfferwall));
                break;
            case "AdColonyVideo":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_AdColonyVideo)),
                        context.getString(R.string.task_Offerwall_Detail_AdColonyVideo), R.mipmap.watchvideo,
                        context.getString(R.string.task_Offerwall_Title_AdColonyVideo));
                break;
            case "FollowUs":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_FollowUs)),
                        context.getString(R.string.task_Offerwall_Detail_FollowUs), R.mipmap.socialtask,
                        context.getString(R.string.task_Offerwall_Title_FollowUs));
                // Selected only when all three follow flags are set; any one missing keeps it
                // unselected.
                if (AppPrefs.isTwitterFollowed() && AppPrefs.isInstagramFollowed() && AppPrefs.isFacebookFollowed()) {
                    task.setSelected(true);
                }
                break;
            case "RateUs":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_RateUs)),
                        "Rate us 5 stars to get " + AppPrefs.getReviewTaskReward() + " Rupees", R.mipmap.gift_task_star,
                        context.getString(R.string.task_Offerwall_Title_RateUs));
                // Rate and share cards become selected once their bonus has been claimed.
                if (AppPrefs.isRateBonusClaimed()) {
                    task.setSelected(true);
                }
                break;
            case "ShareToFriends":
                task = new RewardInfo(Color.parseColor(context.getString(R.string.task_Offerwall_BKColor_ShareToFriends)),
                        "Share to get " + AppPrefs.getShareTaskReward() + " Rupees", R.mipmap.gift_task_spreadingtask,
                        context.getString(R.string.task_Offerwall_Title_ShareToFriends));
                if (AppPrefs.isShareBonusClaimed()) {
                    task.setSelected(true);
                }
                break;
        }
        return task;
    }

    /**
     * Shows the warning as a dialog fragment added through the adapter's FragmentManager. Only the
     * positive action changes state, so dismissing it keeps the warning on for the next tap.
     */
    private void showWarningDialog() {
        SimpleDialog.Builder builder = new SimpleDialog.Builder() {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                super.onPositiveActionClicked(fragment);
                // Later taps skip the dialog, but the tap that opened it does not go on to the
                // offer.
                showOfferWarning = false;
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.message(context.getString(R.string.adapter_offer_showwarning_content))
                .positiveAction(context.getString(R.string.adapter_offer_showwarning_continue))
                .negativeAction(context.getString(R.string.adapter_offer_showwarning_no));

        // The dialog is committed as a fragment with no container or tag, so it needs a
        // FragmentManager that can still commit.
        DialogFragment dialogFragment = DialogFragment.newInstance(builder);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, null);
        transaction.commit();
    }

    /**
     * The null check makes the request happen once per adapter. Load errors are only logged, so
     * isAdLoaded stays false and the card keeps its task layout.
     */
    private void loadFirstNativeAd() {
        if (firstNativeAd == null) {
            firstNativeAd = new NativeAd(context, "FACEBOOK_PLACEMENT_ID_1");
            firstNativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    FkLog.error(adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Compares against the field so that only this adapter's current ad triggers a
                    // rebind.
                    if (ad == firstNativeAd) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A tap on the ad hides it in the same way as the close button.
                    firstAdClicked = true;
                    notifyDataSetChanged();
                }
            });
            firstNativeAd.loadAd();
        }
    }

    /**
     * Called from bind whenever the second card is selected; the null check turns every call after
     * the first into a no-op.
     */
    private void loadSecondNativeAd() {
        if (secondNativeAd == null) {
            secondNativeAd = new NativeAd(context, "FACEBOOK_PLACEMENT_ID_2");
            secondNativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    FkLog.error(adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == secondNativeAd) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    secondAdClicked = true;
                    notifyDataSetChanged();
                }
            });
            secondNativeAd.loadAd();
        }
    }

    /**
     * Same lazy, one-time request as the second ad, for the third card.
     */
    private void loadThirdNativeAd() {
        if (thirdNativeAd == null) {
            thirdNativeAd = new NativeAd(context, "FACEBOOK_PLACEMENT_ID_3");
            thirdNativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    FkLog.error(adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == thirdNativeAd) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    thirdAdClicked = true;
                    notifyDataSetChanged();
                }
            });
            thirdNativeAd.loadAd();
        }
    }
}
