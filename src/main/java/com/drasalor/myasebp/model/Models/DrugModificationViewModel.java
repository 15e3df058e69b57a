/*
 * Wraps one modification entry as a single productText string that Gson reads from the JSON key of
 * the same name.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class DrugModificationViewModel {
    @SerializedName("productText")
    private String productText;

    public String getProductText() {
        return this.productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }
}
