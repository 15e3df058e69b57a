/*
 * Address with an extra allowedToEditAddress flag read from JSON; the primitive boolean is false
 * when the key is absent.
 */
package com.drasalor.myasebp.model.Models;

import com.google.gson.annotations.SerializedName;

public class AddressWithAllowedFlag extends Address {
    @SerializedName("allowedToEditAddress")
    private boolean allowedToEditAddress;

    public boolean isAllowedToEditAddress() {
        return allowedToEditAddress;
    }

    public void setAllowedToEditAddress(boolean allowedToEditAddress) {
        this.allowedToEditAddress = allowedToEditAddress;
    }
}
