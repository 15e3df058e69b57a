/*
 * One payment as parsed by Gson, keeping the amount, dates and payment number as plain strings and
 * mapping outcome onto Enums.PaymentStatusOutcome.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentLine {
    @SerializedName("amount")
    private String amount;
    @SerializedName("date")
    private String date;
    @SerializedName("failureDate")
    private String failureDate;
    /**
     * Gson leaves this null when the key is absent or its value matches no enum constant.
     */
    @SerializedName("outcome")
    private Enums.PaymentStatusOutcome outcome;
    @SerializedName("paymentNumber")
    private String paymentNumber;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getFailureDate() {
        return failureDate;
    }

    public Enums.PaymentStatusOutcome getOutcome() {
        return outcome;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }
}
