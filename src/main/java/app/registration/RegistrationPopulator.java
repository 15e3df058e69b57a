/*
 * Lets one source fill in fields of a Registration.
 */
package app.registration;

public interface RegistrationPopulator {
   void populate(Registration registration);
}
