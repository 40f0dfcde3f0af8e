/*
 * Turns a general cleaning command into a device command for an RVC. Pause maps to a pause
 * roundtrip event, Play and Resume map to a start event, and Cancel is not tracked. The handler
 * then finds the appliance and returns silently unless it is an ApplianceWrapper. A Cancel
 * playback command is sent through sendExpandedViewCommand before anything else. Gordias and
 * Cybele appliances given Play with a selected room emit SendRoomCleaningCommand and stop there.
 * Every other case builds the command with the strategy for the appliance type, sends it and emits
 * CleaningCommandProcessed.
 */
package app.appliance32

import app.analytics5.AnalyticsEvents
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.cleaning5.CleaningStrategyFactory
import cleaning.ApplianceWrapper
import app.rvc.CleaningCommand
import app.codec.Uuid
import app.codec.randomUuid
import app.dalvolia.VacuumStatusHelper
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.PlaybackCommand

class PlayCommandHandler(
    private val action: SendCleaningCommandGeneral,
    private val appState: AppState,
    private val middleware: WellbeingRvcMiddleware,
) {
    suspend operator fun invoke(collector: FlowCollector<Action2>) {
        val analyticsEvent =
            when (action.command) {
                CleaningCommand.Pause -> AnalyticsEvents.RVC_ROUNDTRIP_PAUSE
                CleaningCommand.Play,
                CleaningCommand.Resume,
                -> AnalyticsEvents.RVC_ROUNDTRIP_START

                CleaningCommand.Cancel -> null
            }

        val item =
            findWellbeingRvc(
                middleware,
                appState,
                action.applianceId
            ) as? ApplianceWrapper ?: return

        // The same guid is passed to startRoundtrip and finishRoundtrip so the dispatcher can pair
        // the two calls; for Cancel no roundtrip is recorded because the event is null.
        val guid = Uuid.randomUuid()
        analyticsEvent?.let { event ->
            middleware.dispatcher.startRoundtrip(event, guid)
        }
        sendExpandedViewCommand(
            middleware,
            item,
            PlaybackCommand.Cancel,
            action.cleaningMode,
            0,
            emptyList()
        )

        val type =
            item.type
        val deviceStatus =
            item.deviceStatus
        if (type == ApplianceType.WellbeingGordias || type == ApplianceType.WellbeingCybele) {
            if (action.command == CleaningCommand.Play &&
                VacuumStatusHelper.hasAnySelectedRoom(deviceStatus?.memoryMaps)
            ) {
                collector.emit(
                    SendRoomCleaningCommand(
                        action.applianceId,
                        type,
                        deviceStatus?.memoryMaps
                    )
                )
                return
            }
        }

        val command =
            CleaningStrategyFactory.forAppliance(type).createCommand(action.command, item.deviceState, item.commandList)

        val result = middleware.repository.sendCommand(action.applianceId, command)
        analyticsEvent?.let { event ->
            middleware.dispatcher.finishRoundtrip(event, guid, result.isSuccess)
        }
        collector.emit(CleaningCommandProcessed(action.applianceId))
    }
}
