/*
 * Encodes and decodes TargetFoodProbeTemperatureC as four optional nullable integer elements:
 * default, max, min and step. Encoding opens a structure, lets ProbeProgramBase.writeSelf write
 * against this descriptor and closes it. Decoding gathers the elements in any order and tracks
 * which were read in a bit mask. It then hands the mask and values to the
 * TargetFoodProbeTemperatureC constructor, which receives null for any element not read.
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
object TargetFoodProbeTemperatureSerializer : GeneratedSerializer<TargetFoodProbeTemperatureC> {
    /**
     * Element names and their order here define the keys and indices used throughout; changing one
     * means changing TargetFoodProbeTemperatureC.serializers and deserialize too.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.TargetFoodProbeTemperatureC", this, 4)
            .apply {
                addElement("default", true)
                addElement("max", true)
                addElement("min", true)
                addElement("step", true)
            }

    override fun serialize(encoder: Encoder, value: TargetFoodProbeTemperatureC) {
        val c = encoder.beginStructure(descriptor)
        ProbeProgramBase.writeSelf(value, c, descriptor)
        c.endStructure(descriptor)
    }

    /**
     * Entries 0 to 3 of TargetFoodProbeTemperatureC.serializers are cast to Int serializers, so
     * those entries must serialize Int. Wrapping them as nullable matches how deserialize reads
     * them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = TargetFoodProbeTemperatureC.serializers
        return arrayOf<KSerializer<*>>(
            (serializers[0] as KSerializer<Int>).nullable,
            (serializers[1] as KSerializer<Int>).nullable,
            (serializers[2] as KSerializer<Int>).nullable,
            (serializers[3] as KSerializer<Int>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): TargetFoodProbeTemperatureC {
        var defaultValue:Int?=null
        var maxValue:Int?=null
        var minValue:Int?=null
        var stepValue:Int?=null


        // Collects one bit per element read: reading default and step gives 0b1001, that is 9.
        var bitCondition = 0
        val d = decoder.beginStructure(descriptor)
        val serializers = TargetFoodProbeTemperatureC.serializers
        var isNotDone = true
        loop@ while (isNotDone) {
            // Indices come in the order the decoder finds them, not necessarily 0 to 3. An index
            // outside that range throws UnknownFieldException.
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
        // Must follow the loop so the decoder sees the whole structure consumed before the
        // constructor runs.
        d.endStructure(descriptor)
        return TargetFoodProbeTemperatureC(
            bitCondition,
            defaultValue,
            maxValue,
            minValue,
            stepValue

        )
    }
}
