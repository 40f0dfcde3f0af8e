package app.appliance32

import app.ac.commands.ApplianceController
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance.model.ApplianceType
import app.dalvolia.VacuumStatusHelper
import app.map.ActiveItem
import app.map.RepetitionFrequency
import app.wellbeing.rvc.SytanixRoomCleaningCommand2
import cleaning.Alignment
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute

/** One of a robot's memory maps as a room cleaning reads it (FetchProgramsJob): its [mapId] and [rooms]. */
data class RoomMapItem(
    val mapId: Int?,
    val rooms: List<RoomMapRoom>,
)

/**
 * One room of a memory map as a room cleaning reads it: the room ([locationId], [locationName]),
 * whether it is chosen ([isActive]) and its cleaning settings.
 */
data class RoomMapRoom(
    val locationId: Int,
    val locationName: String,
    val isActive: Boolean,
    val vacuumMode: Gravity2,
    val cleaningType: CleaningType,
    val mopMoisture: Alignment,
    val repetitions: RepetitionFrequency,
    val pattern: MopRoute,
)

/**
 * The first of the robot's memory maps [roomMapItems] (app.map.ActiveItem, as its status holds them)
 * with at least one chosen room; null without one. Each robot type [applianceType] reads them alike.
 */
@Suppress("UNUSED_PARAMETER")
fun VacuumStatusHelper.findFirstActiveRoomMapItem(applianceType: ApplianceType, roomMapItems: List<Any>?): RoomMapItem? =
    roomMapItems.orEmpty()
        .filterIsInstance<ActiveItem>()
        .map { map ->
            RoomMapItem(
                mapId = map.id,
                rooms = map.items.orEmpty().map { room ->
                    RoomMapRoom(
                        locationId = room.id,
                        locationName = room.name,
                        isActive = room.isSelected,
                        vacuumMode = room.suctionLevel,
                        cleaningType = room.cleaningType,
                        mopMoisture = room.mopLevel,
                        repetitions = room.repetition,
                        pattern = room.mopRoute,
                    )
                },
            )
        }
        .firstOrNull { map -> map.rooms.any { it.isActive } }

/** The robot's status helper, under the name room cleaning reads it by. */
val WellbeingRvcMiddleware.vacuumStatusHelper: VacuumStatusHelper get() = interactiveMapLoader

/** The robot's cloud commands, under the name room cleaning sends them by. */
val WellbeingRvcMiddleware.apiController: ApplianceController get() = repository

/** Robots that report Sytanix memory maps (Cybele and Gordias). */
fun ApplianceType.isSytanix(): Boolean = this == ApplianceType.WellbeingCybele || this == ApplianceType.WellbeingGordias

/** The suction in a Sytanix room cleaning: the robot's own value. */
fun Gravity2.apiValue(): String? = value()

/** The cleaning type in a command to a robot of [type]; Midas and Gordias take upper case, as their suction and mop levels. */
fun CleaningType.apiValue(type: ApplianceType): String? = when (type) {
    ApplianceType.WellbeingMidas, ApplianceType.WellbeingGordias -> value()?.uppercase()
    else -> value()
}

/** The mop moisture in a room cleaning for a robot of [applianceType]; a boosted level is the level itself, Off included. */
@Suppress("UNUSED_PARAMETER")
fun Alignment.apiValue(applianceType: ApplianceType, isBoosted: Boolean): String? = apiValue(applianceType, allowOff = true)

/** The number of cleaning repetitions: 1 for Once, 2 for Twice. */
fun RepetitionFrequency.apiValue(): Int = ordinal + 1

/** The mop's route by name; none where it is not set. */
fun MopRoute.apiValue(): String? = if (this == MopRoute.NotSet) null else name

/** Sends room cleaning [roomCleaningCommand] to robot [applianceId], as the controller's Sytanix senders do. */
suspend fun ApplianceController.setRoomCleaning(applianceId: String, roomCleaningCommand: SytanixRoomCleaningCommand2): ApiResponseEmpty {
    if (applianceId.isBlank())
        return ApiResponseEmpty(success = false, error = ErrorResponse("setRoomCleaning failed: missing parameters", 0))
    val token = tokenProvider.getAccessToken()
    if (token == "")
        return ApiResponseEmpty(success = false, error = ErrorResponse("setRoomCleaning failed: unauthorized", 0))
    return commandSender.sendCommand(token, applianceId, roomCleaningCommand, "")
}
