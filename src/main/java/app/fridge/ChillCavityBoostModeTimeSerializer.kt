/*
 * Reads and writes FillElementCompanion as six optional elements: default, max, min, step, access
 * and values. Each element the decoder reports is stored in a local and marked with its own bit in
 * mask0. After the structure ends, FillElementCompanion's mask constructor receives the mask and
 * the values. Writing delegates all element output to CapabilityThreshold.writeSelf between
 * beginStructure and endStructure. Keep the element names, their indices and the mask bits aligned
 * when adding or reordering fields.
 */
package app.fridge

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ChillCavityBoostModeTimeSerializer : GeneratedSerializer<FillElementCompanion> {
    /**
     * Six elements are registered, matching the six indices the decode loop accepts. Any other
     * index ends in UnknownFieldException.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.ChillCavityBoostModeTime", this, 6).apply {
        addElement("default", isOptional = true)
        addElement("max", isOptional = true)
        addElement("min", isOptional = true)
        addElement("step", isOptional = true)
        addElement("access", isOptional = true)
        addElement("values", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The four numeric slots reuse FillElementCompanion.childSerializers wrapped as nullable.
     * access uses a nullable String. values takes slot 5 as it is.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = FillElementCompanion.childSerializers
        return arrayOf<KSerializer<*>>(
            (childSerializers[0] as KSerializer<Any>).nullable,
            (childSerializers[1] as KSerializer<Any>).nullable,
            (childSerializers[2] as KSerializer<Any>).nullable,
            (childSerializers[3] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            childSerializers[5] as KSerializer<*>,
        )
    }

    override fun deserialize(decoder: Decoder): FillElementCompanion {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = FillElementCompanion.childSerializers
        // readAll drives the loop below, and mask0 collects one bit per element seen. Bit 1 is
        // default, then 2, 4, 8, 16 and 32 for max, min, step, access and values.
        var readAll = true
        var mask0 = 0
        var access: String? = null
        var default: Int? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null
        var values: Map<*, *>? = null

        // Stops on -1 from decodeElementIndex. For example, if only step and access arrive, mask0
        // becomes 8 or 16 = 24, and the other four fields are left for the constructor to null
        // out.
        while (readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    default = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any>, default) as Int?
                    mask0 = mask0 or 1
                }
                1 -> {
                    max = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any>, max) as Int?
                    mask0 = mask0 or 2
                }
                2 -> {
                    min = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any>, min) as Int?
                    mask0 = mask0 or 4
                }
                3 -> {
                    step = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any>, step) as Int?
                    mask0 = mask0 or 8
                }
                4 -> {
                    // access is the one element decoded with StringSerializer directly rather than
                    // through childSerializers.
                    access = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, access) as String?
                    mask0 = mask0 or 16
                }
                5 -> {
                    // Unlike the other five, values is read through the non-nullable
                    // decodeSerializableElement call.
                    values = compositeDecoder.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, values) as Map<*, *>?
                    mask0 = mask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow element index order rather than the order the locals were declared in.
        // access sits fifth here even though it was declared first.
        return FillElementCompanion(mask0, default, max, min, step, access, values)
    }

    override fun serialize(encoder: Encoder, value: FillElementCompanion) {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        CapabilityThreshold.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
