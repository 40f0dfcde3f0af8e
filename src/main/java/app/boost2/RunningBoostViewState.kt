/*
 * Immutable boost screen snapshot: progress flag, selected boost mode, timer value.
 */
package app.boost2

import app.coldstorage.BoostMode
import kotlin.time.Duration

data class RunningBoostViewState(
    val progress: Boolean,
    @JvmField val selectedBoostMode: BoostMode,
    val timerValue: Duration,
)
