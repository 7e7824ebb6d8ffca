package com.tellevio.india.bean;

/**
 * One task card of the offers list: its colour, detail text, icon and title. Only selected can
 * change after construction, so selection state lives on the instance.
 */
public class RewardInfo {
    private String detail;
    private int backgroundColor;
    private int iconResId;
    private String title;
    private boolean selected;

    /**
     * Argument order is backgroundColor, detail, iconResId, title, differing from field order.
     */
    public RewardInfo(int backgroundColor, String detail, int iconResId, String title) {
        this.backgroundColor = backgroundColor;
        this.detail = detail;
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getDetail() {
        return detail;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
