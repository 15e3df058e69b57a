package com.drasalor.myasebp.model.Models.claims;

import json.JsonName;

public class ClaimFilterParameter {
    @JsonName("name")
    public String name;

    /**
     * Untyped, so callers must cast it to whatever type the payload holds.
     */
    @JsonName("value")
    public Object value;
}
