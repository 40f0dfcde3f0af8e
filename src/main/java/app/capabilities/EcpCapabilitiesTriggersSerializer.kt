/*
 * Converts EcpCapabilitiesTriggers to and from kotlinx.serialization formats as two required
 * elements: action at index 0 and condition at index 1. The action map uses the serializer in slot
 * 0 of EcpCapabilitiesTriggers.childSerializers(), which handles each value through
 * EcpCapabilitiesActionSerializer. The condition uses TriggerSerializer, imported under the name
 * TriggersConditionSerializer. Both elements are always written, and decoding fails unless both
 * appear.
 */
package app.capabilities

import app.capabilities.TriggerSerializer as TriggersConditionSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object EcpCapabilitiesTriggersSerializer : GeneratedSerializer<EcpCapabilitiesTriggers> {
    /**
     * Both elements are marked non-optional, so formats know that input lacking either one is
     * incomplete.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ixretra.oneapp.ecp_appliances.capabilities.model.EcpCapabilitiesTriggers") {
        element("action", EcpCapabilitiesTriggers.childSerializers()[0]!!.descriptor, isOptional = false)
        element("condition", TriggersConditionSerializer.descriptor, isOptional = false)
    }

    /**
     * Neither property has a default in the data class, and both elements are written
     * unconditionally, without a shouldEncodeElementDefault check.
     */
    override fun serialize(encoder: Encoder, value: EcpCapabilitiesTriggers) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor,
                                                   0,
                                                   EcpCapabilitiesTriggers.childSerializers()[0] as KSerializer<Map<String, EcpCapabilitiesAction>>,
                                                   value.action)
        compositeEncoder.encodeSerializableElement(descriptor, 1, TriggersConditionSerializer, value.condition)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EcpCapabilitiesTriggers.childSerializers()[0]!!,
                                                                     TriggersConditionSerializer)

    /**
     * Elements may arrive in either order. Any index other than 0 or 1 raises
     * UnknownFieldException, and a repeated element receives the value read so far as its previous
     * value.
     */
    override fun deserialize(decoder: Decoder): EcpCapabilitiesTriggers {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var value1: Map<String, EcpCapabilitiesAction>? = null

        var value2: TriggersCondition? = null

        // bit mask of the elements read so far
        var seen = 0
        var loop = true
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    value1 = compositeDecoder.decodeSerializableElement(descriptor,
                                                                        0,
                                                                        EcpCapabilitiesTriggers.childSerializers()[0] as KSerializer<Map<String, EcpCapabilitiesAction>>,
                                                                        value1)
                    // Bit 1 records action and bit 2 records condition, so seen equals 3 exactly
                    // when both have been read.
                    seen = seen or 1
                }

                1 -> {
                    value2 = compositeDecoder.decodeSerializableElement(descriptor,
                                                                        1,
                                                                        TriggersConditionSerializer,
                                                                        value2)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input containing only action leaves seen at 1. throwMissingFieldException
        // compares this against the expected mask 3 and throws a MissingFieldException naming
        // condition.
        if (seen != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! operators run only after the mask check has confirmed that both locals were
        // assigned by a decode call.
        return EcpCapabilitiesTriggers(value1!!, value2!!)
    }
}
