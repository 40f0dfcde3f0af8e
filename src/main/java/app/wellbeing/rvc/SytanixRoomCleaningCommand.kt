/*
 * Describes a room-selection cleaning request sent as an ApplianceCommand, carrying a map id, a
 * type code and the rooms to clean.
 */
package app.wellbeing.rvc

import commands.ApplianceCommand
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SytanixRoomCleaningCommandSerializer::class)
public data class SytanixRoomCleaningCommand(
    val mapCommand: String,
    val mapId: Int,
    val type: Int,
    val roomInfo: List<CleaningRoom>
) : ApplianceCommand {
    /**
     * Fills mapCommand with "selectRoomsClean" and type with 1, so callers pass only the map id
     * and the rooms.
     */
    internal constructor(mapId: Int, roomInfo: ArrayList<CleaningRoom>) : this(
        mapCommand = "selectRoomsClean",
        mapId = mapId,
        type = 1,
        roomInfo = roomInfo
    )

    public companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ListSerializer(CleaningRoomSerializer),
        )
    }
}
