/*
 * Turns fridge actions into effects and reports the progress of fridge property updates back
 * through a command channel. handle casts the state to AppState and maps each action type to an
 * EffectOutput, a value returned by another method, or NoEffect. The publish methods map property
 * keys or errors to updating, finished or failed events, and send each one through
 * dispatchWithReset, which follows it with ResetAction after 500 ms. Two mutable flags are shared
 * across calls: filterResetFlag is set by handle and copied into every filter event, and
 * pendingEnergySavingSync is read and cleared only by consumePendingEnergySavingUpdate. The class
 * also wraps filter refreshes, persistent number caching, factory reset and target temperature
 * command building.
 */
package app.fridge.control

import app.appliance.actions.ApplianceEventAction
import app.appliance.actions.FactoryResetAction
import app.appliance.command.CommandSender
import app.appliance.model.ApplianceType
import app.appliance.registry.ApplianceApi
import app.appliance.registry.ApplianceRegistry
import app.appliance.registry.RegisterApplianceEffect
import app.appliance.state.ApplianceStateAction
import app.appliance19.ApplianceCommandClient
import app.auth2.AuthRepository
import app.care.debugmenu.AppState
import app.coldstorage.AirFilterInfo
import app.coldstorage.CavityType
import app.coldstorage.EnabledState2 as EnabledState
import app.coldstorage.FridgeAppliance
import app.coldstorage.WaterFilterInfo
import app.appliance17.ControlCommand
import app.common.isBuiltInBottomFreezer
import app.ui10.CacheHelper.putCached
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.connectivity2.TimerService
import app.connectivity2.TraceDispatcher
import app.effect.EffectOutput
import app.connectivity2.FeatureToggleManager as FeatureFlagRepository
import componentvalue.OptionKey as FridgeProperty
import app.properties.error.PropertyError
import app.remote.sendApplianceCommand
import app.flow.CommandChannel
import effects.NoEffect
import app.support.Failure
import app.support.GenericError
import app.support.AnyOutcome as Outcome
import app.support.Success
import app.trace.TraceAdapter
import account.model.TemperatureUnit
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.Middleware
import app.wellbeing.reducer.ResetAction
import app.wellbeing.reducer.State
import com.google.android.gms.internal.measurement.i1_2
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import kotlin.time.Duration.Companion.seconds

/**
 * traceDispatcher is not kept as a property; it is only wrapped in a TraceAdapter to build
 * tracker, while the other dependencies are kept for helpers and effects.
 */
class ApplianceSettingsSync(
    val cacheManager: CacheManager,
    val timerService: TimerService,
    val commandSender: CommandSender,
    val authRepository: AuthRepository,
    val featureFlagRepository: FeatureFlagRepository,
    val applianceCommandClient: ApplianceCommandClient,
    val applianceRegistry: ApplianceRegistry,
    val applianceApi: ApplianceApi,
    traceDispatcher: TraceDispatcher
) : Middleware, KoinComponent {
    /**
     * While true, the next successful chill or freezer temperature key handled by
     * publishPropertyUpdates also persists the energy saving mode and emits its finished event.
     * consumePendingEnergySavingUpdate then clears it, so it fires once.
     */
    var pendingEnergySavingSync = false
    /**
     * Holds the value last taken from SendResetFilterCommand or FridgePropertiesChanged. It is
     * read whenever an air or water filter event is built, so events carry the value current at
     * that moment, not the value at request time.
     */
    var filterResetFlag = false

    /**
     * Every cache read and write in this class uses this persistent mode.
     */
    val persistStorageMode: StorageMode = StorageMode.Persistent
    val tracker = i1_2(TraceAdapter(traceDispatcher), ApplianceType.Fridge)

    /**
     * The cast to AppState is unchecked, so any other State type throws ClassCastException.
     * Actions that match no branch produce NoEffect, and effect constructors get null as their
     * last argument.
     */
    override suspend fun handle(state: State, action: Action2, dispatcher: CommandChannel): Any {
        val appState = state as AppState
        return when (action) {
            is ResumeAction -> EffectOutput(ResumeEffect(appState, action, this, dispatcher, null))
            is SendCommands -> EffectOutput(SendCommandsEffect(action, null))
            is BuildAndSendCommand -> EffectOutput(BuildAndSendCommandEffect(appState, action, null))
            is ProcessTemperatureCommand -> EffectOutput(ProcessTemperatureEffect(appState, action, this, dispatcher, null))
            is SendEnergySavingCommand -> EffectOutput(SendEnergySavingEffect(appState, this, action, null))
            is SendResetFilterCommand -> EffectOutput(SendResetFilterEffect(action, null)).also { filterResetFlag = action.isResetFilterFromGuide }
            is SendChillDrinksCommand -> sendChillDrinks(appState, action)
            is StartDigitalChillDrinks -> startDigitalChillDrinks(appState, action, dispatcher)
            is app.fridge.control.ResetAction -> stopDigitalChillDrinks(appState, dispatcher)
            is StartDigitalChillDrinksTimer -> startDigitalChillDrinksTimer(action)
            is IdleAction -> countDigitalChillDrinks(appState)
            is FridgePropertiesChanged -> {
                // If the floorplan state is not a FridgeAppliance, the result is NoEffect and
                // filterResetFlag keeps its old value.
                val appliance = appState.getFloorplanState() as? FridgeAppliance

                if (appliance != null) {
                    // The flag is stored before the effect is created, so any filter events built
                    // by this class after that point carry this update's value.
                    filterResetFlag = action.filterReset
                    // Appliances for which isBuiltInBottomFreezer returns true on calneTec get
                    // their own properties effect. All other fridges share FridgePropertiesEffect.
                    if (isBuiltInBottomFreezer(appliance.calneTec)) {
                        EffectOutput(BuiltInFreezerPropertiesEffect(action.properties, appliance, this, dispatcher, null))
                    } else {
                        EffectOutput(FridgePropertiesEffect(action.properties, appliance, this, dispatcher, null))
                    }
                } else {
                    NoEffect
                }
            }
            is FactoryResetAction -> factoryReset(action, dispatcher)
            is ApplianceEventAction -> EffectOutput(ApplianceEventEffect(action, null))
            is RegisterAppliance -> EffectOutput(RegisterApplianceEffect(action.appliance, applianceRegistry, null))
            is ApplianceStateAction -> EffectOutput(ApplianceStateEffect(appState, action, this, dispatcher, null))
            is SendMidDrawerCommand -> EffectOutput(SendMidDrawerEffect(action, null))
            is UpdateApplianceCommand -> EffectOutput(UpdateApplianceEffect(appState, action, null))
            // The boost view models dispatch it (app/boost2, app/boost3); CavityBoostLockHandler serves it.
            is ProcessBoostModeCommand -> EffectOutput(ProcessBoostModeEffect(appState, action, this, null))
            else -> NoEffect
        }
    }

    /** Dispatches the finished events for every updated property key. */
    suspend fun publishPropertyUpdates(dispatcher: CommandChannel, appliance: FridgeAppliance, keys: List<String>) {
        // Keys are handled one at a time, and unknown keys give an empty list. Each event waits
        // 500 ms in dispatchWithReset, so the run takes time in proportion to the number of
        // events. For example, with the pending flag set and keys [chill C, freezer C], the first
        // key yields two events and the second yields one, so three dispatches take about 1.5 s.
        for (key in keys) {
            val events: List<FilterResettingState> = when (key) {
                // Celsius and Fahrenheit keys both report the current target value. Only the first
                // temperature key in a call can carry the energy saving event, because the consume
                // call clears the flag.
                FridgeProperty.ChillCavityTargetTempC.key, FridgeProperty.ChillCavityTargetTempF.key ->
                    listOf(TemperatureUpdateFinished(UpdateSucceeded(appliance.chillCavity?.targetTemperature?.temperature?.value))) +
                        consumePendingEnergySavingUpdate(appliance)
                FridgeProperty.FreezerCavityTargetTempC.key, FridgeProperty.FreezerCavityTargetTempF.key ->
                    listOf(TemperatureUpdateFinished(UpdateSucceeded(appliance.freezerCavity?.targetTemperature?.temperature?.value))) +
                        consumePendingEnergySavingUpdate(appliance)
                // The key is compared with the "freezer/" prefix removed, so an incoming key
                // matches only without that prefix. For example, a constant "freezer/x" matches
                // the key "x".
                FridgeProperty.FreezerConvertibleState.key.removePrefix("freezer/") ->
                    listOf(FreezerConvertibleStateUpdateFinished(UpdateSucceeded(appliance.freezerCavity?.mode?.name)))
                // Boost and chill drinks results carry no value, only success.
                FridgeProperty.ChillCavityBoostMode.key, FridgeProperty.FreezerCavityBoostMode.key ->
                    listOf(BoostUpdateFinished(UpdateSucceeded(null)))
                FridgeProperty.ChillDrinksTimer.key ->
                    listOf(ChillDrinksUpdateFinished(UpdateSucceeded(null)))
                FridgeProperty.ChildLock.key ->
                    listOf(ChildLockUpdateFinished(UpdateSucceeded(appliance.childLock)))
                FridgeProperty.UI2LockMode.key ->
                    listOf(WaterAndIceDispenserLockUpdateFinished(UpdateSucceeded(appliance.uiLockMode)))
                FridgeProperty.EnergySavingMode.key ->
                    listOf(EnergySavingModeUpdateFinished(UpdateSucceeded(appliance.energySavingMode)))
                FridgeProperty.IceMakerExecuteCommand.key, FridgeProperty.IceMakerApplianceState.key ->
                    listOf(IceMakerUpdateFinished(UpdateSucceeded(appliance.iceMaker?.state)))
                FridgeProperty.RestModeState.key ->
                    listOf(RestModeUpdateFinished(UpdateSucceeded(appliance.restMode)))
                FridgeProperty.MidDrawerCavityTargetTemperatureC.key,
                FridgeProperty.MidDrawerCavityTargetTemperatureF.key,
                FridgeProperty.MidDrawerCavityCloneTargetTemperatureMode.key ->
                    listOf(MidDrawerCavityUpdateFinished(UpdateSucceeded(appliance.midDrawerCavity?.setting)))
                // The filter reset events pass filterResetFlag as it is when this line runs, not
                // as it was when the reset was requested.
                FridgeProperty.FridgeAirFilterStateReset.key ->
                    listOf(AirFilterResetFinished(UpdateSucceeded(null), filterResetFlag))
                FridgeProperty.FridgeWaterFilterStateReset.key ->
                    listOf(WaterFilterResetFinished(UpdateSucceeded(null), filterResetFlag))
                FridgeProperty.KeySoundTone.key ->
                    listOf(FridgeSoundUpdateFinished(UpdateSucceeded(appliance.keySoundTone)))
                FridgeProperty.AccentLight.key ->
                    listOf(AccentLightUpdateFinished(UpdateSucceeded(appliance.accentLight)))
                FridgeProperty.SabbathMode.key ->
                    listOf(SabbathModeUpdateFinished(UpdateSucceeded(appliance.sabbathMode)))
                else -> emptyList()
            }
            for (event in events) {
                dispatchWithReset(dispatcher, event)
            }
        }
    }

    /** Dispatches the in-progress events for the property keys being updated. */
    suspend fun publishPropertyUpdating(dispatcher: CommandChannel, keys: ArrayList<String>) {
        // Only temperature, boost, chill drinks, energy saving, mid drawer, filter reset and key
        // sound keys have an in-progress event. Every other key is skipped without a dispatch or a
        // delay.
        for (key in keys) {
            val event: FilterResettingState? = when (key) {
                FridgeProperty.ChillCavityTargetTempC.key,
                FridgeProperty.ChillCavityTargetTempF.key,
                FridgeProperty.FreezerCavityTargetTempC.key,
                FridgeProperty.FreezerCavityTargetTempF.key -> TemperatureUpdating
                FridgeProperty.ChillCavityBoostMode.key, FridgeProperty.FreezerCavityBoostMode.key -> BoostUpdating
                FridgeProperty.ChillDrinksTimer.key -> ChillDrinksUpdating
                FridgeProperty.EnergySavingMode.key -> SimpleSettingUpdating.ENERGY_SAVING_MODE
                FridgeProperty.MidDrawerCavityTargetTemperatureC.key,
                FridgeProperty.MidDrawerCavityTargetTemperatureF.key,
                FridgeProperty.MidDrawerCavityCloneTargetTemperatureMode.key -> MidDrawerCavityUpdating
                FridgeProperty.FridgeAirFilterStateReset.key -> AirFilterResetting(filterResetFlag)
                FridgeProperty.FridgeWaterFilterStateReset.key -> WaterFilterResetting(filterResetFlag)
                FridgeProperty.KeySoundTone.key -> SimpleSettingUpdating.KEY_SOUND_TONE
                else -> null
            }
            if (event == null) {
                continue
            }
            dispatchWithReset(dispatcher, event)
        }
    }

    /** Dispatches the failed events for the properties that could not be updated. */
    suspend fun publishPropertyErrors(dispatcher: CommandChannel, errors: ArrayList<PropertyError>) {
        // Errors are matched by their property key. Keys with no mapping are skipped, so they
        // produce no failure event and no delay.
        for (error in errors) {
            val key = error.property
            val failed = UpdateError.FAILED
            val event: FilterResettingState? = when (key) {
                // Celsius and Fahrenheit temperature keys map to a failure event here, as on the
                // success path.
                FridgeProperty.ChillCavityTargetTempC.key, FridgeProperty.FreezerCavityTargetTempC.key,
                FridgeProperty.ChillCavityTargetTempF.key, FridgeProperty.FreezerCavityTargetTempF.key ->
                    TemperatureUpdateFinished(failed)
                // Uses the same prefix stripping as the success path, so the same key forms match.
                FridgeProperty.FreezerConvertibleState.key.removePrefix("freezer/") ->
                    FreezerConvertibleStateUpdateFinished(failed)
                FridgeProperty.ChillCavityBoostMode.key, FridgeProperty.FreezerCavityBoostMode.key ->
                    BoostUpdateFinished(failed)
                FridgeProperty.ChillDrinksTimer.key -> ChillDrinksUpdateFinished(failed)
                FridgeProperty.ChildLock.key -> ChildLockUpdateFinished(failed)
                FridgeProperty.UI2LockMode.key -> WaterAndIceDispenserLockUpdateFinished(failed)
                FridgeProperty.EnergySavingMode.key -> EnergySavingModeUpdateFinished(failed)
                FridgeProperty.IceMakerExecuteCommand.key, FridgeProperty.IceMakerApplianceState.key ->
                    IceMakerUpdateFinished(failed)
                FridgeProperty.RestModeState.key -> RestModeUpdateFinished(failed)
                FridgeProperty.MidDrawerCavityTargetTemperatureC.key,
                FridgeProperty.MidDrawerCavityTargetTemperatureF.key,
                FridgeProperty.MidDrawerCavityCloneTargetTemperatureMode.key ->
                    MidDrawerCavityUpdateFinished(failed)
                // Filter failures are matched on the LifeTime keys, while the success and updating
                // paths use the StateReset keys.
                FridgeProperty.FridgeAirFilterLifeTime.key -> AirFilterResetFinished(failed, filterResetFlag)
                FridgeProperty.FridgeWaterFilterLifeTime.key -> WaterFilterResetFinished(failed, filterResetFlag)
                FridgeProperty.KeySoundTone.key -> FridgeSoundUpdateFinished(failed)
                FridgeProperty.AccentLight.key -> AccentLightUpdateFinished(failed)
                FridgeProperty.SabbathMode.key -> SabbathModeUpdateFinished(failed)
                else -> null
            }
            if (event == null) {
                continue
            }
            dispatchWithReset(dispatcher, event)
        }
    }

    /** True if any key refers to a target temperature or the energy saving mode. */
    fun containsLocallyStoredProperty(keys: List<String>): Boolean {
        // Matching is a case-insensitive substring test on each key, so any key containing
        // "TARGETtemperature" counts. An empty list returns false.
        return keys.any {
            it.contains("targetTemperature", ignoreCase = true) || it.contains("energySavingMode", ignoreCase = true)
        }
    }

    /**
     * On success, the fetched filter info is kept except for lifeTime and remainingTime, which
     * come from the appliance's current filter. If no filter is present yet, both become zero
     * durations. A fetched value that is not AirFilterInfo throws ClassCastException.
     */
    suspend fun refreshAirFilter(appliance: FridgeAppliance): Outcome {
        val result = applianceCommandClient.fetchAirFilter(appliance.id)
        return if (result is Success) {
            val current = appliance.airFilter ?: AirFilterInfo(0.seconds, 0.seconds, 0.seconds)
            Success(
                appliance.copy(
                    airFilter = (result.value as AirFilterInfo).copy(
                        lifeTime = current.lifeTime,
                        remainingTime = current.remainingTime
                    )
                )
            )
        } else {
            // Any non-Success result is replaced by a new GenericError, so the original failure
            // details are not passed on.
            Failure(GenericError(""))
        }
    }

    /**
     * If the appliance already has a water filter, only its status is replaced by the fetched one.
     * Otherwise the fetched WaterFilterInfo is used as a whole.
     */
    suspend fun refreshWaterFilter(appliance: FridgeAppliance): Outcome {
        val result = applianceCommandClient.fetchWaterFilter(appliance.id)
        return if (result is Success) {
            Success(
                appliance.copy(
                    waterFilter = appliance.waterFilter?.copy(status = (result.value as WaterFilterInfo).status)
                        ?: (result.value as WaterFilterInfo)
                )
            )
        } else {
            Failure(GenericError(""))
        }
    }

    /**
     * Returns an empty list unless pendingEnergySavingSync is set. Otherwise it returns one
     * finished event, and the caller appends it after the temperature event.
     */
    fun consumePendingEnergySavingUpdate(appliance: FridgeAppliance): ArrayList<FilterResettingState> {
        val arrayList = ArrayList<FilterResettingState>()
        if (pendingEnergySavingSync) {
            // The flag is cleared before the cache write, so a second call in the same run adds
            // nothing.
            pendingEnergySavingSync = false
            val energySavingMode = appliance.energySavingMode
            // The value is stored per appliance under a key that includes the id. A null mode is
            // stored as false, but the event still carries the raw null. For example, a null mode
            // caches false and emits UpdateSucceeded(null).
            cacheManager.putCached(
                persistStorageMode,
                "mdr4EnergySavingMode_${appliance.id}",
                energySavingMode ?: false,
                Boolean::class
            )
            arrayList.add(EnergySavingModeUpdateFinished(UpdateSucceeded(energySavingMode)))
        }
        return arrayList
    }

    /** Dispatches the event and, after a short delay, the reset action. */
    suspend fun dispatchWithReset(dispatcher: CommandChannel, event: FilterResettingState) {
        // Each call suspends for 500 ms between the event and ResetAction. Callers loop
        // sequentially, so events never overlap.
        dispatcher.send(event)
        delay(500L)
        dispatcher.send(ResetAction)
    }

    fun getStoredDouble(key: String, default: Double): Double {
        // A missing or null entry returns default. A stored entry whose value is not a Double
        // makes the cast throw.
        val stored = cacheManager.getCached(persistStorageMode, key, Double::class, false)?.value as Double?
        return stored ?: default
    }

    fun storeDouble(value: Double?, key: String) {
        // A null value writes nothing and leaves any earlier stored number in place.
        if (value != null) {
            cacheManager.putCached(persistStorageMode, key, value, Double::class)
        }
    }

    suspend fun factoryReset(action: FactoryResetAction, dispatcher: CommandChannel): EffectOutput {
        val appliance = action.appliance
        val fridge = appliance as? FridgeAppliance
        // Sends the factory reset key with the ON API value through applianceApi.service. The
        // result is passed to the effect whether it succeeded or failed.
        val result = sendApplianceCommand(
            applianceApi.service,
            appliance.id,
            ControlCommand(FridgeProperty.ApplianceFactoryReset.key, EnabledState.ON.apiValue)
        )
        // fridge is null when the appliance is not a FridgeAppliance, and the effect receives that
        // null as it is.
        return EffectOutput(FactoryResetResultEffect(result, dispatcher, fridge, null))
    }

    companion object {
        /** Builds the target temperature command when the target differs from the previous value. */
        @JvmStatic
        fun buildTargetTemperatureCommand(
            previous: Double?,
            target: Double,
            unit: TemperatureUnit,
            cavity: CavityType
        ): ControlCommand? {
            var command: ControlCommand? = null
            // No command is built when previous is null or equals target. For example, previous
            // 4.0, target 3.0, Celsius and ChillCavity give ChillCavityTargetTempC with 3.0. Any
            // cavity other than ChillCavity uses the freezer keys.
            if (previous != target && previous != null) {
                val property = if (cavity == CavityType.ChillCavity) {
                    if (unit == TemperatureUnit.Celsius) FridgeProperty.ChillCavityTargetTempC else FridgeProperty.ChillCavityTargetTempF
                } else {
                    if (unit == TemperatureUnit.Celsius) FridgeProperty.FreezerCavityTargetTempC else FridgeProperty.FreezerCavityTargetTempF
                }
                command = ControlCommand(property.key, target)
            }
            return command
        }
    }
}
