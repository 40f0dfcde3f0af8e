/*
 * Middleware for robot vacuum appliances: `dispatch` turns each recognised action into a cold flow
 * that runs that action's handler and emits the follow-up actions it produces, and unmatched
 * actions get an empty flow. The handlers receive this instance and can call the shared helpers
 * below. `setPreferences` and `handleRequest` apply a settings change to the model first, then
 * send the command to the repository together with an update that restores the previous settings.
 * `sendExpandedViewCommand` dispatches the analytics events for the expanded view's playback
 * buttons. `handleRvcState` reconciles a robot's stored map and session fields with its reported
 * state, emits any load actions, and then emits the reconciled model.
 */
package app.appliance32

import analytics.addApplianceIdentifiers
import analytics.log
import app.appliance.model.ApplianceType
import app.websocket.ConnectionParams
import app.websocket.ItemListHolder
import app.core2.LoadCapabilitiesDone
import app.core2.UpdateApplianceFromModel
import app.ui11.ApplianceNavigation
import applianceutils.updateRvc
import app.care.debugmenu.AppState
import app.ac.commands.ApplianceController
import device.DeviceInfoSource
import app.analytics.AnalyticsEvent
import expanded.ExpandedViewCommand
import app.favorite.Favorite
import kotlinx.coroutines.flow.flow
import history.LoadHistoryData
import history.LoadInteractiveMaps
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import maps.MapStore
import cleaning.ApplianceWrapper
import cleaning.CleaningSettings
import org.koin.core.context.GlobalContext
import appliance.query.LoadLastAltaRo
import appliance.query.LoadRvcI9HistoryData
import app.wellbeing.reducer.Action2 as Action
import redux.Middleware
import app.wellbeing.reducer.State
import remote.CommandSource
import app.wellbeing.network.ApplianceRequest
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.cleaning5.CleaningStrategyFactory
import app.connectivity2.DatadogLogger
import app.connectivity2.TraceDispatcher
import app.connectivity2.TrackingDispatcher
import app.analytics4.ApplianceViewTracker
import app.analytics4.ExpandedViewAnalytics
import wellbeing.Command
import wellbeing.PlaybackCommand
import wellbeing.PureI9Appliance
import wellbeing.RvcStatus as RobotState
import wellbeing.WellbeingStateBase

/**
 * Holds the dependencies that handlers reach through this instance. `repository` receives settings
 * commands and `logger` receives the reconciliation messages. `eventBus` receives analytics events
 * here and is also handed to the do-not-disturb handler.
 */
class WellbeingRvcMiddleware(
    val repository: ApplianceController,
    val settings: Any?, // the history's data source (app.cleaning4.CleaningDataSource, in the build; its Koin definitions are in left-out files); unused here
    val mapStore: MapStore,
    val dataSource: DeviceInfoSource,
    val commandSource: CommandSource,
    val historyLoader: RobotDisplayHelper,
    val mapLoader: RobotStateMapper,
    val interactiveMapLoader: VacuumStatusHelper,
    val dispatcher: TraceDispatcher,
    val logger: DatadogLogger,
    val wellbeingStore: CleaningStrategyFactory,
    val eventBus: TrackingDispatcher
) : Middleware {

    /**
     * Builds and returns the flow without running it; the handler's work starts only when the
     * caller collects it. Branches are tried top to bottom and the first match wins, so the type
     * checks take precedence over the `MapEditActions` containment test near the end. `actions` is
     * passed on only to the language and map-edit handlers.
     */
    override suspend fun dispatch(
        state: State,
        action: Action,
        actions: kotlinx.coroutines.flow.MutableSharedFlow<Any?>
    ): Any {
        // Precondition: `state` must be an `AppState`, because this cast throws for any other
        // `State` before any branch is chosen.
        val appState = state as AppState
        // Each handled action becomes one flow { } of its coroutine. Unknown actions yield an empty flow, so they
        // pass through this middleware without emitting anything.
        // Its other actions (maps, zones, history, the robot's settings) are joined here as their
        // handlers come into the build (README, "files that stay out").
        return when (action) {
            is ItemListHolder -> flow<Any> { applianceIdSyncEffect(action)(this); i9HistoryLoads(action).forEach { emit(it) } }
            is LoadCapabilitiesDone -> flow(FilterWrappedItemsCoroutine(action) as suspend FlowCollector<Action>.() -> Unit)
            is SendCleaningCommand -> flow { CleaningCommandHandler(action, appState, this@WellbeingRvcMiddleware)(this) }
            is SendCleaningCommandGeneral -> flow { PlayCommandHandler(action, appState, this@WellbeingRvcMiddleware)(this) }
            is SendRoomCleaningCommand -> flow<Any> { FetchProgramsJob(this@WellbeingRvcMiddleware, action)(this) }
            is SendExploreCommand -> flow { SendExploreCommandHandler(action, appState, this@WellbeingRvcMiddleware)(this) }
            is LoadRvcI9HistoryData -> flow { ApplianceLoadHandler(this@WellbeingRvcMiddleware, action)(this) }
            is RobotsLoaded -> flow { historyLoaded(appState, action, this) }
            is CancelSelfClean -> flow<Action> { StopCleanAction(this@WellbeingRvcMiddleware, action).invoke() }
            is SetAutoDustCollection -> flow<Any> { SetPreferenceFlagCoroutine(this@WellbeingRvcMiddleware, appState, action) }
            is SetAutoMopDry -> flow<Any?> { BooleanPreferenceCoroutine(appState, action, this) }
            is SetAutoMopWashCommand -> flow<Any> { SetPreferenceToggleCoroutine(this@WellbeingRvcMiddleware, appState, action) }
            is SetDustCollectionFrequency -> flow<Any> { SetPreferenceIntegerCoroutine(this@WellbeingRvcMiddleware, appState, action) }
            is SetMopDryTime -> flow<Any?> { IntegerPreferenceCoroutine(appState, action, this) }
            is SetMopWashFrequency -> flow<Any?> { TimerSetCoroutine(appState, action, this) }
            is SetMopWashWithHotWater -> flow<Any> { SetPreferenceOptionCoroutine(this@WellbeingRvcMiddleware, appState, action) }
            is TurnOffMopWash -> flow<Action> { TurnOffMopWashCoroutine(appState, action, this) }
            is StartSelfClean -> flow<Action> { StartCleaningModeAction(this@WellbeingRvcMiddleware, appState, action).invoke() }
            is SetMopRoute -> flow<Action> { this@WellbeingRvcMiddleware.ApplyPreferencesCoroutine(action, appState, this) }
            is SetCleaningType -> flow<Action> { this@WellbeingRvcMiddleware.PreferenceUpdateCoroutine(action, appState, this) }
            is SetSelfCleanAction -> flow<Action> { this@WellbeingRvcMiddleware.SendCardCoroutine(action, appState, this) }
            is SetObstacleAvoidanceMargin -> flow<Any> { SetPreferencesCoroutine(this@WellbeingRvcMiddleware, appState, action).invoke(this) }
            is SetObstacleAvoidance -> flow<Any> { AiRecognitionPrivacyCoroutine(this@WellbeingRvcMiddleware, appState, action).invoke(this) }
            is ReorderZoneCommand -> flow<Action> { ReorderCleanZones(action, appState, this@WellbeingRvcMiddleware)(this) }
            is GetAvailableLanguages -> flow<Action> { LoadApplianceList(this@WellbeingRvcMiddleware, action)(this) }
            is SetRobotLanguage -> flow<Action> { SaveLanguageAction(this@WellbeingRvcMiddleware, appState, action, actions as kotlinx.coroutines.flow.MutableSharedFlow<Any>)(this) }
            is SetCleaningOption -> flow<Any?> { ApplyWellbeingSettingAction(appState, action, this@WellbeingRvcMiddleware)(this) }
            is ConnectionParams -> flow<Any?> { TimelineUpdateCoroutine(appState, action, this) }
            is SetVaccumMode -> flow<Any?> { RefreshCloudApplianceAction(action, this@WellbeingRvcMiddleware, appState)(this) }
            is SetMoppingMode -> flow<app.events.Event> { sendCommand(action, appState, this@WellbeingRvcMiddleware) }
            is ListItemCalibrate -> flow<Action> { CalibrateRobotCoroutine(action, appState, this@WellbeingRvcMiddleware).invoke() }
            is UpdatePowerMode -> flow<Any> { ApplyModeCoroutine(this@WellbeingRvcMiddleware, appState, action).invoke(this) }
            is SetDndMode -> flow<Any> { HomeExpandedViewDnd(this@WellbeingRvcMiddleware, appState, repository, eventBus).invoke(action) { emit(it) } }
            is ToggleZoneToBeCleaned -> flow<Any> { CleanZoneReducer(action, appState, this@WellbeingRvcMiddleware)(this) }
            in MapEditActions -> flow<Any> { editMap(action, appState, actions, this) }
            is app.events.RefreshMapsEvent -> flow<Any> { refreshMaps(appState, action, this) }
            else -> emptyFlow<Action>()
        }
    }

    /**
     * Builds one target from the wrapper's current settings with both `freq` and `type` applied.
     * If the frequency differs from `current`, it sends two requests: first the frequency request
     * with key "freq-type", then the frequency-type request with a null key. Otherwise only the
     * type request is sent. Example: current frequency 3, freq 5, type 1 gives two calls that each
     * emit the 5/1 model and roll back to `current`. A null `current` counts as different unless
     * `freq` is also null.
     */
    suspend fun setPreferences(
        wrapper: ApplianceWrapper,
        current: CleaningSettings?,
        freq: Int?,
        type: Int?,
        next: FlowCollector<Action>
    ) {
        if (current?.frequency != freq) {
            // Stays null when the wrapper has no settings, so the emitted model would then carry
            // null settings.
            val withFrequency = wrapper.cleaningSettings?.copyCleaningSettings(frequency = freq, frequencyType = type)
            handleRequest(wrapper, withFrequency, current, ApplianceRequest("setPreferences", frequency = freq), next, "freq-type")
        }
        // Recomputed from the same wrapper, so it equals `withFrequency` whenever both are built.
        val updated = wrapper.cleaningSettings?.copyCleaningSettings(frequency = freq, frequencyType = type)
        handleRequest(wrapper, updated, current, ApplianceRequest("setPreferences", frequencyType = type), next, null)
    }

    /**
     * Emits the target model before the command is sent, so collectors see the new settings while
     * the request is in flight. Both model updates start from the same `wrapper`, so they differ
     * only in `cleaningSettings`. `key` is passed to the repository unchanged.
     */
    suspend fun handleRequest(
        wrapper: ApplianceWrapper,
        target: CleaningSettings?,
        residualValue: CleaningSettings?,
        request: ApplianceRequest,
        next: FlowCollector<Action>,
        key: String?
    ) {
        next.emit(UpdateApplianceFromModel(updateRvc(wrapper, midasUpdate = { it.copy(cleaningSettings = target) })))
        // Update back to the previous settings, handed to the repository together with the request
        val rollback = UpdateApplianceFromModel(updateRvc(wrapper, midasUpdate = { it.copy(cleaningSettings = residualValue) }))
        repository.sendSettingsCommand(wrapper, request, rollback, key)
    }

    /**
     * Returns the first argument that is neither null nor empty. For example, (null, [], [a])
     * returns [a], and all-null or all-empty input returns an empty list.
     */
    fun firstNonEmpty(vararg lists: List<Any>?): List<Any> = lists.firstOrNull { !it.isNullOrEmpty() } ?: emptyList()

    /**
     * Returns null both when no appliance has this id and when the one found is not a
     * `WellbeingStateBase`.
     */
    fun findWellbeingRvc(state: AppState, applianceId: String): WellbeingStateBase? {
        val appliance = state.coreState.appliances.findById(applianceId) ?: return null
        return appliance as? WellbeingStateBase
    }

    /**
     * Dispatches up to three events in this order: a general expanded-view event with the button
     * name, a command-specific RVC event, and a favourite-start event. The first and third use the
     * current appliance of a fresh `ExpandedViewAnalytics` list, not `wrapper`. The second is
     * built from `wrapper`.
     */
    fun sendExpandedViewCommand(
        wrapper: WellbeingStateBase,
        playback: PlaybackCommand,
        command: Command,
        position: Int,
        favorites: List<Favorite>
    ) {
        val event = ExpandedViewAnalytics()
        val button = when (command) {
            Command.Start -> "Start"
            Command.Resume -> "Resume"
            Command.Pause -> "Pause"
            Command.Cancel -> "Cancel"
        }
        val applianceList = event.applianceList
        // Falls back to `Unsupported` when the list has no current appliance, so the model
        // parameter is always present.
        val model = applianceList.currentAppliance()?.applianceType() ?: ApplianceType.Unsupported
        val params = mapOf("command_button" to button, "APPLIANCE_MODEL" to model.name)
        val addEvent = AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", params)
        ApplianceNavigation.applyApplianceCode(addEvent, applianceList.currentAppliance())
        ApplianceNavigation.putApplianceModel(addEvent, applianceList.currentAppliance())
        addEvent.addApplianceIdentifiers(applianceList.currentAppliance())
        eventBus.dispatch(addEvent)

        val expandedCommand = when (command) {
            Command.Start -> ExpandedViewCommand.Start
            Command.Resume -> ExpandedViewCommand.Resume
            Command.Pause -> ExpandedViewCommand.Pause
            Command.Cancel -> ExpandedViewCommand.Cancel
        }
        // Start is mapped to position 0. The other three commands pass the caller's `position`
        // through to `createEvent`.
        val eventPosition = when (command) {
            Command.Start -> 0
            Command.Resume, Command.Pause, Command.Cancel -> position
        }
        val allEvents = ApplianceViewTracker(wrapper)
        val event1 = when (expandedCommand) {
            ExpandedViewCommand.Start -> {
                // For Pure i9, zone-mode parameters are used only when the wrapper is a
                // `ListItemState`; otherwise the map is empty. Midas and Gordias read option pairs
                // from a helper resolved from Koin's global context at call time, which requires
                // Koin to be started and the wrapper to be an `ApplianceWrapper`, or the cast
                // throws. Other types send no parameters.
                val startParams = when (wrapper.applianceType()) {
                    ApplianceType.WellbeingPureI9 -> (wrapper as? wellbeing.ListItemState)?.let { allEvents.zoneModeParams(it, true, null) } ?: emptyMap()
                    ApplianceType.WellbeingMidas, ApplianceType.WellbeingGordias -> {
                        val statusHelper = GlobalContext.get().get<VacuumStatusHelper>()
                        statusHelper.getOptionPairs(wrapper as ApplianceWrapper)
                    }
                    else -> emptyMap()
                }
                val startEvent = AnalyticsEvent(4, "ExpandedView_Start_RVC", startParams)
                ApplianceNavigation.putApplianceModel(startEvent, wrapper)
                startEvent
            }
            ExpandedViewCommand.Pause -> allEvents.createEvent(eventPosition, "ExpandedView_Pause_RVC")
            ExpandedViewCommand.Resume -> allEvents.createEvent(eventPosition, "ExpandedView_Resume_RVC")
            ExpandedViewCommand.Cancel -> allEvents.createEvent(eventPosition, "ExpandedView_Cancel_RVC")
        }
        eventBus.dispatch(event1)

        // Sent only for Play with at least one selected favourite. It carries no parameter map,
        // only the appliance code and model.
        if (playback == PlaybackCommand.Play && favorites.any { it.isSelected }) {
            val favoriteEvent = AnalyticsEvent(6, "Remote_ExpandedView_StartFav", null)
            ApplianceNavigation.applyApplianceCode(favoriteEvent, applianceList.currentAppliance())
            ApplianceNavigation.putApplianceModel(favoriteEvent, applianceList.currentAppliance())
            eventBus.dispatch(favoriteEvent)
        }
    }

    /**
     * Works on local copies of the three session fields and writes them back in a single model
     * update at the end. That update and the log line are emitted on every path, even when nothing
     * changed.
     */
    suspend fun handleRvcState(wrapper: PureI9Appliance, next: FlowCollector<Action>) {
        var lastKnownAltaRo = wrapper.lastKnownAltaRo
        var currentMap = wrapper.currentMap
        var isMapRequested = wrapper.isMapRequested
        val robotState = wrapper.robotState
        // Robot states that count as an ongoing cleaning, depending on the model
        val isCleaningOngoing = when (wrapper.model.ordinal) {
            2 -> listOf(
                RobotState.Cleaning, RobotState.Paused, RobotState.Return,
                RobotState.ReturnforPitstop, RobotState.Pitstop, RobotState.Error
            ).contains(robotState)
            15 -> listOf(
                RobotState.Cleaning, RobotState.Paused, RobotState.Return, RobotState.Error
            ).contains(robotState)
            else -> false
        }
        val applianceId = wrapper.applianceId
        val message: String
        if (isCleaningOngoing) {
            val interactiveMaps = wrapper.interactiveMaps
            // Without interactive maps nothing can be matched yet, so the history and maps are
            // requested and the session fields stay unchanged.
            if (interactiveMaps == null) {
                next.emit(LoadRvcI9HistoryData(applianceId))
                next.emit(LoadHistoryData(wrapper.applianceId))
                message = "no maps found for current rvc. GetInteractiveMaps & LoadHistoryData dispatched"
            } else {
                val session = lastKnownAltaRo
                // True when either the id or the version differs. For example, a session on map 7
                // version 2 against a current map 7 version 1 counts as another map.
                val isOtherMap = !(session?.mapId == currentMap?.mapId && session?.mapVersion == currentMap?.mapVersion)
                // `isMapRequested` limits loading to once per session until the idle branch resets
                // it. A session missing its map id or version never triggers a load.
                if (!isMapRequested && session != null && session.mapId != null && session.mapVersion != null && isOtherMap) {
                    isMapRequested = true
                    val lastSession = lastKnownAltaRo
                    // If no interactive map matches the session, the load action is still emitted,
                    // with all its map fields null.
                    val map = interactiveMaps.firstOrNull {
                        it.mapId == lastSession?.mapId && it.mapVersion == lastSession?.mapVersion
                    }
                    // Only `isMapRequested` changes here; `currentMap` keeps its old value in the
                    // written-back model.
                    next.emit(ApplianceLoadCoroutine(wrapper.applianceId, map?.mapId, map?.mapVersion, map?.rotation, map?.zones))
                    message = "LoadMapData dispatched: ${wrapper.deviceName}"
                } else {
                    message = "do nothing for ongoing cleaning"
                }
            }
        } else if (robotState != RobotState.Unknown && robotState != RobotState.Unavailable) {
            val dispatched: String
            if (lastKnownAltaRo != null) {
                next.emit(LoadRvcI9HistoryData(applianceId))
                next.emit(LoadHistoryData(wrapper.applianceId))
                next.emit(LoadLastAltaRo(wrapper.applianceId))
                dispatched = "GetInteractiveMaps & LoadHistoryData dispatched"
            } else {
                dispatched = ""
            }
            lastKnownAltaRo = null
            currentMap = null
            isMapRequested = false
            message = "lastKnownAltaRo is set to null. $dispatched"
        } else {
            message = "do nothing for ws message"
        }
        logger.log("WellbeingRvcMiddleware $message")
        val updated = updateRvc(wrapper, pureI9Update = {
            it.copy(
                currentMap = currentMap,
                isMapRequested = isMapRequested,
                lastKnownAltaRo = lastKnownAltaRo
            )
        })
        next.emit(UpdateApplianceFromModel(updated))
    }

    /**
     * Does nothing unless the flag is exactly true; null counts as false. Otherwise it emits the
     * flag sync before the item command.
     */
    suspend fun handleFlagUpdate(wrapper: ApplianceWrapper, next: FlowCollector<Action>) {
        if (wrapper.hasFlag != true) {
            return
        }
        next.emit(ApplianceFlagSync(wrapper.applianceId))
        next.emit(ApplianceItemCommand(wrapper.applianceId, true))
    }

    /** The lookups that the settings' handlers call by the class's name (RvcMiddlewareSupport.kt). */
    companion object
}
