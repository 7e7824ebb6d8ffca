package com.tellevio.india.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tellevio.india.R;

/**
 * Binds each annotated field to its view by id; findRequiredView fails if the layout lacks any of
 * these ids.
 */
public class BalanceDetailsActivity$$ViewBinder<T extends BalanceDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
        target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
        view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
        target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.srl_main, "field 'srlRefresh'");
        target.srlRefresh = finder.castView(view, R.id.srl_main, "field 'srlRefresh'");
        view = finder.findRequiredView(source, R.id.rv_mainlist, "field 'rvBalanceList'");
        target.rvBalanceList = finder.castView(view, R.id.rv_mainlist, "field 'rvBalanceList'");
    }

    /**
     * Clears every bound field so the views are no longer referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvTime = null;
        target.tvFrom = null;
        target.tvChange = null;
        target.tvAmount = null;
        target.srlRefresh = null;
        target.rvBalanceList = null;
    }
}
