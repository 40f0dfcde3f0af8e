/*
 * Immutable screen state for the interstitial. progress is true only in the placeholder built when
 * no appliance type is known.
 */
package webshop.ui

import app.feed12.ExtendedDescription

data class WebShopPromotionInterstitialViewState(
    val progress: Boolean,
    val imageKey: String,
    val title: String,
    val description: ExtendedDescription,
    val footerMessage: String,
    val hasLearnMoreButton: Boolean,
    val webShopButtonText: String,
)
