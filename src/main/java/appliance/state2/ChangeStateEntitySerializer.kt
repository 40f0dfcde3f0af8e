/*
 * Encodes and decodes ChangeStateEntity as a single required boolean element named enabled.
 * serialize writes that one element. deserialize loops until the decoder reports it is done, uses
 * a one-bit mask to note whether enabled arrived, and throws a missing-field error if it did not,
 * so the local default of false is never used as a fallback.
 */
package appliance.state2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object ChangeStateEntitySerializer : GeneratedSerializer<ChangeStateEntity> {

    /**
     * The descriptor declares exactly one element. Accordingly, childSerializers holds one
     * BooleanSerializer and the decode loop accepts only index 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.ixretra.oneapp.common.pushSetting.repo.entity.ChangeStateEntity",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(name = "enabled", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: ChangeStateEntity) {
        encoder.beginStructure(descriptor).apply {
            encodeBooleanElement(descriptor, 0, value.enabled)
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ChangeStateEntity {
        // The initial false never reaches the constructor by itself: without index 0 in the input,
        // the mask check below throws first.
        var enabled = false
        // bit mask of the fields that were read
        var seen = 0
        val structure = decoder.beginStructure(descriptor)

        var decodeIndex: Int
        while ((structure.decodeElementIndex(descriptor).also { decodeIndex = it }) != CompositeDecoder.DECODE_DONE) {
            when (decodeIndex) {
                0 -> {
                    enabled = structure.decodeBooleanElement(descriptor, 0)
                    // Assigning 1 sets the only bit in use. If index 0 repeats, the mask stays 1
                    // and the last value read is kept.
                    seen = 1
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }

        structure.endStructure(descriptor)

        // seen is 0 or 1 at this point. An empty structure leaves 0, and 0 and 1 = 0 ≠ 1, which
        // triggers the throw.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        return ChangeStateEntity(
            enabled
        )
    }
}
