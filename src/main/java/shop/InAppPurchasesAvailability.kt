package shop

import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager

/**
 * Whether the shop (its in-app purchases) is offered: the code's own rule, the feature toggle
 * [FeatureFlag.FLAG_CDI_IN_APP_PURCHASES_VISIBLE]. This is no billing check; what a purchase costs
 * and whether it is paid stay with the payment and billing services.
 */
class InAppPurchasesAvailability(private val flags: FeatureToggleManager) : ShopAvailability {
    override fun isEnabled(): Boolean = flags.getBooleanFeature(FeatureFlag.FLAG_CDI_IN_APP_PURCHASES_VISIBLE)
}
