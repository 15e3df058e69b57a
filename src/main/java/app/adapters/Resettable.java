/*
 * Declares a single reset method, which PagingScrollListener implements to clear its loading flag.
 */
package app.adapters;

public interface Resettable {

    void reset();

}
