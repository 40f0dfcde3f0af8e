package app.appliance32

import app.analytics.AnalyticsEvent
import app.analytics4.ExpandedViewAnalytics
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.connectivity2.TimerKey
import app.connectivity2.TraceDispatcher
import app.connectivity2.TrackingDispatcher
import app.dalvolia.VacuumStatusHelper
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.Action2
import app.websocket.ApplianceListState
import cleaning.ApplianceWrapper
import org.koin.core.context.GlobalContext

// What WellbeingRvcMiddleware and its command handler call under these names.

/** Asks for the map [mapId] (version [mapVersion], [rotation], [zones]) of the robot [applianceId]. */
data class ApplianceLoadCoroutine(
    val applianceId: String,
    val mapId: String?,
    val mapVersion: Int?,
    val rotation: Float?,
    val zones: List<Any?>?,
) : Action2

/** The robot [applianceId] reported its flag: its state is read again. */
data class ApplianceFlagSync(val applianceId: String) : Action2

/** Starts the round-trip timer [key] of the command [id]. */
fun TraceDispatcher.sendEvent(key: TimerKey, id: Any) = startTrace(key, id)

/** Stops the round-trip timer [key] of the command [id] with its outcome. */
fun TraceDispatcher.dispatch(key: TimerKey, id: Any, success: Boolean) = stopTrace(key, id, success)

/** Starts the round-trip timer [key] of the command [id]. */
fun TraceDispatcher.startRoundtrip(key: TimerKey, id: Any) = startTrace(key, id)

/** Stops the round-trip timer [key] of the command [id] with its outcome. */
fun TraceDispatcher.finishRoundtrip(key: TimerKey, id: Any, success: Boolean) = stopTrace(key, id, success)

/** Sends [event] to the analytics providers. */
fun TrackingDispatcher.dispatch(event: AnalyticsEvent) = track(event)

/** The appliance list of the app's store, whose selected appliance the analytics name. */
val ExpandedViewAnalytics.applianceList: ApplianceListState
    get() = ((GlobalContext.getOrNull()?.getOrNull<FlowViewModel>()?.state as? AppState)?.coreState?.applianceListState)
        ?: ApplianceListState()

/** The appliance the user opened. */
fun ApplianceListState.currentAppliance(): Appliance? = selectedAppliance()

/** The appliance [id] of the list. */
fun ApplianceListState.findById(id: String): Appliance? = findAppliance(id)

/** The appliance's type. */
fun Appliance.applianceType(): ApplianceType = type

/** The tab the robot's expanded view shows. */
val WellbeingRvcState.selectedIndex: Int get() = selectedTabIndex

/** The start event's parameters of a robot: its vacuum and mop modes. */
fun VacuumStatusHelper.getOptionPairs(robot: ApplianceWrapper): Map<String, String> =
    mapOf("vacuum_mode" to robot.vacuumMode.toString(), "mop_mode" to robot.cleaningMode.toString())

/** The mop washing frequency of the settings (setPreferences). */
val cleaning.CleaningSettings.frequency: Int? get() = mopWashFreqTime

/** These settings with the mop washing frequency and its type. */
fun cleaning.CleaningSettings.copyCleaningSettings(frequency: Int?, frequencyType: Int?): cleaning.CleaningSettings =
    copy(mopWashFreqTime = frequency, mopWashFreqType = frequencyType)
