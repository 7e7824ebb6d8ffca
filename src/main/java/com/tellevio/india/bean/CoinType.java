/*
 * Five coin categories; reordering them changes each ordinal, and renaming one changes name() and
 * valueOf().
 */
package com.tellevio.india.bean;

public enum CoinType {
    Rewards,
    Processing,
    Recharged,
    Rejected,
    WatchVideo
}
