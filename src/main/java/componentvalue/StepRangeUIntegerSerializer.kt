/*
 * Serializes and deserializes StepRangeUInteger, in which every element is optional. deserialize
 * starts each local at its constructor default, null for the five UInt fields and false for
 * isDisabledByValue, and overwrites whatever the decoder delivers without checking for missing
 * elements. serialize skips any element still at that default unless the format forces defaults.
 * Skipped elements and missing elements end at the same defaults, so an encode followed by a
 * decode restores the object.
 */
package componentvalue

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object StepRangeUIntegerSerializer : GeneratedSerializer<StepRangeUInteger> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.ocp.ecp_appliances.capabilities.model.logicalComponents.LogicalComponentValue.StepRangeUInteger",
        this,
        6
    ).apply {
        // This order, min through isDisabledByValue, is the constructor's parameter order and the
        // order of the literals 0 to 5 used below.
        addElement("min", isOptional = true)
        addElement("max", isOptional = true)
        addElement("increment", isOptional = true)
        addElement("defaultValue", isOptional = true)
        addElement("currentValue", isOptional = true)
        addElement("isDisabledByValue", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable UInt serializer covers all five numeric slots; the Boolean in slot 5 is not
        // nullable, matching its field type.
        val nullableUInt = UInt.serializer().nullable
        val boolSerializer = Boolean.serializer()

        return arrayOf(nullableUInt, nullableUInt, nullableUInt, nullableUInt, nullableUInt, boolSerializer)
    }

    override fun deserialize(decoder: Decoder): StepRangeUInteger {
        val dec = decoder.beginStructure(descriptor)

        var min: UInt? = null
        var max: UInt? = null
        var increment: UInt? = null
        var defaultValue: UInt? = null
        var currentValue: UInt? = null
        var isDisabledByValue = false

        // The label lets break leave the while rather than the when; an index above 5 throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> min = dec.decodeNullableSerializableElement(descriptor, 0, UInt.serializer(), min)
                1 -> max = dec.decodeNullableSerializableElement(descriptor, 1, UInt.serializer(), max)
                2 -> increment = dec.decodeNullableSerializableElement(descriptor, 2, UInt.serializer(), increment)
                3 -> defaultValue = dec.decodeNullableSerializableElement(descriptor, 3, UInt.serializer(), defaultValue)
                4 -> currentValue = dec.decodeNullableSerializableElement(descriptor, 4, UInt.serializer(), currentValue)
                5 -> isDisabledByValue = dec.decodeBooleanElement(descriptor, 5)
                else -> throw UnknownFieldException(index = i)
            }
        }

        dec.endStructure(descriptor)

        // Positional call: the argument order must stay in step with the constructor's parameter
        // order.
        return StepRangeUInteger(min, max, increment, defaultValue, currentValue, isDisabledByValue)
    }


    override fun serialize(encoder: Encoder, value: StepRangeUInteger) {
        val enc = encoder.beginStructure(descriptor)
        // Null is the default for the numeric fields, so zero still counts as set. Example: min =
        // 0u and max = 10u with the rest at defaults, and defaults not forced, writes only min and
        // max.
        if(enc.shouldEncodeElementDefault(descriptor, 0) || value.min != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, UInt.serializer(), value.min)
        }
        if(enc.shouldEncodeElementDefault(descriptor, 1) || value.max != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, UInt.serializer(), value.max)
        }
        if(enc.shouldEncodeElementDefault(descriptor, 2) || value.increment != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, UInt.serializer(), value.increment)
        }
        if(enc.shouldEncodeElementDefault(descriptor, 3) || value.defaultValue != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, UInt.serializer(), value.defaultValue)
        }
        if(enc.shouldEncodeElementDefault(descriptor, 4) || value.currentValue != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, UInt.serializer(), value.currentValue)
        }
        // False is this field's default, so it is written only when true or when the format forces
        // defaults.
        if(enc.shouldEncodeElementDefault(descriptor, 5) || value.isDisabledByValue) {
            enc.encodeBooleanElement(descriptor, 5, value.isDisabledByValue)
        }

        enc.endStructure(descriptor)
    }
}
