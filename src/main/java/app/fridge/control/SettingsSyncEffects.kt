package app.fridge.control

import app.appliance.actions.ApplianceEventAction
import app.appliance.model.Appliance
import app.appliance.state.ApplianceStateAction
import app.appliance17.ControlCommand
import app.appliance19.ApplianceCommandClient
import app.api.ApiResponseEmpty
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.coldstorage.EnabledState2
import app.coldstorage.FilterMedium
import app.coldstorage.FridgeAppliance
import app.core2.UpdateApplianceFromModel
import app.flow.CommandChannel
import app.logging5.LoggerFactory
import app.properties.error.PropertyError
import app.support.Success
import app.viewmodel2.FlowViewModel
import app.websocket.ExceptionEvent
import componentvalue.OptionKey
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

// The effects that app.fridge.control.ApplianceSettingsSync (the fridge middleware) runs, one per
// action it serves, and the update states and actions they send. Each effect is built with the
// values its branch passes (and the continuation slot of the compiled lambda, unused here); what
// it emits is dispatched to the store.

/** A successful setting update; [value] is the setting's new value (null where it has none). */
data class UpdateSucceeded(val value: Any?) : BoostNavigation(), app.command.CommandSuccess

/** The failed setting update: a [CommandError] that knows no old value. */
object UpdateError {
    @JvmField
    val FAILED: LoggerFactory = CommandError()
}

/** A cavity temperature is being changed. */
object TemperatureUpdating : FilterResettingState()

/** A cavity's boost is being switched. */
object BoostUpdating : FilterResettingState()

/** The chill-drinks timer is being set. */
object ChillDrinksUpdating : FilterResettingState()

/** The middle drawer's setting is being changed. */
object MidDrawerCavityUpdating : FilterResettingState()

/** An on/off setting of the fridge is being changed; [setting] names it. */
class SimpleSettingUpdating private constructor(val setting: String) : FilterResettingState() {
    override fun toString(): String = "SimpleSettingUpdating($setting)"

    companion object {
        @JvmField
        val ENERGY_SAVING_MODE = SimpleSettingUpdating("ENERGY_SAVING_MODE")

        @JvmField
        val KEY_SOUND_TONE = SimpleSettingUpdating("KEY_SOUND_TONE")
    }
}

/**
 * The result of a property update of the shown fridge: the keys the cloud [updated], those still
 * [updating] and those that failed ([errors]).
 */
data class FridgePropertyChanges(
    val updated: List<String> = emptyList(),
    val updating: ArrayList<String> = ArrayList(),
    val errors: ArrayList<PropertyError> = ArrayList(),
)

/** The fridge's properties changed; [filterReset] tells whether a filter reset started from the guide. */
data class FridgePropertiesChanged(val properties: FridgePropertyChanges, val filterReset: Boolean = false) : ApplianceAction()

/** A new appliance is to be registered with the app. */
data class RegisterAppliance(val appliance: Appliance) : ApplianceAction()

/** The held form of an appliance is replaced by [appliance]. */
data class UpdateApplianceCommand(val appliance: Appliance) : ApplianceAction()

/**
 * A flow into which a handler sends what it tells the store: each value is dispatched to [store] as
 * it is sent (an effect goes to the screens, an action is reduced).
 */
private fun storeOutput(store: FlowViewModel): kotlinx.coroutines.flow.MutableSharedFlow<Any?> =
    object : kotlinx.coroutines.flow.MutableSharedFlow<Any?> by kotlinx.coroutines.flow.MutableSharedFlow(extraBufferCapacity = 64) {
        override suspend fun emit(value: Any?) {
            if (value != null) store.dispatch(value)
        }

        override fun tryEmit(value: Any?): Boolean {
            if (value != null) store.dispatch(value)
            return true
        }
    }

/** One effect of the fridge middleware: run with the store's collector. */
abstract class SyncEffect : suspend (FlowCollector<Any?>) -> Unit

/** Back in the app: the shown fridge's air and water filters are read again and the fridge updated. */
class ResumeEffect(
    val state: AppState,
    val action: ResumeAction,
    val sync: ApplianceSettingsSync,
    val channel: CommandChannel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        var fridge = state.floorplanState ?: return
        val air = sync.refreshAirFilter(fridge)
        if (air is Success) fridge = air.value as FridgeAppliance
        val water = sync.refreshWaterFilter(fridge)
        if (water is Success) fridge = water.value as FridgeAppliance
        if (air is Success || water is Success) collector.emit(UpdateApplianceFromModel(fridge))
    }
}

/**
 * The commands are sent to the shown fridge (app/fridge/control/ApplianceCommandSender.kt: tracked,
 * sent over REST or the device gateway as the batch says, a review asked for or the failure
 * reported); what the sender tells the screens goes through the store's middleware output.
 */
class SendCommandsEffect(
    val action: SendCommands,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val koin = GlobalContext.get()
        val store = koin.get<FlowViewModel>()
        val state = store.currentState as? AppState ?: return
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any>).sendApplianceCommands(state, action, koin.get<ApplianceSettingsSync>(), storeOutput(store))
    }
}

/** One command, built from its key and value, goes out as a batch of its own. */
class BuildAndSendCommandEffect(
    val state: AppState,
    val action: BuildAndSendCommand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (state.floorplanState == null) return
        collector.emit(SendCommands(listOf(ControlCommand(action.commandId, action.commandValue)), false))
    }
}

/**
 * A cavity's new target temperature: the command is sent only when it differs from the last
 * target kept for that cavity, which is then kept.
 */
class ProcessTemperatureEffect(
    val state: AppState,
    val action: ProcessTemperatureCommand,
    val sync: ApplianceSettingsSync,
    val channel: CommandChannel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val fridge = state.floorplanState ?: return
        val key = "${action.cavityType.name}TargetTemperature_${fridge.id}"
        val target = action.commandValue.toDouble()
        val previous = sync.getStoredDouble(key, Double.NaN)
        val command = ApplianceSettingsSync.buildTargetTemperatureCommand(previous, target, fridge.defaultTemperatureUnit, action.cavityType)
            ?: return
        sync.storeDouble(target, key)
        sync.publishPropertyUpdating(channel, arrayListOf(command.commandId))
        collector.emit(SendCommands(listOf(command), false))
    }
}

/** Energy saving is switched (app/fridge/control/EnergySavingStarter.kt builds the commands). */
class SendEnergySavingEffect(
    val state: AppState,
    val sync: ApplianceSettingsSync,
    val action: SendEnergySavingCommand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any>).sendEnergySavingCommand(state, sync, action)
    }
}

/**
 * A cavity's boost is switched (app/fridge/control/CavityBoostLockHandler.kt: refused while the
 * other cavity's boost is on, else the toggling command and the stabilising state).
 */
class ProcessBoostModeEffect(
    val state: AppState,
    val action: ProcessBoostModeCommand,
    val sync: ApplianceSettingsSync,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val output = storeOutput(GlobalContext.get().get<FlowViewModel>())
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<BridgeResult>).cavityBoostLockHandler(state, action, sync, output as kotlinx.coroutines.flow.MutableSharedFlow<BridgeResult>)
    }
}

/** The air or water filter is marked as replaced. */
class SendResetFilterEffect(
    val action: SendResetFilterCommand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val key = if (action.filterType == FilterMedium.Air) OptionKey.FridgeAirFilterStateReset else OptionKey.FridgeWaterFilterStateReset
        collector.emit(SendCommands(listOf(ControlCommand(key.key, EnabledState2.ON.apiValue)), false))
    }
}

/**
 * The fridge's property changes are published: first what is being updated, then what was
 * updated, then what failed (each followed by the reset action, see ApplianceSettingsSync).
 */
open class FridgePropertiesEffect(
    val properties: FridgePropertyChanges,
    val appliance: FridgeAppliance,
    val sync: ApplianceSettingsSync,
    val channel: CommandChannel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        sync.publishPropertyUpdating(channel, properties.updating)
        sync.publishPropertyUpdates(channel, appliance, properties.updated)
        sync.publishPropertyErrors(channel, properties.errors)
    }
}

/**
 * The same for a built-in fridge with a bottom freezer, whose cavity targets are kept on the phone:
 * the kept targets are brought up to date first.
 */
class BuiltInFreezerPropertiesEffect(
    properties: FridgePropertyChanges,
    appliance: FridgeAppliance,
    sync: ApplianceSettingsSync,
    channel: CommandChannel,
    continuation: Continuation<*>?,
) : FridgePropertiesEffect(properties, appliance, sync, channel, continuation) {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (sync.containsLocallyStoredProperty(properties.updated)) {
            sync.storeDouble(appliance.chillCavity?.temperatureData?.temperature?.value, "ChillCavityTargetTemperature_${appliance.id}")
            sync.storeDouble(appliance.freezerCavity?.temperatureData?.temperature?.value, "FreezerCavityTargetTemperature_${appliance.id}")
        }
        super.invoke(collector)
    }
}

/** An appliance's reported change is taken into the store. */
class ApplianceEventEffect(
    val action: ApplianceEventAction,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UpdateApplianceFromModel(action.appliance))
    }
}

/** A new state of an appliance is taken into the store. */
class ApplianceStateEffect(
    val state: AppState,
    val action: ApplianceStateAction,
    val sync: ApplianceSettingsSync,
    val channel: CommandChannel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UpdateApplianceFromModel(action.appliance))
    }
}

/** The middle drawer's chosen setting is sent as its target temperature. */
class SendMidDrawerEffect(
    val action: SendMidDrawerCommand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val option = action.selectedOption ?: return
        collector.emit(SendCommands(listOf(ControlCommand(OptionKey.MidDrawerCavityTargetTemperatureC.key, option.temperature)), false))
    }
}

/** The held form of an appliance is replaced. */
class UpdateApplianceEffect(
    val state: AppState,
    val action: UpdateApplianceCommand,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UpdateApplianceFromModel(action.appliance))
    }
}

/** The factory reset's answer: its finished state, then the reset action. */
class FactoryResetResultEffect(
    val result: ApiResponseEmpty,
    val channel: CommandChannel,
    val fridge: FridgeAppliance?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : SyncEffect() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val outcome: LoggerFactory = if (result.success) UpdateSucceeded(fridge?.applianceFactoryReset) else UpdateError.FAILED
        channel.send(ApplianceFactoryResetFinished(outcome))
        channel.send(app.wellbeing.reducer.ResetAction)
    }
}
