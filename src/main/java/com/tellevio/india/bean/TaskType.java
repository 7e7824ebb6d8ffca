/*
 * Eleven task kinds, with OffersBean starting at Normal; Java serialises enum constants by name,
 * so renaming one breaks stored values.
 */
package com.tellevio.india.bean;

import java.io.Serializable;

public enum TaskType implements Serializable {
    GuideVideo,
    ReferralCode,
    SuperSonic,
    Fyber,
    Tapjoy,
    NativeX,
    Direct,
    Normal,
    S2S_INCENTIVE,
    S2S_CLICK,
    S2S_NOT_INCENTIVE
}
