package app.valroren

import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager

/**
 * Whether the assisted cooking categories are offered, read from the feature flags. The flags
 * themselves stay reachable under the names the callers give them ([flags], [featureFlags],
 * [toggles]) for the per-family flags they check on their own.
 */
class CategoryRepository(val flags: FeatureToggleManager) {
    val featureFlags: FeatureToggleManager
        get() = flags

    val toggles: FeatureToggleManager
        get() = flags

    /** Assisted cooking (its categories, programs and guided flows) is switched on. */
    fun isEnabled(): Boolean = flags.isEnabled(FeatureFlag.FLAG_OVEN_ASSISTED_COOKING_V2)

    /** Same as [isEnabled]: the assisted programs can be offered. */
    fun isAvailable(): Boolean = isEnabled()

    /** The search among the assisted cooking categories is switched on. */
    fun isCategoryEnabled(): Boolean = flags.isEnabled(FeatureFlag.FLAG_OVEN_ASSISTED_COOKING_SEARCH)
}
