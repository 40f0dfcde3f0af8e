/*
 * Action that carries an appliance model and asks whether an interstitial should be shown for it.
 */
package app.features

import app.appliance13.ApplianceModel
import app.wellbeing.reducer.Action2

data class ShouldShowInterstitial(
    val appliance: ApplianceModel
) : Action2
