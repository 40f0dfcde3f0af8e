/*
 * Feed action asking to remove stored pollen data for one appliance.
 */
package app.flags

import app.feed3.FeedAction

internal data class RemovePollenData(val applianceId: String) : FeedAction()
