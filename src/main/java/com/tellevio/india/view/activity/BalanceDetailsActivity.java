/*
 * Balance-history screen. onCreate binds the views, initDialog sets the title and creates the
 * record list and its adapter, and initViews wires the back button, header colours, list and
 * pull-to-refresh before starting the first load. loadGoldList calls onGetGoldList with 100 and,
 * on success, rebuilds the shared balanceRecords list as BalanceBean rows and notifies the
 * adapter. The adapter holds that same list instance, so it is cleared and refilled in place
 * rather than reassigned.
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
import com.tellevio.india.adapter.BalanceAdapter;
import com.tellevio.india.api.model.BalanceRecord;
import com.tellevio.india.api.model.BalanceRecordsList;
import com.tellevio.india.base.BaseTitleActivity;
import com.tellevio.india.bean.BalanceBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailsActivity extends BaseTitleActivity {

    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.rv_mainlist)
    RecyclerView rvBalanceList;
    @Bind(R.id.srl_main)
    SwipeRefreshLayout srlRefresh;
    /**
     * The same instance is handed to balanceAdapter, so reassigning this field would leave the
     * adapter showing the old list.
     */
    private List<BalanceBean> balanceRecords;
    private BalanceAdapter balanceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balancedetails);
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = getString(R.string.balancedetails_title);

        // The list is created before the adapter so the adapter receives this exact list.
        balanceRecords = new ArrayList<>();

        balanceAdapter = new BalanceAdapter(this,balanceRecords);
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

        tvTime.setTextColor(OfferwallConfig.statusBarColor);
        tvFrom.setTextColor(OfferwallConfig.statusBarColor);
        tvChange.setTextColor(OfferwallConfig.statusBarColor);
        tvAmount.setTextColor(OfferwallConfig.statusBarColor);

        // Vertical layout, not reversed, so the first record from the response is shown at the
        // top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        rvBalanceList.setLayoutManager(linearLayoutManager);
        rvBalanceList.setAdapter(balanceAdapter);
        rvBalanceList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(14.0F),false));

        srlRefresh.setColorSchemeColors(OfferwallConfig.statusBarColor);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh is disabled while a load is running so a second pull cannot start
                // another request; it is enabled again once the load ends.
                srlRefresh.setEnabled(false);
                loadGoldList();
            }
        });

        // This is posted to the view's queue, so the spinner is turned on after the current setup
        // pass rather than during it.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
            }
        });

        // The first load follows the same rule as a pull: refresh stays disabled until a callback
        // finds the spinner showing and re-enables it.
        srlRefresh.setEnabled(false);
        loadGoldList();
    }


    private void loadGoldList(){
        PinssibleGiftApi.INSTANCE.onGetGoldList(100, new ResponseCallback<BalanceRecordsList>() {
            @Override
            public void onSuccess(BalanceRecordsList balanceRecordsList) {
                LogEventManager.INSTANCE.networkOnGetGoldListSuccess("networkOnGetGoldListSuccess");

                // Clearing first makes each load replace the rows rather than append to them.
                balanceRecords.clear();
                for (BalanceRecord balanceRecord : balanceRecordsList.getBalanceRecords()) {
                    // Timestamps arrive in seconds and are scaled to milliseconds for the
                    // formatter, e.g. 1,700 becomes 1,700,000. The L suffix makes the product
                    // long.
                    BalanceBean balanceBean = new BalanceBean(balanceRecord.getBalance(), balanceRecord.getChange(), balanceRecord.getReason(), DateUtils.formatMonthDay(balanceRecord.getTimestamp() * 1000L));
                    balanceRecords.add(balanceBean);
                }

                balanceAdapter.notifyDataSetChanged();

                // Refresh is enabled again only when the spinner was showing.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                    srlRefresh.setEnabled(true);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                LogEventManager.INSTANCE.networkOnGetGoldListFailure("error : " + error + " statusCode : " + statusCode + " content : " + content);
                // On failure the list is not cleared, so rows from the previous successful load
                // stay on screen under the error toast.
                ToastUtils.showError(BalanceDetailsActivity.this, statusCode, content);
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
        // Umeng page tracking: page start and resume here are paired with page end and pause in
        // onPause.
        MobclickAgent.onPageStart("BalanceDetailsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BalanceDetailsActivity");
        MobclickAgent.onPause(this);
    }
}
