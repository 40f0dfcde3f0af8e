/*
 * Care store effect carrying a CareActionNavState, aliased here as PushNotificationNav, for
 * showing the push interstitial.
 */
package app.progress2

import app.wellbeing.reducer.CareStoreEffect
import app.care.model.CareActionNavState as PushNotificationNav
import sn.BaseSingleton

data class ShowPushInterstitial(
    val pushNotificationNav: PushNotificationNav
) : BaseSingleton(), CareStoreEffect
