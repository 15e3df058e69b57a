/*
 * Gson-bound payment details for a claim submission: a payment method with its subtext and the
 * list of individual payment lines, returned as parsed and null where a key was absent.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PaymentInfoModel {
    @SerializedName("paymentLines")
    private List<PaymentLine> paymentLines;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentMethodSubText")
    private String paymentMethodSubText;

    public List<PaymentLine> getPaymentLines() {
        return paymentLines;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodSubText() {
        return paymentMethodSubText;
    }
}
