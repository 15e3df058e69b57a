package com.drasalor.myasebp.model;

import t3.c_2;

/**
 * The field is public. A new instance reports false until the flag is set.
 */
public class PasswordUpdateResponse {
    @c_2("isPasswordStrongEnough")
    public boolean isPasswordStrongEnough;

    public boolean isPasswordStrongEnough() {
        return isPasswordStrongEnough;
    }

    public void setPasswordStrongEnough(boolean passwordStrongEnough) {
        isPasswordStrongEnough = passwordStrongEnough;
    }
}
