/*
 * Wraps contact information with a retiree flag for display, and passes the section-visibility
 * questions straight to the wrapped object.
 */
package com.drasalor.myasebp.model.Models.Contact;

import com.drasalor.myasebp.model.Models.ContactInformation;

import java.io.Serializable;
import java.util.Objects;

public class ContactInformationViewModel implements Serializable {

    public final ContactInformation contactInformation;
    private final boolean isActiveMyRetiree;

    public ContactInformationViewModel(ContactInformation contactInformation, boolean isActiveMyRetiree) {
        this.contactInformation = contactInformation;
        this.isActiveMyRetiree = isActiveMyRetiree;
    }

    /**
     * Equality compares only the wrapped contact information, so two instances that differ only in
     * the retiree flag compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj == null || getClass() != obj.getClass()) return false;

        ContactInformationViewModel other = (ContactInformationViewModel) obj;

        return Objects.equals(this.contactInformation, other.contactInformation);
    }

    /**
     * Hashes the same single field that equals compares, so equal instances give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(contactInformation);
    }

    public boolean isActiveMyRetiree() {
        return this.isActiveMyRetiree;
    }

    /**
     * Both visibility checks dereference contactInformation, so a null passed to the constructor
     * only fails here, at first use.
     */
    public boolean showEfapSection() {
        return this.contactInformation.showEfapSection();
    }

    public boolean showEmergencySection() {
        return this.contactInformation.showTravelEmergencySection();
    }
}
