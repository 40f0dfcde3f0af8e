package app.appliance32

import app.care.debugmenu.AppState
import app.socket2.SocketServiceImpl
import app.viewmodel2.FlowViewModel
import app.websocket.ItemListHolder
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext

/**
 * The store's middleware that maps the appliance socket's changes of the ovens, hoods, hobs, air conditioners, fridges,
 * robots, air purifiers, dehumidifiers and care appliances (dishwashers, washers, dryers) into the app state: once the
 * appliance list has been loaded ([ItemListHolder]), it follows the socket's messages
 * ([SocketServiceImpl.socketMessages]); each appliance's metrics go to the store ([ApplianceSocketChange]),
 * whose appliance list reducer hands them to the state mapper of its type (ApplianceHandlers.resolveHandler,
 * `withLines`, the mappers' own socket step) with the list's copy of the appliance as it is then, and the
 * appliance it gives back replaces that copy (a copy read here, when the message comes, could miss a command's
 * result that the store has been handed and not yet reduced, and the mapped copy would undo it); the firmware
 * update state an appliance reports ("otaState") goes to firmware.FirmwareFeatureManager, and every appliance's
 * metrics to the pessimistic commands in flight (app.appliance.command.CommandSender.onMetricsReceived). An appliance the store
 * does not hold, or a batch its mapper cannot read, changes nothing.
 */
class ApplianceSocketUpdates(private val socket: SocketServiceImpl) : ActionHandler {

    private val following = AtomicBoolean(false)

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        if (action !is ItemListHolder || !following.compareAndSet(false, true)) return emptyFlow<Any?>()
        return flow<Any?> {
            socket.socketMessages.collect { message ->
                for (appliance in message.payload.appliances) {
                    // The firmware update state the appliance reports goes to the firmware feature manager.
                    appliance.metrics.lastOrNull { it.name.substringAfterLast('/') == "otaState" }?.let { metric ->
                        GlobalContext.get().getOrNull<firmware.FirmwareFeatureManager>()
                            ?.report(appliance.applianceId, otastatus.OtaState.fromValue(metric.value.trim('"')))
                    }
                    // The metrics also go to the pessimistic commands that wait for the values they expect.
                    GlobalContext.get().getOrNull<app.appliance.command.CommandSender>()?.onMetricsReceived(appliance.applianceId, ArrayList(appliance.metrics))
                    val current = (store().getState() as? AppState)?.coreState?.applianceListState
                        ?.findAppliance(appliance.applianceId)
                        // The ovens, hoods, hobs, air conditioners, fridges, robots, air purifiers, dehumidifiers and care appliances; the other
                        // types are left to their own socket readers (the oven's controller also reads SocketServiceImpl.updates).
                        ?.takeIf { it is appliance.oven.Oven || it is app.brightness.HoodModel2 || it is app.capabilities2.WellbeingAc || it is app.coldstorage.FridgeAppliance || it is cleaning.ApplianceWrapper || it is app.appliance.hob.ApplianceData || it is app.care2.CareAppliance || it.isAirAppliance() } ?: continue
                    emit(ApplianceSocketChange(current.id, appliance.metrics))
                }
            }
        }
    }

    private fun store(): FlowViewModel = GlobalContext.get().get()
}

/** The air purifiers (A9, A5/A7, the value item ones) and the dehumidifier, whose remote screens show the store's copy. */
private fun app.appliance.model.Appliance.isAirAppliance(): Boolean =
    this is wellbeing.WellbeingPurifier || this is wellbeing.WellbeingPurifierA5A7 || this is wellbeing.WellbeingAirPurifier ||
        this is wellbeing.WellbeingDehumidifier
