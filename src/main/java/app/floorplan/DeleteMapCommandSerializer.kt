/*
 * Encodes and decodes DeleteMapCommand as a structure of three elements under a fixed serial name,
 * implementing GeneratedSerializer by hand. serialize writes mapCommand, mapId and type at indices
 * 0, 1 and 2. deserialize takes elements in whatever order the decoder reports them and marks each
 * one in a bit mask. It builds the command only when all three are present.
 */
package app.floorplan

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeleteMapCommandSerializer : GeneratedSerializer<DeleteMapCommand> {
    /**
     * The element indices 0 to 2 must match the indices used in serialize and deserialize and the
     * order of childSerializers. Every element is marked non-optional, so decoding cannot fall
     * back to a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.wellbeing.sytanix_caldatia.network.DeleteMapCommand", this, 3
    ).apply {
        addElement("mapCommand", false)
        addElement("mapId", false)
        addElement("type", false)
    }

    /**
     * Kept in descriptor order: String for mapCommand, Int for mapId and Int for type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Int.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: DeleteMapCommand) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.mapCommand)
            encodeIntElement(descriptor, 1, value.mapId)
            encodeIntElement(descriptor, 2, value.type)
        }
    }

    override fun deserialize(decoder: Decoder): DeleteMapCommand =
        decoder.decodeStructure(descriptor) {
            // These starting values are placeholders; the mask check below makes sure each one was
            // overwritten before it is used.
            var mapCommand: String? = null
            var mapId = 0
            var type = 0
            // one bit per element that has been read
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        mapCommand = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        mapId = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        type = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    // DECODE_DONE ends the loop. Any index outside 0 to 2 throws
                    // UnknownFieldException instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // 7 is bits 1, 2 and 4 together. For example, input with only mapCommand and type
            // leaves seen at 5, so this throws MissingFieldException naming mapId.
            if (seen != 7) throwMissingFieldException(seen, 7, descriptor)
            // mapCommand!! cannot fail here, because bit 1 is set only after a string has been
            // assigned to it.
            DeleteMapCommand(
                mapCommand = mapCommand!!,
                mapId = mapId,
                type = type
            )
        }
}
