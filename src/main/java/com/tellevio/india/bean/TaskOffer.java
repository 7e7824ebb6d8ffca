/*
 * Offer task whose title, duration, priority, reward, description and OfferTaskType are fixed by
 * the constructor; only done can change afterwards, so completion state lives on the instance.
 */
package com.tellevio.india.bean;

public class TaskOffer {
    private String title;
    private int duration;
    private int priority;
    private float reward;
    private String description;
    private OfferTaskType type;
    /**
     * Starts false, as no constructor sets it; only setDone changes it.
     */
    private boolean done;

    public TaskOffer(String title, int duration, int priority, float reward, String description, OfferTaskType type) {
        this.title = title;
        this.duration = duration;
        this.priority = priority;
        this.reward = reward;
        this.description = description;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public float getReward() {
        return reward;
    }

    public String getDescription() {
        return description;
    }

    public OfferTaskType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
