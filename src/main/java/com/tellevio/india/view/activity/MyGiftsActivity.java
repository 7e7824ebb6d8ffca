/*
 * Shows the user's gift order history in a pull-to-refresh list. onCreate inflates the layout,
 * binds the views, then runs initDialog, findViews and initViews in that order, because initViews
 * needs both the bound views and the adapter that initDialog creates. Each load asks the gift API
 * for up to 100 orders, rebuilds the shared gifts list in place and tells the adapter to redraw.
 * The refresh control stays disabled while a load is in flight and is re-enabled when the load
 * ends, whether it succeeds or fails.
 */
package com.tellevio.india.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.components.SpaceItemDecoration;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.DateUtils;
import com.base.utils.DensityUtils;
import com.base.utils.LogEventManager;
import com.base.utils.ToastUtils;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.adapter.GiftListAdapter;
import com.tellevio.india.api.model.MobileOrder;
import com.tellevio.india.api.model.OrderList;
import com.tellevio.india.base.BaseTitleActivity;
import com.tellevio.india.bean.GiftBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyGiftsActivity extends BaseTitleActivity {

    private GiftListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled rather than replaced, so
     * the adapter keeps seeing the same list.
     */
    private List<GiftBean> gifts;

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.srl_main)
    SwipeRefreshLayout srlRefresh;
    @Bind(R.id.rv_mainlist)
    RecyclerView rvGiftList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mygift);

        ButterKnife.bind(this);

        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.mygifts_title);
        // Must exist before the adapter, which is built around this same list.
        gifts = new ArrayList<>();
        adapter = new GiftListAdapter(MyGiftsActivity.this, gifts);
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Column headers take the configured theme colour.
        tvTime.setTextColor(OfferwallConfig.statusBarColor);
        tvGift.setTextColor(OfferwallConfig.statusBarColor);
        tvStatus.setTextColor(OfferwallConfig.statusBarColor);

        // Init gift list UI
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);

        rvGiftList.setLayoutManager(linearLayoutManager);
        rvGiftList.setAdapter(adapter);
        rvGiftList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(14.0F), false));

        // Init swipe refresh
        srlRefresh.setColorSchemeColors(OfferwallConfig.statusBarColor);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Disabling the layout blocks a second pull while this load runs; the load's
                // callback re-enables it.
                srlRefresh.setEnabled(false);
                loadGifts();
            }
        });
        // Posted to the view's queue, so the spinner is switched on after the current UI work and
        // shows progress for the first load.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
            }
        });
        srlRefresh.setEnabled(false);
        loadGifts();
    }

    private void loadGifts() {
        // Asks for one batch of at most 100 orders; this screen has no paging.
        PinssibleGiftApi.INSTANCE.onGetOrderHistoryList(100, new ResponseCallback<OrderList>() {
            @Override
            public void onSuccess(OrderList result) {
                LogEventManager.INSTANCE.networkOnGetOrderHistoryListSuccess("networkOnGetOrderHistoryListSuccess");
                // Clearing first makes every success a full replacement, so repeated pulls never
                // duplicate rows.
                gifts.clear();
                for (MobileOrder order : result.getOrders()) {
                    String status = null;
                    // Codes 0 to 3 map to string resources; any other code leaves status null for
                    // that row.
                    switch (order.getStatus()) {
                        case 0:
                            status = getString(R.string.activity_mygifts_switch_zero);
                            break;
                        case 1:
                            status = getString(R.string.activity_mygifts_switch_one);
                            break;
                        case 2:
                            status = getString(R.string.activity_mygifts_switch_two);
                            break;
                        case 3:
                            status = getString(R.string.activity_mygifts_switch_three);
                            break;
                    }
                    // Row text joins mobile and amount, e.g. mobile X and amount 50 give "X +₹
                    // 50". The timestamp is in seconds and is multiplied by 1000L for the
                    // formatter, keeping the product in long arithmetic, so 1,600,000,000 becomes
                    // 1,600,000,000,000 ms.
                    gifts.add(new GiftBean(order.getMobile() + " +₹ " + order.getAmount(),
                            status, DateUtils.formatMonthDay(order.getTimestamp() * 1000L)));
                }
                adapter.notifyDataSetChanged();
                // The spinner is stopped and the pull re-enabled only when it is showing.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                    srlRefresh.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                LogEventManager.INSTANCE.networkOnGetOrderHistoryListFailure("error : "+error+" statusCode : "+statusCode+" content : "+content);
                ToastUtils.showError(MyGiftsActivity.this, statusCode, content);
                // As on success, so that a pull can retry.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                    srlRefresh.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts analytics page timing under a fixed page name; onPause ends it under the same
        // name.
        MobclickAgent.onPageStart("MyGiftsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("MyGiftsActivity");
        MobclickAgent.onPause(this);
    }
}
