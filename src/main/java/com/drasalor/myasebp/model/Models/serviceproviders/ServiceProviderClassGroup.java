/*
 * Gson-mapped group that pairs an id and name with a list of ServiceProviderClass entries read
 * from the JSON key "classes". It implements Serializable, so Java serialization of a group
 * succeeds only if every element of that list is serializable too.
 */
package com.drasalor.myasebp.model.Models.serviceproviders;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceProviderClassGroup implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Stays null when the JSON has no "classes" key, so callers of getServiceProviderClasses must
     * handle null.
     */
    @SerializedName("classes")
    @Expose
    private List<ServiceProviderClass> serviceProviderClasses = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ServiceProviderClass> getServiceProviderClasses() {
        return serviceProviderClasses;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceProviderClasses(List<ServiceProviderClass> serviceProviderClasses) {
        this.serviceProviderClasses = serviceProviderClasses;
    }
}
