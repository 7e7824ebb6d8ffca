/*
 * Looks up, once per row view, the icon, title, condition, content, amount text and get-it button
 * that TaskListAdapter fills on each bind, so binding does not search the view tree again. Each id
 * must exist in the inflated task row layout, or its field stays null.
 */
package com.tellevio.india.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tellevio.india.R;

public class TaskListViewHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView icon;
    public TextView title;
    public TextView condition;
    public TextView content;
    public Button getItButton;
    public TextView rupees;

    public TaskListViewHolder(View v, int viewType) {
        super(v);
        icon = v.findViewById(R.id.tasklist_iv);
        title = v.findViewById(R.id.tasklist_tv);
        getItButton = v.findViewById(R.id.tasklist_get_it_btn);
        condition = v.findViewById(R.id.tasklist_condition);
        content = v.findViewById(R.id.tasklist_content);
        rupees = v.findViewById(R.id.task_list_rupees);
    }


}
