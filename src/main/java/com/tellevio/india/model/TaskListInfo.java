/*
 * Stored task offer row, mapped to the TaskListInfo table by ActiveAndroid annotations, with each
 * field in its named column. A row is built either from an OffersBean, which copies the offer's
 * fields, or with the no-argument constructor that ActiveAndroid uses when loading rows. Install
 * time, reward state, the deletion flag and the sub-task JSON change afterwards through setters,
 * while the other fields have only getters. TaskListAdapter reads the title, subtitle, disclaimer,
 * payout, picture, package name and sub-task JSON.
 */
package com.tellevio.india.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.tellevio.india.bean.OffersBean;

@Table(name = "TaskListInfo")
public class TaskListInfo extends Model {
    @Column(name = "ClickUrl")
    private String clickUrl;
    @Column(name = "Description")
    private String description;
    @Column(name = "OfferId")
    private String offerId;
    @Column(name = "PackageName")
    private String packageName;
    @Column(name = "PicUrl")
    private String picUrl;
    @Column(name = "SubTitle")
    private String subTitle;
    /**
     * Holds sub-task JSON that TaskListAdapter parses into a SubTaskList on each bind.
     */
    @Column(name = "TaskList")
    private String taskList;
    @Column(name = "Title")
    private String title;
    @Column(name = "Disclaimer")
    private String disclaimer;
    /**
     * Set only through setInstallTime; the offer constructor leaves it at 0.
     */
    @Column(name = "InstallTime")
    private long installTime;
    @Column(name = "Payout")
    private float payout;
    @Column(name = "Sku")
    private String sku;
    @Column(name = "GotInstallReward")
    private boolean gotInstallReward;
    /**
     * The Java field deleted maps to the column IsDelete.
     */
    @Column(name = "IsDelete")
    private boolean deleted;
    /**
     * This column name is lower case unlike the others; the offer constructor takes it from the
     * offer.
     */
    @Column(name = "duration")
    private int duration;

    public TaskListInfo() {
        super();
    }

    /**
     * offerId and packageName both take the offer's package name, and subTitle and disclaimer both
     * take its disclaimer. installTime, gotInstallReward and deleted keep their defaults of 0 and
     * false.
     */
    public TaskListInfo(OffersBean info) {
        super();
        clickUrl = info.getLink();
        description = info.getDescription();
        offerId = info.getPackageName();
        packageName = info.getPackageName();
        picUrl = info.getPicUrl();
        subTitle = info.getDisclaimer();
        taskList = info.getSubTaskTable();
        title = info.getTitle();
        description = info.getDescription();
        disclaimer = info.getDisclaimer();
        // sku holds the offer's transaction id.
        sku = info.getTransactionId();
        // The offer's reward becomes payout, which the task list shows as ₹ followed by the float.
        payout = info.getReward();
        duration = info.getDuration();
    }

    public String getDescription() {
        return description;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTaskList() {
        return taskList;
    }

    public void setTaskList(String list) {
        this.taskList = list;
    }

    public String getTitle() {
        return title;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public long getInstallTime() {
        return this.installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public float getPayout() {
        return this.payout;
    }

    public String getSku() {
        return sku;
    }

    public boolean isGotInstallReward() {
        return gotInstallReward;
    }

    public void setGotInstallReward(boolean gotInstallReward) {
        this.gotInstallReward = gotInstallReward;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getDuration() {
        return this.duration;
    }
}
