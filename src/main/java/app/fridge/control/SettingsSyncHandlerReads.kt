package app.fridge.control

import account.model.TemperatureUnit
import app.appliance.model.Appliance
import app.appliance17.ControlCommand
import app.care.debugmenu.AppState
import app.coldstorage.CavityType
import app.coldstorage.FridgeAppliance
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import kotlinx.coroutines.flow.MutableSharedFlow

// The fridge middleware's members under the names that its handlers (EnergySavingStarter,
// CavityBoostLockHandler ...) read.

/** The appliance the fridge screens show. */
fun AppState.currentAppliance(): Appliance? = floorplanState

/** The fridge's temperature unit. */
val FridgeAppliance.temperatureUnit: TemperatureUnit get() = defaultTemperatureUnit

/** The cache the middleware keeps its values in. */
val ApplianceSettingsSync.storageMode: CacheManager get() = cacheManager

/** The store of that cache the middleware keeps its values in. */
val ApplianceSettingsSync.storageScope: StorageMode get() = persistStorageMode

/** The kept number under [key], or [default] when none is kept. */
fun ApplianceSettingsSync.subscriptionUpdater(key: String, default: Double): Double = getStoredDouble(key, default)

/** Keeps [value] under [key] (a null value keeps the earlier one). */
fun ApplianceSettingsSync.setDoubleSetting(value: Double?, key: String) = storeDouble(value, key)

/** The target temperature command (see [ApplianceSettingsSync.buildTargetTemperatureCommand]). */
fun ApplianceSettingsSync.Companion.buildTemperatureCommand(
    previous: Double?,
    target: Double,
    unit: TemperatureUnit,
    cavity: CavityType,
): ControlCommand? = ApplianceSettingsSync.buildTargetTemperatureCommand(previous, target, unit, cavity)

/**
 * Sends [state] to the screens in place of a command that is refused, then the reset action after
 * the same pause as [ApplianceSettingsSync.dispatchWithReset].
 */
suspend fun ApplianceSettingsSync.sendCommandWithRetry(channel: MutableSharedFlow<BridgeResult>, state: FilterResettingState) {
    @Suppress("UNCHECKED_CAST")
    val out = channel as MutableSharedFlow<Any?>
    out.emit(state)
    kotlinx.coroutines.delay(500L)
    out.emit(app.wellbeing.reducer.ResetAction)
}

/** The session's token source. */
val ApplianceSettingsSync.tokenProvider: app.auth2.AuthRepository get() = authRepository

/** The signed-in user's access token. */
suspend fun app.auth2.AuthRepository.fetchToken(): String = getAccessToken()

/** The cloud's command client. */
val ApplianceSettingsSync.commandService: app.appliance19.ApplianceCommandClient get() = applianceCommandClient

/** The device gateway: the command sender that broadcasts to the appliance. */
val ApplianceSettingsSync.deviceGateway: app.appliance.command.CommandSender get() = commandSender

private val monitors = java.util.WeakHashMap<ApplianceSettingsSync, CommandMonitor>()

/** The middleware's monitor of command batches in flight (one per middleware). */
val ApplianceSettingsSync.commandMonitor: CommandMonitor
    get() = synchronized(monitors) { monitors.getOrPut(this) { CommandMonitor() } }

/** Whether the routing flag of the batch sends it through the device gateway. */
val SendCommands.useDeviceGateway: Boolean get() = waitForResponse

/** Whether the cloud took the batch. */
val app.api.ApiResponseEmpty.isSuccessful: Boolean get() = success

/** The cloud's error for a batch it did not take. */
val app.api.ApiResponseEmpty.lightBoxBackButton: app.api.ErrorResponse? get() = errorResponse

/**
 * Whether a taken batch is a moment to ask for a review of the fridge: it changed a cavity's target
 * temperature (placeholder rule: the fridge's main control).
 */
fun ApplianceSettingsSync.shouldAskForReview(commandIds: List<String>): Boolean = commandIds.any {
    it == componentvalue.OptionKey.ChillCavityTargetTempC.key || it == componentvalue.OptionKey.FreezerCavityTargetTempC.key
}

/** The screens are told which settings are being changed (each followed by the reset action). */
suspend fun ApplianceSettingsSync.onCommandsSending(channel: MutableSharedFlow<Any?>, commandIds: List<String>) =
    relay(channel) { publishPropertyUpdating(it, ArrayList(commandIds)) }

/**
 * The screens are told which settings could not be changed. A filter's refused reset fails as that filter's life
 * time, the key [ApplianceSettingsSync.publishPropertyErrors] matches filter failures on.
 */
suspend fun ApplianceSettingsSync.onCommandsFailed(channel: MutableSharedFlow<Any?>, appliance: FridgeAppliance, commandIds: List<String>) =
    relay(channel) { publishPropertyErrors(it, ArrayList(commandIds.map { id -> app.properties.error.PropertyError(failedKey(id)) })) }

/** The key a refused command's failure is published under: a filter's reset key fails as its life time. */
private fun failedKey(commandId: String): String = when (commandId) {
    componentvalue.OptionKey.FridgeAirFilterStateReset.key -> componentvalue.OptionKey.FridgeAirFilterLifeTime.key
    componentvalue.OptionKey.FridgeWaterFilterStateReset.key -> componentvalue.OptionKey.FridgeWaterFilterLifeTime.key
    else -> commandId
}

private suspend fun relay(channel: MutableSharedFlow<Any?>, publish: suspend (app.flow.CommandChannel) -> Unit) {
    val commands = app.flow.CommandChannel()
    publish(commands)
    commands.close()
    commands.collect { channel.emit(it) }
}

/** The middleware's timers. */
val ApplianceSettingsSync.timerManager: app.connectivity2.TimerService get() = timerService

/** The key of a parsed appliance value (an app.alerts.ReportComponent). */
fun Any.label(): String = (this as app.alerts.ReportComponent).label()

/**
 * Whether a cavity's temperature need not settle after a boost change: neither cavity's boost is on
 * any more.
 */
fun FridgeAppliance.isStabilisingSuppressed(): Boolean =
    chillCavity?.boostModeState != app.coldstorage.PowerState.ON && freezerCavity?.boostModeState != app.coldstorage.PowerState.ON

/** The appliance's reported values, sent through the device gateway as one group of commands. */
suspend fun app.appliance.command.CommandSender.sendCommandsAsync(applianceId: String, payload: ArrayList<app.socket2.MetricsEntity>) =
    sendCommandsAsync(applianceId, arrayListOf(payload.map { app.appliance.command.CommandRequest(it.name, it.value) }))

/** The changed values of the fridge reach the middleware as updated properties. */
suspend fun ApplianceSettingsSync.dispatchChangeNotifications(sendCommands: MutableSharedFlow<BridgeResult>, notifications: List<Any>) {
    sendCommands.emit(FridgePropertiesChanged(FridgePropertyChanges(updated = notifications.map { it.label() })))
}
