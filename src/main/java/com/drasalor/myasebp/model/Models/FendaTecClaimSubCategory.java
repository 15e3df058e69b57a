/*
 * Describes one claim subcategory by id, name and a receipt minimum kept as text, and gives value
 * equality over those three fields.
 */
package com.drasalor.myasebp.model.Models;

import java.math.BigDecimal;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FendaTecClaimSubCategory {
    /**
     * Parses the stored text into a new BigDecimal on each call, so "25.00" yields 25.00 with
     * scale 2. A null value throws NullPointerException, and non-numeric text throws
     * NumberFormatException.
     */
    public BigDecimal getMinimumThreshold() {
        return new BigDecimal(receiptMinimumAmount);
    }
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("receiptMinimumAmount")
    private String receiptMinimumAmount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the text unparsed. Because equals and hashCode compare this raw string, "25" and
     * "25.00" make unequal subcategories even though both parse to the same amount.
     */
    public void setMinimumThreshold(String receiptMinimumAmount) {
        this.receiptMinimumAmount = receiptMinimumAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FendaTecClaimSubCategory that = (FendaTecClaimSubCategory) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(receiptMinimumAmount, that.receiptMinimumAmount);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, receiptMinimumAmount);
    }
}
