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
import cleaning.dockStatus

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
    get() = (GlobalContext.get().get<FlowViewModel>().state.value as? AppState)?.coreState?.applianceListState ?: ApplianceListState()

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

/**
 * The history loads of the list's Pure i9 robots that the store keeps as a cleaning.ApplianceWrapper
 * ([applianceIdSyncEffect] asks for those of the robots it keeps as a wellbeing.ListItemState): a
 * LoadRvcI9HistoryData for each.
 */
fun i9HistoryLoads(action: app.websocket.ItemListHolder): List<appliance.query.LoadRvcI9HistoryData> =
    action.appliances.orEmpty().filterIsInstance<ApplianceWrapper>()
        .filter { it.type == ApplianceType.WellbeingPureI9 }
        .map { appliance.query.LoadRvcI9HistoryData(it.applianceId) }

/**
 * The robot's history is loaded ([RobotsLoaded], ApplianceLoadHandler): the store's robot takes it
 * (UpdateApplianceFromModel), and the history load ends (LoadRvcI9HistoryDataDone). A failed load (the
 * empty history) keeps what the robot had. With its history the robot's stored maps are read (the load
 * that the middleware's log calls "GetInteractiveMaps": GET /fetchMemoryMaps/{id} through
 * app.cleaning.AltaRoRepository): a robot that holds no other map layout takes them as its map groups
 * ([storedMapGroups]); a failed read keeps what it had.
 */
suspend fun WellbeingRvcMiddleware.historyLoaded(state: AppState, action: RobotsLoaded, next: kotlinx.coroutines.flow.FlowCollector<Action2>) {
    val robot = findWellbeingRvc(state, action.applianceId) as? ApplianceWrapper
    val maps = if (robot != null && (robot.mapSettings == null || robot.mapSettings is cleaning.RobotMapGroups)) storedMapGroups(robot.applianceId) else null
    if (robot != null && (action.robots != wellbeing.Identifier() || maps != null)) {
        next.emit(app.core2.UpdateApplianceFromModel(applianceutils.updateRvc(robot, midasUpdate = {
            it.copy(history = if (action.robots != wellbeing.Identifier()) action.robots else it.history, mapSettings = maps ?: it.mapSettings)
        })))
    }
    next.emit(wellbeing.LoadRvcI9HistoryDataDone())
}

/** The stored maps of the robot [applianceId] as its map groups; null where they cannot be read. */
suspend fun WellbeingRvcMiddleware.storedMapGroups(applianceId: String): cleaning.RobotMapGroups? {
    val response = GlobalContext.get().get<app.cleaning.AltaRoRepository>().fetchActiveItems(applianceId)
    return response.data?.takeIf { response.success }?.let { cleaning.robotMapGroupsOf(it) }
}

/** The robot [id] of the store, as the settings' handlers look it up by name ([WellbeingRvcMiddleware.findWellbeingRvc]). */
fun WellbeingRvcMiddleware.findWellbeingRvc(state: AppState, id: String, unused: Unit = Unit): wellbeing.WellbeingStateBase? =
    findWellbeingRvc(state, applianceId = id)

/**
 * A robot setting's request, as the settings' handlers send it: the store shows [target] at once,
 * the request goes out with the way back to [residualValue] ([WellbeingRvcMiddleware.handleRequest]).
 */
suspend fun WellbeingRvcMiddleware.sendRequest(
    wrapper: ApplianceWrapper,
    target: cleaning.CleaningSettings?,
    residualValue: cleaning.CleaningSettings?,
    request: app.wellbeing.network.ApplianceRequest,
    next: kotlinx.coroutines.flow.FlowCollector<*>,
    key: String?,
) {
    @Suppress("UNCHECKED_CAST")
    handleRequest(wrapper, target, residualValue, request, next as kotlinx.coroutines.flow.FlowCollector<Action2>, key)
}

/** The store's robot [applianceId] ([WellbeingRvcMiddleware.findWellbeingRvc]), as PlayCommandHandler asks for it. */
fun findWellbeingRvc(middleware: WellbeingRvcMiddleware, state: AppState, applianceId: String): wellbeing.WellbeingStateBase? =
    middleware.findWellbeingRvc(state, applianceId)

/** The analytics of a robot command ([WellbeingRvcMiddleware.sendExpandedViewCommand]), as PlayCommandHandler sends them. */
fun sendExpandedViewCommand(
    middleware: WellbeingRvcMiddleware,
    wrapper: wellbeing.WellbeingStateBase,
    playback: wellbeing.PlaybackCommand,
    command: wellbeing.Command,
    position: Int,
    favorites: List<app.favorite.Favorite>,
) = middleware.sendExpandedViewCommand(wrapper, playback, command, position, favorites)

/** The control-bar command of a [SendCleaningCommandGeneral]. */
val SendCleaningCommandGeneral.command: cleaning.FeatureKey2 get() = cleaningCommand

/** The command the user saw on the button of a [SendCleaningCommandGeneral]. */
val SendCleaningCommandGeneral.cleaningMode: wellbeing.Command get() = visibleCommand

/** The robot's dock status (its memory maps with their rooms), as PlayCommandHandler reads it. */
val ApplianceWrapper.deviceStatus: cleaning.DockMemoryMaps? get() = dockStatus

/** Whether a room of [memoryMaps] is selected for cleaning. */
fun VacuumStatusHelper.Companion.hasAnySelectedRoom(memoryMaps: List<app.map.ActiveItem>?): Boolean =
    with(VacuumStatusHelper) { memoryMaps.hasAnySelectedRoom() }

/** The robot's cleaning state and chosen repetition, as a cleaning strategy takes them ([createCommand]). */
val ApplianceWrapper.deviceState: cleaning.CleaningStatus get() = cleaningStatus
val ApplianceWrapper.commandList: cleaning.CleaningRepetition get() = repetition

/** The command for [command] in the robot's [state] with its [option] ([app.cleaning5.ApplianceDisconnect.forCommand]). */
fun app.cleaning5.ApplianceDisconnect.createCommand(
    command: cleaning.FeatureKey2,
    state: cleaning.CleaningStatus,
    option: cleaning.CleaningRepetition,
): app.wellbeing.network.QueryResult = forCommand(command, option, state)

/** Whether the cloud took the command. */
val app.api.ApiResponseEmpty.isSuccess: Boolean get() = success

/** The store's robot [applianceId], as SaveLanguageAction asks the middleware's class for it. */
fun WellbeingRvcMiddleware.Companion.findWellbeingRvc(
    middleware: WellbeingRvcMiddleware,
    state: AppState,
    applianceId: String,
): wellbeing.WellbeingStateBase? = middleware.findWellbeingRvc(state, applianceId)

/** The robot's cloud calls ([WellbeingRvcMiddleware.repository]), under the name SaveLanguageAction gives them. */
val WellbeingRvcMiddleware.api: app.ac.commands.ApplianceController
    get() = repository

/** The store's robot [applianceId], as the preference handlers (ApplyPreferencesCoroutine ...) ask for it. */
fun WellbeingRvcMiddleware.getAppliance(state: AppState, applianceId: String): wellbeing.WellbeingStateBase? =
    findWellbeingRvc(state, applianceId)

/**
 * A robot setting's request ([sendRequest]), as SetPreferencesCoroutine and AiRecognitionPrivacyCoroutine
 * hand it to the middleware (under these parameter names).
 */
suspend fun WellbeingRvcMiddleware.dispatch(
    appliance: ApplianceWrapper,
    requestCleaningSettings: cleaning.CleaningSettings?,
    previousCleaningSettings: cleaning.CleaningSettings?,
    request: app.wellbeing.network.ApplianceRequest,
    collector: kotlinx.coroutines.flow.FlowCollector<*>,
    propertyName: String?,
) = sendRequest(appliance, requestCleaningSettings, previousCleaningSettings, request, collector, propertyName)
