package app.time.codec

import kotlinx.datetime.Instant

/**
 * Parses ISO-8601 timestamps into instants of kotlinx-datetime. Callers pass the companion of
 * [Instant] as the first argument (the form of an extension on `Instant.Companion`).
 */
object DateTimeParser {
    /** The instant [text] names, e.g. "2024-03-07T10:15:30Z"; throws if [text] is no ISO-8601 instant. */
    @JvmStatic
    fun parse(companion: Instant.Companion, text: String): Instant = Instant.parse(text)
}
