/*
 * Feed action that carries the circular regions to register as OS geofences.
 */
package app.routine

import app.device.CircularRegion as RegionInfo
import app.feed3.FeedAction

data class ActivateOsGeofences(
    val regions: List<RegionInfo>
): FeedAction()
