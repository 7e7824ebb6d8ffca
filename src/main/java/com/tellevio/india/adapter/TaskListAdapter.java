/*
 * Adapter that shows one task row per TaskListInfo, using the same layout for every view type.
 * Each bind parses the row's stored sub-task JSON with Gson and fills the icon, title and
 * subtitle. It then chooses what goes into the content, amount and button: a row whose install
 * reward was already given shows its first unfinished sub-task, or "All Complete!", and other rows
 * show the disclaimer and the install payout. Tapping the row or its button opens the task details
 * screen for that package name. setInfoList only replaces the list reference, so the caller must
 * notify the adapter.
 */
package com.tellevio.india.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.utils.BitmapUtils;
import com.tellevio.india.R;
import com.tellevio.india.api.model.SubTaskList;
import com.tellevio.india.api.model.SubTaskRecord;
import com.tellevio.india.model.TaskListInfo;
import com.tellevio.india.view.activity.TaskInfomationActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TaskListInfo> infoList;

    public TaskListAdapter(Context context, List<TaskListInfo> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTaskViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public TaskListViewHolder createTaskViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params of the row's root from the XML are not applied.
        View v = View.inflate(context, R.layout.listitem_tasklist, null);
        TaskListViewHolder vh = new TaskListViewHolder(v, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTaskViewHolder((TaskListViewHolder) holder, position);
    }


    /**
     * The sub-task JSON is parsed again on every bind; a null or empty taskList gives a null
     * subTask, which has no sub-task to show.
     */
    public void bindTaskViewHolder(TaskListViewHolder viewHolder, int position) {
        final TaskListInfo info = infoList.get(position);
        Gson gson = new Gson();
        final SubTaskList subTask = gson.fromJson(info.getTaskList(), SubTaskList.class);
        // Prefixing an empty string turns a null picUrl into the text "null" rather than passing
        // null.
        BitmapUtils.loadImage(viewHolder.icon, "" + info.getPicUrl());
        viewHolder.title.setText(info.getTitle());
        viewHolder.condition.setText(info.getSubTitle());
        // Example: the reward was given and the sub-tasks are [complete, incomplete "Open 3 days"
        // paying 10], which gives content "Open 3 days", amount "₹ 10" and a visible button. If
        // every sub-task is complete, the content stays "All Complete!" and the button stays
        // hidden.
        if (info.isGotInstallReward()) {
            viewHolder.content.setText("All Complete!");
            viewHolder.rupees.setText("");
            viewHolder.getItButton.setVisibility(View.GONE);
            // show the first sub task that is not complete yet
            for (SubTaskRecord r : subTask != null ? subTask.getSubTasks() : new ArrayList<SubTaskRecord>()) {
                if (!r.isComplete()) {
                    viewHolder.content.setText(r.getTitle());
                    viewHolder.rupees.setText("\u20B9 " + r.getPayOut());
                    viewHolder.getItButton.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            // Not rewarded yet, so the install payout is shown; for example, 12.5 becomes "₹
            // 12.5".
            viewHolder.content.setText(info.getDisclaimer());
            viewHolder.rupees.setText("\u20B9 " + info.getPayout());
        }
        // Listeners are set again on each bind so that a recycled holder opens the task for its
        // current row; info is final so the listeners can capture it.
        viewHolder.getItButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTaskInformation(info.getPackageName());
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTaskInformation(info.getPackageName());
            }
        });

    }

    /**
     * Starts the details screen from the adapter's context and passes the package name in the
     * extras under the key "packageName".
     */
    private void openTaskInformation(String packageName) {
        Intent intent = new Intent();
        intent.setClass(context, TaskInfomationActivity.class);
        Bundle b = new Bundle();
        b.putString("packageName", packageName);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public void setInfoList(List<TaskListInfo> infoList) {
        this.infoList = infoList;
    }

}
