/*
 * Action request that sends source_transaction_id and transaction_id next to action; Gson leaves
 * out whichever one was never set, by its default handling of nulls.
 */
package com.tellevio.india.api.request;

import com.google.gson.annotations.SerializedName;

public class TransactionRequest extends ActionRequest {
    @SerializedName("source_transaction_id")
    private String sourceTransactionId;
    @SerializedName("transaction_id")
    private String transactionId;

    public void setSourceTransactionId(String sourceTransactionId) {
        this.sourceTransactionId = sourceTransactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
