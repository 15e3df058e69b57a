/*
 * Holds an event name and a mutable map of string properties for AnalyticsBase, which creates the
 * builder through the package-private constructor and reads the name and map back when it sends
 * the event.
 */
package tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event: its name and the string properties sent with it.
 */
public class EventBuilder {

    private final String name;
    /**
     * A HashMap, so the properties keep no order, and a null key or value is accepted as given.
     */
    private final Map<String, String> properties = new HashMap<>();

    EventBuilder(String name) {
        this.name = name;
    }

    /**
     * Adds the property key with value and returns this builder for chaining. A second call with
     * the same key replaces the earlier value.
     */
    public EventBuilder c(String key, String value) {
        properties.put(key, value);
        return this;
    }

    String getName() {
        return name;
    }

    Map<String, String> getProperties() {
        // Hands out the live map rather than a copy, so later c calls still change what a caller
        // already holds.
        return properties;
    }
}
