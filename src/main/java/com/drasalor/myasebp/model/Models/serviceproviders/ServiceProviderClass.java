/*
 * Read-only Gson model of one provider kind, filled by reflection from a JSON object with "id" and
 * "name" keys.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One kind of provider inside a class group. Its id is the classID the search sends. It is
 * Serializable because its group is.
 */
public class ServiceProviderClass implements Serializable {
    /**
     * Boxed, so a response without "id" leaves it null rather than zero.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
