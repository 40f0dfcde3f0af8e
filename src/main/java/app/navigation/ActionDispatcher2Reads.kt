package app.navigation

import acs.AcsType
import app.analytics.AnalyticsEvent
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.filter.CleaningOption
import app.household.model.HouseholdUser
import app.settings.pelrovo.DryingTimeState
import app.settings.pelrovo.ElectricityPriceAction
import app.state.SleepSetting
import app.tracking.screens.ScreenEventType
import app.tracking.screens.ScreenEventType2
import app.tracking.setScreenName
import app.ui.helpers.setAppliance
import care.history.HistoryGraphViewModel
import com.ixretra.oneapp.common.warranty.domain.usecase.GetWarrantyInfoUseCase
import settings.OnOffState
import warranty.WarrantyInfoViewModel
import wellbeing.WellbeingDehumidifier

// Reads that app.navigation.ActionDispatcher2's kinds make on the tree's classes, under the names it uses.

/** A switched setting read as enabled: ON. */
fun OnOffState.isEnabled(): Boolean = this == OnOffState.ON

/** Whether the air conditioner reports its sleep setting (so the sleep sheet opens fully): reported, on a known project. */
fun SleepSetting.isSupported(project: AcsType?): Boolean =
    setting != OnOffState.NOT_SET && project != null && project != AcsType.Unknown

/** The dehumidifier's first reported error, if any. */
val WellbeingDehumidifier.primaryAlert: Lazy<Any?>
    get() = lazyOf(errors.getOrNull(0))

/** The dehumidifier's second reported error, if any. */
val WellbeingDehumidifier.secondaryAlert: Lazy<Any?>
    get() = lazyOf(errors.getOrNull(1))

/** The warranty screen's event sink: its use case, which tracks each screen event. */
internal val WarrantyInfoViewModel.events: GetWarrantyInfoUseCase
    get() = getWarrantyInfoUseCase

/**
 * Tracks the warranty screen event [type] through the use case (GetWarrantyInfoUseCase.trackEvent),
 * for the events the warranty section reports (app.tracking.screens.ScreenEventType2); the use
 * case has no event for the others (opening the details), so nothing is tracked for them.
 */
internal fun GetWarrantyInfoUseCase.send(type: ScreenEventType, licenseStatusType: String?) {
    val reported = ScreenEventType2.entries.firstOrNull { it.name == type.name } ?: return
    trackEvent(reported, licenseStatusType)
}

/** The household member's name as shown: the display name. */
val HouseholdUser.name: String?
    get() = displayName

/** The history graph's tracker (the TrackingDispatcher it holds). */
val HistoryGraphViewModel.tracker: TrackingDispatcher
    get() = graphUsageTracker2

/** The value the picker option stands for. */
val CleaningOption.value: Any?
    get() = option

/** The tracking event of the low-price start [action] on this appliance's drying time screen. */
fun DryingTimeState.buildTrackingEvent(action: ElectricityPriceAction, @Suppress("UNUSED_PARAMETER") strings: LabelResolver): AnalyticsEvent =
    AnalyticsEvent(6, action.name, null).apply {
        setScreenName(this, titleKey)
        setAppliance(this, appliance)
    }

/** The scheduler screen's route. */
val app.care.cycle.SchedulerScreens.route: String
    get() = app.navigation13.Destination.SchedulerScreen.toString()
