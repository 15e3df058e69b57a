package com.drasalor.myasebp.model.Models.claims;

import java.util.List;

import t3.c_2;

/**
 * None of these fields has a default, so getPaymentLines may return null.
 */
@SuppressWarnings("unused")
public class PaymentInfoModel {
    @c_2("paymentLines")
    private List<PaymentLine> paymentLines;
    @c_2("paymentMethod")
    private String paymentMethod;
    @c_2("paymentMethodSubText")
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
