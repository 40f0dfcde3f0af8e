package helpers

import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager

/**
 * Answers which appliance state behaviours are switched on by remote feature toggles.
 * Resolved from Koin (register it with the FeatureToggleManager it reads).
 */
class ApplianceStateHelper(private val featureToggles: FeatureToggleManager) {

    /** Whether the Verbier wake-to-clean toggle is on (remote flag, off by default). */
    val verbierWakeToCleanEnabled: Boolean
        get() = featureToggles.getBooleanFeature(FeatureFlag.Flag_VerbierWakeToClean)
}
