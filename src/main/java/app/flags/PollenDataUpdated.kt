/*
 * Feed action reporting new pollen data, or null, for one appliance.
 */
package app.flags

import app.feed3.FeedAction

internal data class PollenDataUpdated(
    val applianceId: String,
    val pollenData: PollenData?
) : FeedAction()
