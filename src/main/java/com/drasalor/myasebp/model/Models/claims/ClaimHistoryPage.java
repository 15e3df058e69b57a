/*
 * Holds one page of claim history groups and the page number they came from.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClaimHistoryPage {

    @SerializedName("claims")
    private final List<ClaimSummaryGroup> claims;

    @SerializedName("claimsTotal")
    private final Integer totalNumberOfClaims;

    @SerializedName("pageNumber")
    private final Integer pageNumber;

    @SerializedName("pageSize")
    private final Integer pageSize;

    public ClaimHistoryPage(List<ClaimSummaryGroup> rows, Integer pageNumber) {
        this.claims = rows;
        this.pageNumber = pageNumber;
        // The page size is fixed at 30 whatever the request used.
        this.pageSize = 30;
        // Counts only the rows on this page, so a null list throws NullPointerException here.
        this.totalNumberOfClaims = rows.size();
    }

    public List<ClaimSummaryGroup> getClaims() {
        return claims;
    }


    public Integer getTotalNumberOfClaims() {
        return totalNumberOfClaims;
    }

    /**
     * True for a short page: 29 rows gives true, while exactly 30 gives false even when no further
     * page exists.
     */
    public boolean noMoreClaims(){
        return claims.size() < pageSize;
    }
}
