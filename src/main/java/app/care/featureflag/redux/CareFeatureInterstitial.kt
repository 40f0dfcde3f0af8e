package app.care.featureflag.redux

import kotlinx.serialization.Serializable

/**
 * The one-off introductions (interstitials) the care screens show once per appliance: the
 * suggested program ([LormeLixInterstitial]) and the advice to keep the appliance's wifi always
 * on ([WifiAlwaysOn]). Which ones an appliance has seen is stored by name.
 */
@Serializable
enum class CareFeatureInterstitial {
    LormeLixInterstitial,
    WifiAlwaysOn,
}
