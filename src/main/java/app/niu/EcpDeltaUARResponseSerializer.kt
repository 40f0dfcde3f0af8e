/*
 * Serializer for EcpDeltaUARResponse with four optional nullable string elements: error, timeout,
 * result and uar_state. For encoding, OtaUarResponseBase.writeSelf writes the inherited elements,
 * and then this serializer adds uar_state. Decoding loops over element indices until the decoder
 * reports the end. It stores each value and records the elements it saw in a bit mask, which the
 * response constructor uses to decide whether uarState is kept.
 */
package app.niu

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object EcpDeltaUARResponseSerializer : GeneratedSerializer<EcpDeltaUARResponse> {
    /**
     * Indices 0 to 3 pair with mask bits 1, 2, 4 and 8 in deserialize; true marks every element
     * optional, so a body missing any of them still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.provisioning.model.niu.common.EcpDeltaUARResponse", this, 4).apply {
        addElement("error", true)
        addElement("timeout", true)
        addElement("result", true)
        addElement("uar_state", true)
    }

    override fun serialize(encoder: Encoder, `value`: EcpDeltaUARResponse) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        val companion: EcpDeltaUARResponse.Companion = EcpDeltaUARResponse.Companion
        // The base class writes the three inherited elements first, which keeps the output in
        // descriptor order before index 3.
        OtaUarResponseBase.writeSelf(`value`, compositeOutput, descriptor)
        // uar_state is written when it is non-null, or when the format also wants default values,
        // as with encodeDefaults set in JsonConfigBuilder; in that case a null is written
        // explicitly.
        val shouldEncode: Boolean = compositeOutput.shouldEncodeElementDefault(descriptor, 3)
        val uarState: String? = `value`.uarState
        if (shouldEncode || uarState != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer, uarState)
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: StringSerializer = StringSerializer
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EcpDeltaUARResponse {
        var error: String? = null
        var timeout: String? = null
        var result: String? = null
        var uarState: String? = null
        // Records the elements actually read; a body with only error and uar_state ends with 1 or
        // 8 = 9.
        var seenMask: Int = 0
        val compositeInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // -1 means the structure has no more elements; any index outside 0 to 3 throws
            // UnknownFieldException.
            val i: Int = compositeInput.decodeElementIndex(descriptor)
            when (i) {
                -1 -> reading = false
                0 -> {
                    // A repeated element overwrites the earlier value and leaves its bit set.
                    error = compositeInput.decodeNullableSerializableElement(descriptor, 0, StringSerializer, error)
                    seenMask = seenMask or 1
                }

                1 -> {
                    timeout = compositeInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer, timeout)
                    seenMask = seenMask or 2
                }

                2 -> {
                    result = compositeInput.decodeNullableSerializableElement(descriptor, 2, StringSerializer, result)
                    seenMask = seenMask or 4
                }

                3 -> {
                    uarState = compositeInput.decodeNullableSerializableElement(descriptor, 3, StringSerializer, uarState)
                    seenMask = seenMask or 8
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeInput.endStructure(descriptor)
        // The mask travels as seen1, so uarState survives only if bit 8 was set; the other three
        // values go to the base constructor.
        return EcpDeltaUARResponse(error = error, timeout = timeout, result = result, uarState = uarState, seen1 = seenMask)
    }

}
