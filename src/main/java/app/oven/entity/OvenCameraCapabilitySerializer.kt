/*
 * Converts OvenCameraCapability to and from a structure of four optional integer elements:
 * default, max, min and step. Encoding opens the structure, passes element writing to
 * ProbeProgramBase.writeSelf, then closes it. Decoding reads elements by index until the decoder
 * signals the end, using the serializers in OvenCameraCapability.serializers, and builds the value
 * from whatever was found.
 */
package app.oven.entity

import app.screens2.CheckoutScreens2
import kotlinx.serialization.KSerializer
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object OvenCameraCapabilitySerializer : GeneratedSerializer<OvenCameraCapability> {
    /**
     * The four elements are registered at indices 0 to 3, and this order must match both the
     * serializers array and the constructor arguments. Each is marked optional, so an absent key
     * is allowed.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.Camera", // ktlint-disable max-line-length
        this,
        4,
    ).apply {
        addElement("default", true)
        addElement("max", true)
        addElement("min", true)
        addElement("step", true)
    }

    override fun serialize(encoder: Encoder, value: OvenCameraCapability) {
        val structure = encoder.beginStructure(descriptor)
        val companion = OvenCameraCapability.Companion
        ProbeProgramBase.writeSelf(value, structure, descriptor)
        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OvenCameraCapability {
        val structure = decoder.beginStructure(descriptor)
        val serializers = OvenCameraCapability.serializers
        // Each element starts as null, so a key missing from the input leaves its constructor
        // argument null.
        var old: Int? = null
        var old1: Int? = null
        var old2: Int? = null
        var old3: Int? = null
        var complete = true
        while (complete) {
            // Indices arrive in the order the keys appear in the input. -1 ends the loop, and any
            // index outside 0..3 is rejected. For {"max": 250, "step": 5} the loop sees 1, then 3,
            // then -1, which gives the arguments (null, 250, null, 5).
            val element = structure.decodeElementIndex(descriptor)
            when (element) {
                -1 -> complete = false
                0 -> old = structure.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    serializers[0],
                    old,
                ) as Int?

                1 -> old1 = structure.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    serializers[1],
                    old1,
                ) as Int?

                2 -> old2 = structure.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    serializers[2],
                    old2,
                ) as Int?

                3 -> old3 = structure.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    serializers[3],
                    old3,
                ) as Int?

                else -> throw UnknownFieldException(element)
            }
        }
        structure.endStructure(descriptor)
        return OvenCameraCapability(old, old1, old2, old3)
    }

    /**
     * Each serializer is cast to KSerializer<Int> and passed through
     * CheckoutScreens2.makeNullable, matching the Int? values decoded above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = OvenCameraCapability.serializers
        return arrayOf(
            CheckoutScreens2.makeNullable(serializers[0] as KSerializer<Int>),
            CheckoutScreens2.makeNullable(serializers[1] as KSerializer<Int>),
            CheckoutScreens2.makeNullable(serializers[2] as KSerializer<Int>),
            CheckoutScreens2.makeNullable(serializers[3] as KSerializer<Int>),
        )
    }

    /**
     * The type has no type parameters, so none are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
