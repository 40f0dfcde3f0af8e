/*
 * Converts Program to and from a structure with two required elements, program and
 * affectedCapabilities, using the element serializers held in Program.serializers. Encoding writes
 * both elements unconditionally. Decoding collects them by index, rejects absent ones with
 * MissingFieldException, and then builds the Program.
 */
package app.oven.entity

import appliance.oven.CookingItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import core.codec.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ProgramSerializer : GeneratedSerializer<Program> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.ixretra.oneapp.taste.repo.oven.entity.Program",
        this,
        2,
    ).apply {
        // false marks each element as required, which matches the missing-field checks after
        // decoding.
        addElement("program", false)
        addElement("affectedCapabilities", false)
    }

    override fun serialize(encoder: Encoder, value: Program) {
        val structure = encoder.beginStructure(descriptor)
        val serializers = Program.serializers
        // Neither element is optional, so both are written without a shouldEncodeElementDefault
        // check.
        structure.encodeSerializableElement(descriptor, 0, serializers[0], value.program)
        structure.encodeSerializableElement(
            descriptor,
            1,
            serializers[1],
            value.affectedCapabilities,
        )
        structure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Program {
        val structure = decoder.beginStructure(descriptor)
        val serializers = Program.serializers
        var old: CookingItem? = null
        var old1: List<*>? = null
        var complete = true
        // Keys may appear in either order. -1 ends the loop, and any index other than 0 or 1
        // throws UnknownFieldException.
        while (complete) {
            val element = structure.decodeElementIndex(descriptor)
            when (element) {
                -1 -> complete = false
                0 -> old = structure.decodeSerializableElement(
                    descriptor,
                    0,
                    serializers[0],
                    old,
                ) as CookingItem?

                1 -> old1 = structure.decodeSerializableElement(
                    descriptor,
                    1,
                    serializers[1],
                    old1,
                ) as List<*>?

                else -> throw UnknownFieldException(element)
            }
        }
        structure.endStructure(descriptor)
        // Each required key is checked here, so a missing one is reported by name before construction.
        if (old == null) throw MissingFieldException("program", descriptor.serialName)
        if (old1 == null) throw MissingFieldException("affectedCapabilities", descriptor.serialName)
        // The list is cast unchecked to List<ProbeProgramBase>, so its element types rest on what
        // serializers[1] produced.
        return Program(old, old1 as List<ProbeProgramBase>)
    }

    /**
     * Returns the same two serializers used for encoding and decoding, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = Program.serializers
        return arrayOf(serializers[0], serializers[1])
    }

    /**
     * There are no type parameters, so none are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
