/*
 * Offer item that Android can pass between components as a Parcelable. A Parcel holds values in
 * order and without names, so the Parcel constructor and writeToParcel must read and write the
 * same fields in the same order; Android uses CREATOR to rebuild instances. taskType is not
 * parcelled, so a rebuilt bean always starts with TaskType.Normal. Each of the other constructors
 * fills a different subset, and the remaining fields keep Java defaults: null, 0 or false.
 */
package com.tellevio.india.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OffersBean implements Parcelable {

    private String appId;
    private String link;
    private String packageName;
    private String picUrl;
    private float reward;
    private String title;
    /**
     * Defaults to Normal on every construction path, including unparcelling, since no parcel step
     * reads or writes it.
     */
    private TaskType taskType = TaskType.Normal;
    private String showLink;
    private String subTaskTable;
    private boolean isDone;
    private String description;
    private String disclaimer;
    private float totalReward;
    private String transactionId;
    private int duration;

    public OffersBean() {
    }

    /**
     * Sets only the task type; every other field is left null, 0 or false.
     */
    public OffersBean(TaskType taskType) {
        this.taskType = taskType;
    }

    /**
     * Sets eleven fields; taskType stays Normal, while showLink, isDone and duration stay at their
     * defaults. The parameter subtaskTable fills the field subTaskTable.
     */
    public OffersBean(String appId, String link, String packageName, String picUrl,
                      float reward, String title, String subtaskTable,
                      String description, float totalReward, String transactionId,
                      String disclaimer) {
        this.appId = appId;
        this.link = link;
        this.packageName = packageName;
        this.picUrl = picUrl;
        this.reward = reward;
        this.title = title;
        this.subTaskTable = subtaskTable;
        this.description = description;
        this.totalReward = totalReward;
        this.transactionId = transactionId;
        this.disclaimer = disclaimer;
    }

    /**
     * Sets five fields: reward stays 0 while totalReward is set, and appId and packageName stay
     * null.
     */
    public OffersBean(String description, String link, String picUrl,
                      float totalReward, String title) {
        this.description = description;
        this.link = link;
        this.picUrl = picUrl;
        this.totalReward = totalReward;
        this.title = title;
    }

    /**
     * Its argument order (appId, disclaimer, link, packageName, picUrl, totalReward, title,
     * description) differs from the other constructors, so check positional Strings with care;
     * reward stays 0.
     */
    public OffersBean(String appId, String disclaimer,
                      String link, String packageName, String picUrl,
                      float totalReward, String title, String description) {
        this.appId = appId;
        this.disclaimer = disclaimer;
        this.link = link;
        this.packageName = packageName;
        this.picUrl = picUrl;
        this.totalReward = totalReward;
        this.title = title;
        this.description = description;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go at the same place in
     * both, or every later read gets the wrong value or type.
     */
    protected OffersBean(Parcel in) {
        picUrl = in.readString();
        title = in.readString();
        description = in.readString();
        disclaimer = in.readString();
        reward = in.readFloat();
        transactionId = in.readString();
        totalReward = in.readFloat();
        appId = in.readString();
        packageName = in.readString();
        link = in.readString();
        showLink = in.readString();
        subTaskTable = in.readString();
        // isDone travels as one byte, and any nonzero byte reads back as true.
        isDone = in.readByte() != 0;
        duration = in.readInt();
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling; createFromParcel hands
     * off to the Parcel constructor.
     */
    public static final Creator<OffersBean> CREATOR = new Creator<OffersBean>() {
        @Override
        public OffersBean createFromParcel(Parcel in) {
            return new OffersBean(in);
        }

        @Override
        public OffersBean[] newArray(int size) {
            // Returns an array of the given size holding only nulls, for the framework to fill.
            return new OffersBean[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    /**
     * The value set here lives only in memory; it is lost when the bean goes through a Parcel.
     */
    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public String getShowLink() {
        return showLink;
    }

    public void setShowLink(String showLink) {
        this.showLink = showLink;
    }

    public String getSubTaskTable() {
        return subTaskTable;
    }

    public void setSubTaskTable(String subTaskTable) {
        this.subTaskTable = subTaskTable;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public float getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(float totalReward) {
        this.totalReward = totalReward;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: picUrl, title, description, disclaimer, reward, transactionId, totalReward,
        // appId, packageName, link, showLink, subTaskTable, isDone, duration; the Parcel
        // constructor mirrors it.
        dest.writeString(picUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(disclaimer);
        dest.writeFloat(reward);
        dest.writeString(transactionId);
        dest.writeFloat(totalReward);
        dest.writeString(appId);
        dest.writeString(packageName);
        dest.writeString(link);
        dest.writeString(showLink);
        dest.writeString(subTaskTable);
        // true becomes byte 1 and false becomes byte 0, which the readByte != 0 check turns back
        // into a boolean.
        dest.writeByte((byte) (isDone ? 1 : 0));
        // duration is written last and read last; moving it on only one side shifts it out of
        // step.
        dest.writeInt(duration);
    }
}
