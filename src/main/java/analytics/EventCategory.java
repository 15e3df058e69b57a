/*
 * Lists the top-level categories that the tracker's categorized methods take first.
 */
package analytics;

public enum EventCategory {
    FeatureUsage,
    UserAction,
    Debug
}
