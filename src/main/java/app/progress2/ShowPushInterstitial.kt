package app.progress2

import E8.CareStoreEffect
import Oh.PushNotificationNav
import sn.BaseSingleton

/**
 * Store effect that asks the screen to open the push notification interstitial.
 */
data class ShowPushInterstitial(
    val pushNotificationNav: PushNotificationNav
) : BaseSingleton(), CareStoreEffect
