package app.care.featureflag

import app.care.featureflag.redux.CareFeatureInterstitial

/**
 * Remembers which care feature flags and interstitials each appliance has already shown, so they
 * are shown only once.
 */
interface CareFeatureRepository {
    fun getShownCareFlags(): ShownFeatureFlags?

    fun getShownCareInterstitials(): ShownInterstitials?

    fun isInterstitialShown(applianceId: String, interstitial: CareFeatureInterstitial): Boolean

    fun markInterstitialShown(applianceId: String, interstitial: CareFeatureInterstitial)
}
