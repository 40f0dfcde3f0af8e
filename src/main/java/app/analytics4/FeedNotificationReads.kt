package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceName
import app.appliance.model.ApplianceType
import app.care.debugmenu.ApplianceSelectionView
import app.store.StateStore
import app.ui10.addFeedScreenName as addScreenNameOf
import app.websocket.ApplianceListState

// What FeedNotifications reads of the app store and the appliance names, under the names it uses.

/** The store's state now ([StateStore.currentState]). */
internal val <S> StateStore<S>.state: S
    get() = currentState()

/** The list of the user's appliances ([ApplianceSelectionView.registry]). */
internal val ApplianceSelectionView.listState: ApplianceListState
    get() = registry

/** The product family of an appliance type, as the feed events name it. */
internal val ApplianceType.applianceName: ApplianceName
    get() = when {
        this == ApplianceType.Oven -> ApplianceName.OVEN
        this == ApplianceType.DualOven -> ApplianceName.DUAL_OVEN
        isHob() -> ApplianceName.HOBS
        this == ApplianceType.Hood -> ApplianceName.HOOD
        isFridge() -> ApplianceName.FRIDGE
        isDishwasher() -> ApplianceName.DISHWASHER
        this == ApplianceType.WashingMachine -> ApplianceName.WASHING_MACHINE
        this == ApplianceType.WasherDryer -> ApplianceName.WASHER_DRYER
        isDryer() -> ApplianceName.TUMBLE_DRYER
        isRobotVacuum() || isMopAppliance() -> ApplianceName.ROBOT
        this == ApplianceType.WellbeingDehumidifier -> ApplianceName.DEHUMIDIFIER
        isAirPurifier() -> ApplianceName.AIR_PURIFIER
        else -> ApplianceName.AIR_CONDITIONER
    }

/** [addScreenNameOf] for an id that may be missing (a missing one is sent as ""). */
internal fun AnalyticsEvent.addFeedScreenName(feedDataType: String?) {
    addScreenNameOf(feedDataType ?: "")
}
