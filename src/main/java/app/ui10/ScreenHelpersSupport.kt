package app.ui10

import androidx.compose.runtime.Composable
import app.appliance.model.Appliance
import app.filter.Temperature
import app.map.MapEditMode
import app.map.MapState
import app.messages.MessageQueue
import app.state.CoreState
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import appliance.oven.MelroZa
import appliance.oven.OvenCavity
import appliance.oven.ProbeInsertion
import appliance.oven.WaterTankStatus
import appliance.state.ApplianceSwitchState
import appliance.state.DoorState
import datepicker.ComposeUtils
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ota.ApplianceOtaState
import reflect.Annotated
import topbar.BackHandlerState
import wellbeing.ListItemState
import wellbeing.WellbeingRvcI9HistoryCleaning

// What ScreenHelpers (the robot's history cleaning screen, the oven cavity placeholder, the
// appliance registry reads) needs beside the tree's classes.

/** The account's appliances as a registry: looked up by id, listed, and the selected one. */
class ApplianceListRegistry(private val list: app.websocket.ApplianceListState) {
    /** The appliance with [id], or null. */
    operator fun get(id: String): Appliance? = list.findAppliance(id)

    /** The appliance with [id], or null (the same as [get]). */
    fun find(id: String): Appliance? = list.findAppliance(id)

    /** Every appliance of the account. */
    val items: List<Appliance> get() = list.appliances.orEmpty()

    /** The selected appliance (the first one where none is selected). */
    fun selected(): Appliance = list.selectedAppliance() ?: items.first()
}

/** The appliance registry of the core state (its appliance list). */
val CoreState.applianceRegistry: ApplianceListRegistry get() = ApplianceListRegistry(applianceListState)

/** The firmware update (OTA) states of the appliances, by appliance; one without a state of its own has the plain state. */
class OtaStates(private val states: Map<String, ApplianceOtaState> = emptyMap()) {
    operator fun get(appliance: Appliance): ApplianceOtaState = states[appliance.id] ?: ApplianceOtaState()
}

/** The OTA states of the core state's appliances (the core state keeps none, so each has the plain state). */
val CoreState.otaStates: OtaStates get() = OtaStates()

/** The robot's cleaning history (its lifetime totals and sessions), where the loaded session holds one. */
val ListItemState.history: wellbeing.Identifier? get() = sessionHolder as? wellbeing.Identifier

/** The title of a cleaning record: the day it started ("Today", "Yesterday" or its date). */
fun WellbeingRvcI9HistoryCleaning.title(): String = relativeDayLabel

/** The back action of a screen built from a navigation action ([onNavigateBack]); [expanded] is the caller's flag. */
fun ComposeUtils.createEntry(expanded: Boolean, onNavigateBack: () -> Any?): BackHandlerState =
    createEntry(closeIcon = expanded, onBack = onNavigateBack)

/**
 * Runs [done] (a compiled suspend lambda: a function of its continuation) once the screen's
 * lifecycle is done, as the tree's LifecycleDoneEffect runs a suspend function.
 */
@Composable
fun LifecycleDoneEffect(done: Function1<Any?, Any?>) {
    app.screens2.LifecycleDoneEffect(suspend {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> done.invoke(cont) }
        Unit
    })
}

/**
 * An oven cavity in the form the oven helpers build it: its display and target temperatures,
 * connection, message queue, door, times and program (none: [CavityUnknownKind.UNKNOWN]).
 */
fun OvenCavity(
    displayName: String?,
    temperature: Temperature,
    connectionState: MelroZa,
    error: MessageQueue,
    waterTankStatus: WaterTankStatus,
    targetTemperature: Temperature,
    substateLabel: CavityUnknownKind,
    foodProbeTemperature: Temperature,
    doorStatus: DoorState,
    runningTime: Int,
    remainingTime: Int,
    programPhase: Int,
    startTime: Int,
    stepIndex: Int,
    program: CookingItem?,
    alerts: List<Any?>,
    fans: List<Any?>,
    processPhase: String,
    cavityState: ApplianceSwitchState,
    uiStateInfo: Temperature,
): OvenCavity = OvenCavity(
    calneTec = null,
    ovenState = connectionState,
    messageQueue = error,
    targetTemperature = targetTemperature,
    foodProbeInsertionState = ProbeInsertion.UNKNOWN,
    targetFoodProbeTemperature = foodProbeTemperature,
    displayTemperature = temperature,
    displayFoodProbeTemperature = uiStateInfo,
    startTime = startTime,
    targetDuration = remainingTime,
    timeToEnd = remainingTime,
    runningTime = runningTime,
    programName = displayName,
    program = program ?: substateLabel,
    doorState = doorStatus,
    snapshotDone = processPhase,
    cavityLight = cavityState,
)

/** The robot's map as the history screen shows it: the robot [item] as the map canvas reads it. */
class RobotMapSource(val item: ListItemState) : Annotated {
    override fun getAnnotations(): List<Any?> = emptyList()
}

/** The map screens as the history screen calls them. */
object HistoryMapScreens {
    /**
     * The map of [applianceState] in [mode]. The screen's map state ([mapViewModel]) carries only
     * its edit mode, so the canvas starts from an empty map of its own.
     */
    @Composable
    fun MapContent(applianceState: ListItemState, mapViewModel: MapState, mode: MapEditMode) {
        app.ui11.MapContent(state = RobotMapSource(applianceState), mapState = mapmodel.MapState(), mapMode = mode)
    }
}
