/*
 * Adds an extended warranty promotion to eligible care feed cards. When both feature flags are on,
 * it reads the app state from the state bus and rewrites the recent and older feed lists item by
 * item. It then posts the updated feed back in one SetCareFeed event. An item is promoted only if
 * three checks pass: its notification id is in a fixed set, its appliance has active
 * notifications, and the cached warranty details say the warranty can be extended. Every other
 * item passes through unchanged. An exception at any step becomes a Failure, and in that case no
 * feed is posted.
 */
package com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase

import app.feed3.SetFeedItems as SetCareFeed
import branding.localizedBrandName
import app.viewmodel2.FlowViewModel as StateBus
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyDetailsUseCase
import core.ErrorInfo
import core.UseCaseResult.Failure
import core.UseCaseResult.Success
import core.UseCase
import core.UseCaseResult
import app.feed12.FeedItem as CareFeedItem
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager as FeatureFlags
import app.i18n.translationKey
import warrantyrequest.ApplianceIdRequest as WarrantyDetailsParams
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import locale.LocaleProvider
import promotion.Promotion
import app.care.debugmenu.AppState
import localization.translate
import app.license.WarrantyDetails

internal class PromoteExtendedWarrantyPlansUseCase(
    private val warrantyDetailsCache: GetWarrantyDetailsCacheUseCase,
    private val warrantyDetailsUseCase: GetWarrantyDetailsUseCase,
    private val locale: LocaleProvider,
    private val eventBus: StateBus,
    private val featureFlags: FeatureFlags
) : UseCase<Unit, UseCaseResult<Unit>>, KoinComponent {

    // Care suggestion notifications whose feed cards may carry the extended warranty promotion
    private val notificationIds = setOf(
        "notification_wmwd_maint_clean_detergent_drawer",
        "notification_wmwd_cleansaltdrawer",
        "notification_wmwd_maint_clean_drain_filter",
        "notification_dw_maint_machinecare",
        "notification_wmwd_maint_drum_clean",
        "notification_wmwd_maint_descaling",
        "notification_wd_maint_clean_secondary_fluff_filter",
        "notification_wmwd_maint_door_gasket_clean",
        "notification_td_maint_cleanheatexchangearea",
        "notification_td_maint_cleansteamfilter",
        "notification_wmwd_maint_lint_filter_clean"
    )

    /**
     * Koin lookups for this component resolve against the global instance held by
     * KoinJavaComponent.
     */
    override fun getKoin(): Koin = KoinJavaComponent.getKoin()

    override suspend operator fun invoke(params: Unit): UseCaseResult<Unit> {
        return try {
            // Both flags must be enabled. If either is off, the feed is left untouched and the
            // call still reports Success.
            if (!featureFlags.isEnabled(FeatureFlag.FLAG_CDI_EXTENDED_WARRANTY_VISIBLE) || !featureFlags.isEnabled(
                    FeatureFlag.FLAG_CARE_EXTENDED_WARRANTY_BANNER
                )
            ) {
                return Success(Unit)
            }
            val data = eventBus.state() as AppState
            val deviceLists = data.care.feed
            // map keeps each list's order and length. Items are processed one after another, each
            // suspending on its cache lookup.
            val newList1 = deviceLists.recentItems.map { promoteItem(it) }
            val newList2 = deviceLists.olderItems.map { promoteItem(it) }
            // copy keeps all other feed fields and replaces only the two lists.
            eventBus.post(
                SetCareFeed(deviceLists.copy(recentItems = newList1, olderItems = newList2))
            )
            Success(Unit)
        } catch (e: Exception) {
            Failure(ErrorInfo(e.message, exception = e))
        }
    }

    private suspend fun promoteItem(item: CareFeedItem): CareFeedItem {

        if (item.notificationId !in notificationIds) return item

        val appliance = item.appliance ?: return item
        val notification = appliance.notification() ?: return item
        val hasNotifications = notification.hasNotifications()

        if (!hasNotifications) return item

        val params = WarrantyDetailsParams(item.applianceId, true)
        val warrantyResult = warrantyDetailsCache(params)

        // A failed lookup or null details make getOrNull return null, and the comparison with true
        // then gives false. The item is then returned unchanged.
        val hasWarranty = (warrantyResult.getOrNull() as WarrantyDetails?)?.canBeExtended == true

        if (!hasWarranty) return item

        val card = item.card
        // Brand of the current appliance, falling back to the app's default brand name
        val brand =
            appliance.details()?.brand?.let { localizedBrandName(locale, it) }
                ?: (eventBus.state() as AppState).config.brandName

        val extendedWarrantyLabel = translate(translationKey("ExtendedWarranty_Label"))
        val feedCardHeading = translate(translationKey("ExtendedWarranty_FeedCard_Heading"))
        val feedCardBody = translate(translationKey("ExtendedWarranty_FeedCard_Body"))

        val promotion =
            Promotion(
                title = extendedWarrantyLabel,
                body = feedCardHeading,
                footer = feedCardBody.replace(
                    "{brand}",
                    brand,
                    false
                )
            )

        // Only the promotion changes; the card and item keep all their other fields.
        val updatedCard = card.copy(
            promotion = promotion
        )

        return item.copy(
            card = updatedCard
        )
    }

}
