/*
 * Binds the fragment's list and pull-to-refresh views by id into the target's fields and clears
 * them again. `bind` must run before the target uses either field, and after `unbind` both are
 * null.
 */
package com.tellevio.india.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tellevio.india.R;

public class FragmentTask$$ViewBinder<T extends FragmentTask> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mainlist, "field 'recyclerView'"), R.id.rv_mainlist, "field 'recyclerView'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_main, "field 'swipeRefreshLayout'"), R.id.srl_main, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these lets later asynchronous callbacks in the target see that the view is gone.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
