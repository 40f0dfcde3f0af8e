/*
 * Encodes and decodes Programs as a five-element structure. The first four elements, default, max,
 * min and step, are optional nullable integers, and the last, programs, is a required list of
 * Program. Serialization hands the same encoder and descriptor to ProbeProgramBase.writeSelf and
 * then writes the list itself at index 4. Deserialization reads elements in whatever order the
 * decoder yields them and records each index read as a bit. It leaves the required-element check
 * to the Programs constructor.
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
object ProgramsSerializer : GeneratedSerializer<Programs> {
    /**
     * The order of the addElement calls fixes element indices 0 to 4, which serialize,
     * childSerializers, deserialize and Programs.serializers all rely on. The true flags mark the
     * optional elements.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.Programs", this, 5)
            .apply {
                addElement("default", true)
                addElement("max", true)
                addElement("min", true)
                addElement("step", true)

            addElement("programs", false)
        }

    override fun serialize(encoder: Encoder, value: Programs) {
        val c = encoder.beginStructure(descriptor)
        ProbeProgramBase.writeSelf(value, c, descriptor)
        c.encodeSerializableElement(descriptor, 4, Programs.serializers[4] as KSerializer<List<Program>>, value.programs)
        c.endStructure(descriptor)
    }

    /**
     * The four integers are wrapped as nullable so that their descriptors agree with the nullable
     * decoding in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Programs.serializers
        return arrayOf<KSerializer<*>>(
            (serializers[0] as KSerializer<Int>).nullable,
            (serializers[1] as KSerializer<Int>).nullable,
            (serializers[2] as KSerializer<Int>).nullable,
            (serializers[3] as KSerializer<Int>).nullable,

            serializers[4]
        )
    }

    override fun deserialize(decoder: Decoder): Programs {
        var defaultValue:Int?=null
        var maxValue:Int?=null
        var minValue:Int?=null
        var stepValue:Int?=null

        var programs:List<Program>? = null

        var bitCondition = 0
        val d = decoder.beginStructure(descriptor)
        val serializers = Programs.serializers
        var isNotDone = true
        loop@ while (isNotDone) {
            // Each element index read sets its bit. For input holding max and programs,
            // bitCondition ends as 0b10010, that is 18.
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
                4 -> {

                    programs = d.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<Program>>, programs)
                    bitCondition = bitCondition or (1 shl 4)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after DECODE_DONE, so the decoder closes the structure once every element
        // has been read.
        d.endStructure(descriptor)
        // Missing optional integers reach the constructor as null. A missing programs list also
        // reaches it as null, and the constructor throws before the non-null assertion.
        return Programs(
            bitCondition,
            defaultValue,
            maxValue,
            minValue,
            stepValue,

            programs
        )
    }
}
