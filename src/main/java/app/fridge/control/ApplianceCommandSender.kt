/*
 * Turns a SendCommands action into analytics events and then one command request for the current
 * fridge. First, each command is matched by its option key and may yield a tracking event that
 * carries the appliance PNC and model. Next, the sync object is told which command ids are going
 * out. The batch is then sent either through the cloud command service with a fresh token or
 * through the device gateway. On success the function may emit a review request; on failure it
 * calls the sync object's failure hook and emits an ExceptionEvent.
 */
package app.fridge.control

import kotlinx.coroutines.flow.MutableSharedFlow
import app.analytics.AnalyticsEvent
import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import app.coldstorage.PowerState
import app.connectivity2.TrackingDispatcher
import app.review.AskForFridgeReviewIfPossible
import app.websocket.ExceptionEvent
import componentvalue.OptionKey
import dispatch.sendCommandsAsync
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import tracking.attachCalneTec

suspend fun FlowCollector<Any>.sendApplianceCommands(
    store: AppState,
    action: SendCommands,
    sync: ApplianceSettingsSync,
    channel: MutableSharedFlow<Any?>
) {
    // If the current appliance is not a FridgeAppliance, the function returns before tracking,
    // sending or emitting anything.
    val appliance: FridgeAppliance = store.currentAppliance() as? FridgeAppliance ?: return
    // These ids are collected once and reused for the sending and failure hooks, the
    // properties-changed event and the review check.
    val commandIds = action.commands.map { it.commandId }

    // Report an analytics event for each command that is about to be sent.
    for (command in action.commands) {
        val commandId: String = command.commandId
        val commandValue: Any? = command.commandValue
        val calneTec = appliance.calneTec
        if (commandId == OptionKey.ChillCavityTargetTempC.value) {
            // A value that is not an Int becomes null, so the tracked Temperature is then the
            // string "null".
            val temperature: Int? = commandValue as? Int
            val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_Manual_Fridge[applianceCode]",
                mapOf("Temperature" to temperature.toString()) + mapOf(
                    "APPLIANCE_PNC" to appliance.pnc(),
                    "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                )
            )
            event.attachCalneTec(appliance)
            trackingDispatcher.track(event)
        } else if (commandId == OptionKey.FreezerCavityTargetTempC.value) {
            val temperature: Int? = commandValue as? Int
            val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_Manual_Freezer[applianceCode]",
                mapOf("Temperature" to temperature.toString()) + mapOf(
                    "APPLIANCE_PNC" to appliance.pnc(),
                    "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                )
            )
            event.attachCalneTec(appliance)
            trackingDispatcher.track(event)
        } else if (commandId == OptionKey.ChillCavityBoostMode.value) {
            val text: String? = commandValue as? String
            val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
            // This is "true" only when the value is a String equal to the text of PowerState.ON's
            // value; any other value, including a non-String one, gives "false". The freezer flag
            // is fixed to "false", so each boost event reports one cavity.
            val extraCoolState: String = (text == PowerState.ON.value.toString()).toString()
            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_Boost_[applianceCode]",
                mapOf(
                    "EXTRA_COOL" to extraCoolState,
                    "EXTRA_FREEZE" to "false"
                ) + mapOf(
                    "APPLIANCE_PNC" to appliance.pnc(),
                    "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                )
            )
            event.attachCalneTec(appliance)
            trackingDispatcher.track(event)
        } else if (commandId == OptionKey.FreezerCavityBoostMode.value) {
            val text: String? = commandValue as? String
            val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
            val extraFreezeState: String = (text == PowerState.ON.value.toString()).toString()
            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_Boost_[applianceCode]",
                mapOf(
                    "EXTRA_COOL" to "false",
                    "EXTRA_FREEZE" to extraFreezeState
                ) + mapOf(
                    "APPLIANCE_PNC" to appliance.pnc(),
                    "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                )
            )
            event.attachCalneTec(appliance)
            trackingDispatcher.track(event)
        } else if (commandId == OptionKey.EnergySavingMode.value) {
            val mode: Int? = commandValue as? Int
            val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
            // Only mode 1 is tracked; any other Int, or a value that is not an Int, produces no
            // event.
            if (mode != null && mode == 1) {
                val event = AnalyticsEvent(
                    4,
                    "Remote_ExpandedView_EcoMode_[applianceCode]",
                    mapOf(
                        "APPLIANCE_PNC" to appliance.pnc(),
                        "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                    )
                )
                event.attachCalneTec(appliance)
                trackingDispatcher.track(event)
            }
        } else if (commandId != OptionKey.MidDrawerCavityTargetTemperatureC.value
            && commandId != OptionKey.MidDrawerCavityCloneTargetTemperatureMode.value
        ) {
            // Any id not matched above and not one of the two mid-drawer ids lands here; ids other
            // than the ice maker and the two filter resets send no event.
            if (commandId == OptionKey.IceMakerExecuteCommand.value) {
                val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
                val text: String? = commandValue as? String
                // Only the exact strings "ON" and "OFF" map to an event name; any other value
                // leaves it null and nothing is tracked.
                val eventName: String? =
                    if (text == "ON") "Remote_ExpandedView_IceMakerON_[applianceCode]"
                    else if (text == "OFF") "Remote_ExpandedView_IceMakerOFF_[applianceCode]"
                    else null
                if (eventName != null) {
                    val event = AnalyticsEvent(
                        4,
                        eventName,
                        mapOf(
                            "APPLIANCE_PNC" to appliance.pnc(),
                            "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                        )
                    )
                    event.attachCalneTec(appliance)
                    trackingDispatcher.track(event)
                }
            } else if (commandId == OptionKey.FridgeAirFilterStateReset.value) {
                val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
                val event = AnalyticsEvent(
                    4,
                    "Meatball_AirFilterReset_[applianceCode]",
                    mapOf(
                        "APPLIANCE_PNC" to appliance.pnc(),
                        "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                    )
                )
                event.attachCalneTec(appliance)
                trackingDispatcher.track(event)
            } else if (commandId == OptionKey.FridgeWaterFilterStateReset.value) {
                val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
                val event = AnalyticsEvent(
                    4,
                    "Meatball_WaterFilterReset_[applianceCode]",
                    mapOf(
                        "APPLIANCE_PNC" to appliance.pnc(),
                        "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                    )
                )
                event.attachCalneTec(appliance)
                trackingDispatcher.track(event)
            }
        } else {
            // Reached only for the two mid-drawer ids, which share one event with no value
            // attached.
            val trackingDispatcher: TrackingDispatcher = GlobalContext.get().get<TrackingDispatcher>()
            val event = AnalyticsEvent(
                4,
                "Remote_ExpandedView_MidDrawer_[applianceCode]",
                mapOf(
                    "APPLIANCE_PNC" to appliance.pnc(),
                    "APPLIANCE_MODEL" to (calneTec?.model ?: "")
                )
            )
            event.attachCalneTec(appliance)
            trackingDispatcher.track(event)
        }
    }

    // This runs after all analytics and before either send path, so the hook sees the ids even if
    // the send later fails.
    sync.onCommandsSending(channel, commandIds)

    if (!action.useDeviceGateway) {
        // A token is fetched on every cloud send.
        val token: String = sync.tokenProvider.fetchToken()
        sync.commandMonitor.m(appliance.applianceId, action.commands)
        val response = sync.commandService.sendCommands(
            token,
            appliance.applianceId,
            *action.commands.toTypedArray()
        )
        sync.commandMonitor.a(action.commands, appliance.applianceId, response)
        // A batch the cloud took shows in the fridge until the appliance reports otherwise (its optimistic commands),
        // and its settings count as updated, as the device gateway's batch does (stabilisingTemperatureTimerHandler).
        if (response.isSuccessful) emit(app.core2.UpdateApplianceFromModel(app.appliance32.fridgeWithCommands(appliance, action.commands)))
        if (response.isSuccessful) emit(FridgePropertiesChanged(FridgePropertyChanges(updated = commandIds), sync.filterResetFlag))
        // By this point the model update and the properties change for a successful batch have
        // already been emitted, so the review request follows them.
        if (response.isSuccessful && sync.shouldAskForReview(commandIds)) {
            emit(AskForFridgeReviewIfPossible(appliance))
            return
        }
        // A success without a review request ends here and skips the failure handling below.
        if (response.isSuccessful) {
            return
        }
        // Reached only when the cloud response is not successful.
        sync.onCommandsFailed(channel, appliance, commandIds)
        val message: String? = response.lightBoxBackButton?.message
        // A missing message becomes an empty string here.
        emit(ExceptionEvent(Exception(message ?: "")))
    } else {
        // Unlike the cloud path, this path emits no model update and no properties-changed event
        // on success.
        val result = sendCommandsAsync(
            sync.deviceGateway,
            appliance.applianceId,
            action.commands,
            sync.commandMonitor
        )
        val failed = result.isFailure
        if (!failed && sync.shouldAskForReview(commandIds)) {
            emit(AskForFridgeReviewIfPossible(appliance))
            return
        }
        if (!failed) {
            return
        }
        sync.onCommandsFailed(channel, appliance, commandIds)
        val message: String? = result.exceptionOrNull()?.message
        // The failure's message is passed on as is and may be null here.
        emit(ExceptionEvent(Exception(message)))
    }
}
