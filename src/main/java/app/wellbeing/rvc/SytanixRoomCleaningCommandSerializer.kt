/*
 * Converts SytanixRoomCleaningCommand to and from a four-element structure whose keys match the
 * property names. serialize writes all four elements in index order every time. deserialize loops
 * over whatever indices the decoder reports, records each one in a bit mask, and builds the
 * command only when all four were seen. The room list at index 3 goes through the serializer
 * stored in the command's companion array, so childSerializers and both directions share that one
 * list serializer.
 */
package app.wellbeing.rvc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("NOTHING_TO_INLINE")
public object SytanixRoomCleaningCommandSerializer : GeneratedSerializer<SytanixRoomCleaningCommand> {
    override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.wellbeing.appliance.repo.entity.rvc.SytanixRoomCleaningCommand" /* ktlint-disable max-line-length */,
        generatedSerializer = SytanixRoomCleaningCommandSerializer,
        elementsCount = 4,
    ).apply {
        addElement("mapCommand", false)
        addElement("mapId", false)
        addElement("type", false)
        addElement("roomInfo", false)
    }

    override public fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Only slot 3 comes from the companion array, whose other slots are null, so the !! depends on
     * slot 3 staying filled.
     */
    override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        SytanixRoomCleaningCommand.childSerializers[3]!!,
    )

    override public fun serialize(encoder: Encoder, value: SytanixRoomCleaningCommand) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.mapCommand)
        composite.encodeIntElement(desc, 1, value.mapId)
        composite.encodeIntElement(desc, 2, value.type)
        // The cast does not check the list's element type at runtime, so slot 3 must hold a
        // serializer for a list of CleaningRoom.
        composite.encodeSerializableElement(desc, 3, SytanixRoomCleaningCommand.childSerializers[3] as KSerializer<List<CleaningRoom>>, value.roomInfo)
        composite.endStructure(desc)
    }

    override public fun deserialize(decoder: Decoder): SytanixRoomCleaningCommand {
        // Bits 1, 2, 4 and 8 mark mapCommand, mapId, type and roomInfo, in that order.
        var seen = 0
        var mapCommand: String? = null
        // These zero starting values never reach the result, because a missing mapId or type fails
        // the mask check below.
        var mapId = 0
        var type = 0
        var roomInfo: List<CleaningRoom>? = null

        val childSerializers = SytanixRoomCleaningCommand.childSerializers

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        mapCommand = decodeStringElement(descriptor, i)
                        seen = seen or 1
                    }
                    1 -> {
                        mapId = decodeIntElement(descriptor, i)
                        seen = seen or 2
                    }
                    2 -> {
                        type = decodeIntElement(descriptor, i)
                        seen = seen or 4
                    }
                    3 -> {
                        roomInfo = decodeSerializableElement(descriptor, i, childSerializers[3] as KSerializer<List<CleaningRoom>>, roomInfo)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // All four elements are required.
        if ((seen and 0xf) != 0xf) {
            // Example: input without "type" gives seen = 1 or 2 or 8 = 0xb, which differs from
            // 0xf, so this throws naming "type".
            throwMissingFieldException(seen, 0xf, descriptor)
        }

        // Passing the mask check means mapCommand and roomInfo were both assigned by the decode
        // calls before the !! below run.
        return SytanixRoomCleaningCommand(
            mapCommand = mapCommand!!,
            mapId = mapId,
            type = type,
            roomInfo = roomInfo!!,
        )
    }
}
