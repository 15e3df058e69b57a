/*
 * Optional screen interface. After successful saves the presenter calls refresh only when the
 * screen implements it.
 */
package myprofile.view;

public interface Refreshable {

    void refresh();
}
