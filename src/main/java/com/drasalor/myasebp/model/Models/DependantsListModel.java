/*
 * Immutable Model row holding the dependants list, so it can sit among the other row types of one
 * list.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

import java.util.List;

/**
 * The member selector row of the usage list: the member and the dependants to choose from.
 */
public class DependantsListModel implements Model {
    /**
     * The list given to the constructor is kept as is, not copied; final fixes only the reference.
     */
    private final List<DependantModel> dependants;

    public DependantsListModel(List<DependantModel> dependants) {
        this.dependants = dependants;
    }

    public List<DependantModel> getDependants() {
        return dependants;
    }
}
