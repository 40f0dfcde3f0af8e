package app.screens2

import wellbeing.ConnectionStatus as DisplayLightState
import app.setup2.SetupNetworkState as SetupVersionInfo
import app.setup2.ApplianceState
import wellbeing.ControlName
import app.appliance32.PingAppliance
import app.meltezo.TaskDetail as MelteZoTaskDetail
import app.meltezo.Command as MelteZoCommand
import app.meltezo.TaskRef as MelteZoTaskRef

/** The control's name in a command (its title key is the name the appliance takes). */
val ControlName.key: String
    get() = titleKey

/** The screen flow with other connection errors (the name the setup helpers give [app.appliance.model2.ScreenFlowState.onboardingConnectionErrors]). */
fun app.appliance.model2.ScreenFlowState.copy(errors: List<app.errors2.ErrorInfo>): app.appliance.model2.ScreenFlowState =
    copy(onboardingConnectionErrors = errors)

/** The screen flow with another setup mode (the name the setup helpers give [app.appliance.model2.ScreenFlowState.applianceType]). */
fun app.appliance.model2.ScreenFlowState.copy(setupMode: app.appliance.model2.SetupPhase): app.appliance.model2.ScreenFlowState =
    copy(applianceType = setupMode)

/** The mode's value as the appliance takes it in a command. */
val wellbeing.AirMode.value: String?
    get() = stringValue

/** The start settings' mode (the name the dehumidifier task plan gives [app.meltezo.MelteZo.mode]). */
val app.meltezo.MelteZo.airMode: String?
    get() = mode

/** The start settings' target humidity as a number. */
val app.meltezo.MelteZo.targetHumidityInt: Int?
    get() = targetHumidity

/** The task's mode (the name the dehumidifier task plan gives [app.task3.DehumTaskProperties.mode]). */
val app.task3.DehumTaskProperties.airMode: wellbeing.AirMode
    get() = mode

/**
 * Whether a mode setting shows, asked with the function and the mode chosen: the chosen mode
 * decides where there is one, else the function.
 */
internal fun app.dalvolia.AirDimensionAdapter.modeVisibility(
    function: wellbeing.AirMode,
    mode: wellbeing.AirMode?,
    capabilities: wellbeing.WellbeingCapabilities,
    projectName: String?,
): wellbeing.Visibility = modeVisibility(mode ?: function, capabilities, projectName)

/** Whether the humidity settings show for a mode: for every mode that is set. */
internal fun wellbeing.FanSpeedUtils.visibility(projectName: String?, mode: wellbeing.AirMode): wellbeing.Visibility =
    if (mode == wellbeing.AirMode.NotSet) wellbeing.Visibility.Invisible else wellbeing.Visibility.Visible

/** The fan speed the appliance reports as [value] (quoted or not). */
fun wellbeing.ApplianceMode2.Companion.fromValue(value: String?): wellbeing.ApplianceMode2 = fromQuotedName(value)

/** The fan speed as the appliance takes it in a command. */
val wellbeing.ApplianceMode2.code: String?
    get() = getApiKey()

/** The fan speed as a task stores it. */
val wellbeing.ApplianceMode2.value: String?
    get() = getApiKey()

/** The appliance of [applianceId] in the list; null when the list has none. */
operator fun app.websocket.ApplianceListState.get(applianceId: String): app.appliance.model.Appliance? = findAppliance(applianceId)

/** Runs [block] once when the screen is first shown. */
@androidx.compose.runtime.Composable
fun NavigateCoroutine(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
    androidx.compose.runtime.LaunchedEffect(Unit, block)
}

/** Asks the store for the current state of the appliance [applianceId] (it must be in the list). */
fun app.actions2.ActionViewModel.refreshAppliance(applianceId: String) {
    val appliance = (state.value as? app.care.debugmenu.AppState)?.applianceListState?.findAppliance(applianceId) ?: return
    dispatch(PingAppliance(appliance))
}

// What the dehumidifier task plan (TaskItem.buildDehumidifierPlan) reads and writes of the task
// and routine entities, under the names it gives them.

/** The days the task repeats on (the name the task plan gives [app.task.TaskItem.weekDays]). */
val app.task.TaskItem.schedule: task.WeekDays
    get() = weekDays

/** The days of the week set. */
fun task.WeekDays.days(): List<String> = days

/** The task's id (its routine's id). */
val app.task.TaskItem.id: String?
    get() = taskEntity.id

/** Whether the task is on. */
val app.task.TaskItem.enabled: Boolean
    get() = isEnabled

/** The stored routine of the task. */
val app.task.TaskItem.routine: app.meltezo.RoutineDto
    get() = taskEntity

/** The steps of a routine (the members of its group). */
var app.meltezo.RoutineDto.steps: List<app.meltezo.RoutineDto>?
    get() = group
    set(value) {
        group = value
    }

/** Whether the routine step is on. */
var app.meltezo.RoutineDto.active: Boolean?
    get() = enabled
    set(value) {
        enabled = value
    }

/** The appliance the routine step runs on. */
var app.meltezo.RoutineDto.appName: String?
    get() = applianceId
    set(value) {
        applianceId = value
    }

/** Whether the routine step is the start step of its group. */
var app.meltezo.RoutineDto.task: Boolean?
    get() = isStartRoutine
    set(value) {
        isStartRoutine = value
    }

/** Whether the routine step is the end step of its group. */
var app.meltezo.RoutineDto.tag: Boolean?
    get() = hasEnd
    set(value) {
        hasEnd = value
    }

/** The commands the routine step sends. */
var app.meltezo.RoutineDto.commands: app.meltezo.Command?
    get() = command
    set(value) {
        command = value
    }

/** The days a start entry repeats on. */
var app.meltezo.Start.days: List<String>?
    get() = weekDays
    set(value) {
        weekDays = value
    }

/**
 * The group details of a routine step: [task] is the group the step belongs to, [taskGroup] the
 * group's own id, [name] the routine's title.
 */
fun TaskDetail(task: String?, taskGroup: String?, name: String?): app.meltezo.TaskDetail =
    MelteZoTaskDetail(name = name, groupId = taskGroup, parentId = task)

/** The commands of a routine step: [routines], in the order they are sent. */
fun Command(routines: List<app.meltezo.Commands>): app.meltezo.Command = MelteZoCommand(commandsList = routines)

/** The schedule of a routine step: the cron of its [days] and the [timeZone] it is read in. */
fun TaskRef(days: String?, timeZone: String?): app.meltezo.TaskRef = MelteZoTaskRef(cronString = days, timeZone = timeZone)

/** The cron of the days a routine step runs on. */
var app.meltezo.TaskRef.days: String?
    get() = cronString
    set(value) {
        cronString = value
    }

/** The digit form of the display light's state ("1" on, "0" off; null while not set), as the dehumidifier's task sends it. */
val DisplayLightState.code: String?
    get() = when (this) {
        DisplayLightState.ON -> "1"
        DisplayLightState.OFF -> "0"
        DisplayLightState.NotSet -> null
    }

/** The version information of the appliance being set up: the setup's network side, which holds its revision. */
val ApplianceState.version: SetupVersionInfo
    get() = networkState

/**
 * The screen flow with the parts the setup's reset names changed (the setup mode is the flow's
 * [app.appliance.model2.ScreenFlowState.applianceType], the errors its onboarding connection errors).
 */
fun app.appliance.model2.ScreenFlowState.copy(
    flowType: app.appliance.model2.ApplianceCategory = this.flowType,
    setupMode: app.appliance.model2.SetupPhase = this.applianceType,
    applianceIdentifier: String = this.applianceIdentifier,
    state: app.setup.ApplianceSetupScreen = this.state,
    previousStates: List<app.setup.ApplianceSetupScreen> = this.previousStates,
    isLoading: Boolean = this.isLoading,
    isPaused: Boolean = this.isPaused,
    isFinished: Boolean = this.isFinished,
    isCancellable: Boolean = this.isCancellable,
    stateTimestamp: Long = this.stateTimestamp,
    availableSettings: List<*>? = this.availableSettings,
    amberScreenContents: List<app.appliance.model2.ScreenContent>? = this.amberScreenContents,
    pendingCapabilities: List<app.appliance.model2.ScreenContent>? = this.pendingCapabilities,
    currentStateInitiated: Boolean = this.currentStateInitiated,
    errors: List<app.errors2.ErrorInfo> = this.onboardingConnectionErrors,
    isRetrying: Boolean = this.isRetrying,
    isSkipped: Boolean = this.isSkipped,
    isTimedOut: Boolean = this.isTimedOut,
    isAborted: Boolean = this.isAborted,
): app.appliance.model2.ScreenFlowState = copy(
    flowType = flowType,
    applianceType = setupMode,
    applianceIdentifier = applianceIdentifier,
    state = state,
    previousStates = previousStates,
    isLoading = isLoading,
    isPaused = isPaused,
    isFinished = isFinished,
    isCancellable = isCancellable,
    stateTimestamp = stateTimestamp,
    availableSettings = availableSettings,
    amberScreenContents = amberScreenContents,
    pendingCapabilities = pendingCapabilities,
    currentStateInitiated = currentStateInitiated,
    onboardingConnectionErrors = errors,
    isRetrying = isRetrying,
    isSkipped = isSkipped,
    isTimedOut = isTimedOut,
    isAborted = isAborted,
)

/**
 * The setup state with another screen flow and network side, as the setup's reset gives them; the
 * setup state keeps no clock of its own, so the reset [clock] (all zero) changes nothing more.
 */
@Suppress("UNUSED_PARAMETER")
fun ApplianceState.copy(
    screenFlow: app.appliance.model2.ScreenFlowState,
    networkState: SetupVersionInfo,
    clock: app.time.codec.SystemClock2,
): ApplianceState = copy(screenFlow = screenFlow, networkState = networkState)

/** The code of the appliance category, as the category settings name it: the entry's name. */
val app.appliance23.ApplianceCategory2.id: String
    get() = name

/**
 * The robot's live map as its dock reports it. The registry's robot ([rvc.WellbeingRvcGeneral])
 * carries no dock status, so there is none yet and the map screen draws an empty map.
 */
val rvc.WellbeingRvcGeneral.liveMap: cleaning.Gordias?
    get() = null

/**
 * The width the room map is drawn at, in dp. The store keeps no size for the room data, so 0:
 * the map takes the width its screen gives it.
 */
val robotmap.MapRoomData.width: Int
    get() = 0
