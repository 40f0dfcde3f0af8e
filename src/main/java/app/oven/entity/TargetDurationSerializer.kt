/*
 * Encodes and decodes TargetDuration as a structure of four optional, nullable integers, default,
 * max, min and step, with no required element. Writing goes through ProbeProgramBase.writeSelf
 * inside one structure. Reading loops over decoded indices, stores each value, records the index
 * as a bit and builds TargetDuration from the mask and the four values.
 */
package app.oven.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object TargetDurationSerializer : GeneratedSerializer<TargetDuration> {
    /**
     * The addElement order fixes indices 0 to 3, which must match TargetDuration.serializers and
     * the when branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.TargetDuration", this, 4)
            .apply {
                addElement("default", true)
                addElement("max", true)
                addElement("min", true)
                addElement("step", true)
            }

    /**
     * beginStructure and endStructure bracket writeSelf, so the base values are written against
     * this descriptor.
     */
    override fun serialize(encoder: Encoder, value: TargetDuration) {
        val c = encoder.beginStructure(descriptor)
        ProbeProgramBase.writeSelf(value, c, descriptor)
        c.endStructure(descriptor)
    }

    /**
     * The nullable wrappers keep the reported child descriptors consistent with
     * decodeNullableSerializableElement below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TargetDuration.serializers
        return arrayOf<KSerializer<*>>(
            (serializers[0] as KSerializer<Int>).nullable,
            (serializers[1] as KSerializer<Int>).nullable,
            (serializers[2] as KSerializer<Int>).nullable,
            (serializers[3] as KSerializer<Int>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): TargetDuration {
        // Elements absent from the input stay null.
        var defaultValue:Int?=null
        var maxValue:Int?=null
        var minValue:Int?=null
        var stepValue:Int?=null


        var bitCondition = 0
        val d = decoder.beginStructure(descriptor)
        val serializers = TargetDuration.serializers
        var isNotDone = true
        loop@ while (isNotDone) {
            // For input with default and max only, bits 0 and 1 are set and bitCondition is 3. An
            // element repeated in the input is decoded again with the current value passed along.
            when (val index = d.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    isNotDone = false
                }
                0 -> {

                    defaultValue = d.decodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<Int>, defaultValue)
                    bitCondition = bitCondition or (1 shl 0)
                }
                1 -> {

                    maxValue = d.decodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<Int>, maxValue)
                    bitCondition = bitCondition or (1 shl 1)
                }
                2 -> {

                    minValue = d.decodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<Int>, minValue)
                    bitCondition = bitCondition or (1 shl 2)
                }
                3 -> {

                    stepValue = d.decodeNullableSerializableElement(descriptor, 3, serializers[3] as KSerializer<Int>, stepValue)
                    bitCondition = bitCondition or (1 shl 3)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The loop ends only on DECODE_DONE; an unexpected index throws UnknownFieldException
        // before this point.
        d.endStructure(descriptor)
        return TargetDuration(
            bitCondition,
            defaultValue,
            maxValue,
            minValue,
            stepValue

        )
    }
}
