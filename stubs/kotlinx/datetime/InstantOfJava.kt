// Adapter, not library code: kotlinx-datetime's Instant wraps a java.time.Instant through an internal
// constructor; code written from the compiled form calls Instant(javaInstant). This hands it on to the
// library's public conversion, toKotlinInstant().
package kotlinx.datetime

/** The kotlinx-datetime Instant of [value]. */
fun Instant(value: java.time.Instant): Instant = value.toKotlinInstant()
