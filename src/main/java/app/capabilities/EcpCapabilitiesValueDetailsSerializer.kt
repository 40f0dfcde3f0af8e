/*
 * Converts EcpCapabilitiesValueDetails to and from kotlinx.serialization formats as a structure
 * with one optional element, "disabled", at index 0, backed by the isDisabled property.
 */
package app.capabilities

import app.screens2.CheckoutScreens2
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object EcpCapabilitiesValueDetailsSerializer : GeneratedSerializer<EcpCapabilitiesValueDetails> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.ecp_appliances.capabilities.model.EcpCapabilitiesValueDetails") {
        element<Boolean?>("disabled", isOptional = true)
    }

    /**
     * The flag is written only when it is non-null or when the format asks for defaults. With
     * JSON's default settings, EcpCapabilitiesValueDetails(null) encodes to {} and
     * EcpCapabilitiesValueDetails(true) encodes to {"disabled":true}.
     */
    override fun serialize(encoder: Encoder, value: EcpCapabilitiesValueDetails) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.isDisabled != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isDisabled)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CheckoutScreens2.makeNullable(Boolean.serializer()))

    /**
     * An absent element leaves b at null, which gives EcpCapabilitiesValueDetails(null). A
     * repeated element receives the value read so far as its previous value, and any index other
     * than 0 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): EcpCapabilitiesValueDetails {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var b: Boolean? = null

        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> b = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), b)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return EcpCapabilitiesValueDetails(b)
    }
}
