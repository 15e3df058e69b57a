/*
 * A checked exception with a fixed message and no cause.
 */
package app.errors;

/**
 * Reported when fetched feature toggles could not be stored.
 */
public class FeatureToggleStoreException extends Exception {
    public FeatureToggleStoreException() {
        super("Failed to store feature toggles");
    }
}
