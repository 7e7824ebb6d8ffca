package com.tellevio.india.bean;

/**
 * Reward choice; only selected can change after construction, so selection state lives on the
 * instance.
 */
public class RewardInfo {
    private String label;
    private int amount;
    private int maxAmount;
    private String code;
    private boolean selected;

    /**
     * Argument order is amount, label, maxAmount, code, differing from field order.
     */
    public RewardInfo(int amount, String label, int maxAmount, String code) {
        this.amount = amount;
        this.label = label;
        this.maxAmount = maxAmount;
        this.code = code;
    }

    public int getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
