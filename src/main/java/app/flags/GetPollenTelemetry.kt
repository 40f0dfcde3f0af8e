/*
 * Feed action asking to fetch pollen telemetry for one appliance.
 */
package app.flags

import app.feed3.FeedAction

internal data class GetPollenTelemetry(val applianceId: String) : FeedAction()
