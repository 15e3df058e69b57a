package com.drasalor.myasebp.model.Models.NetworkModels;

/**
 * Lets callers request a fresh login without depending on the login screen directly.
 */
public interface TokenExpiryHandler {

    /**
     * Sends the user back to the login screen after the bearer token expired.
     */
    void makeUserLogInAgain();
}
