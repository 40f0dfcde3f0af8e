/*
 * Decides whether to show recently used dishes for an appliance. The answer is true only when the
 * appliance loads, the general oven flag is enabled, and the model is not OvenFamily.LUX. When the
 * info name resolves to SUPEX, the SUPEX flag must also be enabled.
 */
package app.oven

import app.connectivity2.BooleanFeature
import app.checkout.models.CalneTecLoader
import app.valroren.CategoryRepository
import appliance.oven.OvenFamily

class WelveViaChecker(
    private val featureFlags: CategoryRepository,
    private val cookingRepository: CalneTecLoader
) {
    suspend fun shouldShowRecentDishes(applianceId: String): Boolean {
        val result = cookingRepository.loadAppliance(applianceId).get()?.run {
            val isFusion = model == OvenFamily.LUX
            // Only SUPEX needs its own flag; every other resolved family yields true, so it is
            // gated by the general flag alone.
            val isActive_supex =
                when (OvenFamily.resolve(info?.name)) {
                    OvenFamily.SUPEX -> featureFlags.flags.isEnabled(BooleanFeature.FLAG_SUPEX_OVEN_ASSISTED_COOKING_RECENTLY_USED_DISHES)
                    else -> true
                }

            val isActive_oven = featureFlags.flags.isEnabled(BooleanFeature.FLAG_OVEN_ASSISTED_COOKING_RECENTLY_USED_DISHES)
            isActive_oven && !isFusion && isActive_supex
        }
        // A load that yields null gives false, whatever the flags say.
        return result ?: false
    }

}
