package telemetry

/** Telemetry details of the moment; no caller reads a field of it yet. */
class TelemetryInfo
