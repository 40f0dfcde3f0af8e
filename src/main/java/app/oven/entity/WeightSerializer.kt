/*
 * Decodes and encodes Weight as an object of four optional nullable elements: default, max, min
 * and step. The reader iterates over the element indices from the decoder, keeps the latest value
 * for each slot, and builds a presence mask that goes to the constructor with the values. The
 * writer opens the structure and hands field output to RangeCapabilityWriter. Index positions in
 * both directions come from the descriptor's element order.
 */
package app.oven.entity

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WeightSerializer : GeneratedSerializer<Weight> {

    /**
     * The class's child serializers, each made nullable, in element order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial0: KSerializer<Any?> = (Weight.childSerializers[0] as KSerializer<Any>).nullable
        val typeSerial1: KSerializer<Any?> = (Weight.childSerializers[1] as KSerializer<Any>).nullable
        val typeSerial2: KSerializer<Any?> = (Weight.childSerializers[2] as KSerializer<Any>).nullable
        val typeSerial3: KSerializer<Any?> = (Weight.childSerializers[3] as KSerializer<Any>).nullable
        return arrayOf<KSerializer<*>>(typeSerial0, typeSerial1, typeSerial2, typeSerial3)
    }

    /**
     * All elements are optional, with indices from 0 for default to 3 for step.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.Weight", this, 4).apply {
        addElement("default", true)
        addElement("max", true)
        addElement("min", true)
        addElement("step", true)
    }

    override fun deserialize(decoder: Decoder): Weight {
        val serialDesc: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(serialDesc)
        var local0: Any? = null
        var local1: Any? = null
        var local2: Any? = null
        var local3: Any? = null
        // One bit per element read. Example: all four present gives 1, 2, 4 and 8 combined, so the
        // mask is 15.
        var bits0 = 0
        // Raw child serializers, since nullable element decoding already deals with null.
        val serialTypes: Array<out KSerializer<*>> = Weight.childSerializers

        var isUpdate = true
        while (isUpdate) {
            // Next element index from the input, or -1 once the object ends.
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            // Any index outside -1 through 3 throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> isUpdate = false
                0 -> {
                    // Passing local0 as the old value means a repeated key leaves only its newest
                    // value.
                    val p1_0 = beginStructure.decodeNullableSerializableElement(serialDesc, 0, serialTypes[0], local0)
                    bits0 = bits0 or 0x00000001
                    local0 = p1_0
                }
                1 -> {
                    val p1_1 = beginStructure.decodeNullableSerializableElement(serialDesc, 1, serialTypes[1], local1)
                    bits0 = bits0 or 0x00000002
                    local1 = p1_1
                }
                2 -> {
                    val p1_2 = beginStructure.decodeNullableSerializableElement(serialDesc, 2, serialTypes[2], local2)
                    bits0 = bits0 or 0x00000004
                    local2 = p1_2
                }
                3 -> {
                    val p1_3 = beginStructure.decodeNullableSerializableElement(serialDesc, 3, serialTypes[3], local3)
                    bits0 = bits0 or 0x00000008
                    local3 = p1_3
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The object is closed after all of its elements have been read.
        beginStructure.endStructure(serialDesc)

        // Casts expect Int or null. Absent keys give null with their bit clear.
        return Weight(bits0, local0 as Int?, local1 as Int?, local2 as Int?, local3 as Int?)
    }

    override fun serialize(encoder: Encoder, value: Weight) {
        val serialDesc: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(serialDesc)
        // The fields are written by RangeCapabilityWriter within this structure.
        RangeCapabilityWriter.write(value, beginStructure, serialDesc)
        beginStructure.endStructure(serialDesc)
    }

    /**
     * Weight is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
