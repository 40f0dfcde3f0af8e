/*
 * Declares TelemetryReporter, a class with no members, constructor parameters or state of its own.
 */
package app.telemetry

class TelemetryReporter
