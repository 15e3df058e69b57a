package com.drasalor.myasebp.model.Models;

import app.ids2.ListUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EvvaBexViewModel {
    @SerializedName("showEvvaBex")
    private boolean showEvvaBex;

    @SerializedName("evvaBex")
    private List<IneligibleProviderViewModel> evvaBex;

    public EvvaBexViewModel(boolean showEvvaBex, List<IneligibleProviderViewModel> evvaBex) {
        this.showEvvaBex = showEvvaBex;
        this.evvaBex = evvaBex;
    }

    /**
     * Returns null, not an empty list, when showEvvaBex is false, whatever the list
     * holds. Otherwise it lists each provider type once, with duplicates collapsed.
     */
    public List<String> getIneligibleProviderTypes() throws Throwable {
        if (!showEvvaBex)
            return null;

        return ListUtils.distinct(ListUtils.mapAll(evvaBex, IneligibleProviderViewModel::getProviderType));
    }

    /**
     * Follows the same null rule as getIneligibleProviderTypes, so callers must check before
     * iterating.
     */
    public List<IneligibleProviderViewModel> getEvvaBex() {
        if (!showEvvaBex)
            return null;

        return evvaBex;
    }

    public boolean getShowEvvaBex() {
        return showEvvaBex;
    }

    public EvvaBexViewModel() {}
}
