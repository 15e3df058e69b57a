/*
 * Pairs a category name with an optional subcategory for display, and can turn itself back into a
 * FendaTecClaimSubCategory that carries the subcategory id and the receipt minimum.
 */
package com.drasalor.myasebp.model.Models.claims.displayModels;

import com.drasalor.myasebp.model.Models.FendaTecClaimSubCategory;

import java.math.BigDecimal;

public class FendaTecCategoryDisplayModel {
    private final String categoryName;
    private final int subCategoryId;
    private final String subCategoryName;
    private final BigDecimal receiptMinimumAmount;

    public FendaTecCategoryDisplayModel(String categoryName, int subCategoryId, String subCategoryName, BigDecimal receiptMinimumAmount) {
        this.categoryName = categoryName;
        this.subCategoryId = subCategoryId;
        this.subCategoryName = subCategoryName;
        this.receiptMinimumAmount = receiptMinimumAmount;
    }

    /**
     * The subcategory id is a primitive int and cannot mark absence, so the null check on the name
     * decides this.
     */
    public boolean containsSubCategory(){
        return subCategoryName != null;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    /**
     * Copies only the id and the threshold; the threshold goes through BigDecimal.toString, so
     * 25.00 becomes "25.00". Names are not copied.
     */
    public FendaTecClaimSubCategory toExpenseSubCategory () {
        FendaTecClaimSubCategory fendaTecSubCategory = new FendaTecClaimSubCategory();
        fendaTecSubCategory.setMinimumThreshold(receiptMinimumAmount.toString());
        fendaTecSubCategory.setId(subCategoryId);
        return fendaTecSubCategory;
    }
}
