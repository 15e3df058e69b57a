package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.Enums;

import t3.c_2;

/**
 * Amount and dates are kept as strings exactly as held. Nothing here parses or formats them.
 */
@SuppressWarnings("unused")
public class PaymentLine {
    @c_2("amount")
    private String amount;
    @c_2("date")
    private String date;
    @c_2("failureDate")
    private String failureDate;
    @c_2("outcome")
    private Enums.PaymentStatusOutcome outcome;
    @c_2("paymentNumber")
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
