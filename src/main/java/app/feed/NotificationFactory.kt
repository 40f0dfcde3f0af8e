/*
 * Maps an appliance notification to a feed item and exposes an injected feed content provider.
 * toNotification checks the appliance type first and the notification key second, and the key
 * decides which of a fridge's filters the feed item carries.
 */
package app.feed

import app.appliance.model.Appliance
import pelrovo.PelrovoMode
import app.coldstorage.FridgeAppliance
import app.feed.model.FeedCrFilter
import app.feed.model.FeedItem
import app.feed.model.NoFeedItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationFactory: KoinComponent {
    /**
     * JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getStateHolder below.
     */
    @get:JvmName("stateHolderValue")
    private val stateHolder: FeedContentProvider by inject()

    fun getStateHolder(): FeedContentProvider = stateHolder

    companion object {
        /**
         * Any non-fridge appliance yields null, while a fridge with an unrecognised key yields
         * NoFeedItem, so these are two distinct results.
         */
        fun toNotification(notification: PelrovoMode, appliance: Appliance): FeedItem? {
            return when (appliance) {
                is FridgeAppliance -> {
                    when(notification.notification.key) {
                        "notification_cr_waterfilter_finished" -> {
                            FeedCrFilter(appliance.applianceId, appliance.waterFilter)
                        }
                        "notification_cr_airfilter_finished" -> {
                            FeedCrFilter(appliance.applianceId, appliance.airFilter)
                        }
                        else -> NoFeedItem
                    }
                }
                else -> null
            }
        }
    }
}
