/*
 * Converts EcpCapabilitiesTemperatureOption to and from kotlinx.serialization formats as ten
 * optional elements, from access through schedulable. The descriptor fixes the element indices
 * that serialize, deserialize and childSerializers all use. The values and triggers serializers
 * come from slots 7 and 8 of EcpCapabilitiesTemperatureOption.childSerializers(), which each
 * method calls anew. Serialize skips null scalars and empty collections unless the format asks for
 * defaults. Deserialize turns a missing values or triggers element back into an empty collection.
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
@Suppress("UNCHECKED_CAST")
internal object EcpCapabilitiesTemperatureOptionSerializer : GeneratedSerializer<EcpCapabilitiesTemperatureOption> {
    /**
     * The element order defines indices 0 to 9 and follows the constructor's parameter order.
     * deserialize relies on this order when it builds the result positionally.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.ecp_appliances.capabilities.model.EcpCapabilitiesTemperatureOption") {
        element<String?>("access", isOptional = true)
        element<String?>("type", isOptional = true)
        element<Boolean?>("disabled", isOptional = true)
        element<Double?>("max", isOptional = true)
        element<Double?>("min", isOptional = true)
        element<Double?>("step", isOptional = true)
        element<Double?>("default", isOptional = true)
        // The !! throws while the descriptor is being built if slot 7 or 8 of the companion array
        // is null.
        element("values", EcpCapabilitiesTemperatureOption.childSerializers()[7]!!.descriptor, isOptional = true)
        element("triggers", EcpCapabilitiesTemperatureOption.childSerializers()[8]!!.descriptor, isOptional = true)
        element<Boolean?>("schedulable", isOptional = true)
    }

    /**
     * Nullable scalars are written when non-null, values and triggers when non-empty, and any
     * element when shouldEncodeElementDefault returns true for it. For example, with JSON's
     * default settings an option with max = 30.0, min = 5.0 and everything else at its default
     * encodes to {"max":30.0,"min":5.0}.
     */
    override fun serialize(encoder: Encoder, value: EcpCapabilitiesTemperatureOption) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The companion array is fetched once here and indexed at 7 and 8 below.
        val serializationStrategy1 = EcpCapabilitiesTemperatureOption.childSerializers()
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.access != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.access)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.disabled != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.disabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.max != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.max)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.min != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.min)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.step != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.step)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.default != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.default)
        }
        // values and triggers are non-null collections, so they go through
        // encodeSerializableElement rather than the nullable variant. Emptiness, not null, marks
        // them as being at their default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.values != emptyMap<String, Any>()) {
            compositeEncoder.encodeSerializableElement(descriptor,
                                                       7,
                                                       serializationStrategy1[7] as KSerializer<Map<String, EcpCapabilitiesValueDetails>>,
                                                       value.values)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.triggers != emptyList<EcpCapabilitiesTriggers>()) {
            compositeEncoder.encodeSerializableElement(descriptor,
                                                       8,
                                                       serializationStrategy1[8] as KSerializer<List<EcpCapabilitiesTriggers>>,
                                                       value.triggers)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.schedulable != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.schedulable)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns the serializers in descriptor order. Indices 7 and 8 reuse the companion's
     * instances, and the rest wrap the built-in String, Boolean and Double serializers with
     * CheckoutScreens2.makeNullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializationStrategy1 = EcpCapabilitiesTemperatureOption.childSerializers()
        return arrayOf(CheckoutScreens2.makeNullable(String.serializer()),
                       CheckoutScreens2.makeNullable(String.serializer()),
                       CheckoutScreens2.makeNullable(Boolean.serializer()),
                       CheckoutScreens2.makeNullable(Double.serializer()),
                       CheckoutScreens2.makeNullable(Double.serializer()),
                       CheckoutScreens2.makeNullable(Double.serializer()),
                       CheckoutScreens2.makeNullable(Double.serializer()),
                       serializationStrategy1[7]!!,
                       serializationStrategy1[8]!!,
                       CheckoutScreens2.makeNullable(Boolean.serializer()))
    }

    /**
     * Each element is stored in its own local as the decoder reports its index, in any order. A
     * repeated element receives the value read so far as its previous value, and an index outside
     * 0..9 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): EcpCapabilitiesTemperatureOption {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val deserializationStrategy1 = EcpCapabilitiesTemperatureOption.childSerializers()
        // Every local starts at null, so an absent nullable scalar element yields null, which
        // matches the constructor default for those properties.
        var value1: String? = null

        var value2: String? = null

        var decodeElementIndex: Boolean? = null

        var value3: Double? = null

        var value4: Double? = null

        var value5: Double? = null

        var value6: Double? = null

        var value7: Map<String, EcpCapabilitiesValueDetails>? = null

        var value8: List<EcpCapabilitiesTriggers>? = null

        var value9: Boolean? = null

        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> value1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value1)

                1 -> value2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), value2)

                2 -> decodeElementIndex = compositeDecoder.decodeNullableSerializableElement(descriptor,
                                                                                             2,
                                                                                             Boolean.serializer(),
                                                                                             decodeElementIndex)

                3 -> value3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), value3)

                4 -> value4  = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Double.serializer(), value4)

                5 -> value5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), value5)

                6 -> value6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), value6)

                // values and triggers use decodeSerializableElement with the non-nullable
                // collection serializers, unlike the scalar elements, which are decoded as
                // nullable.
                7 -> value7 = compositeDecoder.decodeSerializableElement(descriptor,
                                                                         7,
                                                                         deserializationStrategy1[7] as KSerializer<Map<String, EcpCapabilitiesValueDetails>>,
                                                                         value7)

                8 -> value8 = compositeDecoder.decodeSerializableElement(descriptor,
                                                                         8,
                                                                         deserializationStrategy1[8] as KSerializer<List<EcpCapabilitiesTriggers>>,
                                                                         value8)

                9 -> value9 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                                                                                 9,
                                                                                 Boolean.serializer(),
                                                                                 value9)

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs after DECODE_DONE so the decoder finishes the structure before the
        // object is built.
        compositeDecoder.endStructure(descriptor)
        // A missing values or triggers element leaves its local null, and the elvis operators
        // restore the empty map or list that the constructor uses as its default.
        return EcpCapabilitiesTemperatureOption(value1, value2, decodeElementIndex, value3, value4, value5, value6,
                                                value7 ?: emptyMap(), value8 ?: emptyList(), value9)
    }
}
