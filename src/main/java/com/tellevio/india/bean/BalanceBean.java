package com.tellevio.india.bean;

/**
 * One row of the balance details: the balance after the change, the change, its reason and date.
 */
public class BalanceBean {
    /**
     * All four values are display strings set once in the constructor; nothing here parses or
     * checks them.
     */
    private final String balance;
    private final String change;
    private final String reason;
    private final String time;

    public BalanceBean(String balance, String change, String reason, String time) {
        this.balance = balance;
        this.change = change;
        this.reason = reason;
        this.time = time;
    }

    public String getBalance() {
        return balance;
    }

    public String getChange() {
        return change;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }
}
