package com.base.event;

/**
 * Where the guide-video card sits in the offers list, so MainActivity can size its first-run
 * overlay around it.
 */
public class GuideVideoPositionEvent {
    private final float videoAreaHeight;
    private final float videoAreaTop;

    /**
     * Both values are fixed once posted, so every subscriber reads the same height and top.
     */
    public GuideVideoPositionEvent(float videoAreaHeight, float videoAreaTop) {
        this.videoAreaHeight = videoAreaHeight;
        this.videoAreaTop = videoAreaTop;
    }

    public float getVideoAreaHeight() {
        return videoAreaHeight;
    }

    public float getVideoAreaTop() {
        return videoAreaTop;
    }
}
