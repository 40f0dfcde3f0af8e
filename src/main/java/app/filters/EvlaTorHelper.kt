package app.filters

import app.connectivity2.LabelResolver
import app.filters.source.EvlaTorSource
import app.webshop.InterstitialVariant

/**
 * What the filter webshop interstitial reads: its texts ([resourceStrings]) and the variant it is
 * shown in. The variant is an A/B experiment; no experiment service is configured for this app, so
 * every user sees the first variant (how to change the filter).
 */
class EvlaTorHelper(
    val resourceStrings: LabelResolver,
    val source: EvlaTorSource,
) {
    val variant: InterstitialVariant get() = InterstitialVariant.WebShopInterstitialHowToChangeFilter
}
