/*
 * Describes one category in a claim filter tree. Each node may hold child nodes of the same type,
 * so categories can nest to any depth. Gson fills the serialized fields, while indentation and
 * display name come only from code.
 */
package com.drasalor.myasebp.model.Models.claims;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ClaimCategoryFilter {
    @SerializedName("category")
    private Integer category;

    /**
     * Left null when the JSON has no children entry, so callers walking the tree need to allow for
     * null.
     */
    @SerializedName("children")
    private List<ClaimCategoryFilter> children;

    @SerializedName("filterParameter")
    private ClaimFilterParameter filterParameter;

    /**
     * Primitive flags read as false when absent from the JSON.
     */
    @SerializedName("isCommonGroup")
    private boolean isCommonGroup;

    @SerializedName("isMyRetiree")
    private boolean isMyRetiree;

    @SerializedName("productGroupSourceCodes")
    private List<String> productGroupSourceCodes;

    @SerializedName("name")
    private String name;

    /**
     * These carry no SerializedName, unlike the fields above. Code sets them through the setters below.
     */
    private boolean shouldIndent;
    /**
     * Kept apart from name; getDisplayName returns null until setDisplayName has been called.
     */
    private String displayName;

    public Integer getCategory() {
        return category;
    }

    public List<ClaimCategoryFilter> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public boolean isCommonGroup() {
        return isCommonGroup;
    }

    public boolean isMyRetiree() {
        return isMyRetiree;
    }

    public boolean isShouldIndent() {
        return shouldIndent;
    }

    public void setShouldIndent(boolean shouldIndent) {
        this.shouldIndent = shouldIndent;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }
}
