/*
 * Holds a page-level visibility flag and the full list of resources, and hands back the subset
 * whose own flag is set.
 */
package com.drasalor.myasebp.model.Models;

import app.ids2.ListUtils;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResourcesViewModel implements Serializable {
    /**
     * Passes the resources list and a predicate on getShowResource to ListUtils.filter. Callers
     * must handle the declared Throwable.
     */
    public List<ResourceViewModel> getResourcesToDisplay() throws Throwable {
        return ListUtils.filter(resources, r->r.getShowResource());
    }

    public boolean getShowResourcesPage() {
        return showResourcesPage;
    }

    @SerializedName("showResourcesPage")
    private boolean showResourcesPage;

    @SerializedName("resources")
    private List<ResourceViewModel> resources;

    public ResourcesViewModel() {
    }

    public ResourcesViewModel(boolean showResourcesPage,List<ResourceViewModel> resources)
    {
        super();
        this.showResourcesPage = showResourcesPage;
        this.resources = resources;
    }
}
