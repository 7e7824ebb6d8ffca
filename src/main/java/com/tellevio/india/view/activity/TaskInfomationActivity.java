/*
 * Shows one reward offer and its steps, lets the user start or claim each step, and reports the
 * outcome to the reward API. Steps come either from an offer passed in the intent or from a record
 * already saved for a package name. In both cases a Download step comes first, followed by
 * sub-steps parsed from a JSON table. initDialog builds taskSteps, and initViews fills the header
 * and adds a row per step, with createTaskView deciding which rows react to taps. Taps go through
 * onTaskClicked, either to completeTask or, for a passed offer, through the impression and click
 * reports that open the offer.
 */
package com.tellevio.india.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.components.CoinInfoDialog;
import com.base.event.OfferUpdateEvent;
import com.base.netscene.PinssibleGiftApi;
import com.base.netscene.ResponseCallback;
import com.base.utils.AppInfoUtils;
import com.base.utils.BitmapUtils;
import com.base.utils.DateUtils;
import com.base.utils.FkLog;
import com.base.utils.IntentUtils;
import com.base.utils.ToastUtils;
import com.base.utils.MessageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tellevio.india.R;
import com.tellevio.india.api.model.ImpressionResponse;
import com.tellevio.india.api.model.StatusCode;
import com.tellevio.india.api.model.SubTaskList;
import com.tellevio.india.api.model.SubTaskRecord;
import com.tellevio.india.api.model.TaskResult;
import com.tellevio.india.api.model.TaskResultList;
import com.tellevio.india.api.request.TimezoneRequest;
import com.tellevio.india.api.request.TransactionRequest;
import com.tellevio.india.base.BaseTitleActivity;
import com.tellevio.india.bean.OfferTaskType;
import com.tellevio.india.bean.OffersBean;
import com.tellevio.india.bean.TaskOffer;
import com.tellevio.india.manager.TaskListInfoManager;
import com.tellevio.india.model.TaskListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskInfomationActivity extends BaseTitleActivity {

    @Bind(R.id.task_iv)
    SimpleDraweeView iv;
    @Bind(R.id.task_title)
    TextView tvTitle;
    @Bind(R.id.description)
    TextView tvDescription;
    @Bind(R.id.ll_process)
    LinearLayout taskProcess;

    @Bind(R.id.task_subtitle)
    TextView taskSubtitle;

    /**
     * This field is set when the intent carries an offer parcel. Otherwise savedOffer is loaded by
     * package name. Most branches below choose their path by which of the two is null.
     */
    private OffersBean offer;
    /**
     * Holds the id returned by the impression call. It is appended to the offer link and sent as
     * the source id when the click is reported, and it stays null when no impression was reported.
     */
    private String transactionId;
    private TaskListInfo savedOffer;
    /**
     * Steps in display order. Index 0 is the Download step, and index i (i ≥ 1) matches sub-task
     * i-1 of subTaskList, a mapping that completeTask relies on.
     */
    private ArrayList<TaskOffer> taskSteps;
    private SubTaskList subTaskList;
    /**
     * Launch-step timing: the step being timed, when the target app was last opened, and the
     * seconds spent away so far.
     */
    private TaskOffer launchingTask;
    private long launchStartTime = 0;
    private int elapsedSeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskinformation);
        ButterKnife.bind(this);

        initDialog();
        findViews();
        initViews();
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        titleText = "TaskInformation";
        taskSteps = new ArrayList<TaskOffer>();
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                offer = extras.getParcelable("offer");
                if (offer != null) {
                    // The Download step takes no parameters (0, 0) and uses the offer's reward and
                    // transaction id.
                    TaskOffer task = new TaskOffer("Download and run the app", 0,
                            0, offer.getReward(), offer.getTransactionId(), OfferTaskType.Download);
                    taskSteps.add(task);
                    if (!TextUtils.isEmpty(offer.getSubTaskTable())) {
                        Gson gson = new Gson();
                        subTaskList = gson.fromJson(offer.getSubTaskTable(), SubTaskList.class);
                        for (SubTaskRecord r : subTaskList.getSubTasks()) {
                            // Type strings map to step kinds: traffic becomes Data, launch becomes
                            // Launch, keep becomes Keep.
                            switch (r.getType()) {
                                case "traffic":
                                    task = new TaskOffer(r.getTitle(), r.getParam1(), r.getParam2(), r.getPayOut(), r.getTransactionId(), OfferTaskType.Data);
                                    break;
                                case "launch":
                                    task = new TaskOffer(r.getTitle(), r.getParam1(), r.getParam2(), r.getPayOut(), r.getTransactionId(), OfferTaskType.Launch);
                                    break;
                                case "keep":
                                    task = new TaskOffer(r.getTitle(), r.getParam1(), r.getParam2(), r.getPayOut(), r.getTransactionId(), OfferTaskType.Keep);
                                    break;
                            }
                            taskSteps.add(task);
                        }
                    }
                } else {
                    // With no offer parcel, the screen reopens the record saved for this package.
                    // Its sub-tasks carry their completion state.
                    String packageName = extras.getString("packageName");
                    savedOffer = TaskListInfoManager.INSTANCE.getOffer(packageName);
                    TaskOffer task = new TaskOffer("Download and run the app", 0,
                            0, savedOffer.getPayout(), savedOffer.getSku(), OfferTaskType.Download);
                    taskSteps.add(task);
                    Gson gson = new Gson();
                    subTaskList = gson.fromJson(savedOffer.getTaskList(), SubTaskList.class);
                    // An empty sub-task table parses to null: the offer has the Download step only.
                    for (SubTaskRecord r : subTaskList != null ? subTaskList.getSubTasks() : new ArrayList<SubTaskRecord>()) {
                        switch (r.getType()) {
                            case "traffic":
                                task = new TaskOffer(r.getTitle(), r.getParam1(), r.getParam2(), r.getPayOut(), r.getTransactionId(), OfferTaskType.Data);
                                break;
                            case "launch":
                                task = new TaskOffer(r.getTitle(), r.getParam1(), r.getParam2(), r.getPayOut(), r.getTransactionId(), OfferTaskType.Launch);
                                break;
                            case "keep":
                                task = new TaskOffer(r.getTitle(), r.getParam1(), r.getParam2(), r.getPayOut(), r.getTransactionId(), OfferTaskType.Keep);
                                break;
                        }
                        // Completion is copied from the saved sub-task, so createTaskView hides
                        // the reward button of finished steps.
                        task.setDone(r.isComplete());
                        taskSteps.add(task);
                    }
                }
            }
        }
    }

    @Override
    protected void findViews() {
        super.findViews();

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The guard keeps a second initViews call from registering twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The header is filled from whichever source initDialog set.
        if (offer != null) {
            if (!TextUtils.isEmpty(offer.getPicUrl()))
                BitmapUtils.loadImage(iv, offer.getPicUrl());

            tvTitle.setText(offer.getTitle());
            taskSubtitle.setText(offer.getDisclaimer());
            tvDescription.setText(offer.getDescription());
        } else {
            if (!TextUtils.isEmpty(savedOffer.getPicUrl()))
                BitmapUtils.loadImage(iv, savedOffer.getPicUrl());

            tvTitle.setText(savedOffer.getTitle());
            taskSubtitle.setText(savedOffer.getDisclaimer());
            tvDescription.setText(savedOffer.getDescription());
        }

        addTaskViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This acts only after a Launch step was tapped on this screen. Example: a step needs 60 s
        // and the user returns after 45 s, so the message asks for 15 more seconds. Tapping again
        // and coming back after 20 s brings the total to 65, and the step is completed.
        if (launchStartTime > 0 && launchingTask != null) {
            // The time of each visit is truncated to whole seconds before it is added.
            elapsedSeconds += (System.currentTimeMillis() - launchStartTime) / 1000;
            // Time back here does not count; the next tap on the step starts the clock again.
            launchStartTime = 0;
            if (elapsedSeconds >= launchingTask.getPriority()) {
                completeTask(launchingTask);
            } else {
                MessageUtils.showMessage(this,
                        "You have not satisfied the condition! Still need " + (launchingTask.getPriority() - elapsedSeconds) + " seconds!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OfferUpdateEvent event) {
        if (offer != null && savedOffer == null) {
            savedOffer = TaskListInfoManager.INSTANCE.getOffer(offer.getPackageName());
            // An install that is recorded but not yet rewarded turns the Download button into a
            // Verifying label.
            if (!savedOffer.isGotInstallReward() && savedOffer.getInstallTime() > 0) {
                // Child 0 of the container is the Download row.
                taskProcess.getChildAt(0).findViewById(R.id.list_item_taskprocess_rupees).setBackgroundResource(R.mipmap.pricebtn_nor);
                ((TextView) taskProcess.getChildAt(0).findViewById(R.id.list_item_taskprocess_rupees)).setText("Verifying");
            }
        }
    }

    /**
     * Rows and dividers alternate, so step i sits at child index 2*i, and a divider follows every
     * row except the last.
     */
    private void addTaskViews() {
        for (TaskOffer r : taskSteps) {
            taskProcess.addView(createTaskView(r));
            if (taskSteps.indexOf(r) != taskSteps.size() - 1) {
                View div = View.inflate(this, R.layout.devider_line, null);
                taskProcess.addView(div);
            }
        }
    }

    /**
     * Row states: with no saved record, only the Download row reacts to taps. With a record whose
     * install reward is not taken, Download shows Verifying and the other rows only display their
     * reward. Once the install reward is taken, unfinished sub-steps become tappable when
     * isTaskSatisfied passes, while finished steps and Download hide their button.
     */
    private View createTaskView(final TaskOffer task) {
        View layout = View.inflate(this, R.layout.listitem_taskprocess, null);
        TextView tvInfo = (TextView) layout.findViewById(R.id.list_item_taskprocess_info);
        Button tvRupees = (Button) layout.findViewById(R.id.list_item_taskprocess_rupees);
        tvInfo.setText(task.getTitle());
        // The reward label is prefixed with the rupee sign, for example "+₹ 5".
        tvRupees.setText("+\u20b9 " + task.getReward());
        tvRupees.setTextColor(Color.WHITE);
        if (savedOffer == null && task.getType() == OfferTaskType.Download) {
            tvRupees.setBackgroundResource(R.mipmap.pricebtn);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTaskClicked(task);
                }
            });
            tvRupees.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTaskClicked(task);
                }
            });
        } else if (savedOffer != null) {
            if (!savedOffer.isGotInstallReward()) {
                if (task.getType() == OfferTaskType.Download) {
                    tvRupees.setBackgroundResource(R.mipmap.pricebtn_nor);

                    tvRupees.setText("Verifying");
                }
            } else {
                if (!task.isDone() && task.getType() != OfferTaskType.Download) {
                    if (isTaskSatisfied(task)) {
                        tvRupees.setBackgroundResource(R.mipmap.pricebtn);
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onTaskClicked(task);
                            }
                        });
                        tvRupees.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onTaskClicked(task);
                            }
                        });
                    }
                } else {
                    tvRupees.setVisibility(View.GONE);
                }
            }
        }

        return layout;
    }

    /**
     * Needs savedOffer, because it reads the install time and the package name. Days since install
     * are whole days of server time minus install time.
     */
    private boolean isTaskSatisfied(TaskOffer task) {
        if (task.getType() == OfferTaskType.Data) {
            // Example: an app installed 2.5 days ago gives installDays 2. A Data step passes only
            // on the day equal to its priority, and only once the app's traffic in MB has reached
            // the step's duration.
            int installDays = (int) ((AppInfoUtils.getServerTimeMillis() - savedOffer.getInstallTime()) / (24 * 60 * 60 * 1000));
            double usedData = AppInfoUtils.getNetworkTrafficMb(this, savedOffer.getPackageName());
            if (usedData >= task.getDuration() && installDays == task.getPriority()) {
                return true;
            }
        } else if (task.getType() == OfferTaskType.Launch) {
            // Launch steps are always tappable, and their time check happens in onResume.
            return true;
        } else if (task.getType() == OfferTaskType.Keep) {
            int installDays = (int) ((AppInfoUtils.getServerTimeMillis() - savedOffer.getInstallTime()) / (24 * 60 * 60 * 1000));
            // A Keep step passes once the whole days since install reach its duration.
            if (installDays >= task.getDuration()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A Download tap on a saved record claims the install reward. On a fresh offer it reports the
     * click and opens the offer, first reporting an impression when the offer has a show link.
     */
    private void onTaskClicked(TaskOffer task) {
        if (task.getType() == OfferTaskType.Download) {
            if (savedOffer != null) {
                completeTask(task);
            } else {
                if (!TextUtils.isEmpty(offer.getShowLink())) {
                    trackImpression();
                } else {
                    // The loader stays up until reportOfferClicked gets its reply.
                    showLoading(null);
                    reportOfferClicked();
                }
            }

        } else if (task.getType() == OfferTaskType.Data) {
            completeTask(task);
        } else if (task.getType() == OfferTaskType.Launch) {
            // The clock starts only on a tap. Launch rows are tappable only when savedOffer is
            // set, so the package name is available.
            launchStartTime = System.currentTimeMillis();
            launchingTask = task;
            IntentUtils.launchPackage(this, savedOffer.getPackageName());
        } else if (task.getType() == OfferTaskType.Keep) {
            completeTask(task);
        }
    }

    /**
     * Asks the server for the status and reward of one step. On success it marks the step done in
     * the saved record, hides the step's reward button and shows the reward dialog. It relies on
     * savedOffer, and for sub-steps also on subTaskList.
     */
    private void completeTask(final TaskOffer task) {
        showLoading(null);
        List<String> existTaskOfferIds = new ArrayList<>();
        // Only this one step is queried, so the reply's first result is the one read below.
        existTaskOfferIds.add(task.getDescription());
        TimezoneRequest request = new TimezoneRequest();
        request.setTaskOfferIdList(existTaskOfferIds);
        request.setTimezone(DateUtils.getTimezoneOffsetHours());
        request.setAction("fetch_task_offer_status_and_reward");
        PinssibleGiftApi.INSTANCE.completeTask(request, new ResponseCallback<TaskResultList>() {
            @Override
            public void onSuccess(TaskResultList response) {
                hideLoading();
                // A reply that is null or not 200 only hides the loader.
                if (response != null && response.getStatus() == 200) {
                    TaskResult result = (TaskResult) response.getResult().get(0);
                    if (result.getStatus() == 200) {
                        // Download marks the install reward as taken. For a sub-step at taskSteps
                        // index i, sub-task i-1 is marked complete and the table is written back
                        // as text. Finishing the last step also flags the record deleted. Example:
                        // the step at index 3 updates sub-task 2 and hides the button of child 6.
                        if (task.getType() == OfferTaskType.Download) {
                            savedOffer.setGotInstallReward(true);
                            TaskListInfoManager.INSTANCE.updateTaskList(savedOffer);
                            taskProcess.getChildAt(0).findViewById(R.id.list_item_taskprocess_rupees).setVisibility(View.GONE);
                        } else {
                            ((SubTaskRecord) subTaskList.getSubTasks().get(taskSteps.indexOf(task) - 1)).setComplete(true);
                            savedOffer.setTaskList(subTaskList.toString());
                            if (taskSteps.indexOf(task) == taskSteps.size() - 1) {
                                savedOffer.setDeleted(true);
                            }
                            TaskListInfoManager.INSTANCE.updateTaskList(savedOffer);
                            // every step row is followed by a divider view
                            taskProcess.getChildAt(taskSteps.indexOf(task) * 2).findViewById(R.id.list_item_taskprocess_rupees).setVisibility(View.GONE);
                        }

                        // Clears the Launch timing so onResume does not check a finished step
                        // again.
                        if (task == launchingTask) {
                            launchingTask = null;
                            launchStartTime = 0;
                            elapsedSeconds = 0;
                        }

                        CoinInfoDialog dialog = new CoinInfoDialog(TaskInfomationActivity.this);
                        // With a positive payout the dialog shows the step reward, or an
                        // already-paid notice when the server flags it. A zero payout shows "Task
                        // Complete!".
                        if (Float.parseFloat(result.getPayOut()) > 0) {
                            dialog.setAmount("+\u20b9 " + task.getReward());
                            if (result.getRewardAlreadyPaid() == 1) {
                                dialog.setAmount("You have already got this reward!");
                            }
                        } else {
                            dialog.setAmount("Task Complete!");
                        }
                        dialog.show();
                    } else {
                        MessageUtils.showMessage(TaskInfomationActivity.this, result.getTaskError());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable error, String msg) {
                hideLoading();
                ToastUtils.showError(TaskInfomationActivity.this, errorCode, msg);
            }
        });

    }

    /**
     * Reports an impression for a passed offer that has a show link, and keeps the returned
     * transaction id. If an impression URL comes back, it is fetched and the click is reported
     * after that. Otherwise the offer opens directly and a record of it is saved.
     */
    private void trackImpression() {
        showLoading(null);
        PinssibleGiftApi.INSTANCE.impressionS2SOffers(
                String.valueOf(offer.getTotalReward()), offer.getShowLink(), offer.getAppId(),
                new ResponseCallback<ImpressionResponse>() {
                    @Override
                    public void onSuccess(ImpressionResponse impression) {
                        transactionId = impression.getData().getTransactionId();

                        if (!TextUtils.isEmpty(impression.getData().getImpressionUrl())) {
                            String link = impression.getData().getImpressionUrl();
                            loadLink(link);
                        } else {
                            hideLoading();
                            // The id is appended only once, so repeated taps do not stack the
                            // query, and nothing is added when there is no id. Example: a link
                            // ending in /go with id abc becomes /go?transactionId=abc.
                            if (!offer.getLink().contains("?transactionId=")) {
                                offer.setLink(offer.getLink() + (!TextUtils.isEmpty(transactionId) ?
                                        ("?transactionId=" + transactionId) : ""));
                            }
                            IntentUtils.openOfferActivity(TaskInfomationActivity.this, offer);
                            TaskListInfoManager.INSTANCE.saveRecord(offer);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable error, String msg) {
                        hideLoading();
                        ToastUtils.showError(TaskInfomationActivity.this, errorCode, msg);
                    }
                });
    }

    /**
     * Fetches the impression URL with a 20-second timeout. Only a 200 status goes on to report the
     * click, and any other status just hides the loader. The response body is only logged.
     */
    private void loadLink(final String link) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(20000);
        client.get(link, null, new TextHttpResponseHandler("utf-8") {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                try {
                    FkLog.verbose("Get " + link + " succeeded: " + res);
                    if (statusCode == 200) {
                        reportOfferClicked();
                    } else {
                        hideLoading();
                    }
                } catch (JsonSyntaxException e) {
                    FkLog.error(e.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                hideLoading();
                FkLog.verbose("Get " + link + " failed: " + res);
                ToastUtils.showError(TaskInfomationActivity.this, statusCode, res);
            }
        });
    }

    /**
     * Sends the offer's own transaction id along with the impression id, which is null when no
     * impression was reported. A 200 reply opens the offer with the id appended to its link and
     * saves a record of it.
     */
    private void reportOfferClicked() {
        TransactionRequest request = new TransactionRequest();
        request.setAction("post_offer_id");
        request.setTransactionId(offer.getTransactionId());
        request.setSourceTransactionId(transactionId);
        PinssibleGiftApi.INSTANCE.offerClicked(request, new ResponseCallback<StatusCode>() {
            @Override
            public void onSuccess(StatusCode response) {
                hideLoading();
                // The isFinishing check keeps the offer from opening after the user has left this
                // screen.
                if (response.getStatus() == 200 && !isFinishing()) {
                    if (!offer.getLink().contains("?transactionId=")) {
                        offer.setLink(offer.getLink() + (!TextUtils.isEmpty(transactionId) ?
                                ("?transactionId=" + transactionId) : ""));
                    }
                    IntentUtils.openOfferActivity(TaskInfomationActivity.this, offer);
                    TaskListInfoManager.INSTANCE.saveRecord(offer);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable errorResponse, String msg) {
                hideLoading();
                ToastUtils.showError(TaskInfomationActivity.this, errorCode, msg);
            }
        });
    }
}
