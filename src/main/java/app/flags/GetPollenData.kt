/*
 * Feed action asking to load pollen data for one appliance.
 */
package app.flags

import app.feed3.FeedAction

internal data class GetPollenData(val applianceId: String) : FeedAction()
