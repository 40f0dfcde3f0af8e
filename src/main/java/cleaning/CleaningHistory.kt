package cleaning

import kotlin.time.Duration

/**
 * A robot's cleaning history: its [sessions], the [area] cleaned over its life and the time it
 * spent cleaning ([duration], null while unknown).
 */
data class CleaningHistory(
    val sessions: List<AltaRo> = emptyList(),
    val area: Int = 0,
    val duration: Duration? = null,
)
