package app.suggestion

import app.care.featureflag.CareFeatureRepositoryImpl
import app.care.featureflag.redux.CareFeatureInterstitial
import app.features.ApplianceFeature

/** The stored interstitial of the same name as [feature]. */
private fun interstitialOf(feature: ApplianceFeature): CareFeatureInterstitial = CareFeatureInterstitial.valueOf(feature.name)

/** Whether the interstitial of [feature] was already shown for the appliance. */
internal fun CareFeatureRepositoryImpl.isInterstitialShown(applianceId: String, feature: ApplianceFeature): Boolean =
    isInterstitialShown(applianceId, interstitialOf(feature))

/** Records the interstitial of [feature] as shown for the appliance. */
internal fun CareFeatureRepositoryImpl.markInterstitialShown(applianceId: String, feature: ApplianceFeature) =
    markInterstitialShown(applianceId, interstitialOf(feature))
