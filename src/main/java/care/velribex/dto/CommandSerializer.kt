/*
 * Writes and reads a Command as a two-element structure, with property at index 0 and value at
 * index 1. The descriptor, childSerializers, serialize and the decode loop all rely on that same
 * index order, so adding or reordering a field means changing all four together. Both elements are
 * marked optional, so a missing key leaves its field null, which matches the constructor defaults.
 * The map element's serializer comes from Command.childSerializers and is not built here.
 */
package care.velribex.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CommandSerializer : GeneratedSerializer<Command> {
    /**
     * childSerializers supplies the element descriptors for this descriptor, so its entries must
     * stay in addElement order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.care.appliance.velriBex.data.remote.dto.Command",
        generatedSerializer = this,
        elementsCount = 2,
    ).apply {
        addElement("property", true)
        addElement("value", true)
    }

    // Children serializers
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        (Command.childSerializers[1] as KSerializer<Map<String, String>>).nullable,
    )

    override fun serialize(encoder: Encoder, value: Command) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // An element is written when the format asks for default values or when the field is
        // non-null. With defaults off, as in Json's usual setting, Command("x", null) encodes as
        // just the property key.
        if (output.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.property != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            0,
            String.serializer(),
            value.property
        )
        if (output.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || value.value != null
        ) output.encodeNullableSerializableElement(
            serialDesc,
            1,
            Command.childSerializers[1] as KSerializer<Map<String, String>>,
            value.value
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Command {
        val serialDesc = descriptor
        // Composite consumer begins
        val composite = decoder.beginStructure(serialDesc)
        var bitMask0: Int = 0
        var local0: String? = null
        var local1: Map<String, String>? = null

        // Keys arrive in any order, and decodeElementIndex maps each one to its descriptor index.
        // It returns -1 once the structure is exhausted, and an index this loop does not know
        // raises UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> break@loop
                0 -> {
                    // previousValue hands the decoder whatever an earlier occurrence of the same
                    // key produced, and the returned value replaces it.
                    local0 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = local0
                    )
                    bitMask0 = bitMask0 or 1
                }

                0x00000001 -> {
                    local1 = composite.decodeNullableSerializableElement(
                        descriptor = serialDesc,
                        index = 1,
                        deserializer = Command.childSerializers[1] as KSerializer<Map<String, String>>,
                        previousValue = local1
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDesc)
        return Command(
            property = local0,
            value = local1
        )
    }
}
