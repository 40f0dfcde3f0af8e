package app.appliance32

import app.cleaning5.ApplianceDisconnect
import cleaning.Alignment
import kotlinx.datetime.toInstant

// What the robot's command handlers of this package read under these names.

/** The mopping mode that [SetMoppingMode] asks for. */
val SetMoppingMode.mode: Alignment get() = moppingMode

/** The cloud command that sets the mopping mode [mode] ([ApplianceDisconnect.forMoppingMode]). */
fun ApplianceDisconnect.toMoppingQuery(mode: Alignment) = forMoppingMode(mode)

/** The robot's task state as its commands change it: the robot's model itself. */
val cleaning.ApplianceWrapper.rvcTaskState: cleaning.ApplianceWrapper get() = this

/** The robot with the mopping mode [mode] (its [cleaning.ApplianceWrapper.alignment]). */
fun cleaning.ApplianceWrapper.withMoppingMode(mode: Alignment): cleaning.ApplianceWrapper = copy(alignment = mode)

/**
 * Loads the timeline of the Pure i9 robot [rvc]: its cleaning history from the cloud
 * ([app.ac.commands.ApplianceController.fetchRobots]), handed on as [RobotsLoaded].
 */
suspend fun WellbeingRvcMiddleware.loadTimeline(rvc: wellbeing.ListItemState, send: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    send.emit(RobotsLoaded(rvc.applianceId, repository.fetchRobots(rvc.applianceId)))
}

/**
 * The robot transforms in the form the robot's setting actions call them (`ApplianceMapper.x(appliance,
 * rvc = ...)`, imported under that name): [rvc] for a robot kept as a [cleaning.ApplianceWrapper];
 * other appliances are unchanged.
 */
object RvcTransforms {
    fun applyApplianceTransformWithDefaults(
        appliance: app.appliance.model.Appliance,
        rvc: (cleaning.ApplianceWrapper) -> cleaning.ApplianceWrapper = { it },
    ): app.appliance.model.Appliance = applianceutils.updateRvc(appliance, midasUpdate = rvc)
}

/** The robot with the cleaning option [option] (how a run repeats, its [cleaning.ApplianceWrapper.repetition]). */
fun cleaning.ApplianceWrapper.withCleaningOption(option: cleaning.CleaningRepetition): cleaning.ApplianceWrapper =
    copy(repetition = option)

/** The mode of a cleaning option, as the robot's queries name it: the option itself (its [cleaning.CleaningRepetition.value]). */
fun cleaning.CleaningRepetition.mode(): cleaning.CleaningRepetition = this

/** Sends the robot's queries (a body of the robot's own shape) through the middleware's [ApplianceController]. */
class RvcQuerySender(private val repository: app.ac.commands.ApplianceController) {
    /** Sends [query] to the robot [applianceId] (PUT /sendCommand); a blank id or no session sends nothing. */
    suspend fun sendQuery(applianceId: String, query: Any): app.api.ApiResponseEmpty {
        if (applianceId.isBlank())
            return app.api.ApiResponseEmpty(success = false, error = app.api.ErrorResponse("sendQuery failed: missing parameters", 0))
        val token = repository.tokenProvider.getAccessToken()
        if (token == "")
            return app.api.ApiResponseEmpty(success = false, error = app.api.ErrorResponse("sendQuery failed: unauthorized", 0))
        return repository.commandSender.sendCommand(token, applianceId, query, "")
    }

    /** Sends the control command [request] to the robot [applianceId] (PUT /sendCommand). */
    suspend fun sendControlCommand(applianceId: String, request: Any): app.api.ApiResponseEmpty = sendQuery(applianceId, request)

    /** Sets the power mode [request] of the Pure i9 robot [item]; [update] is handed to the command as its way back. */
    suspend fun setPowerMode(item: wellbeing.ListItemState, request: app.wellbeing.network.ModeRequest, update: app.core2.UpdateApplianceFromModel) =
        repository.setPowerMode(item, request.toUpdateRequest(), update)

    /** Sets the robot's vacuum (suction) mode with [command]; [update] restores the robot if it fails. */
    suspend fun setVacuumMode(wrapper: cleaning.ApplianceWrapper, command: app.wellbeing.network.QueryResult, update: app.core2.UpdateApplianceFromModel) =
        repository.setVacuumMode(wrapper, command, update)
}

/** The middleware's sender of the robot's queries. */
val WellbeingRvcMiddleware.command: RvcQuerySender get() = RvcQuerySender(repository)

/** The store's update of an appliance from its model, as this package's handlers build it with a named [appliance]. */
fun UpdateApplianceFromModel(appliance: app.appliance.model.Appliance): app.core2.UpdateApplianceFromModel =
    app.core2.UpdateApplianceFromModel(appliance)

/**
 * The vacuum mode setting of the robot's whole run, as the robot's setting action reads it
 * ([RefreshCloudApplianceAction]): the [SetVaccumMode] that the cleaning sheet dispatches.
 */
typealias SetVacuumSetting = SetVaccumMode

/** The suction power that [SetVaccumMode] asks for. */
val SetVaccumMode.setting: cleaning.Gravity2 get() = vaccumMode

/** The robot with the suction power [setting] (its vacuum mode of that name). */
fun cleaning.ApplianceWrapper.withSetting(setting: cleaning.Gravity2): cleaning.ApplianceWrapper =
    copy(vacuumMode = cleaning.VacuumMode.from(setting.name))

/** The robot with the cleaning settings [settings]. */
fun cleaning.ApplianceWrapper.withCleaningSettings(settings: cleaning.CleaningSettings?): cleaning.ApplianceWrapper =
    copy(cleaningSettings = settings)

/** The robot's model as its cleaning strategy is chosen by: its appliance type. */
val cleaning.ApplianceWrapper.modelName: app.appliance.model.ApplianceType get() = applianceType

/** The middleware's factory of the robots' cleaning strategies. */
val WellbeingRvcMiddleware.strategyFactory: app.cleaning5.CleaningStrategyFactory get() = wellbeingStore

/**
 * The cleaning strategy of a robot of [type] ([app.cleaning5.CleaningStrategyFactory.forAppliance]). A
 * type that the factory leaves to the empty strategy (MidasCleaningStrategy kind 1: the Pure i9) still
 * sends its suction, as the value its type takes ([cleaning.Gravity2.apiValue]), and a Pure i9 also as
 * its power mode (the wellbeing.CleaningMode level of that name: what its state reports,
 * app.ac.VacuumStateUpdater); its other commands stay that strategy's.
 */
fun app.cleaning5.CleaningStrategyFactory.strategyFor(type: app.appliance.model.ApplianceType): ApplianceDisconnect {
    val strategy = forAppliance(type)
    if (strategy !is app.cleaning5.MidasCleaningStrategy || strategy.kind == 0) return strategy
    return object : ApplianceDisconnect by strategy {
        override fun forVacuumMode(vacuumMode: cleaning.Gravity2) =
            app.wellbeing.network.QueryResult(
                suction = vacuumMode.apiValue(type),
                powerMode = wellbeing.CleaningMode.values().firstOrNull { it.name == vacuumMode.name }?.value
                    ?.takeIf { type == app.appliance.model.ApplianceType.WellbeingPureI9 },
            )
    }
}

/** The cloud command that sets the suction power [setting] ([ApplianceDisconnect.forVacuumMode]). */
fun ApplianceDisconnect.queryFor(setting: cleaning.Gravity2) = forVacuumMode(setting)

/**
 * Asks the robot [applianceId] to calibrate; [callback] gets (true, false) when the request starts
 * and (false, the cloud's error or null) when it ends.
 */
data class ListItemCalibrate(val applianceId: String, val callback: (Boolean, Any?) -> Unit) : ApplianceCommand()

/** The middleware's sender of the analytics events. */
val WellbeingRvcMiddleware.trackingDispatcher: app.connectivity2.TrackingDispatcher get() = eventBus

/** The middleware's sender of the robot's requests. */
val WellbeingRvcMiddleware.applianceRepository: RvcQuerySender get() = command

/** Sends [event] to the analytics providers. */
fun app.connectivity2.TrackingDispatcher.sendEvent(event: app.analytics.AnalyticsEvent) = track(event)

/** The appliance list whose selected appliance the expanded view's events name. */
val app.analytics4.ExpandedViewAnalytics.source: app.websocket.ApplianceListState get() = applianceList

/** The appliance the user opened, whose attributes the events carry. */
fun app.websocket.ApplianceListState.applianceAttributes(): app.appliance.model.Appliance? = selectedAppliance()

/** The power mode action of the robot settings ([UpdatePowerMode], which the remote settings dispatch), as the mode handler reads it. */
typealias SetMode = UpdatePowerMode

/** The power mode that [UpdatePowerMode] asks for. */
val UpdatePowerMode.mode: wellbeing.CleaningMode get() = powerMode

/** The mode's value as the robot's requests carry it. */
fun wellbeing.CleaningMode.value(): Int = getValue()

/** The Pure i9 robot's power mode as its model keeps it: Quiet while it cleans quietly, else none. */
val wellbeing.ListItemState.cleaningMode: wellbeing.CleaningMode? get() = if (isQuiet == true) wellbeing.CleaningMode.Quiet else null

/** Whether the Pure i9 robot cleans quietly. */
val wellbeing.ListItemState.quiet: Boolean? get() = isQuiet

/** The store's update of the appliance [appliance] (the robot handlers' state update). */
fun StateUpdate(appliance: app.appliance.model.Appliance): app.core2.UpdateApplianceFromModel = app.core2.UpdateApplianceFromModel(appliance)

/** Checks the robot's favorites against its new settings ([SelectFavoriteIfMatchesSettings2]). */
fun UpdateFavorites(applianceId: String, favorites: List<*>, selectFavorite: Function1<*, *>): app.events.Event =
    SelectFavoriteIfMatchesSettings2(applianceId, favorites, selectFavoriteCallback = selectFavorite)

/** The extra parameters of the event (its [app.analytics.AnalyticsEvent.params]). */
var app.analytics.AnalyticsEvent.additionalParams: Map<String, String?>?
    get() = params
    set(value) { params = value }

/** Sends [event] to the analytics providers. */
fun app.connectivity2.TrackingDispatcher.logTracking(event: app.analytics.AnalyticsEvent) = track(event)

/** The model name of an appliance type where its appliance names none: the type's name. */
fun app.appliance.model.ApplianceType.modelName(): String = name

/** The dehumidifier's product number. */
val wellbeing.WellbeingDehumidifier.pnc: String? get() = pnc()

/** The dehumidifier's fan speed setting. */
val wellbeing.WellbeingDehumidifier.fanSpeedSettingState get() = fanSpeedSetting

/** Whether the child lock is on (null while not known). */
val wellbeing.DisplayState.isLocked: Boolean? get() = value

/**
 * The time left until the timer's time ([wellbeing.TextValue.stopTime], else its startTime) in the
 * [style] the events give ([app.device.DurationFormatter]); no time set gives no text.
 */
fun wellbeing.TextValue.format(style: app.device.DurationStyle): String {
    val at = stopTime ?: startTime ?: return ""
    val zone = kotlinx.datetime.TimeZone.currentSystemDefault()
    val seconds = (at.toInstant(zone).epochSeconds - kotlinx.datetime.Clock.System.now().epochSeconds).coerceAtLeast(0L)
    return app.device.DurationFormatter(java.util.Locale.getDefault()).format(seconds, style)
}

/** The robot's dock as its do-not-disturb toggle reads it: whether do-not-disturb is on, and the voice volume. */
data class RvcDockStatus(val dndModeEnabled: Boolean? = null, val voiceVolume: Int? = null)

/**
 * The robot's dock status: the robot's reported state carries none (as cleaning.dockStatus says),
 * so there is none to read and the do-not-disturb toggle changes no shown value.
 */
val cleaning.ApplianceWrapper.dockStatus: RvcDockStatus? get() = null

/** The robot with the dock status [dockStatus]: its model keeps no dock status, so the robot as it is. */
@Suppress("UNUSED_PARAMETER")
fun cleaning.ApplianceWrapper.copy(dockStatus: RvcDockStatus?): cleaning.ApplianceWrapper = this

/** The appliance list whose selected appliance the expanded view's events name. */
val app.analytics4.ExpandedViewAnalytics.applianceSelection: app.websocket.ApplianceListState get() = applianceList

/** The robot's maps with their cleaning zones. */
val wellbeing.WellbeingRvc.maps: List<rvcdata.CleanZoneMap> get() = zalbeLioWithCleanZones.orEmpty()

/** The map's id. */
val rvcdata.CleanZoneMap.mapId: String get() = id

/** The zone's id. */
val rvcdata.CleanZone.id: String? get() = zoneId

/** Whether the zone is picked for the next run. */
val rvcdata.CleanZone.isSelected: Boolean get() = selected

/** The zone picked ([isSelected]) or not. */
fun rvcdata.CleanZone.copy(isSelected: Boolean): rvcdata.CleanZone = copy(selected = isSelected)

/** The zone's id. */
val appliance.ZoneRvc.id: String get() = zoneId

/** The zone that [ToggleZoneToBeCleaned] picks or drops. */
val ToggleZoneToBeCleaned.cleanZone: appliance.ZoneRvc get() = zoneRvc

/** The zones to send to the robot with the toggle: the robot screens' toggle carries none. */
val ToggleZoneToBeCleaned.cleanZones: List<Any?>? get() = null

/** The cleaning options sent with [cleanZones]: none with the robot screens' toggle. */
val ToggleZoneToBeCleaned.options: Any? get() = null

/** Sends the zones [cleanZones] (with the cleaning [options]) to the robot [applianceId]. */
data class SendCleanZones(val applianceId: String, val cleanZones: List<Any?>, val options: Any?) : ApplianceCommand()
