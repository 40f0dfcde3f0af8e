package app.state

import kotlinx.datetime.LocalDateTime
import settings.OnOffState
import kotlin.time.Duration

/** The air conditioner's sleep mode: whether it is on, since when, and for how long it runs. */
data class SleepSetting(
    val setting: OnOffState,
    val updatedAt: LocalDateTime?,
    val duration: Duration,
) {
    val value: OnOffState get() = setting
}
