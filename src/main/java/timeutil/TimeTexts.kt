package timeutil

import app.device.TimeFormatter
import app.device.formatTime
import app.internal.MelroZaModel2
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import timeformat.LabelLength

/** The time texts of an appliance's card, in the language of [MelroZaModel2.strings]. */

/** [seconds] as hours and minutes, in the long or the short form of the units. */
fun formatElapsedTime(model: MelroZaModel2, seconds: Int, labelStyle: LabelLength = LabelLength.Long): String =
    app.screens2.formatDuration(seconds, model.strings, labelStyle == LabelLength.Long)

/** A time text split for a compact line: [value] is the text shown. */
data class ElapsedTimeParts(val value: String)

/** [seconds] as hours and minutes in the short form of the units, for a compact line. */
fun formatElapsedTimeParts(model: MelroZaModel2, seconds: Int): ElapsedTimeParts =
    ElapsedTimeParts(formatElapsedTime(model, seconds, LabelLength.Short))

/** The clock time [seconds] from now (when a cycle that has [seconds] left finishes). */
fun formatDuration(model: MelroZaModel2, seconds: Int): String {
    val end = Clock.System.now().plus(seconds.seconds).toLocalDateTime(TimeZone.currentSystemDefault())
    return model.timeFormatter.formatTime(end)
}
