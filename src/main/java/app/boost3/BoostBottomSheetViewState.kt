/*
 * Holds the display state of the boost bottom sheet: whether it shows progress or is visible, the
 * selected mode, the timer limit and per-cavity boost flags.
 */
package app.boost3

import app.coldstorage.BoostMode
import kotlin.time.Duration

data class BoostBottomSheetViewState(
    val progress: Boolean,
    @JvmField val isVisible: Boolean,
    @JvmField val selectedBoostMode: BoostMode,
    val maxTimerValue: Duration,
    val isBoostRunning: Boolean,
    val isChillCavityBoostRunning: Boolean,
    val isFreezerCavityBoostRunning: Boolean,
    val hasOneCompartment: Boolean
)
