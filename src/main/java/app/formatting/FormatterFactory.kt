package app.formatting

import app.device.DurationFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Gives the [DurationFormatter] of a locale; one formatter is made per locale and kept, as a
 * formatter depends on nothing but its locale.
 */
class FormatterFactory {
    private val formatters = ConcurrentHashMap<Locale, DurationFormatter>()

    fun durationFormatter(locale: Locale = Locale.getDefault()): DurationFormatter =
        formatters.getOrPut(locale) { DurationFormatter(locale) }
}
