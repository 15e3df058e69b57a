/*
 * Gson-mapped page of results: items holds one page of any element type, and pageNumber, pageSize
 * and totalItemCount come from the JSON keys of the same names.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedResponse<T> {
    @SerializedName("items")
    @Expose
    public List<T> items;

    @SerializedName("pageNumber")
    @Expose
    public int pageNumber;

    @SerializedName("pageSize")
    @Expose
    public int pageSize;

    @SerializedName("totalItemCount")
    @Expose
    public int totalItemCount;
}
