package com.drasalor.myasebp.model.Models;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FendaTecClaimCategory {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("subCategories")
    private List<FendaTecClaimSubCategory> subCategories;

    public List<FendaTecClaimSubCategory> getSubCategories() {
        return subCategories;
    }
    public Integer getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    /**
     * Equal only when id, name and subCategories all match. The lists compare element by element
     * in order, using FendaTecClaimSubCategory.equals. An instance of a subclass is never
     * equal to one of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FendaTecClaimCategory that = (FendaTecClaimCategory) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(subCategories, that.subCategories);
    }

    /**
     * Hashes the same three fields that equals compares, so equal categories hash alike.
     */
    @Override
    public int hashCode() {

        return Objects.hash(id, name, subCategories);
    }

}
