package wellbeing

import kotlin.time.Duration

/**
 * A robot vacuum's cleaning history as the app loads it: the area cleaned and the time spent
 * cleaning over its lifetime, and its past cleaning sessions (I9 or Midas sessions). The empty
 * history ([Identifier] ()) is what a failed or impossible load gives.
 */
data class Identifier(
    val area: Double = 0.0,
    val duration: Duration? = null,
    val history: List<WellbeingTimeText> = emptyList(),
) {
    /** The sessions of the history (the same as [history]). */
    val entries: List<WellbeingTimeText> get() = history
}
