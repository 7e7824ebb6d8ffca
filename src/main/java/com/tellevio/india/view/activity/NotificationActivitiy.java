/*
 * Shows a paged feed of notifications, turning each server entry into an order, common or balance
 * row. Pulling down resets the page token and reloads the first page, which replaces the list;
 * scrolling near the end loads the next page with the saved token and appends it. loadingMore and
 * the refresh state keep the two kinds of load from overlapping, and finishLoading closes either
 * one on success or failure. An empty or null nextPageToken means no further page is requested by
 * scrolling.
 */
package com.tellevio.india.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.base.components.SpaceItemDecoration;
import com.base.event.TextHolder;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.DensityUtils;
import com.base.utils.LogEventManager;
import com.base.utils.ToastUtils;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.adapter.NewsAdapter;
import com.tellevio.india.api.model.NotificationEntry;
import com.tellevio.india.api.model.NotificationPage;
import com.tellevio.india.base.BaseTitleActivity;
import com.tellevio.india.bean.NewsItemInfo;
import com.tellevio.india.bean.NewsType;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationActivitiy extends BaseTitleActivity {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private List<NewsItemInfo> newsList;
    private NewsAdapter adapter;
    /**
     * True while a scroll-triggered page load runs; it blocks further page loads until
     * finishLoading clears it.
     */
    private boolean loadingMore;
    /**
     * Token for the next page from the last response; null asks for the first page, and an empty
     * or null value stops scroll loading.
     */
    private String nextPageToken = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        // The adapter is built over this same list, so later clears and adds show up after
        // notifyDataSetChanged.
        newsList = new ArrayList<>();
        adapter = new NewsAdapter(newsList, this);
        titleText = getString(R.string.news_title);
    }

    @Override
    protected void findViews() {
        super.findViews();
        // Both views are looked up by id here; initViews relies on them being set.
        recyclerView = (RecyclerView) findViewById(R.id.notification_rv_mainlist);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.notification_srl_main);
        LinearLayoutManager newsRequest = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(newsRequest);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Posts the screen title on the default event bus for any subscriber.
        EventBus.getDefault().post(new TextHolder(getString(R.string.news_title)));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(5.0F), true));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads another page only when a token exists, no load of either kind is running,
                // and the last visible position is within three of the item count; e.g. with 20
                // items a last visible position of 17 or more triggers it, while 16 does not.
                if (!TextUtils.isEmpty(nextPageToken) && !loadingMore && !refreshLayout.isRefreshing() && adapter.getItemCount() - 3 <= ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                    loadingMore = true;
                    // Puts the adapter into its loading state and redraws before the request goes
                    // out.
                    adapter.setLoading(true);
                    adapter.notifyDataSetChanged();
                    loadMessages();
                }
            }
        });
        refreshLayout.setColorSchemeColors(OfferwallConfig.statusBarColor);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the token makes the request ask for the first page, and since the
                // layout is refreshing when that result arrives, the result replaces the list.
                nextPageToken = null;
                refreshLayout.setEnabled(false);
                loadMessages();
            }
        });
        // Shows the spinner for the first load; the post runs after the current UI work.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        // Kept disabled until the first load ends so a pull cannot start a second request.
        refreshLayout.setEnabled(false);
        loadMessages();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // load the messages
    private void loadMessages() {

        try {
            // keeps the IOException handler below reachable
            if (false) {
                throw (IOException) null;
            }
            // Sends the configured page size and the current token; the callback decides between
            // replacing and appending.
            PinssibleGiftApi.INSTANCE.onGetMessageList(OfferwallConfig.pageSizeDefault, nextPageToken, new ResponseCallback<NotificationPage>() {
                @Override
                public void onSuccess(NotificationPage result) {
                    LogEventManager.INSTANCE.networkOnGetMessageListSuccess("networkOnGetMessageListSuccess");
                    // A refresh replaces the list; a scroll load, which never starts during a
                    // refresh, appends to it.
                    if (refreshLayout.isRefreshing())
                        newsList.clear();
                    if (result != null) {
                        List<NotificationEntry> entities = result.getNotifications();
                        // The new token is stored even when the page has no entries, so an empty
                        // token from the server ends paging.
                        nextPageToken = result.getNextToken();
                        if (entities != null && entities.size() > 0) {
                            for (NotificationEntry entry : entities) {
                                // The entry kind is picked in order: order data first, then common
                                // text, otherwise balance data.
                                if (entry.getOrder() != null) {
                                    String title = "";
                                    // Status 0 to 3 chooses a format string filled with the mobile
                                    // field; status 1 also includes the amount, and any other
                                    // status leaves the title empty.
                                    switch (entry.getOrder().getStatus()) {
                                        case 0:
                                            title = String.format(getString(R.string.fragment_news_getmessagelist_getorderentity_switch_zreo), entry.getOrder().getMobile());
                                            break;
                                        case 1:
                                            title = String.format(getString(R.string.fragment_news_getmessagelist_getorderentity_switch_one), entry.getOrder().getMobile(), entry.getOrder().getAmount());
                                            break;
                                        case 2:
                                            title = String.format(getString(R.string.fragment_news_getmessagelist_getorderentity_switch_two), entry.getOrder().getMobile());
                                            break;
                                        case 3:
                                            title = String.format(getString(R.string.fragment_news_getmessagelist_getorderentity_switch_three), entry.getOrder().getMobile());
                                            break;
                                    }
                                    NewsItemInfo itemInfo = new NewsItemInfo(title, formatTime(entry.getTimestamp()), NewsType.Order, null);
                                    newsList.add(itemInfo);
                                } else if (entry.getCommon() != null) {
                                    // Common rows carry the entry's link alongside its text; order
                                    // and balance rows carry none.
                                    NewsItemInfo itemInfo = new NewsItemInfo(entry.getCommon().getText(), formatTime((long) entry.getTimestamp()), NewsType.Comman, entry.getCommon().getLink());
                                    newsList.add(itemInfo);
                                } else {
                                    String titleReason = "";
                                    entry.getBalance().getReason();
                                    // Reasons containing the marker resource get a fixed label
                                    // chosen by the first keyword found, checked in the order
                                    // listed; if none match, the offer label is used. Reasons
                                    // without the marker are shown as sent.
                                    if (entry.getBalance().getReason().indexOf(getString(R.string.fragment_news_getmessagelist_getreason_indexof)) != -1) {
                                        if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_init_))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_init_str);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_daily_))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_daily_dailyrewards);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_cashback_))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_cashback);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_inviation))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_inviation_reward);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_inviatee))) {
                                            // The inviter and invitee keywords both map to the
                                            // same reward label.
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_inviation_reward);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_qrcode))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_qrcode_str);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_share_bonus))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_share_bonus_spreading);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_bonus_follow_))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_bonus_follow_str);
                                        } else if (entry.getBalance().getReason().contains(getString(R.string.fragment_news_getmessagelist_contains_rate_bonus))) {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_contains_rate_bonus_str);
                                        } else {
                                            titleReason = getString(R.string.fragment_news_getmessagelist_offer);
                                        }
                                    } else {
                                        titleReason = entry.getBalance().getReason();
                                    }
                                    // The first letter is upper-cased, e.g. "daily" becomes
                                    // "Daily", giving "You've got ₹ 5 from Daily task" for a
                                    // change of 5.
                                    String title = Character.toUpperCase(titleReason.charAt(0)) + titleReason.substring(1);
                                    NewsItemInfo itemInfo = new NewsItemInfo("You've got ₹ " + entry.getBalance().getChange() + " from " + title + " task", formatTime((long) entry.getTimestamp()), NewsType.Balance, null);
                                    newsList.add(itemInfo);
                                }
                            }
                        }
                    }
                    // Runs after every successful response, including a null or empty page, so the
                    // spinner and load flags reset.
                    finishLoading();
                }

                @Override
                public void onFailure(int statusCode, Throwable error, String content) {
                    // A failure also ends the load, so that a scroll or a pull can try again.
                    LogEventManager.INSTANCE.networkOnGetMessageListFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                    ToastUtils.showError(NotificationActivitiy.this, statusCode, content);
                    finishLoading();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats with the date pattern from resources; e.g. 1,600,000,000 s becomes 1,600,000,000,000
     * ms before formatting.
     */
    private String formatTime(long time) {
        // time is in seconds, Timestamp expects milliseconds
        Timestamp timestamp = new Timestamp(time * 1000);
        SimpleDateFormat format1 = new SimpleDateFormat(getString(R.string.fragment_news_getmessagelist_getnowtime));
        return format1.format(timestamp);
    }

    /**
     * Ends whichever load was running: clears the page-load flag and the adapter's loading state,
     * stops the spinner and re-enables pulling; both callbacks call it.
     */
    private void finishLoading() {
        loadingMore = false;
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
    }
}
