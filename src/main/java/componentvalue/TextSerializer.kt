/*
 * Serializes and deserializes Text, which has a required currentValue and an optional
 * defaultValue. deserialize gathers elements into nullable locals, marks each in a bit mask and
 * throws when currentValue never arrived. serialize always writes currentValue, and writes
 * defaultValue only when it differs from the constructor's default or when the format forces
 * defaults.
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
object TextSerializer : GeneratedSerializer<Text> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.Text",
        this,
        2
    ).apply {
        addElement("currentValue", isOptional = false)
        addElement("defaultValue", isOptional = true)
    }

    /**
     * Both elements are strings, so one String serializer fills both slots.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): Text {
        val dec = decoder.beginStructure(descriptor)
        var currentValue: String? = null
        var defaultValue: String? = null

        var decodingDone = true
        // Bit 1 marks currentValue and bit 2 defaultValue; only bit 1 decides whether decoding
        // succeeds.
        var bitMask = 0

        while(decodingDone) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decodingDone = false
                0 -> {
                    currentValue = dec.decodeStringElement(descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    defaultValue = dec.decodeStringElement(descriptor, index = 1)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)

        // currentValue is required
        if ((bitMask and 1) != 1) {
            // Example: input with only defaultValue gives bitMask 2; 2 and 1 is 0, so this throws.
            // Passing this check is what makes the !! below hold.
            throwMissingFieldException(bitMask, 1, descriptor)
        }

        // An absent defaultValue leaves the local null, which falls back to the same default the
        // Text constructor declares.
        return Text(
            currentValue = currentValue!!,
            defaultValue = defaultValue ?: ""
        )
    }

    override fun serialize(encoder: Encoder, value: Text) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, index = 0, value = value.currentValue)
        val defaultValue = value.defaultValue
        // Skipping the default can be undone, because decode maps a missing element back to that
        // same value.
        if (enc.shouldEncodeElementDefault(descriptor, index = 1) || (defaultValue != "")) {
            enc.encodeStringElement(descriptor, index = 1, value = defaultValue)
        }
        enc.endStructure(descriptor)
    }
}
