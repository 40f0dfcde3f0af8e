package app.care.featureflag

import app.care.featureflag.redux.CareFeatureInterstitial
import kotlinx.serialization.Serializable

/**
 * A record of interstitials, i.e. one-time alert dialogs, that we have shown to the user,
 * keyed by appliance id
 */
@Serializable
data class ShownInterstitials(val interstitials: Map<String, Set<CareFeatureInterstitial>>)
