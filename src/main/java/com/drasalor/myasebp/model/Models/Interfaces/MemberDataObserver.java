/*
 * A single no-argument callback, named for data having loaded.
 */
package com.drasalor.myasebp.model.Models.Interfaces;

public interface MemberDataObserver {
    void onDataLoaded();
}
