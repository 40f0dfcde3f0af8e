/*
 * Effect that holds an appliance id and the list of interstitial entries to display for it.
 */
package app.features

import app.wellbeing.reducer.CareStoreEffect
import sn.BaseSingleton

data class ShowInterstitial(
    val applianceId: String,
    val interstitialsToShow: List<Any?>
) : BaseSingleton(), CareStoreEffect
