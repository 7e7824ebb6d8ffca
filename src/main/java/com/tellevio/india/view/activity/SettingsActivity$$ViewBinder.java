/*
 * Looks up the push switch by its id in the given source and stores it in the activity's aSwitch
 * field. Unbind clears that field so the activity stops holding the view.
 */
package com.tellevio.india.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellevio.india.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.switchView, "field 'aSwitch'");
        target.aSwitch = finder.castView(view, R.id.switchView, "field 'aSwitch'");
    }

    @Override
    public void unbind(T target) {
        target.aSwitch = null;
    }

}
