package com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.build.BuildState
import app.care.debugmenu.AppState
import app.feed12.FeedContent
import app.feed12.FeedItem
import app.feed12.FeedItemGroups
import app.feed3.FeedState
import app.flow12.OptionalValue
import app.license.WarrantyDetails
import app.notification.model.SubscribedNotificationGroup
import app.notification2.NotificationGroupRepository
import org.koin.java.KoinJavaComponent
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import promotion.Promotion
import warrantyrequest.ApplianceIdRequest

// What PromoteExtendedWarrantyPlansUseCase uses and the tree does not give.

/** The care feed of the app state: the feed's state. */
internal val AppState.care: FeedState get() = feedState

/** The feed's items, recent and older. */
internal val FeedState.feed: FeedItemGroups get() = feedItems

/** The app's build settings (its brand name). */
internal val AppState.config: BuildState get() = buildState

/** The store's current state. */
internal fun FlowViewModel.state(): State = getState()

/** The card that the feed item shows. */
internal val FeedItem.card: FeedContent get() = details

/** The item with [card] as its card. */
internal fun FeedItem.copy(card: FeedContent): FeedItem = copy(details = card)

/** The card with [promotion] on it (as its additional info). */
internal fun FeedContent.copy(promotion: Promotion): FeedContent = copy(additionalInfo = promotion)

/** The cached warranty details of the request's appliance (see [GetWarrantyDetailsCacheUseCase.handleEvent]). */
internal suspend operator fun GetWarrantyDetailsCacheUseCase.invoke(params: ApplianceIdRequest): OptionalValue = handleEvent(params)

/** Whether the warranty can be extended: the appliance is eligible for a warranty upgrade. */
internal val WarrantyDetails.canBeExtended: Boolean get() = isWarrantyUpgradeEligible

/** The appliance's product details. */
internal fun Appliance.details(): CalneTec? = calneTec

/**
 * The appliance's notification groups as the user subscribed to them (read from the cloud); null
 * when they cannot be read.
 */
internal suspend fun Appliance.notification(): List<SubscribedNotificationGroup>? =
    KoinJavaComponent.get<NotificationGroupRepository>(NotificationGroupRepository::class.java).getNotificationGroup(id).data

/** Whether any of the groups is switched on. */
internal fun List<SubscribedNotificationGroup>.hasNotifications(): Boolean = any { it.enabled }
