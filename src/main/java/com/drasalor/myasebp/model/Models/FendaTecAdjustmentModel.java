/*
 * Holds one adjustment record that Gson maps to and from JSON by the SerializedName keys; it is
 * also Serializable and a claims Model. The constructor fixes the effective date, deposit date and
 * positivity, which are final and have no setters. Amount, type and description can be changed
 * later through their setters. The two dates have no getters in this class.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FendaTecAdjustmentModel implements Serializable, Model {

    @SerializedName("amount")
    private BigDecimal amount;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;

    /**
     * The SerializedName name is expensesPaid but the field is paidExpenses. Neither the constructor nor any
     * setter assigns it.
     */
    @SerializedName("expensesPaid")
    private List<PaidExpenseModel> paidExpenses;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the value given to the constructor, because no method here can reassign this final
     * field.
     */
    public String getPositivity() {
        return positivity;
    }

    @SerializedName("positivity")
    final private String positivity;

    @SerializedName("depositDate")
    final private Date depositDate;

    @SerializedName("effectiveDate")
    final private Date effectiveDate;

    /**
     * Every argument is stored as passed, with no checks, so null amounts, dates or strings are
     * kept as null.
     */
    public FendaTecAdjustmentModel(Date effectiveDate, BigDecimal amount, String type, String description,
                                          Date depositDate, String positivity) {
        this.effectiveDate = effectiveDate;
        this.amount = amount;
        this.type = type;
        this.description = description;
        this.depositDate = depositDate;
        this.positivity = positivity;
    }
}
