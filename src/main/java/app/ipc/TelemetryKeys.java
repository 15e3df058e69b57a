/*
 * Holds a Play services Feature named CLIENT_TELEMETRY at version 1, alone and in a one-element
 * array.
 */
package app.ipc;

import com.google.android.gms.common.Feature;

/**
 * Telemetry keys of the client.
 */
public final class TelemetryKeys {

    public static final Feature clientTelemetryKey = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] clientTelemetryKeys = {clientTelemetryKey};

}
