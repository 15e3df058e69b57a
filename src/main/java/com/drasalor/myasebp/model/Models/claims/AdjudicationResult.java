/*
 * Holds the money figures of an adjudicated claim as strings taken from JSON and turns each into a
 * BigDecimal every time it is read. It also passes through the explanation-of-benefits document
 * URL and the product description.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import com.google.gson.annotations.SerializedName;

public class AdjudicationResult implements Serializable {

    @SerializedName("adjudicatedCobAmount")
    private String adjudicatedCobAmount;

    @SerializedName("cobAmount")
    private String cobAmount;

    @SerializedName("eobDocumentUrl")
    private String eobDocumentUrl;

    @SerializedName("memberProvidedCobAmount")
    private String memberProvidedCobAmount;

    @SerializedName("paidAmount")
    private String paidAmount;

    @SerializedName("productDescription")
    private String productDescription;

    @SerializedName("remainingAmount")
    private String remainingAmount;

    /**
     * A null field throws NullPointerException and non-numeric text throws NumberFormatException.
     * The scale is kept as received, so "5" stays 5 rather than 5.00.
     */
    public BigDecimal getAdjudicatedCobAmount() {
        return new BigDecimal(this.adjudicatedCobAmount);
    }

    public BigDecimal getCobAmount() {
        return new BigDecimal(this.cobAmount);
    }

    public String getEobDocumentUrl() {
        return eobDocumentUrl;
    }

    public BigDecimal getMemberProvidedCobAmount() {
        // Rounds to two places with banker's rounding: "12.345" gives 12.34, "12.355" gives 12.36
        // and "5" gives 5.00.
        return new BigDecimal(memberProvidedCobAmount).setScale(2, RoundingMode.HALF_EVEN);
    }

    public BigDecimal getPaidAmount() {
        return new BigDecimal(this.paidAmount);
    }

    public String getProductDescription() {
        return productDescription;
    }

    public BigDecimal getRemainingAmount() {
        // Same two-place HALF_EVEN rounding as the member-provided amount.
        return new BigDecimal(remainingAmount).setScale(2, RoundingMode.HALF_EVEN);
    }
}
