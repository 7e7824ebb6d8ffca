/*
 * Shows task offers in a pull-to-refresh list. onCreateView binds the views, then runs initData,
 * initView and initListeners in that order; initData must come first because initListeners
 * attaches the adapter it builds. onResume reloads offers from TaskListInfoManager. A refresh
 * calls requestTaskStatus, which stores the server's results in the manager and reloads the list.
 * The swipe gesture stays off while a request runs and is turned back on when the spinner stops.
 */
package com.tellevio.india.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.components.CoinInfoDialog;
import com.base.components.VerticalSpaceItemDecoration;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.DensityUtils;
import com.base.utils.ToastUtils;
import com.tellevio.config.OfferwallConfig;
import com.tellevio.india.R;
import com.tellevio.india.adapter.TaskListAdapter;
import com.tellevio.india.api.model.TaskResultList;
import com.tellevio.india.api.request.TimezoneRequest;
import com.tellevio.india.base.BaseFragment;
import com.tellevio.india.manager.TaskListInfoManager;
import com.tellevio.india.model.TaskListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists task offers and asks the server for the status of those whose install reward has not yet
 * been granted. The list comes from TaskListInfoManager, and the adapter is handed the same list
 * each time it is reloaded.
 */
public class FragmentTaskList extends BaseFragment {

    /**
     * loadOffers replaces this with the manager's list, and requestTaskStatus reads whichever list
     * is current.
     */
    private List<TaskListInfo> tasks;
    private TaskListAdapter adapter;
    private Context context;
    @Bind(R.id.rv_mainlist) RecyclerView recyclerView;
    @Bind(R.id.srl_main) SwipeRefreshLayout swipeRefreshLayout;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tasklist, container, false);
        // Must come before initView and initListeners, which use the bound recyclerView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, rootView);
        initData();
        initView(rootView);
        initListeners();
        return rootView;
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override protected void initData() {
        tasks = new ArrayList<>();
        context = getActivity();
        // The adapter starts with the empty list; loadOffers later swaps in the real one through
        // setInfoList.
        adapter = new TaskListAdapter(context, tasks);
    }

    @Override protected void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override protected void initListeners() {
        // Adds a 4 dp gap, converted to pixels, between rows.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(DensityUtils.dpToPx(4.0F), true));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(OfferwallConfig.statusBarColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops a second pull from starting another request while one is running; the
                // request callbacks turn it back on.
                swipeRefreshLayout.setEnabled(false);
                requestTaskStatus();
            }
        });
        // Posting waits until the view is attached, so the spinner can show, and starts a first
        // status request with no pull needed. If this runs while tasks is still the empty list
        // from initData, no request is sent and the spinner is simply stopped.
        swipeRefreshLayout.post(new Runnable() {
            @Override public void run() {
                swipeRefreshLayout.setRefreshing(true);
                requestTaskStatus();
            }
        });
        // Pulling starts disabled and is turned on only after a request ends with the spinner
        // showing.
        swipeRefreshLayout.setEnabled(false);
    }

    @Override public void onResume() {
        super.onResume();
        loadOffers();
    }

    private void loadOffers() {
        // initAllTask must run before getOffers, which returns the list it fills.
        TaskListInfoManager.INSTANCE.initAllTask(getContext());
        tasks = TaskListInfoManager.INSTANCE.getOffers();
        adapter.setInfoList(tasks);
        adapter.notifyDataSetChanged();
    }

    //update task list status
    private void requestTaskStatus() {
        // Collects the sku of each task still missing its install reward; with three tasks and one
        // already rewarded, two ids are sent.
        List<String> ids = new ArrayList<>();
        for (TaskListInfo info : tasks) {
            if (!info.isGotInstallReward()) {
                ids.add(info.getSku());
            }
        }
        if (ids.size() > 0) {
            TimezoneRequest mTimezoneRequest = new TimezoneRequest();
            mTimezoneRequest.setTaskOfferIdList(ids);
            mTimezoneRequest.setAction("fetch_task_offer_status_and_reward");
            PinssibleGiftApi.INSTANCE.completeTask(mTimezoneRequest, new ResponseCallback<TaskResultList>() {
                @Override public void onSuccess(TaskResultList data) {
                    // Swipe is re-enabled only if the spinner is showing, matching the pull and
                    // initial-post paths that set it; once the view is gone there is none.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                    // Only a non-null response with status 200 changes stored task data; other
                    // responses just stop the spinner.
                    if (data != null && data.getStatus() == 200) {
                        TaskListInfoManager.INSTANCE.updateTaskList(data.getResult());
                        // After the screen was left there is no list or dialog to show.
                        if (getContext() == null) return;
                        loadOffers();
                        CoinInfoDialog coinInfoDialog = new CoinInfoDialog(getContext());
                        // Shows the total as a rupee amount when it is above zero, so "12.5"
                        // becomes "+₹ 12.5"; otherwise a completion message is shown.
                        if (Float.parseFloat(data.getTotalReward()) > 0.0F)
                            coinInfoDialog.setAmount("+\u20b9 " + data.getTotalReward());
                        else coinInfoDialog.setAmount("Download Task Complete!");
                        coinInfoDialog.show();
                    }
                }
                @Override public void onFailure(int code, Throwable t, String errorDescription) {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setEnabled(true);
                    }
                    // Reports the failure with its code and description.
                    ToastUtils.showError(getContext(), code, errorDescription);
                }
            });
        } else if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the request callbacks check
        // swipeRefreshLayout for null.
        ButterKnife.unbind(this);
    }
}
