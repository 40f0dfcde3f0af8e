/*
 * Converts FeedItem to and from a structure of six optional elements: default, max, min, step,
 * access and values. Decoding reads elements in whatever order the decoder reports them. Each
 * value goes into a local, and a matching bit is set in a mask. FeedItem's mask constructor then
 * receives the mask and the values and keeps only the fields whose bit is set. Encoding opens the
 * structure, lets CapabilityThreshold.writeSelf write the elements, and closes it. Descriptor
 * indices, FeedItem.childSerializers slots and mask bits must stay in the same order.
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

object ApplianceFactoryResetSerializer : GeneratedSerializer<FeedItem> {
    /**
     * The order of addElement calls fixes each element's index for the rest of this object.
     * isOptional lets input leave out any of the six keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.fridge.data.entity.FridgeCapabilityV2.ApplianceFactoryReset", this, 6).apply {
        addElement("default", isOptional = true)
        addElement("max", isOptional = true)
        addElement("min", isOptional = true)
        addElement("step", isOptional = true)
        addElement("access", isOptional = true)
        addElement("values", isOptional = true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Slots 0 to 3 come from FeedItem.childSerializers and are made nullable. Slot 4 is a nullable
     * String. Slot 5 is passed on unwrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = FeedItem.childSerializers
        return arrayOf<KSerializer<*>>(
            (childSerializers[0] as KSerializer<Any>).nullable,
            (childSerializers[1] as KSerializer<Any>).nullable,
            (childSerializers[2] as KSerializer<Any>).nullable,
            (childSerializers[3] as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            childSerializers[5] as KSerializer<*>,
        )
    }

    override fun deserialize(decoder: Decoder): FeedItem {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = FeedItem.childSerializers
        var readAll = true
        var mask0 = 0
        var access: String? = null
        var default: Int? = null
        var max: Int? = null
        var min: Int? = null
        var step: Int? = null
        var values: Map<*, *>? = null

        // Loops until decodeElementIndex returns -1, meaning the structure has no more elements.
        // Each branch ORs in its own bit. For example, input holding only max and values ends with
        // mask0 = 2 or 32 = 34.
        while (readAll) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readAll = false
                0 -> {
                    // The value read so far is passed in as the previous value, so a key that
                    // appears twice is decoded against the earlier result.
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
                    access = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, access) as String?
                    mask0 = mask0 or 16
                }
                5 -> {
                    // values is the only element read with decodeSerializableElement, which
                    // matches the unwrapped serializer in slot 5.
                    values = compositeDecoder.decodeSerializableElement(descriptor, 5, childSerializers[5] as KSerializer<Any>, values) as Map<*, *>?
                    mask0 = mask0 or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow element index order (default, max, min, step, access, values), not the
        // order the locals were declared in.
        return FeedItem(mask0, default, max, min, step, access, values)
    }

    override fun serialize(encoder: Encoder, value: FeedItem) {
        @Suppress("NAME_SHADOWING")
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        CapabilityThreshold.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
