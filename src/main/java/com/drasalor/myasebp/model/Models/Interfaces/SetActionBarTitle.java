/*
 * A single callback that receives a title string to display.
 */
package com.drasalor.myasebp.model.Models.Interfaces;

public interface SetActionBarTitle {
    public void setActionBarTitle(String title);
}
