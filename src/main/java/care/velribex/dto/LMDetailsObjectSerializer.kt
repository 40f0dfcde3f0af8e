/*
 * Writes and reads an LMDetailsObject as a one-element structure whose userSelections element is
 * required. Encoding writes the map unconditionally, even when it is empty. Decoding records in a
 * bit mask whether the key arrived, and fails after the structure ends if it did not.
 */
package care.velribex.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LMDetailsObjectSerializer : GeneratedSerializer<LMDetailsObject> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.care.appliance.velriBex.data.remote.dto.LMDetailsObject",
        generatedSerializer = this,
        elementsCount = 1,
    ).apply {
        // Passing false marks the element as required, and the missing-field check below reports
        // against it.
        addElement("userSelections", false)
    }

    // Children serializers
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LMDetailsObject.childSerializers[0],
    )

    override fun serialize(encoder: Encoder, value: LMDetailsObject) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // There is no default check here, because the field has no default, so the map is written
        // every time.
        output.encodeSerializableElement(
            serialDesc,
            0,
            LMDetailsObject.childSerializers[0] as KSerializer<Map<String, String?>>,
            value.userSelections
        )
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): LMDetailsObject {
        val serialDesc = descriptor
        // Composite consumer begins
        val composite = decoder.beginStructure(serialDesc)
        var bitMask0: Int = 0
        var local0: Map<String, String?>? = null

        // -1 from decodeElementIndex ends the loop, and any index other than 0 is treated as an
        // unknown key.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> break@loop

                0 -> {
                    local0 = composite.decodeSerializableElement(
                        descriptor = serialDesc,
                        index = 0,
                        deserializer = LMDetailsObject.childSerializers[0] as KSerializer<Map<String, String?>>,
                        previousValue = local0
                    )
                    // Bit 0 records that userSelections was seen. The check after endStructure
                    // relies on it.
                    bitMask0 = bitMask0 or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDesc)
        // userSelections is required
        if (1 != (bitMask0 and 1)) throwMissingFieldException(bitMask0, 1, serialDesc)
        // local0 is non-null here, because bit 0 is set only after a successful decode of the
        // non-nullable element.
        return LMDetailsObject(
            userSelections = local0!!
        )
    }
}
