/*
 * Binds the two views of the task-list fragment into its fields: bind looks up each view by id,
 * failing if it is absent, and casts it to the field's type.
 */
package com.tellevio.india.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tellevio.india.R;

public class FragmentTaskList$$ViewBinder<T extends com.tellevio.india.view.fragment.FragmentTaskList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_mainlist, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_mainlist, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_main, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.srl_main, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears both fields so the fragment holds no views once they are destroyed.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
