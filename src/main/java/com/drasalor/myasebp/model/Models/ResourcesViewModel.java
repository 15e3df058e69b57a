package com.drasalor.myasebp.model.Models;

import app.ids2.ListUtils;

import java.io.Serializable;
import java.util.List;

import t3.c_2;

public class ResourcesViewModel implements Serializable {
    /**
     * Keeps only resources whose getShowResource() is true; showResourcesPage plays no part here.
     */
    public List<ResourceViewModel> getResourcesToDisplay() throws Throwable {
        return ListUtils.filter(resources, r->r.getShowResource());
    }

    public boolean getShowResourcesPage() {
        return showResourcesPage;
    }

    @c_2("showResourcesPage")
    private boolean showResourcesPage;

    @c_2("resources")
    private List<ResourceViewModel> resources;

    /**
     * Leaves resources null and showResourcesPage false.
     */
    public ResourcesViewModel() {
    }

    public ResourcesViewModel(boolean showResourcesPage,List<ResourceViewModel> resources)
    {
        super();
        this.showResourcesPage = showResourcesPage;
        this.resources = resources;
    }
}
