package logging

import telemetry.TelemetryInfo

/** Gives the telemetry details to attach to what is logged now. */
interface LogTracker {
    fun currentInfo(): TelemetryInfo
}
