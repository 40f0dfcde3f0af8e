package app.floorplan

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The serializers of the spot cleaning command's elements, in order (map command, map id, zone
 * count, zones), as SpotCleaningZoneCommandSerializer reads them.
 */
val SpotCleaningZoneCommand.Companion.childSerializers: Array<KSerializer<*>>
    get() = arrayOf(String.serializer(), Int.serializer(), Int.serializer(), ListSerializer(VirtualWallDto.serializer()))

/** The map command of a decoded spot cleaning command; fails unless all four elements ([seen], bits 0-3) were read. */
@OptIn(InternalSerializationApi::class)
internal fun requireAllSpotZoneElements(seen: Int, mapCommand: String?): String {
    if ((seen and 15) != 15) throwMissingFieldException(seen, 15, SpotCleaningZoneCommandSerializer.descriptor)
    return mapCommand!!
}
