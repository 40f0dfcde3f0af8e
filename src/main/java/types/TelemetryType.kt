// Stands in for the telemetry event types of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package types

/** The kinds of telemetry events. */
enum class TelemetryType { DEBUG, ERROR, CONFIGURATION, INTERCEPTOR_SETUP }
