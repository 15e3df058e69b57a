/*
 * Wraps a single product text string that Gson reads from the productText key;
 * DrugDetailsViewModel keeps a list of these as its modifications.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.google.gson.annotations.SerializedName;

public class DrugModificationViewModel {

    @SerializedName("productText")
    private String productText;

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }
}
