/*
 * Feed action carrying new pollen data, flagged when mode or fan-speed input triggered it.
 */
package app.flags

import app.feed3.FeedAction

data class UpdatePollenData(
    val applianceId: String,
    val pollenData: PollenData,
    val fromUserInteractionWithModeOrFanSpeed: Boolean
) : FeedAction()
