package app.care.featureflag

import app.connectivity2.FeatureFlag
import kotlinx.serialization.Serializable

/**
 * A record of feature flag state that we've already processed.
 */
@Serializable
data class ShownFeatureFlags(val flags: Map<String, Set<FeatureFlag>>) {
    /** Whether [flag] was already shown for the appliance [applianceId]. */
    fun isApplianceFlagShown(applianceId: String, flag: FeatureFlag): Boolean =
        flags[applianceId]?.contains(flag) == true
}
