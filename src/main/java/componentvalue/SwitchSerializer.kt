/*
 * Serializes and deserializes BooleanValue under the serial name given in the descriptor below.
 * currentValue is required; defaultValue is optional and falls back to false. deserialize tracks
 * the elements it sees in a bit mask and rejects input that lacks currentValue. serialize drops
 * defaultValue when it is false unless the format forces defaults.
 */
package componentvalue

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SwitchSerializer : GeneratedSerializer<BooleanValue> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.Switch",
        this,
        2
    ).apply {
        // currentValue is index 0 and defaultValue index 1, matching the literals in deserialize
        // and serialize.
        addElement("currentValue", isOptional = false)
        addElement("defaultValue", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val boolSerializer = Boolean.serializer()
        // Both elements are Boolean, so one serializer fills both slots in index order.
        return arrayOf(boolSerializer, boolSerializer)
    }

    override fun deserialize(decoder: Decoder): BooleanValue {
        val dec = decoder.beginStructure(descriptor)
        var currentValue = false
        var defaultValue = false
        // Bit 1 marks currentValue and bit 2 defaultValue; only bit 1 is tested, so a missing
        // defaultValue keeps false.
        var bitMask = 0

        var decodingDone = true

        while (decodingDone) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = false
                0 -> {
                    currentValue = dec.decodeBooleanElement(descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    defaultValue = dec.decodeBooleanElement(descriptor, index = 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)

        // currentValue is required
        if ((bitMask and 1) != 1) {
            // Example: input holding only defaultValue = true gives bitMask 2; 2 and 1 is 0, so
            // this throws.
            throwMissingFieldException(bitMask, 1, descriptor)
        }

        return BooleanValue(
            currentValue = currentValue,
            defaultValue = defaultValue
        )
    }

    override fun serialize(encoder: Encoder, value: BooleanValue) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeBooleanElement(descriptor, index = 0, value = value.currentValue)
        val defaultValue = value.defaultValue
        // Example: defaultValue false with defaults not forced writes only currentValue, and
        // decoding that output restores false from the local's starting value.
        if (enc.shouldEncodeElementDefault(descriptor, index = 1) || (defaultValue != false)) {
            enc.encodeBooleanElement(descriptor, index = 1, value = defaultValue)
        }
        enc.endStructure(descriptor)
    }
}
