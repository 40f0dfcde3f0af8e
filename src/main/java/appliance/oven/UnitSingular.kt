/*
 * Wraps one TextKey as a unit value implementing the AppLifecycle marker.
 */
package appliance.oven

import app.api.TextKey
import appliance.oven.ApplianceMarker as AppLifecycle

data class UnitSingular(val unit: TextKey) : AppLifecycle
