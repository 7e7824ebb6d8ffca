/*
 * Three news categories; renaming a constant changes what name() returns and what valueOf()
 * accepts.
 */
package com.tellevio.india.bean;

public enum NewsType {
    Order, Balance, Comman
}
