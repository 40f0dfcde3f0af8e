/*
 * Effect that turns each action into a cold flow running ApplianceActionCoroutine with the app
 * state, this effect and the shared command channel. The companion helper compares a newly
 * selected value with a persistently cached entry and sends an analytics event when an AC mode or
 * fan speed actually changed. It then drops that cache entry.
 */
package app.appliance32

import kotlinx.coroutines.flow.MutableSharedFlow
import remote.FanSpeed as FanSpeedSetting
import aircon.AcMode as Mode
import app.analytics.AnalyticsEvent
import app.care.debugmenu.AppState
import app.capabilities2.WellbeingAc
import app.ac.commands.AcCommandSender
import app.connectivity2.CacheManager as ClimateStateFactory
import app.connectivity2.DatadogLogger
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import extensions.withApplianceCode
import extensions.withApplianceData
import extensions.withExpandedViewScreenNames
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.wellbeing.reducer.Action2 as Action
import reducer.Effect
import app.wellbeing.reducer.State
import app.connectivity2.CacheManager
import org.koin.core.context.GlobalContext

class CleaningStateEffect(
    val deviceRepository: AcCommandSender,
    val stateRepository: ClimateStateFactory,
    val preferences: DatadogLogger,
    val localStore: CacheManager
) : Effect {

    /**
     * The state is cast to AppState and throws for any other State. Nothing runs until the
     * returned flow is collected, and each collection starts a fresh coroutine.
     */
    override suspend fun perform(state: State, action: Action, channel: MutableSharedFlow<Any?>): Flow<Action> {
        val appState = state as AppState
        return flow {
            // Passing the effect gives the coroutine access to the command sender, cache and
            // logger held here.
            ApplianceActionCoroutine(
                action = action,
                deviceState = appState,
                effect = this@CleaningStateEffect,
                commandChannel = channel
            )(this)
        }
    }

    companion object {
        @JvmStatic
        fun trackSelectionChange(
            effect: CleaningStateEffect,
            value: Any?,
            appliance: WellbeingAc,
            cacheId: String,
            expectedType: KClass<*>
        ) {
            // The read is typed by expectedType and yields null when no persistent entry exists
            // under cacheId.
            val cachedValue = effect.stateRepository.getCache(StorageMode.Persistent, cacheId, expectedType, false)?.value
            // An event is sent only when a cached value exists and differs from the new one. For
            // example, cached Cool and new Heat send an event, while two equal values send none.
            if (cachedValue != null && value != cachedValue) {
                // Only Mode and FanSpeedSetting are tracked; any other type sends nothing but
                // still reaches the cache removal below.
                when (expectedType) {
                    Mode::class -> {
                        val tracker = GlobalContext.get().get<TrackingDispatcher>()
                        withExpandedViewScreenNames(AnalyticsEvent(6, "screen_view", null), "Home.ExpandedView.")
                        // The reported mode is read from the appliance, not from value, and the
                        // cast throws if it holds something other than a Mode.
                        val mode = appliance.mode.value as Mode
                        val event = AnalyticsEvent(
                            4,
                            "Remote_ExpandedView_SelectMode[applianceCode]",
                            mapOf("APPLIANCE_MODE" to mode.toString())
                        )
                        // Appliance data and code are attached to the event before it is sent.
                        withApplianceData(event, appliance)
                        withApplianceCode(event, appliance)
                        tracker.sendEvent(event)
                    }
                    FanSpeedSetting::class -> {
                        val tracker = GlobalContext.get().get<TrackingDispatcher>()
                        withExpandedViewScreenNames(AnalyticsEvent(6, "screen_view", null), "Home.ExpandedView.")
                        // The reported fan speed is likewise read from the appliance, and the cast
                        // throws for any other type.
                        val fanSpeedSetting = appliance.fanSpeedSetting.value as FanSpeedSetting
                        val event = AnalyticsEvent(
                            4,
                            "Remote_ExpandedView_SelectFanSpeed[applianceCode]",
                            mapOf("APPLIANCE_FAN_SPEED" to fanSpeedSetting.toString())
                        )
                        withApplianceData(event, appliance)
                        withApplianceCode(event, appliance)
                        tracker.sendEvent(event)
                    }
                }
            }
            // The entry is cleared whenever one was present, changed or not, so a repeat call
            // finds no cache entry and sends no event.
            if (cachedValue != null) effect.stateRepository.removeFromCache(StorageMode.Persistent, cacheId)
        }
    }
}
