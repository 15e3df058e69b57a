package app.ipc;

import feature.TelemetryKey;

/**
 * Telemetry keys of the client.
 */
public final class TelemetryKeys {

    public static final TelemetryKey clientTelemetryKey = new TelemetryKey("CLIENT_TELEMETRY", 1L);
    /**
     * The array holds the same instance as clientTelemetryKey, not a copy.
     */
    public static final TelemetryKey[] clientTelemetryKeys = {clientTelemetryKey};

}
