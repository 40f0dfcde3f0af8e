/*
 * Converts EcpCapabilitiesAction to and from kotlinx.serialization formats as four optional
 * elements: access, disabled, values and default. The descriptor fixes each element's index, and
 * serialize, deserialize and childSerializers all address elements by those indices, so the four
 * must stay in the same order everywhere. The serializer for values is not built here. It is taken
 * from slot 2 of EcpCapabilitiesAction.childSerializers(), while default always goes through
 * OperandValueSerializer.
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
object EcpCapabilitiesActionSerializer : GeneratedSerializer<EcpCapabilitiesAction> {
    /**
     * Every element is marked optional, so input may omit any of them and decoding still succeeds.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.ecp_appliances.capabilities.model.EcpCapabilitiesAction") {
        element<String?>("access", isOptional = true)
        element<Boolean?>("disabled", isOptional = true)
        element("values", (EcpCapabilitiesAction.childSerializers()[2] as KSerializer<Map<String, StateEmpty>>).descriptor, isOptional = true)
        element("default", OperandValueSerializer.descriptor, isOptional = true)
    }

    /**
     * An element is written only when shouldEncodeElementDefault returns true for it or the
     * property is non-null. For example, with JSON's default settings an action whose only
     * non-null property is access = "r" encodes to {"access":"r"}.
     */
    override fun serialize(encoder: Encoder, value: EcpCapabilitiesAction) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializationStrategy1 = EcpCapabilitiesAction.childSerializers()
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.access != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.access)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.disabled != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.disabled)
        }
        // The cast is unchecked, so it holds only while slot 2 of
        // EcpCapabilitiesAction.childSerializers() handles a Map<String, StateEmpty>.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.values != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                                                               2,
                                                               serializationStrategy1[2] as KSerializer<Map<String, StateEmpty>>,
                                                               value.values)
        }
        // The property read here is defaultValue, but it is written under the serial name
        // "default" at index 3.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.defaultValue != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor,
                                                               3,
                                                               OperandValueSerializer,
                                                               value.defaultValue)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns the element serializers in descriptor order. Slot 3 is OperandValueSerializer itself
     * and is not passed through CheckoutScreens2.makeNullable like the other three.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializationStrategy1 = EcpCapabilitiesAction.childSerializers()
        return arrayOf(CheckoutScreens2.makeNullable(String.serializer()),
                       CheckoutScreens2.makeNullable(Boolean.serializer()),
                       CheckoutScreens2.makeNullable(serializationStrategy1[2] as KSerializer<Map<String, StateEmpty>>),
                       OperandValueSerializer)
    }

    /**
     * Reads elements in whatever order the decoder reports them. An element missing from the input
     * leaves its local at null, and any index outside 0..3 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): EcpCapabilitiesAction {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val deserializationStrategy1 = EcpCapabilitiesAction.childSerializers()
        var value1: String? = null

        var decodeElementIndex: Boolean? = null

        var value2: Map<String, StateEmpty>? = null

        var value3: Any? = null

        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                // Each decode call receives the value read so far as its previous value, which the
                // format may use when a key repeats.
                0 -> value1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), value1)
                1 -> decodeElementIndex = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), decodeElementIndex)

                2 -> value2 = compositeDecoder.decodeNullableSerializableElement(descriptor,
                                                                                 2,
                                                                                 deserializationStrategy1[2] as KSerializer<Map<String, StateEmpty>>,
                                                                                 value2)

                3 -> value3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, OperandValueSerializer, value3)

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor arguments are positional in the order access, disabled, values, default,
        // matching the element indices.
        return EcpCapabilitiesAction(value1, decodeElementIndex, value2, value3)
    }
}
