/*
 * Model row whose single title is set in the constructor and never changes.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.claims.Model;

/**
 * Title row between the groups of the benefits list.
 */
public class MyBenefitsSectionHeader implements Model {
    private final String title;

    public MyBenefitsSectionHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
