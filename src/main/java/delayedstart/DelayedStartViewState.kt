/*
 * Snapshot the screen renders: loading flag, wheel data and start-at text.
 */
package delayedstart

import wheelpicker.WheelPickerData

internal data class DelayedStartViewState(
    val progress: Boolean,
    val isStartTimeDifferent: Boolean,
    val hours: WheelPickerData?,
    val minutes: WheelPickerData?,
    val startAtText: String
)
