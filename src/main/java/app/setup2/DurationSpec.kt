package app.setup2

/**
 * How long setup waits for an answer: the timeout of a provisioning call, a Bluetooth scan or a
 * message shown. [NoTimeOut] sets no timer at all (its [millis] is 0).
 */
enum class DurationSpec(val millis: Long) {
    NoTimeOut(0L),
    Short5s(5_000L),
    Default10s(10_000L),
    Long20s(20_000L),
    Long30s(30_000L),
    Long60s(60_000L),
    Long120s(120_000L),
    /** The short wait of the Delta cookie-sign request (app.obtazo.ApplianceEventHandler). */
    Short3s(3_000L);

    /** The timeout in milliseconds, as the connection steps read it. */
    fun millis(): Long = millis

    /** The timeout in whole seconds, as the Bluetooth scan timer reads it. */
    fun seconds(): Long = millis / 1000
}

/** How long setup waits for an answer, as the connection steps name it. */
typealias Duration = DurationSpec
