/*
 * Binds five views of the task detail screen by id to the activity's fields: the image, the title,
 * the description, the subtitle and the container that holds the step rows. Each lookup is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field. Unbind nulls the same five fields.
 */
package com.tellevio.india.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellevio.india.R;

public class TaskInfomationActivity$$ViewBinder<T extends TaskInfomationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.task_iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.task_iv, "field 'iv'");
        view = finder.findRequiredView(source, R.id.task_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.task_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.description, "field 'tvDescription'");
        // This is the container that the activity later fills with one row per step.
        view = finder.findRequiredView(source, R.id.ll_process, "field 'taskProcess'");
        target.taskProcess = finder.castView(view, R.id.ll_process, "field 'taskProcess'");
        view = finder.findRequiredView(source, R.id.task_subtitle, "field 'taskSubtitle'");
        target.taskSubtitle = finder.castView(view, R.id.task_subtitle, "field 'taskSubtitle'");
    }

    @Override
    public void unbind(T target) {
        target.iv = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.taskProcess = null;
        target.taskSubtitle = null;
    }
}
