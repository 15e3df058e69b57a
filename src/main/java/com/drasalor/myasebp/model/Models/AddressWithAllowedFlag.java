package com.drasalor.myasebp.model.Models;

import t3.c_2;

/**
 * Adds an edit-permission flag to Address. It is false on a new instance.
 */
public class AddressWithAllowedFlag extends Address {
    @c_2("allowedToEditAddress")
    private boolean allowedToEditAddress;

    public boolean isAllowedToEditAddress() {
        return allowedToEditAddress;
    }

    public void setAllowedToEditAddress(boolean allowedToEditAddress) {
        this.allowedToEditAddress = allowedToEditAddress;
    }
}
