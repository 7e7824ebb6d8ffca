/*
 * Four offer task kinds, one per TaskOffer; reordering them changes each ordinal.
 */
package com.tellevio.india.bean;

public enum OfferTaskType {
    Download, Launch, Data, Keep
}
