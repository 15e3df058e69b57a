/*
 * Model for the service-provider list's leading row; empty means no groups.
 */
package app.adapters;

import com.drasalor.myasebp.model.Models.claims.Model;

class EmptyMarkerModel implements Model {

    final boolean empty;

    public EmptyMarkerModel(boolean empty) {
        this.empty = empty;
    }
}
