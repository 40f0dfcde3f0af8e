/*
 * Builds a room-cleaning command from the request's memory maps and sends it. The first map item
 * with an active room supplies the rooms, which become cleaning entries whose filled fields depend
 * on whether the appliance type is Sytanix. The command is sent only when a map id and a room list
 * exist. CleaningCommandProcessed is emitted afterwards in every case.
 */
package app.appliance32

import app.wellbeing.reducer.Action2
import app.wellbeing.rvc.CleaningRoom2 as CleaningRoom
import app.wellbeing.rvc.SytanixRoomCleaningCommand2 as SytanixRoomCleaningCommand
import kotlinx.coroutines.flow.FlowCollector
import app.appliance.model.ApplianceType

internal class FetchProgramsJob(
    private val repository: WellbeingRvcMiddleware,
    private val request: Action2,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>) {
        // The cast throws for any request that is not a SendRoomCleaningCommand.
        val sendRequest = request as SendRoomCleaningCommand
        // First memory map that has at least one active room
        val zalbeLioItem = repository.vacuumStatusHelper.findFirstActiveRoomMapItem(
            applianceType = sendRequest.applianceType,
            roomMapItems = sendRequest.memoryMaps,
        )
        val isSytanix = sendRequest.applianceType.isSytanix()
        // Rooms keep their list order after filtering, so the index becomes the cleaning order;
        // Sytanix-only fields stay null otherwise, and passes is 0 only for non-Sytanix types.
        val orderedRooms = zalbeLioItem
            ?.rooms
            ?.filter { it.isActive }
            ?.mapIndexed { index, room ->
                CleaningRoom(
                    locationId = room.locationId,
                    locationName = room.locationName.takeIf { isSytanix },
                    passes = 0.takeIf { !isSytanix },
                    vacuumMode = if (isSytanix) room.vacuumMode.apiValue() else null,
                    cleaningType = room.cleaningType.apiValue(ApplianceType.WellbeingGordias),
                    mopMoisture = room.mopMoisture.apiValue(
                        applianceType = ApplianceType.WellbeingGordias,
                        isBoosted = true,
                    ),
                    customRepetitions = room.repetitions.apiValue(),
                    customPattern = if (isSytanix) room.pattern.apiValue() else null,
                    cleaningOrderIndex = index.takeIf { isSytanix },
                )
            }
        // With rooms A (active), B (inactive) and C (active), the order becomes A at index 0 and C
        // at index 1; if no room is active, an empty order still produces a command.
        val roomCleaningCommand = zalbeLioItem
            ?.takeIf { it.mapId != null && orderedRooms != null }
            ?.let {
                // The !! operators rely on the takeIf check just above.
                SytanixRoomCleaningCommand(
                    mapId = it.mapId!!,
                    cleaningOrder = orderedRooms!!,
                )
            }
        // When no map item or map id exists, nothing is sent and no error is raised.
        if (roomCleaningCommand != null) {
            repository.apiController.setRoomCleaning(
                applianceId = sendRequest.applianceId,
                roomCleaningCommand = roomCleaningCommand,
            )
        }
        // This is emitted whether or not a command was sent, so listeners cannot tell the two
        // cases apart from this event alone.
        collector.emit(
            CleaningCommandProcessed(
                applianceId = (request as SendRoomCleaningCommand).applianceId,
            ),
        )
    }
}
