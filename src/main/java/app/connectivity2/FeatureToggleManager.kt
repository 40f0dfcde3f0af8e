package app.connectivity2

import android.content.Context

/**
 * Answers the app's feature toggles. The toggle service that serves their remote values is not
 * part of this build, so each toggle answers the value that its constant declares for an unknown
 * remote value ([FeatureFlag.getDefaultVal], [TextFlag.getDefaultValue]): as FeatureFlag says,
 * an unreachable remote configuration leaves most features off.
 */
class FeatureToggleManager(
    val scheduledWorkHolder: ScheduledWorkHolder? = null,
    val deviceInfoProvider: DeviceInfoProvider? = null,
    val context: Context? = null,
) {
    fun getBooleanFeature(flag: FeatureFlag): Boolean = flag.defaultVal

    fun isEnabled(flag: FeatureFlag): Boolean = getBooleanFeature(flag)

    /** Same as [isEnabled]. */
    fun isFeatureEnabled(flag: FeatureFlag): Boolean = getBooleanFeature(flag)

    /** The text value of [flag]; null where the flag declares no value. */
    fun getStringFeature(flag: TextFlag): String? = flag.defaultValue
}
