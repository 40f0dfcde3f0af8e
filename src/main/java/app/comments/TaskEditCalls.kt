package app.comments

import app.device.ContourLookupTables
import app.device.TimeFormatStyle
import app.device.TimeFormatter
import app.time.TimeSpan
import appliance.config.TimeUnit
import co.DayOption
import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceType
import app.coldstorage.FridgeAppliance
import app.tracking.screens.ScreenEvent
import app.ui11.ApplianceEventTrack
import app.ui11.ApplianceNavigation
import app.coldstorage.FoodProgramDescription
import app.appliance.model.Appliance
import app.state.CoreState
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import app.coldstorage.programEntries
import app.ui10.storageDurationSeconds
import kotlin.time.Duration.Companion.seconds

// What the task editor's view model reads under other names than the classes give them.

/** The day's label. */
internal val DayOption.label: String get() = nameTranslated

/** The day's label as a screen reader speaks it. */
internal val DayOption.description: String get() = nameTranslatedAccessibilityLabel

/** A duration's text and the text a screen reader speaks for it. */
internal data class DurationText(val text: String, val contentDescription: String)

/** The text of [value] [unit]s, written down to [smallestUnit], in [style]. */
internal fun TimeFormatter.formatDuration(value: Int, unit: TimeSpan, smallestUnit: TimeSpan, style: TimeFormatStyle): DurationText {
    val label = ContourLookupTables.formatDurationValue(this, value.toLong(), unit.toTimeUnit(), smallestUnit.toTimeUnit(), style)
    return DurationText(label.value, label.description)
}

private fun TimeSpan.toTimeUnit(): TimeUnit = when (this) {
    TimeSpan.DAY -> TimeUnit.DAY
    TimeSpan.HOUR -> TimeUnit.HOUR
    else -> TimeUnit.SECOND
}

/** The appliance data of the app's state (its core state). */
internal val State.applianceData: CoreState get() = (this as app.care.debugmenu.AppState).coreState

/** The appliances of the list. */
internal val ApplianceListState.items: List<Appliance>? get() = appliances

/** The appliances of the core state ([CoreState.applianceListState]). */
internal val CoreState.applianceData: ApplianceListState get() = applianceListState

/** A copy with the loading indicator shown or hidden (the name the jobs give [TaskEditState.isLoading]). */
internal fun TaskEditState.copy(progress: Boolean): TaskEditState = copy(isLoading = progress)

/** The longest duration of a food program task, in seconds. */
internal val FoodProgramDescription.maxSeconds: Int get() = durationMax

/** The step between the durations of a food program task, in seconds. */
internal val FoodProgramDescription.stepSeconds: Int get() = durationStep

/** The fridge's type. */
internal val FridgeAppliance.applianceType: ApplianceType get() = type

/**
 * The screen view of this screen for [appliance] (of the type [type]): a "screen_view" event
 * naming the screen as its screen name and class, with the appliance's code filled in and its
 * attributes added.
 */
internal fun ScreenEvent.screenViewEvent(type: ApplianceType, appliance: FridgeAppliance): AnalyticsEvent {
    val event = AnalyticsEvent("screen_view", mapOf("screen_name" to screenName, "screen_class" to screenName))
    ApplianceNavigation.replaceApplianceCodesInParams(event, type)
    ApplianceEventTrack(event, appliance)
    return event
}

/**
 * The duration an entry is kept for: the storage duration of the food program the entry belongs
 * to (the program whose entries list it), zero where no program lists it.
 */
internal val app.coldstorage.ProgramEntry.duration: kotlin.time.Duration
    get() {
        val program = app.coldstorage.FoodProgram.values().firstOrNull { this in it.programEntries() }
            ?: return kotlin.time.Duration.ZERO
        return program.storageDurationSeconds().seconds
    }
