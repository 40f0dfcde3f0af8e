package app.valroren

import app.connectivity2.FeatureFlag
import appliance.oven.OvenFamily
import market.Market

/**
 * Whether an oven gets assisted cooking, by its family and market (the rule the oven screens apply,
 * see app.appliance21.OvenAssistantViewModel): never while assisted cooking is off or in the US and
 * LATAM markets; PUX and LUX ovens always, ITEX and SUPEX ovens each behind their own flag, other
 * families never.
 */
class FeatureGate(val features: CategoryRepository) {
    fun isSupported(family: OvenFamily, market: Market): Boolean {
        if (!features.isEnabled() || market == Market.US || market == Market.LATAM) return false
        return when (family) {
            OvenFamily.PUX, OvenFamily.LUX -> true
            OvenFamily.ITEX -> features.toggles.isEnabled(FeatureFlag.FLAG_ITEX_OVEN_ASSISTED_COOKING_V2)
            OvenFamily.SUPEX -> features.toggles.isEnabled(FeatureFlag.FLAG_SUPEX_OVEN_ASSISTED_COOKING_V2)
            else -> false
        }
    }
}
