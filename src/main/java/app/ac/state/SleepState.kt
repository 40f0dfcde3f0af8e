package app.ac.state

import kotlinx.datetime.LocalDateTime
import kotlin.time.Duration

/** The sleep mode of an air conditioner: its switch, when it last changed and how long it runs. */
data class SleepState(
    val onOff: OnOffValue,
    val updatedAt: LocalDateTime?,
    val duration: Duration,
) {
    /** This state after a report of [reported]: an unset switch keeps this one. */
    fun mergeWith(reported: SleepState?): SleepState =
        if (reported == null || !reported.onOff.isSet()) this else reported
}
