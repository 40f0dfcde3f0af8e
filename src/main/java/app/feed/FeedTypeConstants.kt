/*
 * Holds the feed algorithm names and notification type keys the feed code groups items by. One
 * list depends on a feature flag read through Koin when the companion's values are initialized.
 */
package app.feed

import app.connectivity2.FeatureFlag
import org.koin.core.component.KoinComponent as Deserializer
import app.valroren.CategoryRepository
import app.screens2.SettingsScreens3

abstract class FeedTypeConstants : Deserializer {

    companion object {
        /**
         * Both lists hold the same single algorithm name.
         */
        val PUSH_FEED_TYPES = listOf("PushNotificationFeed")
        val PUSH_ONLY_FEED_TYPES = listOf("PushNotificationFeed")

        /**
         * Empty, so this set disables no promotion.
         */
        val DISABLED_PROMOTIONS = setOf<String>()

        // The assisted dish feed is only offered while its feature flag is enabled
        val ASSISTED_FEED_TYPES = run {
            // Evaluated once during initialization, so later flag changes don't alter this list.
            // SettingsScreens3.koin must already provide a CategoryRepository by then.
            val categoryRepository = SettingsScreens3.koin.get<CategoryRepository>()
            listOfNotNull(
                "CookerHoodOdourFilter",
                if (categoryRepository.featureFlags.isEnabled(
                        FeatureFlag.FLAG_OVEN_ASSISTED_COOKING_FEED)) {
                    "TasteItexAssistedDishAnnounce"
                }
                else {
                    null
                }
            )
        }

        /**
         * These are the eight notification types that FeedContentProvider's PushNotificationFeed
         * branches handle.
         */
        val FILTER_NOTIFICATION_KEYS = listOf(
            "notification_cr_waterfilter_almost_finished",
            "notification_cr_waterfilter_finished",
            "notification_cr_airfilter_almost_finished",
            "notification_cr_airfilter_finished",
            "notification_hb_clean_filter",
            "notification_hd_clean_filter",
            "notification_hd_tvoc_clean_filter",
            "notification_hd_charcoal_clean_filter",
        )
    }
}
